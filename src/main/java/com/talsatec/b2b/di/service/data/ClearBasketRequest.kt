/*
 * Clear-basket request fields, all nullable; store and outOfStock default to null, is_all to
 * false.
 */
package com.talsatec.b2b.di.service.data

data class ClearBasketRequest (
        var store: Int? = null,
        var outOfStock: Int? = null,
        var is_all: Boolean? = false
)
