/*
 * Bottom-sheet base that implements BaseView mostly by delegating to the host activity. Toasts use
 * this fragment's own context. Progress, logout, update and maintenance calls check whether the
 * host is MainActivity or AuthActivity, and the safe casts make them do nothing for any other
 * host. Dialogs are shown through BaseActivity, so the host must extend it.
 */
package com.talsatec.b2b.ui.base.fragment

import android.widget.Toast
import androidx.annotation.StringRes
import com.talsatec.b2b.ui.auth.activity.AuthActivity
import com.talsatec.b2b.ui.base.activity.BaseActivity
import com.talsatec.b2b.ui.base.view.BaseView
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.utils.commons.CustomDialog
import com.talsatec.b2b.utils.moxy.MvpBottomSheetFragment

/**
 * Для индикации показа загрузки данных
 */
abstract class BaseBottomSheetFragment : MvpBottomSheetFragment(), BaseView {

    /**
     * strRes takes precedence over str, and both branches show a toast of the length asked.
     */
    override fun onToast(@StringRes strRes: Int?, str: String?, toastLength: Int) {
        if (strRes != null) {
            Toast.makeText(context, strRes, toastLength).show()
        } else {
            Toast.makeText(context, str, toastLength).show()
        }
    }

    /**
     * Only MainActivity handles progress; under AuthActivity the call is dropped.
     */
    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        (activity as? MainActivity)?.showProgressBar(showing, ignoreInOfflineMode)
    }

    /**
     * Precondition: the host activity must extend BaseActivity, or this hard cast throws
     * ClassCastException.
     */
    override fun showCustomDialog(
        message: String,
        title: String,
        ButtonOkText: String,
        ButtonCancelText: String,
        customDialogStyle: CustomDialog.Companion.CustomDialogStyle,
        okListener: (() -> Unit)?,
        cancelListener: (() -> Unit)?,
        dialogCloseListener: (() -> Unit)?,
        isCancelable: Boolean
    ) {
        (activity as BaseActivity).showCustomDialog(
            message,
            title,
            ButtonOkText,
            ButtonCancelText,
            customDialogStyle,
            okListener,
            cancelListener,
            dialogCloseListener,
            isCancelable
        )
    }

    /**
     * Under MainActivity this performs the logout; under AuthActivity it calls openMain instead.
     */
    override fun logout() {
        (activity as? MainActivity)?.logout()
        (activity as? AuthActivity)?.openMain()
    }

    /**
     * At most one branch runs, since the host can be only one of the two activities.
     */
    override fun showNewVersionAvailableDialog() {
        (activity as? MainActivity)?.showNewVersionAvailableDialog()
        (activity as? AuthActivity)?.showNewVersionAvailableDialog()
    }

    /**
     * Same routing as above: each host shows its own maintenance notice, and other hosts ignore
     * the call.
     */
    override fun showServerTechnicalWorks() {
        (activity as? MainActivity)?.showServerTechnicalWorks()
        (activity as? AuthActivity)?.showServerTechnicalWorks()
    }

}
