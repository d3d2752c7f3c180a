/*
 * Callback interface that receives an order id and a boolean flag from the repeat dialog.
 */
package com.talsatec.b2b.ui.orders.dialog

interface IRepeatDialogHandler {
    fun repeatOrder(refreshBasket: Boolean, id: Long)
}
