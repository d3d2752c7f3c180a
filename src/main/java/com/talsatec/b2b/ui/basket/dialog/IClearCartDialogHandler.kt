/*
 * Callback the clear-cart dialog invokes when the user confirms.
 */
package com.talsatec.b2b.ui.basket.dialog

interface IClearCartDialogHandler {
    fun clearCart()
}
