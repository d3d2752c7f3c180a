/*
 * Moxy view state for AuthNewPasswordView: each view method wraps its arguments in a command,
 * passes it to viewCommands before and after delivery, and forwards the call to every attached
 * view. Moxy queues these commands and replays them to views that attach later. The strategy named
 * in each command therefore decides whether a call made while no view is attached survives. Inner
 * command classes store the arguments and re-issue the same method in apply.
 */
package com.talsatec.b2b.ui.auth.view

import com.talsatec.b2b.di.service.data.Token
import com.talsatec.b2b.utils.commons.CustomDialog

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `AuthNewPasswordView$$State` : MvpViewState<AuthNewPasswordView>(),
    AuthNewPasswordView {
    override fun loginByTokens(accessToken: Token, refreshToken: Token) {
        val loginByTokensCommand = LoginByTokensCommand(accessToken, refreshToken)
        // beforeApply runs first so the command is recorded under its strategy even when no view
        // is attached; SkipStrategy keeps nothing, so tokens passed while detached are dropped.
        viewCommands.beforeApply(loginByTokensCommand)

        // With no attached view the method stops here and skips afterApply; a queued command is
        // replayed once a view attaches.
        if (hasNotView()) return

        // Attached views receive the call directly with the original arguments, not through the
        // command's apply.
        for (view in views) {
            view.loginByTokens(accessToken, refreshToken)
        }

        // afterApply lets the strategy adjust the queue after delivery, and it runs only when at
        // least one view was present.
        viewCommands.afterApply(loginByTokensCommand)
    }

    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        // AddToEndSingleStrategy keeps only the latest progress command, so a reattached view sees
        // the final showing flag rather than every toggle.
        val showProgressBarCommand = ShowProgressBarCommand(showing, ignoreInOfflineMode)
        viewCommands.beforeApply(showProgressBarCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showProgressBar(showing, ignoreInOfflineMode)
        }

        viewCommands.afterApply(showProgressBarCommand)
    }

    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        // Toasts use SkipStrategy, so a toast raised while no view is attached is never shown.
        val onToastCommand = OnToastCommand(strRes, str, toastLength)
        viewCommands.beforeApply(onToastCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onToast(strRes, str, toastLength)
        }

        viewCommands.afterApply(onToastCommand)
    }

    override fun logout() {
        // Logout is queued under AddToEndSingleStrategy, so a logout requested while detached
        // still reaches the view when it attaches.
        val logoutCommand = LogoutCommand()
        viewCommands.beforeApply(logoutCommand)

        if (hasNotView()) return

        for (view in views) {
            view.logout()
        }

        viewCommands.afterApply(logoutCommand)
    }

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
        // The command captures the listener lambdas, so a replayed dialog calls the same callbacks
        // the caller supplied.
        val showCustomDialogCommand = ShowCustomDialogCommand(
            message, title, ButtonOkText, ButtonCancelText, customDialogStyle,
            okListener, cancelListener, dialogCloseListener, isCancelable
        )
        viewCommands.beforeApply(showCustomDialogCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showCustomDialog(
                message, title, ButtonOkText, ButtonCancelText, customDialogStyle,
                okListener, cancelListener, dialogCloseListener, isCancelable
            )
        }

        viewCommands.afterApply(showCustomDialogCommand)
    }

    override fun showNewVersionAvailableDialog() {
        val showNewVersionAvailableDialogCommand = ShowNewVersionAvailableDialogCommand()
        viewCommands.beforeApply(showNewVersionAvailableDialogCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showNewVersionAvailableDialog()
        }

        viewCommands.afterApply(showNewVersionAvailableDialogCommand)
    }

    override fun showServerTechnicalWorks() {
        val showServerTechnicalWorksCommand = ShowServerTechnicalWorksCommand()
        viewCommands.beforeApply(showServerTechnicalWorksCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showServerTechnicalWorks()
        }

        viewCommands.afterApply(showServerTechnicalWorksCommand)
    }

    /**
     * Command classes are inner, so each holds a reference to this view state; the tag string
     * names the view method being replayed.
     */
    inner class LoginByTokensCommand(
        val accessToken: Token,
        val refreshToken: Token
    ) : ViewCommand<AuthNewPasswordView>(
        "loginByTokens", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AuthNewPasswordView) {
            mvpView.loginByTokens(accessToken, refreshToken)
        }
    }

    inner class ShowProgressBarCommand(
        val showing: Boolean,
        val ignoreInOfflineMode: Boolean
    ) : ViewCommand<AuthNewPasswordView>(
        "showProgressBar", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AuthNewPasswordView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }
    }

    inner class OnToastCommand(
        val strRes: Int?,
        val str: String?,
        val toastLength: Int
    ) : ViewCommand<AuthNewPasswordView>(
        "onToast", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: AuthNewPasswordView) {
            mvpView.onToast(strRes, str, toastLength)
        }
    }

    inner class LogoutCommand : ViewCommand<AuthNewPasswordView>(
        "logout", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AuthNewPasswordView) {
            mvpView.logout()
        }
    }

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
    ) : ViewCommand<AuthNewPasswordView>(
        "showCustomDialog", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AuthNewPasswordView) {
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
     * Parameterless commands still pass through the queue, so a dialog requested while detached
     * appears after attach.
     */
    inner class ShowNewVersionAvailableDialogCommand : ViewCommand<AuthNewPasswordView>(
        "showNewVersionAvailableDialog", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AuthNewPasswordView) {
            mvpView.showNewVersionAvailableDialog()
        }
    }

    inner class ShowServerTechnicalWorksCommand : ViewCommand<AuthNewPasswordView>(
        "showServerTechnicalWorks", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: AuthNewPasswordView) {
            mvpView.showServerTechnicalWorks()
        }
    }
}
