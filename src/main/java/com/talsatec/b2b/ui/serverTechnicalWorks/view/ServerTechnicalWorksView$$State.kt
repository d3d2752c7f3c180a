/*
 * Records each ServerTechnicalWorksView call as a command and forwards it to the attached views,
 * so a view that attaches later can be brought up to date. Every override follows the same order:
 * build the command, let viewCommands store it by its strategy, stop if no view is attached, call
 * each attached view, then notify viewCommands again. Most commands use AddToEndSingleStrategy,
 * which keeps only the newest command of each type. onToast uses SkipStrategy, so it is never
 * stored.
 */
package com.talsatec.b2b.ui.serverTechnicalWorks.view

import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `ServerTechnicalWorksView$$State` : MvpViewState<ServerTechnicalWorksView>(),
    ServerTechnicalWorksView {

    override fun openActivity() {
        val command = OpenActivityCommand()
        // The command is stored before the view check, so a call made while no view is attached is
        // still replayed later. For example, two openActivity calls while detached leave one
        // command, which is replayed once on attach.
        viewCommands.beforeApply(command)
        // With no view attached, the call ends here and survives only as the stored command.
        if (hasNotView()) return
        // Each attached view gets the call directly, not through the stored command.
        views.forEach { it.openActivity() }
        // afterApply lets the strategy adjust the stored list once the views have received the
        // call.
        viewCommands.afterApply(command)
    }

    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        val command = ShowProgressBarCommand(showing,ignoreInOfflineMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgressBar(showing,ignoreInOfflineMode) }
        viewCommands.afterApply(command)
    }

    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        val command = OnToastCommand(strRes, str, toastLength)
        // SkipStrategy stores nothing in beforeApply, so a toast raised while no view is attached
        // is dropped.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.onToast(strRes,str,toastLength) }
        viewCommands.afterApply(command)
    }

    override fun logout() {
        val command = LogoutCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.logout() }
        viewCommands.afterApply(command)
    }

    override fun showCustomDialog(message: String, title: String, ButtonOkText: String, ButtonCancelText: String, customDialogStyle: CustomDialog.Companion.CustomDialogStyle, okListener: (() -> Unit)?, cancelListener: (() -> Unit)?, dialogCloseListener: (() -> Unit)?, isCancelable: Boolean) {
        // The command keeps references to the three listener lambdas, so replaying it gives a
        // newly attached view the same callbacks.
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
     * The string is the command's tag; AddToEndSingleStrategy removes any earlier
     * OpenActivityCommand before adding this one.
     */
    inner class OpenActivityCommand : ViewCommand<ServerTechnicalWorksView>("openActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServerTechnicalWorksView) = mvpView.openActivity()
    }

    /**
     * The command captures both flags, so a replay shows or hides the progress bar with the last
     * values passed in.
     */
    inner class ShowProgressBarCommand(val showing: Boolean, val ignoreInOfflineMode: Boolean) : ViewCommand<ServerTechnicalWorksView>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServerTechnicalWorksView) = mvpView.showProgressBar(showing, ignoreInOfflineMode)
    }

    inner class OnToastCommand(val strRes: Int?, val str: String?, val toastLength: Int) : ViewCommand<ServerTechnicalWorksView>("onToast", SkipStrategy::class.java) {
        override fun apply(mvpView: ServerTechnicalWorksView) = mvpView.onToast(strRes, str, toastLength)
    }

    inner class LogoutCommand : ViewCommand<ServerTechnicalWorksView>("logout", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServerTechnicalWorksView) = mvpView.logout()
    }

    inner class ShowCustomDialogCommand(val message: String, val title: String, val ButtonOkText: String, val ButtonCancelText: String, val customDialogStyle: CustomDialog.Companion.CustomDialogStyle, val okListener: (() -> Unit)?, val cancelListener: (() -> Unit)?, val dialogCloseListener: (() -> Unit)?, val isCancelable: Boolean) : ViewCommand<ServerTechnicalWorksView>("showCustomDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServerTechnicalWorksView) = mvpView.showCustomDialog(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable)
    }

    inner class ShowNewVersionAvailableDialogCommand : ViewCommand<ServerTechnicalWorksView>("showNewVersionAvailableDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServerTechnicalWorksView) = mvpView.showNewVersionAvailableDialog()
    }

    /**
     * Like the other no-argument commands, apply just calls the matching view method.
     */
    inner class ShowServerTechnicalWorksCommand : ViewCommand<ServerTechnicalWorksView>("showServerTechnicalWorks", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ServerTechnicalWorksView) = mvpView.showServerTechnicalWorks()
    }
}
