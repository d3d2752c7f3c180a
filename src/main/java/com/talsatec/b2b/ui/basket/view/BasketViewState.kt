/*
 * Stands between a presenter and its BasketView instances: each method records a command object in
 * the Moxy command queue, forwards the call to every attached view, then tells the queue the
 * command was applied. Commands using AddToEndSingleStrategy stay queued, so a view attaching
 * later receives the latest list, footer, title and dialog calls, replayed through each command's
 * apply. SkipStrategy commands, used for hideKeyboard and onToast, are not kept and reach only
 * views present at call time. Every method follows the same order: beforeApply, view check,
 * forward, afterApply.
 */
package com.talsatec.b2b.ui.basket.view

import com.talsatec.b2b.di.service.data.ShortCartInfo
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `BasketView$$State`() : MvpViewState<BasketView>(), BasketView {

    /**
     * The command is stored before the view check, so a call made while no view is attached is
     * still queued; for example insertList(items) during a screen rotation reaches the new view
     * through InsertListCommand.apply.
     */
    override fun insertList(list: List<Any>) {
        val command = InsertListCommand(list)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the strategy hears that a command was applied only
        // when a view really received it.
        if (hasNotView()) return

        // The command keeps the list reference it was given, without copying, so a replay hands
        // views whatever that list holds at replay time.
        views.forEach { it.insertList(list) }

        // afterApply lets the strategy adjust the queue after delivery; with SkipStrategy nothing
        // stays queued either way.
        viewCommands.afterApply(command)
    }

    override fun insertFooter(cartInfo: ShortCartInfo?) {
        val command = InsertFooterCommand(cartInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.insertFooter(cartInfo) }

        viewCommands.afterApply(command)
    }

    override fun showEmptyBasket(isEmpty: Boolean) {
        val command = ShowEmptyBasketCommand(isEmpty)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showEmptyBasket(isEmpty) }

        viewCommands.afterApply(command)
    }

    override fun setTitleOrganizationText(orgName: String?) {
        val command = SetTitleOrganizationTextCommand(orgName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setTitleOrganizationText(orgName) }

        viewCommands.afterApply(command)
    }

    /**
     * Uses HideKeyboardCommand with SkipStrategy, matching the override on the interface, so a
     * hide request made with no view attached is dropped rather than replayed.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        
        if (hasNotView()) return

        views.forEach { it.hideKeyboard() }

        viewCommands.afterApply(command)
    }

    /**
     * The command classes below fix the strategies for the BaseView methods: progress bar, logout
     * and dialogs are kept and replayed, toasts are not.
     */
    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        val command = ShowProgressBarCommand(showing, ignoreInOfflineMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgressBar(showing, ignoreInOfflineMode) }

        viewCommands.afterApply(command)
    }

    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        val command = OnToastCommand(strRes, str, toastLength)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.onToast(strRes, str, toastLength) }

        viewCommands.afterApply(command)
    }

    override fun logout() {
        val command = LogoutCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.logout() }

        viewCommands.afterApply(command)
    }

    /**
     * The listener lambdas are held in the command, so a replay to a newly attached view wires its
     * buttons to the same callbacks the presenter passed in.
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
        val command = ShowCustomDialogCommand(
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
        viewCommands.beforeApply(command)

        if (hasNotView()) return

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
     * AddToEndSingleStrategy drops any queued command of the same class before adding this one, so
     * two insertList calls leave only the second for replay.
     */
    inner class InsertListCommand(val list: List<Any>) : ViewCommand<BasketView>(
        "insertList",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * A replay calls apply, which passes the stored argument to the newly attached view.
         */
        override fun apply(mvpView: BasketView) {
            mvpView.insertList(list)
        }
    }

    inner class InsertFooterCommand(val cartInfo: ShortCartInfo?) : ViewCommand<BasketView>(
        "insertFooter",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketView) {
            mvpView.insertFooter(cartInfo)
        }
    }

    inner class ShowEmptyBasketCommand(val isEmpty: Boolean) : ViewCommand<BasketView>(
        "showEmptyBasket",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketView) {
            mvpView.showEmptyBasket(isEmpty)
        }
    }

    inner class SetTitleOrganizationTextCommand(val orgName: String?) : ViewCommand<BasketView>(
        "setTitleOrganizationText",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketView) {
            mvpView.setTitleOrganizationText(orgName)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<BasketView>(
        "hideKeyboard",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: BasketView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Because only the last ShowProgressBarCommand is kept, a view attaching mid-load sees the
     * latest flag: showing true then false replays only false.
     */
    inner class ShowProgressBarCommand(
        val showing: Boolean,
        val ignoreInOfflineMode: Boolean
    ) : ViewCommand<BasketView>(
        "showProgressBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }
    }

    /**
     * Toasts use SkipStrategy, so a message sent while no view is attached is lost rather than
     * shown on the next attach.
     */
    inner class OnToastCommand(
        val strRes: Int?,
        val str: String?,
        val toastLength: Int
    ) : ViewCommand<BasketView>(
        "onToast",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: BasketView) {
            mvpView.onToast(strRes, str, toastLength)
        }
    }

    inner class LogoutCommand : ViewCommand<BasketView>(
        "logout",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketView) {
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
    ) : ViewCommand<BasketView>(
        "showCustomDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketView) {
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

    inner class ShowNewVersionAvailableDialogCommand : ViewCommand<BasketView>(
        "showNewVersionAvailableDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketView) {
            mvpView.showNewVersionAvailableDialog()
        }
    }

    inner class ShowServerTechnicalWorksCommand : ViewCommand<BasketView>(
        "showServerTechnicalWorks",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketView) {
            mvpView.showServerTechnicalWorks()
        }
    }
}
