/*
 * Collects CartItem entries in a mutable list that starts empty.
 */
package com.talsatec.b2b.di.service.api.requests

class CartChangeRequest (
        val carts: MutableList<CartItem> = mutableListOf()
)
