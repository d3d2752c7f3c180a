/*
 * Pairs an id with a count and an optional store that is null by default.
 */
package com.talsatec.b2b.di.service.api.requests

data class CartItem(
    var id: Long,
    var count: Int,
    var store: String? = null
)
