/*
 * Implements the single-order view as a Moxy view state that sits between the presenter and any
 * attached views. Each call is wrapped in a command object, handed to the command queue, and then
 * forwarded to every attached view. The queue keeps or drops each command according to the
 * strategy class passed to its constructor, and Moxy replays the kept commands through each
 * command's apply when a view attaches later. Every method follows the same order: build the
 * command, let the queue apply its strategy, return early if no view is attached, call each view,
 * then notify the queue. Besides the screen's own methods, it relays the base view calls for
 * progress, toasts, logout and dialogs.
 */
package com.talsatec.b2b.ui.orders_single_order.view

import com.talsatec.b2b.di.service.api.responses.SingleOrderResponse
import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state class by the "$$State" name suffix
class `ISingleOrderView$$State` : MvpViewState<ISingleOrderView>(), ISingleOrderView {

    /**
     * This is the template for every method below: the strategy given to the command decides which
     * earlier queued commands it displaces.
     */
    override fun updateBasket() {
        val command = UpdateBasketCommand()
        // The strategy runs against the stored queue first, so a kept command is recorded even
        // when no view is attached and can be replayed on attach.
        viewCommands.beforeApply(command)

        // With no view attached the call ends here, and afterApply is not reached.
        if (hasNotView()) {
            return
        }

        // Several views may be attached at once, and each receives the same arguments.
        for (view in views) {
            view.updateBasket()
        }

        // Lets the strategy adjust the queue once every attached view has been called.
        viewCommands.afterApply(command)
    }

    /**
     * Stored form of the call, applied when Moxy replays the queue to a view that attaches after
     * the call.
     */
    inner class UpdateBasketCommand : ViewCommand<ISingleOrderView>("updateBasket", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ISingleOrderView) {
            mvpView.updateBasket()
        }
    }

    /**
     * SingleState: beforeApply clears every queued command, including progress and switcher
     * commands, before storing this one, so a recreated view starts from this response and
     * whatever follows it.
     */
    override fun setSingleOrderResponse(singleOrderResponse: SingleOrderResponse, isReserved: Boolean) {
        val command = SetSingleOrderResponseCommand(singleOrderResponse, isReserved)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.setSingleOrderResponse(singleOrderResponse, isReserved)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the same response instance that was passed in, by reference, so replay hands the view
     * that object.
     */
    inner class SetSingleOrderResponseCommand(val singleOrderResponse: SingleOrderResponse, val isReserved: Boolean)
        : ViewCommand<ISingleOrderView>("setSingleOrderResponse", SingleStateStrategy::class.java) {

        override fun apply(mvpView: ISingleOrderView) {
            mvpView.setSingleOrderResponse(singleOrderResponse, isReserved)
        }
    }

    /**
     * Also SingleState, so showing the card drops a queued order response; a view recreated
     * afterwards gets the card but no order data unless setSingleOrderResponse is called again.
     */
    override fun setStatusConfirmationCard(title: String, message: String) {
        val command = SetStatusConfirmationCardCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.setStatusConfirmationCard(title, message)
        }

        viewCommands.afterApply(command)
    }

    inner class SetStatusConfirmationCardCommand(val title: String, val message: String)
        : ViewCommand<ISingleOrderView>("setStatusConfirmationCard", SingleStateStrategy::class.java) {

        override fun apply(mvpView: ISingleOrderView) {
            mvpView.setStatusConfirmationCard(title, message)
        }
    }

    /**
     * Hiding the card clears the queue the same way, leaving only this command to replay.
     */
    override fun hideStatusConfirmationCard() {
        val command = HideStatusConfirmationCardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.hideStatusConfirmationCard()
        }

        viewCommands.afterApply(command)
    }

    inner class HideStatusConfirmationCardCommand : ViewCommand<ISingleOrderView>("hideStatusConfirmationCard", SingleStateStrategy::class.java) {

        override fun apply(mvpView: ISingleOrderView) {
            mvpView.hideStatusConfirmationCard()
        }
    }

    /**
     * AddToEndSingle: an earlier command of this kind is removed and this one appended, so only
     * the latest visibility is replayed, at its new queue position.
     */
    override fun isShowingSwitcher(isShow: Boolean) {
        val command = IsShowingSwitcherCommand(isShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.isShowingSwitcher(isShow)
        }

        viewCommands.afterApply(command)
    }

    inner class IsShowingSwitcherCommand(val isShow: Boolean): ViewCommand<ISingleOrderView>("isShowingSwitcher", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ISingleOrderView) {
            mvpView.isShowingSwitcher(isShow)
        }
    }

    /**
     * Queued separately from the visibility command, so replay restores both; the Client is kept
     * by reference until a later call of this kind replaces it.
     */
    override fun setSwitcherInfo(client: Client, isActive: Boolean) {
        val command = SetSwitcherInfoCommand(client, isActive)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSwitcherInfo(client, isActive)
        }

        viewCommands.afterApply(command)
    }

    inner class SetSwitcherInfoCommand(val client: Client, val isActive: Boolean): ViewCommand<ISingleOrderView>("setSwitcherInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ISingleOrderView) {
            mvpView.setSwitcherInfo(client, isActive)
        }
    }

    /**
     * isUnsentOrder carries no default here because the interface declares it, so callers that
     * omit it still pass false.
     */
    override fun showRepeatOrderDialog(message: String, id: Long, isUnsentOrder: Boolean) {
        val command = ShowRepeatOrderDialogCommand(message, id, isUnsentOrder)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRepeatOrderDialog(message, id, isUnsentOrder)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skip commands are never stored, so this object exists only to pass through the strategy, and
     * replay never calls its apply.
     */
    inner class ShowRepeatOrderDialogCommand(val message: String, val id: Long, val isUnsentOrder: Boolean) : ViewCommand<ISingleOrderView>("showRepeatOrderDialog", SkipStrategy::class.java) {

        override fun apply(mvpView: ISingleOrderView) {
            mvpView.showRepeatOrderDialog(message, id, isUnsentOrder)
        }
    }

    /**
     * Skip: a result produced while no view is attached is dropped, not delivered later.
     */
    override fun sendUpdateStatusResult() {
        val command = SendUpdateStatusResultCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.sendUpdateStatusResult()
        }

        viewCommands.afterApply(command)
    }

    inner class SendUpdateStatusResultCommand : ViewCommand<ISingleOrderView>("sendUpdateStatusResult", SkipStrategy::class.java) {

        override fun apply(mvpView: ISingleOrderView) {
            mvpView.sendUpdateStatusResult()
        }
    }

    /**
     * AddToEndSingle keeps at most one command of this kind, even after repeated offline
     * transitions.
     */
    override fun hideViewInOffline() {
        val command = HideViewInOfflineCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideViewInOffline()
        }

        viewCommands.afterApply(command)
    }

    inner class HideViewInOfflineCommand : ViewCommand<ISingleOrderView>("hideViewInOffline", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ISingleOrderView) {
            mvpView.hideViewInOffline()
        }
    }

    override fun showViewInOnline() {
        val command = ShowViewInOnlineCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showViewInOnline()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowViewInOnlineCommand : ViewCommand<ISingleOrderView>("showViewInOnline", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ISingleOrderView) {
            mvpView.showViewInOnline()
        }
    }

    /**
     * Skip, like the repeat dialog: only views attached at the moment of the call are told the
     * offline order is missing.
     */
    override fun offlineOrderNotFound() {
        val command = OfflineOrderNotFoundCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.offlineOrderNotFound()
        }

        viewCommands.afterApply(command)
    }

    inner class OfflineOrderNotFoundCommand : ViewCommand<ISingleOrderView>("offlineOrderNotFound", SkipStrategy::class.java) {

        override fun apply(mvpView: ISingleOrderView) {
            mvpView.offlineOrderNotFound()
        }
    }

    /**
     * The methods from here on come from the base view and follow the same template. For example,
     * showProgressBar(true) followed by showProgressBar(false) leaves only the false command
     * queued, so a reattached view sees no progress bar.
     */
    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        val command = ShowProgressBarCommand(showing, ignoreInOfflineMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgressBar(showing, ignoreInOfflineMode)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressBarCommand(val showing: Boolean, val ignoreInOfflineMode: Boolean) : ViewCommand<ISingleOrderView>("showProgressBar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ISingleOrderView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }
    }

    /**
     * Skip, so a toast sent while no view is attached is lost rather than shown later; strRes and
     * str are both nullable and passed through unchanged.
     */
    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        val command = OnToastCommand(strRes, str, toastLength)
        viewCommands.beforeApply(command)

        if (hasNotView()) {

            return
        }

        for (view in views) {
            view.onToast(strRes, str, toastLength)
        }

        viewCommands.afterApply(command)
    }

    inner class OnToastCommand (val strRes: Int?, val str: String?, val toastLength: Int) : ViewCommand<ISingleOrderView>("onToast", SkipStrategy::class.java) {

        override fun apply(mvpView: ISingleOrderView) {
            mvpView.onToast(strRes, str, toastLength)
        }
    }

    /**
     * AddToEndSingle keeps logout queued, so a view that attaches after it receives logout again
     * on replay.
     */
    override fun logout() {
        val command = LogoutCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {

            return
        }

        for (view in views) {
            view.logout()
        }

        viewCommands.afterApply(command)
    }

    inner class LogoutCommand : ViewCommand<ISingleOrderView>("logout", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ISingleOrderView) {
            mvpView.logout()
        }
    }

    /**
     * The command stores the texts, the style and all three listener lambdas. It stays queued
     * until another showCustomDialog call or a SingleState command removes it, and replay reopens
     * the dialog with the same listeners.
     */
    override fun showCustomDialog(message: String, title: String, ButtonOkText: String, ButtonCancelText: String, customDialogStyle: CustomDialog.Companion.CustomDialogStyle, okListener: (() -> Unit)?, cancelListener: (() -> Unit)?, dialogCloseListener: (() -> Unit)?, isCancelable: Boolean) {
        val command = ShowCustomDialogCommand(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {

            return
        }

        for (view in views) {
            view.showCustomDialog(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowCustomDialogCommand (val message: String, val title: String, val ButtonOkText: String, val ButtonCancelText: String, val customDialogStyle: CustomDialog.Companion.CustomDialogStyle, val okListener: (() -> Unit)?, val cancelListener: (() -> Unit)?, val dialogCloseListener: (() -> Unit)?, val isCancelable: Boolean) : ViewCommand<ISingleOrderView>("showCustomDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ISingleOrderView) {
            mvpView.showCustomDialog(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable)
        }
    }

    /**
     * Kept with AddToEndSingle, so each view that attaches later is shown this dialog again.
     */
    override fun showNewVersionAvailableDialog() {
        val command = ShowNewVersionAvailableDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNewVersionAvailableDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNewVersionAvailableDialogCommand : ViewCommand<ISingleOrderView>("showNewVersionAvailableDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ISingleOrderView) {
            mvpView.showNewVersionAvailableDialog()
        }
    }

    /**
     * Same replay rule: repeated calls leave one queued command that each newly attached view
     * receives.
     */
    override fun showServerTechnicalWorks() {
        val command = ShowServerTechnicalWorksCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showServerTechnicalWorks()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowServerTechnicalWorksCommand : ViewCommand<ISingleOrderView>("showServerTechnicalWorks", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: ISingleOrderView) {
            mvpView.showServerTechnicalWorks()
        }
    }
}
