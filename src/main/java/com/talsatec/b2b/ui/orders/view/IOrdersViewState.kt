/*
 * Relays each IOrdersView call to the views attached now and records it for views that attach
 * later. Each method wraps its arguments in a matching inner command and hands it to
 * viewCommands.beforeApply. It returns early if no view is attached; otherwise it calls the same
 * method on every attached view and then passes the command to afterApply. Each inner command
 * keeps the arguments and a strategy class, and its apply repeats the call on a view during
 * restore. Methods inherited from BaseView are relayed the same way, with their strategies chosen
 * here.
 */
package com.talsatec.b2b.ui.orders.view

import com.talsatec.b2b.di.service.api.responses.SingleOrderResponse
import com.talsatec.b2b.di.service.data.OrderListItem
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy finds the view state by the "<View>$$State" class name
class `IOrdersView$$State` : MvpViewState<IOrdersView>(), IOrdersView
{
    // Example: calls with clear=true, then clear=false, then clear=false leave three commands
    // queued, and a view attached afterwards receives all three in that order.
    override fun adapterSetItems(list: List<OrderListItem>, count: Int, clear: Boolean) {
        val command = AdapterSetItemsCommand(list, count, clear)
        // beforeApply runs before the view check, so the strategy queues the command even when no
        // view is attached, and a view attached later gets it on restore. Under
        // AddToEndStrategy each page is queued after the earlier ones.
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is never reached, so whatever beforeApply queued stays
        // queued. A call whose strategy queues nothing is simply lost.
        if (hasNotView()) return
        // Every attached view gets the same list reference the command stores, so if the caller
        // later changes the underlying list, a replay sees the changed contents.
        for (view in views) {
            view.adapterSetItems(list, count, clear)
        }
        viewCommands.afterApply(command)
    }

    // Only the newest copy is kept, at the end of the queue. Example: page1, empty, page2 becomes
    // page1, page2, empty after a second call, so on restore the empty notice comes after both
    // pages.
    override fun showEmptyResult() {
        val command = ShowEmptyResultCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showEmptyResult()
        }
        viewCommands.afterApply(command)
    }

    // Under SkipStrategy only views attached at call time see this dialog; a view attached later
    // never gets it.
    override fun showRepeatOrderDialog(message: String, id: Long, isUnsentOrder: Boolean) {
        val command = ShowRepeatOrderDialogCommand(message, id, isUnsentOrder)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showRepeatOrderDialog(message, id, isUnsentOrder)
        }
        viewCommands.afterApply(command)
    }

    override fun updateBasket() {
        val command = UpdateBasketCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateBasket()
        }
        viewCommands.afterApply(command)
    }

    override fun startLoadScreen() {
        val command = StartLoadScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startLoadScreen()
        }
        viewCommands.afterApply(command)
    }

    // Each call replaces the earlier queued one, so a restored view sees only the most recent list
    // of unsent orders.
    override fun showUnsentOrders(list: List<SingleOrderResponse>) {
        val command = ShowUnsentOrdersCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showUnsentOrders(list)
        }
        viewCommands.afterApply(command)
    }

    override fun removeInitLink() {
        val command = RemoveInitLinkCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.removeInitLink()
        }
        viewCommands.afterApply(command)
    }

    // Only the last showing/ignoreInOfflineMode pair survives in the queue, so a restored view
    // gets the newest progress state, not every toggle.
    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        val command = ShowProgressBarCommand(showing, ignoreInOfflineMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgressBar(showing, ignoreInOfflineMode)
        }
        viewCommands.afterApply(command)
    }

    // OnToastCommand uses SkipStrategy, so a toast raised while no view is attached is dropped,
    // not shown later.
    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        val command = OnToastCommand(strRes, str, toastLength)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onToast(strRes, str, toastLength)
        }
        viewCommands.afterApply(command)
    }

    // The logout command stays queued, so each view attached afterwards also receives logout.
    override fun logout() {
        val command = LogoutCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.logout()
        }
        viewCommands.afterApply(command)
    }

    // The queued command holds the three listener lambdas, so a view attached later shows the
    // dialog again with those same listeners. A newer call replaces the older dialog in the queue.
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
        for (view in views) {
            view.showCustomDialog(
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
        for (view in views) {
            view.showNewVersionAvailableDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun showServerTechnicalWorks() {
        val command = ShowServerTechnicalWorksCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showServerTechnicalWorks()
        }
        viewCommands.afterApply(command)
    }

    // The strategy class given here, not the annotation on IOrdersView, is what the queue uses. A
    // change to either one needs the same change in the other.
    inner class AdapterSetItemsCommand(
        val list: List<OrderListItem>,
        val count: Int,
        val clear: Boolean
    ) : ViewCommand<IOrdersView>("adapterSetItems", AddToEndStrategy::class.java) {
        /**
         * Runs during restore once for each queued page, in queue order, with the arguments stored
         * at the original call.
         */
        override fun apply(mvpView: IOrdersView) { mvpView.adapterSetItems(list, count, clear) }
    }

    inner class ShowEmptyResultCommand :
        ViewCommand<IOrdersView>("showEmptyResult", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IOrdersView) { mvpView.showEmptyResult() }
    }

    inner class ShowRepeatOrderDialogCommand(
        val message: String,
        val id: Long,
        val isUnsentOrder: Boolean
    ) : ViewCommand<IOrdersView>("showRepeatOrderDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: IOrdersView) { mvpView.showRepeatOrderDialog(message, id, isUnsentOrder) }
    }

    inner class UpdateBasketCommand :
        ViewCommand<IOrdersView>("updateBasket", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IOrdersView) { mvpView.updateBasket() }
    }

    inner class StartLoadScreenCommand :
        ViewCommand<IOrdersView>("startLoadScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IOrdersView) { mvpView.startLoadScreen() }
    }

    inner class ShowUnsentOrdersCommand(val list: List<SingleOrderResponse>) :
        ViewCommand<IOrdersView>("showUnsentOrders", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IOrdersView) { mvpView.showUnsentOrders(list) }
    }

    inner class RemoveInitLinkCommand :
        ViewCommand<IOrdersView>("removeInitLink", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IOrdersView) { mvpView.removeInitLink() }
    }

    // Queued under AddToEndSingleStrategy, so only the last progress command is replayed.
    inner class ShowProgressBarCommand(
        val showing: Boolean,
        val ignoreInOfflineMode: Boolean
    ) :
        ViewCommand<IOrdersView>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IOrdersView) { mvpView.showProgressBar(showing, ignoreInOfflineMode) }
    }

    // strRes and str are both nullable and are passed on exactly as received; which one the view
    // uses is left to the view.
    inner class OnToastCommand(
        val strRes: Int?,
        val str: String?,
        val toastLength: Int
    ) : ViewCommand<IOrdersView>("onToast", SkipStrategy::class.java) {
        override fun apply(mvpView: IOrdersView) { mvpView.onToast(strRes, str, toastLength) }
    }

    inner class LogoutCommand :
        ViewCommand<IOrdersView>("logout", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IOrdersView) { mvpView.logout() }
    }

    // Fields copy the parameter names of showCustomDialog as they stand so apply can pass them
    // straight through.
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
    ) : ViewCommand<IOrdersView>("showCustomDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IOrdersView) { mvpView.showCustomDialog(
            message,
            title,
            ButtonOkText,
            ButtonCancelText,
            customDialogStyle,
            okListener,
            cancelListener,
            dialogCloseListener,
            isCancelable
        ) }
    }

    // Nothing in this class removes this command from the queue, so every view attached later
    // shows the new-version dialog again.
    inner class ShowNewVersionAvailableDialogCommand :
        ViewCommand<IOrdersView>("showNewVersionAvailableDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IOrdersView) { mvpView.showNewVersionAvailableDialog() }
    }

    // Same as above: the technical-works notice stays queued and is replayed to each view attached
    // later.
    inner class ShowServerTechnicalWorksCommand :
        ViewCommand<IOrdersView>("showServerTechnicalWorks", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IOrdersView) { mvpView.showServerTechnicalWorks() }
    }
}
