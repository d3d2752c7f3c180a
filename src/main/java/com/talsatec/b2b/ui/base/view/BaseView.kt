/*
 * Declares the common Moxy view contract that presenters use to drive screens: progress, update
 * and maintenance notices, logout, toasts and custom dialogs. Commands default to
 * AddToEndSingleStrategy, so the view state keeps only the latest call of each command and replays
 * it when a view reattaches.
 */
package com.talsatec.b2b.ui.base.view

import android.widget.Toast.LENGTH_SHORT
import androidx.annotation.StringRes
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BaseView : MvpView {
    fun showProgressBar(showing :Boolean, ignoreInOfflineMode :Boolean = false)
    fun showNewVersionAvailableDialog()
    fun logout()
    fun showServerTechnicalWorks()

    /**
     * Toasts are skipped by the view state, so they are not replayed after recreation. The text
     * comes from either strRes or str, and both default to null.
     */
    @StateStrategyType(SkipStrategy::class)
    fun onToast(@StringRes strRes :Int? = null, str :String?= null, toastLength :Int = LENGTH_SHORT);

    fun showCustomDialog(
        message: String,
        title: String,
        okButtonText: String = "Ok",
        cancelButtonText: String = "Отмена",
        customDialogStyle: CustomDialog.Companion.CustomDialogStyle = CustomDialog.Companion.CustomDialogStyle.OnlyOkStyle,
        okListener: (() -> Unit)? = null,
        cancelListener: (() -> Unit)? = null,
        dialogCloseListener: (() -> Unit)? = null,
        isCancelable: Boolean = true
    )
}
