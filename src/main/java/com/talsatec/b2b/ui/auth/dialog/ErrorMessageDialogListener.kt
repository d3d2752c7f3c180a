/*
 * Callback that ErrorMessageDialog calls from onDismiss whenever the dialog closes.
 */
package com.talsatec.b2b.ui.auth.dialog

interface ErrorMessageDialogListener {
    fun onClose()
}
