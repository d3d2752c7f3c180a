/*
 * Activity base that implements the shared BaseView callbacks itself: toasts, confirmation dialogs
 * and logout. BaseFragment and BaseBottomSheetFragment forward their dialog requests to this
 * class, so every such dialog is hosted by the activity's supportFragmentManager. Logout clears
 * the stored session state and restarts the app at AuthActivity.
 */
package com.talsatec.b2b.ui.base.activity

import android.content.Intent
import android.widget.Toast
import androidx.annotation.StringRes
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.auth.activity.AuthActivity
import com.talsatec.b2b.ui.base.view.BaseView
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.MvpAppCompatActivity

abstract class BaseActivity : MvpAppCompatActivity(), BaseView {

    /**
     * strRes takes precedence over str, and both branches show the toast for toastLength.
     */
    override fun onToast(@StringRes strRes: Int?, str: String?, toastLength: Int) {
        if (strRes != null) {
            Toast.makeText(applicationContext, strRes, toastLength).show()
        } else {
            Toast.makeText(applicationContext, str, toastLength).show()
        }
    }

    /**
     * Обычный диалог подтверждения, по интерфейсу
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
        // A new CustomDialog is built on each call. Nothing here stops two dialogs from stacking
        // if this is called twice.
        val dialog = CustomDialog.newInstance(
            message,
            title,
            ButtonOkText,
            ButtonCancelText,
            customDialogStyle
        )
        // Set before show so that Back and taps outside follow the caller's choice from the moment
        // the dialog appears.
        dialog.isCancelable = isCancelable
        // Each listener is attached only when it is non-null. A null listener is simply not
        // registered.
        okListener?.let { dialog.setOkListener(it) }
        cancelListener?.let { dialog.setCancelListener(it) }
        dialogCloseListener?.let { dialog.setDialogCloseListener(it) }
        dialog.show(supportFragmentManager, dialog.tag)
    }
    /**
     * Order matters: the session is torn down and preferences are cleared before AuthActivity
     * starts, so the new screen never sees stale stored data.
     */
    override fun logout() {
        BaseApplication.instance.deInitCarrot()
        val prefsService = PrefsService(applicationContext)
        prefsService.clear()
        val intent = Intent(this, AuthActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, not only this one,
        // so Back cannot return to logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        // finish is still called so this activity closes right away instead of waiting for the
        // task to be cleared.
        finish()
    }

}
