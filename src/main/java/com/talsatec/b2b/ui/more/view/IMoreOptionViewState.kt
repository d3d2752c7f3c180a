/*
 * Stands between callers and any attached IMoreOptionView instances. Each view method wraps its
 * arguments in a command object, hands it to the Moxy command queue, then forwards the call to
 * every attached view. The queue keeps each command according to its strategy, so views that
 * attach later get stored commands replayed through the command's apply method. All commands here
 * use AddToEndSingleStrategy except the toast, which uses SkipStrategy. Every override keeps the
 * same order of beforeApply, view check, forwarding and afterApply, and a new method should follow
 * it.
 */
package com.talsatec.b2b.ui.more.view

import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Open so it can be subclassed; it implements IMoreOptionView itself, so callers use it exactly as
 * they would a view.
 */
open class `IMoreOptionView$$State` : MvpViewState<IMoreOptionView>(), IMoreOptionView {
    override fun showDialog(title: String, message: String) {
        val viewCommand = ShowDialogCommand(title, message)
        // beforeApply runs first so the strategy records the command even when no view is
        // attached, which is what lets it replay later.
        viewCommands.beforeApply(viewCommand)
        // With no views attached the call ends here and afterApply is skipped; any stored command
        // waits for the next view to attach.
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showDialog(title, message)
        }
        // afterApply lets the strategy finish with the command once every attached view has
        // received the call.
        viewCommands.afterApply(viewCommand)
    }

    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        val viewCommand = ShowProgressBarCommand(showing, ignoreInOfflineMode)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showProgressBar(showing, ignoreInOfflineMode)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Toasts use SkipStrategy, so a toast raised while no view is attached is dropped and never
     * replayed.
     */
    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        val viewCommand = OnToastCommand(strRes, str, toastLength)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.onToast(strRes, str, toastLength)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun logout() {
        val viewCommand = LogoutCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.logout()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The three listeners travel inside the command, so a replayed dialog calls the same lambdas
     * the caller originally passed.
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
        val viewCommand = ShowCustomDialogCommand(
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
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showCustomDialog(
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
        viewCommands.afterApply(viewCommand)
    }

    override fun showNewVersionAvailableDialog() {
        val viewCommand = ShowNewVersionAvailableDialogCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showNewVersionAvailableDialog()
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun showServerTechnicalWorks() {
        val viewCommand = ShowServerTechnicalWorksCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showServerTechnicalWorks()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * AddToEndSingleStrategy matches on the tag passed to ViewCommand, so a new showDialog command
     * removes the earlier one. For example, two calls made while detached give one dialog on
     * reattach, showing the second call's title and message.
     */
    inner class ShowDialogCommand(val title: String, val message: String) :
        ViewCommand<IMoreOptionView>(
            "showDialog",
            AddToEndSingleStrategy::class.java
        ) {

        /**
         * The queue calls apply on replay, so it must pass the same arguments that the live call
         * forwarded.
         */
        override fun apply(mvpView: IMoreOptionView) {
            mvpView.showDialog(title, message)
        }
    }

    inner class ShowProgressBarCommand(val showing: Boolean, val ignoreInOfflineMode: Boolean) :
        ViewCommand<IMoreOptionView>(
            "showProgressBar",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: IMoreOptionView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }
    }

    inner class OnToastCommand(val strRes: Int?, val str: String?, val toastLength: Int) :
        ViewCommand<IMoreOptionView>(
            "onToast",
            SkipStrategy::class.java
        ) {

        override fun apply(mvpView: IMoreOptionView) {
            mvpView.onToast(strRes, str, toastLength)
        }
    }

    inner class LogoutCommand : ViewCommand<IMoreOptionView>(
        "logout",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: IMoreOptionView) {
            mvpView.logout()
        }
    }

    /**
     * Holding the listener lambdas keeps whatever they capture alive for as long as the command
     * stays queued.
     */
    inner class ShowCustomDialogCommand(
        val message: String,
        val title: String,
        val ButtonOkText: String,
        val ButtonCancelText: String,
        val customDialogStyle: CustomDialog.Companion.CustomDialogStyle,
        val okListener: (() -> Unit)?,
        val cancelListener: (() -> Unit)?,
        val dialogCloseListener: (() -> Unit)?,
        val isCancelable: Boolean
    ) :
        ViewCommand<IMoreOptionView>(
            "showCustomDialog",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: IMoreOptionView) {
            mvpView.showCustomDialog(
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
    }

    /**
     * Carries no arguments, so replay just reopens the prompt, and its strategy keeps at most one
     * of these queued.
     */
    inner class ShowNewVersionAvailableDialogCommand : ViewCommand<IMoreOptionView>(
        "showNewVersionAvailableDialog",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: IMoreOptionView) {
            mvpView.showNewVersionAvailableDialog()
        }
    }

    inner class ShowServerTechnicalWorksCommand : ViewCommand<IMoreOptionView>(
        "showServerTechnicalWorks",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: IMoreOptionView) {
            mvpView.showServerTechnicalWorks()
        }
    }
}
