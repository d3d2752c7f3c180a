/*
 * Bundles store, outOfStock and cart; cart defaults to an empty CartProducts, not null.
 */
package com.talsatec.b2b.di.service.data

data class CartForFullCartInfo(
    val store: FullCartStore? = null,
    val outOfStock: Int? = null,
    val cart: CartProducts? = CartProducts()
)
