/*
 * Records and forwards BasketOrderingView calls so a presenter can issue them whether or not a
 * screen is attached. Each method wraps its arguments in a ViewCommand tagged with the method name
 * and hands it to viewCommands.beforeApply. Then, if any view is attached, it calls the same
 * method on each one and ends with afterApply. Commands built with AddToEndSingleStrategy stay
 * queued, with an older command of the same tag dropped, and Moxy replays them through apply when
 * a view attaches. The toast command uses SkipStrategy and reaches only views attached at call
 * time.
 */
package com.talsatec.b2b.ui.basket_ordering.view

import com.talsatec.b2b.di.service.data.BasketOrderRequest
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.di.service.data.parcelable.FilterItemWithSubtitle
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `BasketOrderingView$$State` : MvpViewState<BasketOrderingView>(), BasketOrderingView {

    /**
     * Holds the failure text as a public JVM field so apply can pass the same string to a view
     * that attaches after the call.
     */
    inner class OrderNotCreateCommand(@JvmField val message:String) : ViewCommand<BasketOrderingView>(
        "orderNotCreate", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.orderNotCreate(message)}
    }
    override fun orderNotCreate(message:String) {
        val command = OrderNotCreateCommand(message)
        // Recording comes before the attachment check; if it were moved after it, a failure
        // reported while the screen is detached would never reach the view that attaches next.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.orderNotCreate(message)
        // Runs only when views were present; on the early return above, the command simply stays
        // where beforeApply put it.
        viewCommands.afterApply(command)
    }

    inner class OrderCreatedCommand : ViewCommand<BasketOrderingView>(
        "orderCreated", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.orderCreated()}
    }
    /**
     * Repeated calls still collapse even without arguments: each new command carries the tag
     * orderCreated, so the queue keeps one entry, at the position of the last call.
     */
    override fun orderCreated() {
        val command = OrderCreatedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.orderCreated()
        viewCommands.afterApply(command)
    }

    inner class ChangeAddressToManualInputCommand(@JvmField val manual:Boolean) : ViewCommand<BasketOrderingView>(
        "changeAddressToManualInput", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.changeAddressToManualInput(manual)}
    }
    /**
     * Example: changeAddressToManualInput(true) then changeAddressToManualInput(false) while
     * detached leaves only the false command, so the attaching view gets a single call with false.
     */
    override fun changeAddressToManualInput(manual:Boolean) {
        val command = ChangeAddressToManualInputCommand(manual)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.changeAddressToManualInput(manual)
        viewCommands.afterApply(command)
    }

    inner class ShowInnInputCommand(@JvmField val show:Boolean) : ViewCommand<BasketOrderingView>(
        "showInnInput", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.showInnInput(show)}
    }
    /**
     * Its tag differs from showCompanyNameInput's, so the latest state of both inputs is kept side
     * by side and both are restored.
     */
    override fun showInnInput(show:Boolean) {
        val command = ShowInnInputCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showInnInput(show)
        viewCommands.afterApply(command)
    }

    inner class ShowCompanyNameInputCommand(@JvmField val show:Boolean) : ViewCommand<BasketOrderingView>(
        "showCompanyNameInput", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.showCompanyNameInput(show)}
    }
    override fun showCompanyNameInput(show:Boolean) {
        val command = ShowCompanyNameInputCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showCompanyNameInput(show)
        viewCommands.afterApply(command)
    }

    inner class ShowNeedInsertAddressCommand : ViewCommand<BasketOrderingView>(
        "showNeedInsertAddress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.showNeedInsertAddress()}
    }
    /**
     * Nothing in this class removes this command, so any view that attaches later, for instance a
     * recreated screen, is shown the missing address prompt again.
     */
    override fun showNeedInsertAddress() {
        val command = ShowNeedInsertAddressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNeedInsertAddress()
        viewCommands.afterApply(command)
    }

    inner class ShowNeedInsertClientCommand : ViewCommand<BasketOrderingView>(
        "showNeedInsertClient", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.showNeedInsertClient()}
    }
    /**
     * Prompts replay in the order of each one's last call: address, then client, then address
     * again queues client first and address second, because re-adding a tag moves it to the end.
     */
    override fun showNeedInsertClient() {
        val command = ShowNeedInsertClientCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNeedInsertClient()
        viewCommands.afterApply(command)
    }

    inner class ShowNeedInsertInnCommand : ViewCommand<BasketOrderingView>(
        "showNeedInsertInn", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.showNeedInsertInn()}
    }
    /**
     * Its tag differs from showInnInput's, so a later showInnInput(false) does not remove a queued
     * Inn prompt, and both are replayed.
     */
    override fun showNeedInsertInn() {
        val command = ShowNeedInsertInnCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNeedInsertInn()
        viewCommands.afterApply(command)
    }

    inner class ShowNeedInsertCompanyNameCommand : ViewCommand<BasketOrderingView>(
        "showNeedInsertCompanyName", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.showNeedInsertCompanyName()}
    }
    /**
     * As with the other prompts, repeated calls keep one queued entry under the
     * showNeedInsertCompanyName tag.
     */
    override fun showNeedInsertCompanyName() {
        val command = ShowNeedInsertCompanyNameCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNeedInsertCompanyName()
        viewCommands.afterApply(command)
    }

    inner class IsShowActiveClientSpinnerCommand(@JvmField val isShow:Boolean) : ViewCommand<BasketOrderingView>(
        "isShowActiveClientSpinner", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.isShowActiveClientSpinner(isShow)}
    }
    /**
     * Only the most recent isShow value survives in the queue; a true sent while detached and
     * followed by false is never seen by the view.
     */
    override fun isShowActiveClientSpinner(isShow:Boolean) {
        val command = IsShowActiveClientSpinnerCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.isShowActiveClientSpinner(isShow)
        viewCommands.afterApply(command)
    }

    inner class IsShowManagersSpinnerWithoutClientCommand : ViewCommand<BasketOrderingView>(
        "isShowManagersSpinnerWithoutClient", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.isShowManagersSpinnerWithoutClient()}
    }
    /**
     * Its tag is separate from isShowActiveClientSpinner's, so queuing this does not remove a
     * pending spinner visibility command, and both are replayed.
     */
    override fun isShowManagersSpinnerWithoutClient() {
        val command = IsShowManagersSpinnerWithoutClientCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.isShowManagersSpinnerWithoutClient()
        viewCommands.afterApply(command)
    }

    inner class InsertClientsCommand(@JvmField val list:List<FilterItemWithSubtitle>) : ViewCommand<BasketOrderingView>(
        "insertClients", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.insertClients(list)}
    }
    /**
     * The command keeps the list object it was given, not a copy, so a view attaching later
     * receives that same instance; a newer client list replaces it.
     */
    override fun insertClients(list:List<FilterItemWithSubtitle>) {
        val command = InsertClientsCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.insertClients(list)
        viewCommands.afterApply(command)
    }

    inner class InsertAddressCommand(@JvmField val list:List<FilterItem>) : ViewCommand<BasketOrderingView>(
        "insertAddress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.insertAddress(list)}
    }
    /**
     * Address and company lists use distinct tags, so refreshing one leaves the other's last list
     * queued.
     */
    override fun insertAddress(list:List<FilterItem>) {
        val command = InsertAddressCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.insertAddress(list)
        viewCommands.afterApply(command)
    }


    inner class InsertCompaniesCommand(@JvmField val list:List<FilterItem>) : ViewCommand<BasketOrderingView>(
        "insertCompanies", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.insertCompanies(list)}
    }
    /**
     * An empty list is queued like any other and replaces the earlier companies command, so the
     * attaching view receives the empty list.
     */
    override fun insertCompanies(list:List<FilterItem>) {
        val command = InsertCompaniesCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.insertCompanies(list)
        viewCommands.afterApply(command)
    }


    inner class ShowErrorDialogCommand(@JvmField val message:String, @JvmField val request: BasketOrderRequest) : ViewCommand<BasketOrderingView>(
        "showErrorDialog", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.showErrorDialog(message, request)}
    }
    /**
     * Message and request are stored together, so replay hands the attaching view the same request
     * object that accompanied the error.
     */
    override fun showErrorDialog(message:String, request: BasketOrderRequest) {
        val command = ShowErrorDialogCommand(message, request)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorDialog(message, request)
        viewCommands.afterApply(command)
    }


    // ---- interface BaseView

    inner class ShowProgressBarCommand(@JvmField val showing:Boolean, @JvmField val ignoreInOfflineMode:Boolean) : ViewCommand<BasketOrderingView>(
        "showProgressBar", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.showProgressBar(showing, ignoreInOfflineMode)}
    }
    /**
     * Both flags are stored in one command: showProgressBar(true, false) then
     * showProgressBar(false, false) while detached leaves only the hiding call to replay.
     */
    override fun showProgressBar(showing:Boolean, ignoreInOfflineMode:Boolean) {
        val command = ShowProgressBarCommand(showing, ignoreInOfflineMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgressBar(showing, ignoreInOfflineMode)
        viewCommands.afterApply(command)
    }


    /**
     * With SkipStrategy, beforeApply queues nothing, so a toast sent with no view attached is
     * dropped; strRes and str are passed through as given, including null.
     */
    inner class OnToastCommand(@JvmField val strRes:Int?, @JvmField val str: String?, @JvmField val toastLength:Int) : ViewCommand<BasketOrderingView>(
        "onToast", SkipStrategy::class.java
    ) { override fun apply(mvpView: BasketOrderingView) { mvpView.onToast(strRes, str, toastLength) } }
    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        val command = OnToastCommand(strRes, str, toastLength)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onToast(strRes, str, toastLength)
        viewCommands.afterApply(command)
    }


    inner class LogoutCommand : ViewCommand<BasketOrderingView>(
        "logout", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.logout()}
    }
    /**
     * Logout stays queued like the other commands, so a view attaching after the call still
     * receives logout.
     */
    override fun logout() {
        val command = LogoutCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.logout()
        viewCommands.afterApply(command)
    }


    /**
     * The three optional listeners live in the queued command, so they and whatever they capture
     * stay referenced until a newer showCustomDialog call replaces it.
     */
    inner class ShowCustomDialogCommand(@JvmField val message: String,
                                        @JvmField val title: String,
                                        @JvmField val ButtonOkText: String,
                                        @JvmField val ButtonCancelText: String,
                                        @JvmField val customDialogStyle: CustomDialog.Companion.CustomDialogStyle,
                                        @JvmField val okListener: (() -> Unit)?,
                                        @JvmField val cancelListener: (() -> Unit)?,
                                        @JvmField val dialogCloseListener: (() -> Unit)?,
                                        @JvmField val isCancelable: Boolean) : ViewCommand<BasketOrderingView>(
        "showCustomDialog", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) { mvpView.showCustomDialog(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable) }
    }
    /**
     * Every attached view receives the same listener instances, and a view attaching later gets
     * them again on replay.
     */
    override fun showCustomDialog(message: String, title: String, ButtonOkText: String, ButtonCancelText: String, customDialogStyle: CustomDialog.Companion.CustomDialogStyle, okListener: (() -> Unit)?, cancelListener: (() -> Unit)?, dialogCloseListener: (() -> Unit)?, isCancelable: Boolean) {
        val command = ShowCustomDialogCommand(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showCustomDialog(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable)
        viewCommands.afterApply(command)
    }


    inner class ShowNewVersionAvailableDialogCommand : ViewCommand<BasketOrderingView>(
        "showNewVersionAvailableDialog", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.showNewVersionAvailableDialog()}
    }
    /**
     * Queued under its own tag, so repeated calls leave one pending new version dialog for a view
     * that attaches later.
     */
    override fun showNewVersionAvailableDialog() {
        val command = ShowNewVersionAvailableDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNewVersionAvailableDialog()
        viewCommands.afterApply(command)
    }


    inner class ShowServerTechnicalWorksCommand : ViewCommand<BasketOrderingView>(
        "showServerTechnicalWorks", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BasketOrderingView) {mvpView.showServerTechnicalWorks()}
    }
    /**
     * Queued the same way: the technical works notice is replayed to each attaching view until
     * another call of this method replaces it.
     */
    override fun showServerTechnicalWorks() {
        val command = ShowServerTechnicalWorksCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showServerTechnicalWorks()
        viewCommands.afterApply(command)
    }
}
