/*
 * Moxy view state for ClientsView that sits between the presenter and any attached views. It turns
 * each view call into a ViewCommand, records it according to that command's strategy, and forwards
 * the call to every attached view. Every method follows the same order: build the command, pass it
 * to viewCommands.beforeApply, return if no view is attached, otherwise call each view and then
 * afterApply. Commands tagged SkipStrategy are dropped when no view is attached. Commands tagged
 * AddToEndSingleStrategy are kept, one per tag, and replayed to views that attach later.
 */
package com.talsatec.b2b.ui.clients.view

import com.talsatec.b2b.di.service.data.IClientsAdapterModel
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements ClientsView itself so the presenter can call it as if it were the view; the views
 * collection, hasNotView and viewCommands come from MvpViewState.
 */
class `ClientsView$$State`: MvpViewState<ClientsView>(),
    ClientsView {

    /**
     * Each inner command captures the call's arguments so apply can repeat the same call on a
     * view; the tag string identifies the command to its strategy.
     */
    inner class ShowProgressBarCommand(val showing: Boolean, val ignoreInOfflineMode: Boolean): ViewCommand<ClientsView>(
        "showProgressBar",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ClientsView) {
            mvpView.showProgressBar(showing = showing, ignoreInOfflineMode = ignoreInOfflineMode)
        }
    }

    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        val command: ViewCommand<ClientsView> = ShowProgressBarCommand(showing = showing, ignoreInOfflineMode = ignoreInOfflineMode)
        // beforeApply runs before the no-view check, so the strategy sees the command even when
        // nobody is attached; under SkipStrategy nothing is kept.
        viewCommands.beforeApply(command)
        // With no attached view the method returns before afterApply, so a skipped command like
        // this one is simply lost.
        if (hasNotView()) {
            return
        }
        // Attached views are called directly with the arguments; command.apply is used only when
        // the state replays queued commands.
        for (view in views) {
            view.showProgressBar(showing = showing, ignoreInOfflineMode = ignoreInOfflineMode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Set and add both use SkipStrategy, so neither list is replayed and a view attaching later
     * gets no list from this state.
     */
    inner class SetClientListAdapterCommand(val pagedList: List<IClientsAdapterModel>): ViewCommand<ClientsView>(
        "setClientListAdapter",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ClientsView) {
            mvpView.setClientListAdapter(pagedList = pagedList)
        }
    }

    override fun setClientListAdapter(pagedList: List<IClientsAdapterModel>) {
        val command: ViewCommand<ClientsView> = SetClientListAdapterCommand(pagedList = pagedList)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setClientListAdapter(pagedList = pagedList)
        }
        viewCommands.afterApply(command)
    }

    inner class AddClientListAdapterCommand(val pagedList: List<IClientsAdapterModel>): ViewCommand<ClientsView>(
        "addClientListAdapter",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ClientsView) {
            mvpView.addClientListAdapter(pagedList = pagedList)
        }
    }

    override fun addClientListAdapter(pagedList: List<IClientsAdapterModel>) {
        val command: ViewCommand<ClientsView> = AddClientListAdapterCommand(pagedList = pagedList)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addClientListAdapter(pagedList = pagedList)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Parameterless commands are still built on every call so the strategy has a command object
     * and tag to handle.
     */
    inner class ScrollToZeroPosCommand: ViewCommand<ClientsView>(
        "scrollToZeroPos",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ClientsView) {
            mvpView.scrollToZeroPos()
        }
    }

    override fun scrollToZeroPos() {
        val command: ViewCommand<ClientsView> = ScrollToZeroPosCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.scrollToZeroPos()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyResultCommand(val isShow: Boolean): ViewCommand<ClientsView>(
        "showEmptyResult",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ClientsView) {
            mvpView.showEmptyResult(isShow = isShow)
        }
    }

    /**
     * A false value is delivered exactly like true; under SkipStrategy a view attaching later
     * receives neither.
     */
    override fun showEmptyResult(isShow: Boolean) {
        val command: ViewCommand<ClientsView> = ShowEmptyResultCommand(isShow = isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyResult(isShow = isShow)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateBasketCommand: ViewCommand<ClientsView>(
        "updateBasket",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ClientsView) {
            mvpView.updateBasket()
        }
    }

    override fun updateBasket() {
        val command: ViewCommand<ClientsView> = UpdateBasketCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateBasket()
        }
        viewCommands.afterApply(command)
    }

    inner class SetClientsCommand: ViewCommand<ClientsView>(
        "setClients",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ClientsView) {
            mvpView.setClients()
        }
    }

    override fun setClients() {
        val command: ViewCommand<ClientsView> = SetClientsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setClients()
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateSearchStateCommand: ViewCommand<ClientsView>(
        "updateSearchState",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ClientsView) {
            mvpView.updateSearchState()
        }
    }

    override fun updateSearchState() {
        val command: ViewCommand<ClientsView> = UpdateSearchStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateSearchState()
        }
        viewCommands.afterApply(command)
    }

    /**
     * strRes and str are both nullable and passed through unchanged, so choosing which one to show
     * is left to the view.
     */
    inner class OnToastCommand(val strRes: Int?, val str: String?, val toastLength: Int): ViewCommand<ClientsView>(
        "onToast",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ClientsView) {
            mvpView.onToast(strRes, str, toastLength)
        }
    }

    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        val command: ViewCommand<ClientsView> = OnToastCommand(strRes, str, toastLength)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onToast(strRes, str, toastLength)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any earlier queued command with the same tag and keeps this
     * one, so a logout requested while no view is attached still reaches the next view that
     * attaches.
     */
    inner class LogoutCommand: ViewCommand<ClientsView>(
        "logout",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ClientsView) {
            mvpView.logout()
        }
    }

    override fun logout() {
        val command: ViewCommand<ClientsView> = LogoutCommand()
        viewCommands.beforeApply(command)
        // Unlike the skipped commands, returning early here leaves the command in the queue, where
        // beforeApply placed it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.logout()
        }
        viewCommands.afterApply(command)
    }

    /**
     * ButtonOkText and ButtonCancelText map onto the view's okButtonText and cancelButtonText. The
     * listener lambdas stay referenced by this command for as long as it remains queued.
     */
    inner class ShowCustomDialogCommand(val message: String, val title: String, val ButtonOkText: String, val ButtonCancelText: String, val customDialogStyle: CustomDialog.Companion.CustomDialogStyle, val okListener: (() -> Unit)?, val cancelListener: (() -> Unit)?, val dialogCloseListener: (() -> Unit)?, val isCancelable: Boolean): ViewCommand<ClientsView>(
        "showCustomDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ClientsView) {
            mvpView.showCustomDialog(message = message, title = title, okButtonText = ButtonOkText, cancelButtonText = ButtonCancelText, customDialogStyle = customDialogStyle, okListener = okListener, cancelListener = cancelListener, dialogCloseListener = dialogCloseListener, isCancelable = isCancelable)
        }
    }

    override fun showCustomDialog(message: String, title: String, ButtonOkText: String, ButtonCancelText: String, customDialogStyle: CustomDialog.Companion.CustomDialogStyle, okListener: (() -> Unit)?, cancelListener: (() -> Unit)?, dialogCloseListener: (() -> Unit)?, isCancelable: Boolean) {
        val command: ViewCommand<ClientsView> = ShowCustomDialogCommand(message = message, title = title, ButtonOkText = ButtonOkText, ButtonCancelText = ButtonCancelText, customDialogStyle = customDialogStyle, okListener = okListener, cancelListener = cancelListener, dialogCloseListener = dialogCloseListener, isCancelable = isCancelable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            // The named arguments rename the two button-text parameters to the names the view's
            // method declares.
            view.showCustomDialog(message = message, title = title, okButtonText = ButtonOkText, cancelButtonText = ButtonCancelText, customDialogStyle = customDialogStyle, okListener = okListener, cancelListener = cancelListener, dialogCloseListener = dialogCloseListener, isCancelable = isCancelable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Repeated calls leave only one queued new-version command, so a late-attaching view shows
     * this dialog once.
     */
    inner class ShowNewVersionAvailableDialogCommand: ViewCommand<ClientsView>(
        "showNewVersionAvailableDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ClientsView) {
            mvpView.showNewVersionAvailableDialog()
        }
    }

    override fun showNewVersionAvailableDialog() {
        val command: ViewCommand<ClientsView> = ShowNewVersionAvailableDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNewVersionAvailableDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowServerTechnicalWorksCommand: ViewCommand<ClientsView>(
        "showServerTechnicalWorks",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ClientsView) {
            mvpView.showServerTechnicalWorks()
        }
    }

    /**
     * Queued like the other AddToEndSingleStrategy commands, so a view attaching later is still
     * told about server technical works.
     */
    override fun showServerTechnicalWorks() {
        val command: ViewCommand<ClientsView> = ShowServerTechnicalWorksCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showServerTechnicalWorks()
        }
        viewCommands.afterApply(command)
    }

}
