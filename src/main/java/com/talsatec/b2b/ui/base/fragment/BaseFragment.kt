/*
 * Base for ordinary screen fragments that implements BaseView like the bottom-sheet base. Toasts
 * use the fragment's context, while progress, dialogs, logout and server notices are forwarded to
 * the host activity. It adds a throttled toast: once one is shown, further throttled toasts are
 * dropped for two seconds.
 */
package com.talsatec.b2b.ui.base.fragment

import android.widget.Toast
import androidx.annotation.StringRes
import com.talsatec.b2b.ui.auth.activity.AuthActivity
import com.talsatec.b2b.ui.base.activity.BaseActivity
import com.talsatec.b2b.ui.base.view.BaseView
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.MvpAppCompatFragment

/**
 * Для индикации показа загрузки данных
 */
abstract class BaseFragment : MvpAppCompatFragment(), BaseView {

    override fun onToast(@StringRes strRes: Int?, str: String?, toastLength: Int) {
        if (strRes != null) {
            Toast.makeText(context, strRes, toastLength).show()
        } else {
            Toast.makeText(context, str, toastLength).show()
        }
    }

    /**
     * The flag is shared between onThrottlingToast and the delayed reset it posts. Plain onToast
     * ignores it.
     */
    var isToastShowing = false
    /**
     * Example: calls at 0 s, 1 s and 2.5 s show toasts at 0 s and 2.5 s. The call at 1 s is
     * dropped, not queued.
     */
    fun onThrottlingToast(@StringRes strRes: Int? = null, str: String? = null, toastLength: Int = Toast.LENGTH_SHORT) {
        if (!isToastShowing) {
            isToastShowing = true
            onToast(strRes, str, toastLength)
            // The reset runs on the view's message queue after 2000 ms, independent of how long
            // the toast itself stays visible.
            view?.postDelayed({
                isToastShowing = false
            }, 2000)
        }
    }

    /**
     * Precondition: the host activity must extend BaseActivity, or this hard cast throws.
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
     * Progress is shown only under MainActivity; other hosts ignore the call.
     */
    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        (activity as? MainActivity)?.showProgressBar(showing, ignoreInOfflineMode)
    }

    /**
     * Under MainActivity this performs the logout; under AuthActivity it calls openMain instead.
     */
    override fun logout() {
        (activity as? MainActivity)?.logout()
        (activity as? AuthActivity)?.openMain()
    }

    /**
     * The update notice is routed to whichever of the two activities hosts this fragment.
     */
    override fun showNewVersionAvailableDialog() {
        (activity as? MainActivity)?.showNewVersionAvailableDialog()
        (activity as? AuthActivity)?.showNewVersionAvailableDialog()
    }

    override fun showServerTechnicalWorks() {
        (activity as? MainActivity)?.showServerTechnicalWorks()
        (activity as? AuthActivity)?.showServerTechnicalWorks()
    }

}
