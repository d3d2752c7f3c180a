/*
 * Callbacks for the dialog: onSubmit for OK, onCancel for Cancel, onClose on dismissal.
 */
package com.talsatec.b2b.ui.basket_ordering.dialog

interface BasketOrderingDialogListener {
    fun onSubmit()
    fun onCancel()
    fun onClose()
}
