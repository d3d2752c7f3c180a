/*
 * A basket address as nullable text, empty by default.
 */
package com.talsatec.b2b.di.service.data

class ItemBasketAddress(
    var data: String? = ""
)
