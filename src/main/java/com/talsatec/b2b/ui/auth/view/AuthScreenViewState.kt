/*
 * Relays each AuthScreenView call from a presenter to every attached view while keeping a command
 * queue for views that attach later. Every override wraps its arguments in a matching inner
 * command and hands it to viewCommands.beforeApply so the command's strategy can record or drop
 * it. It then invokes the method on each view and calls afterApply. Commands with
 * AddToEndSingleStrategy stay queued, one per type, and are replayed through apply when a view
 * attaches; SkipStrategy commands are not kept. Besides its own five methods, it covers five calls
 * inherited through BaseView.
 */
package com.talsatec.b2b.ui.auth.view

import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `AuthScreenView$$State` : MvpViewState<AuthScreenView>(), AuthScreenView {

    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        val command = ShowProgressBarCommand(showing, ignoreInOfflineMode)
        // This must run before the no-view check so an AddToEndSingle command is queued even when
        // no view is attached; with no view the method returns early and skips afterApply.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // The views collection may hold several views; each one gets the same arguments.
        views.forEach { it.showProgressBar(showing, ignoreInOfflineMode) }

        // afterApply runs only after the views got the call, so the strategy updates the queue
        // after delivery.
        viewCommands.afterApply(command)
    }

    override fun openMainActivity() {
        val command = OpenMainActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openMainActivity() }

        viewCommands.afterApply(command)
    }

    override fun resetPassword(email: String) {
        val command = ResetPasswordCommand(email)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.resetPassword(email) }

        viewCommands.afterApply(command)
    }

    override fun requestPermissionsForNetworkState() {
        val command = RequestPermissionsForNetworkStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.requestPermissionsForNetworkState() }

        viewCommands.afterApply(command)
    }

    override fun removeOfflineDataBase() {
        val command = RemoveOfflineDataBaseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.removeOfflineDataBase() }

        viewCommands.afterApply(command)
    }

    /**
     * This uses SkipStrategy too, so a toast issued while no view is attached is never shown
     * later.
     */
    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        val command = OnToastCommand(strRes, str, toastLength)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.onToast(strRes, str, toastLength) }

        viewCommands.afterApply(command)
    }

    /**
     * logout is queued with AddToEndSingleStrategy, so a call made while detached still reaches
     * the next attached view.
     */
    override fun logout() {
        val command = LogoutCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logout() }

        viewCommands.afterApply(command)
    }

    /**
     * The listener lambdas are stored inside the command, so a replayed dialog invokes the same
     * callbacks; because AddToEndSingle keeps one command per type, two dialog calls made while
     * detached replay only the second.
     */
    override fun showCustomDialog(message: String, title: String, ButtonOkText: String, ButtonCancelText: String, customDialogStyle: CustomDialog.Companion.CustomDialogStyle, okListener: (() -> Unit)?, cancelListener: (() -> Unit)?, dialogCloseListener: (() -> Unit)?, isCancelable: Boolean) {
        val command = ShowCustomDialogCommand(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showCustomDialog(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable) }

        viewCommands.afterApply(command)
    }

    override fun showNewVersionAvailableDialog() {
        val command = ShowNewVersionAvailableDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNewVersionAvailableDialog() }

        viewCommands.afterApply(command)
    }

    override fun showServerTechnicalWorks() {
        val command = ShowServerTechnicalWorksCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showServerTechnicalWorks() }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class captures the call's arguments so apply can repeat the call on a given
     * view; the string argument is the command tag.
     */
    inner class ShowProgressBarCommand(val showing: Boolean, val ignoreInOfflineMode: Boolean) :
        ViewCommand<AuthScreenView>("showProgressBar", SkipStrategy::class.java) {
        override fun apply(mvpView: AuthScreenView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }
    }

    inner class OpenMainActivityCommand :
        ViewCommand<AuthScreenView>("openMainActivity", SkipStrategy::class.java) {
        override fun apply(mvpView: AuthScreenView) {
            mvpView.openMainActivity()
        }
    }

    /**
     * The email travels only in this command; under SkipStrategy it is delivered to attached views
     * and then not retained.
     */
    inner class ResetPasswordCommand(val email: String) :
        ViewCommand<AuthScreenView>("resetPassword", SkipStrategy::class.java) {
        override fun apply(mvpView: AuthScreenView) {
            mvpView.resetPassword(email)
        }
    }

    /**
     * This command stays queued, so the permission request is replayed when a view attaches.
     */
    inner class RequestPermissionsForNetworkStateCommand :
        ViewCommand<AuthScreenView>("requestPermissionsForNetworkState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuthScreenView) {
            mvpView.requestPermissionsForNetworkState()
        }
    }

    /**
     * This command is also kept in the queue, so a newly attached view receives the removal call
     * again.
     */
    inner class RemoveOfflineDataBaseCommand :
        ViewCommand<AuthScreenView>("removeOfflineDataBase", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuthScreenView) {
            mvpView.removeOfflineDataBase()
        }
    }

    inner class OnToastCommand(val strRes: Int?, val str: String?, val toastLength: Int) :
        ViewCommand<AuthScreenView>("onToast", SkipStrategy::class.java) {
        override fun apply(mvpView: AuthScreenView) {
            mvpView.onToast(strRes, str, toastLength)
        }
    }

    inner class LogoutCommand :
        ViewCommand<AuthScreenView>("logout", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuthScreenView) {
            mvpView.logout()
        }
    }

    inner class ShowCustomDialogCommand(val message: String, val title: String, val ButtonOkText: String, val ButtonCancelText: String, val customDialogStyle: CustomDialog.Companion.CustomDialogStyle, val okListener: (() -> Unit)?, val cancelListener: (() -> Unit)?, val dialogCloseListener: (() -> Unit)?, val isCancelable: Boolean) :
        ViewCommand<AuthScreenView>("showCustomDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuthScreenView) {
            mvpView.showCustomDialog(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable)
        }
    }

    inner class ShowNewVersionAvailableDialogCommand :
        ViewCommand<AuthScreenView>("showNewVersionAvailableDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuthScreenView) {
            mvpView.showNewVersionAvailableDialog()
        }
    }

    /**
     * Like the other AddToEndSingle commands, the server-works notice is shown again each time the
     * queue is replayed to an attaching view.
     */
    inner class ShowServerTechnicalWorksCommand :
        ViewCommand<AuthScreenView>("showServerTechnicalWorks", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuthScreenView) {
            mvpView.showServerTechnicalWorks()
        }
    }
}
