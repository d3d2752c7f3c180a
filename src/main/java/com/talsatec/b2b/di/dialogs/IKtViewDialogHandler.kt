/*
 * Callbacks KtViewDialog invokes: artView on Cancel, patternView on OK.
 */
package com.talsatec.b2b.di.dialogs

interface IKtViewDialogHandler {
    fun artView()
    fun patternView()
}
