/*
 * Records each call a presenter makes on the orders filter screen so that attached views get it
 * now and views attached later get it replayed. Every interface method wraps its arguments in a
 * matching inner command object. It then passes that command to the Moxy command queue, forwards
 * the call to every attached view, and lets the queue finish handling the command. The stored
 * commands are the state shared between views. Each command's strategy decides what survives for
 * replay: single-state commands clear the queue, add-to-end-single commands replace their earlier
 * copy, and skip commands are never stored.
 */
package com.talsatec.b2b.ui.orders.view

import androidx.paging.PagingData
import com.talsatec.b2b.di.service.api.requests.OrdersListRequest
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Stands in for the view: it implements the same interface, so the presenter can call it whether
 * or not a real view is attached at the time.
 */
class `IOrdersFilterView$$State` : MvpViewState<IOrdersFilterView>(), IOrdersFilterView {

    /**
     * Under SingleStateStrategy, queuing this command first clears the whole queue, so every
     * single-state command below evicts all the others. For example, setAmountEt("10") followed by
     * setOrderIdEt("A1") leaves only the order-id command to replay to a newly attached view.
     */
    inner class FilterStatusesClickCommand :
        ViewCommand<IOrdersFilterView>("filterStatusesClick", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.filterStatusesClick()
        }
    }

    inner class FilterTypesClickCommand :
        ViewCommand<IOrdersFilterView>("filterTypesClick", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.filterTypesClick()
        }
    }

    inner class UpdateFilterStatusAdapterCommand :
        ViewCommand<IOrdersFilterView>("updateFilterStatusAdapter", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.updateFilterStatusAdapter()
        }
    }

    inner class UpdateFilterTypeAdapterCommand :
        ViewCommand<IOrdersFilterView>("updateFilterTypeAdapter", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.updateFilterTypeAdapter()
        }
    }

    /**
     * Keeps the list reference it was given and hands that same reference to the view when the
     * command is replayed.
     */
    inner class SetItemsStatusAdapterCommand(val items: List<FilterItem>) :
        ViewCommand<IOrdersFilterView>("setItemsStatusAdapter", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.setItemsStatusAdapter(items)
        }
    }

    inner class SetItemsTypeAdapterCommand(val items: List<FilterItem>) :
        ViewCommand<IOrdersFilterView>("setItemsTypeAdapter", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.setItemsTypeAdapter(items)
        }
    }

    /**
     * The id is stored as given and passed unchanged to the view's scroll method on replay.
     */
    inner class ScrollStatusAdapterToPositionByIdCommand(val id: String) :
        ViewCommand<IOrdersFilterView>("scrollStatusAdapterToPositionById", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.scrollStatusAdapterToPositionById(id)
        }
    }

    inner class ScrollTypeAdapterToPositionByIdCommand(val id: String) :
        ViewCommand<IOrdersFilterView>("scrollTypeAdapterToPositionById", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.scrollTypeAdapterToPositionById(id)
        }
    }

    /**
     * Holds the request object itself, so a replay delivers the same instance the presenter
     * passed.
     */
    inner class UpdateFragmentResultCommand(val ordersListRequest: OrdersListRequest) :
        ViewCommand<IOrdersFilterView>("updateFragmentResult", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.updateFragmentResult(ordersListRequest)
        }
    }

    inner class UpdateCountInOkButtonCommand(val count: Int) :
        ViewCommand<IOrdersFilterView>("updateCountInOkButton", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.updateCountInOkButton(count)
        }
    }

    inner class SetToolbarResetVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IOrdersFilterView>("setToolbarResetVisibility", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.setToolbarResetVisibility(isVisible)
        }
    }

    inner class SetAmountEtCommand(val amount: String) :
        ViewCommand<IOrdersFilterView>("setAmountEt", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.setAmountEt(amount)
        }
    }

    /**
     * The order id may be null; the command stores null as is and replays it to the view.
     */
    inner class SetOrderIdEtCommand(val orderId: String?) :
        ViewCommand<IOrdersFilterView>("setOrderIdEt", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.setOrderIdEt(orderId)
        }
    }

    inner class SetUpdateDateEtCommand(val updateDate: String?) :
        ViewCommand<IOrdersFilterView>("setUpdateDateEt", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.setUpdateDateEt(updateDate)
        }
    }

    inner class SetCreationDateEtCommand(val creationDate: String?) :
        ViewCommand<IOrdersFilterView>("setCreationDateEt", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.setCreationDateEt(creationDate)
        }
    }

    inner class SetCreatedFilterDateCommand(val createdFilterDate: String) :
        ViewCommand<IOrdersFilterView>("setCreatedFilterDate", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.setCreatedFilterDate(createdFilterDate)
        }
    }

    inner class SetUpdateFilterDateCommand(val updateFilterDate: String) :
        ViewCommand<IOrdersFilterView>("setUpdateFilterDate", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.setUpdateFilterDate(updateFilterDate)
        }
    }

    /**
     * SkipStrategy keeps this command out of the queue. Only views attached at call time receive
     * this paging data, and a view attached later never gets it.
     */
    inner class SetClientAdapterCommand(val pagedList: PagingData<FilterItem>) :
        ViewCommand<IOrdersFilterView>("setClientAdapter", SkipStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.setClientAdapter(pagedList)
        }
    }

    /**
     * AddToEndSingleStrategy removes an earlier refresh command and appends this one, so repeated
     * refreshes replay only once. A later single-state command still clears it.
     */
    inner class RefreshClientAdapterCommand :
        ViewCommand<IOrdersFilterView>("refreshClientAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.refreshClientAdapter()
        }
    }

    /**
     * Every override below follows the same four steps: build the command, queue it, deliver it to
     * the attached views, then finish it in the queue.
     */
    override fun refreshClientAdapter() {
        val command = RefreshClientAdapterCommand()

        // The strategy acts on the queue before any view is touched, so the stored state reflects
        // this call even when no view is attached.
        viewCommands.beforeApply(command)

        // With no view attached, the method stops here. The queued command waits to be replayed on
        // attach, and afterApply is not run for it.
        if (hasNotView())
            return

        // Attached views get the direct interface call with the original arguments; command.apply
        // is used only for replay.
        views.forEach { it.refreshClientAdapter() }

        // Gives the strategy a chance to act on the command after delivery.
        viewCommands.afterApply(command)
    }

    /**
     * Because this command is never stored, calling it while no view is attached drops the paging
     * data entirely.
     */
    override fun setClientAdapter(pagedList: PagingData<FilterItem>) {
        val command = SetClientAdapterCommand(pagedList)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.setClientAdapter(pagedList) }

        viewCommands.afterApply(command)
    }

    override fun setUpdateFilterDate(updateFilterDate: String) {
        val command = SetUpdateFilterDateCommand(updateFilterDate)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.setUpdateFilterDate(updateFilterDate) }

        viewCommands.afterApply(command)
    }

    override fun setCreatedFilterDate(createdFilterDate: String) {
        val command = SetCreatedFilterDateCommand(createdFilterDate)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.setCreatedFilterDate(createdFilterDate) }

        viewCommands.afterApply(command)
    }

    /**
     * A null creation date is forwarded unchanged, both now and on replay.
     */
    override fun setCreationDateEt(creationDate: String?) {
        val command = SetCreationDateEtCommand(creationDate)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.setCreationDateEt(creationDate) }

        viewCommands.afterApply(command)
    }

    override fun setUpdateDateEt(updateDate: String?) {
        val command = SetUpdateDateEtCommand(updateDate)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.setUpdateDateEt(updateDate) }

        viewCommands.afterApply(command)
    }

    override fun setOrderIdEt(orderId: String?) {
        val command = SetOrderIdEtCommand(orderId)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.setOrderIdEt(orderId) }

        viewCommands.afterApply(command)
    }

    override fun setAmountEt(amount: String) {
        val command = SetAmountEtCommand(amount)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.setAmountEt(amount) }

        viewCommands.afterApply(command)
    }

    override fun setToolbarResetVisibility(isVisible: Boolean) {
        val command = SetToolbarResetVisibilityCommand(isVisible)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.setToolbarResetVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * The count is stored as given; the view decides how to show zero or negative values.
     */
    override fun updateCountInOkButton(count: Int) {
        val command = UpdateCountInOkButtonCommand(count)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.updateCountInOkButton(count) }

        viewCommands.afterApply(command)
    }

    /**
     * Like every single-state call, this clears previously queued commands, including any pending
     * progress-bar or dialog command.
     */
    override fun updateFragmentResult(ordersListRequest: OrdersListRequest) {
        val command = UpdateFragmentResultCommand(ordersListRequest)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.updateFragmentResult(ordersListRequest) }

        viewCommands.afterApply(command)
    }

    override fun scrollTypeAdapterToPositionById(id: String) {
        val command = ScrollTypeAdapterToPositionByIdCommand(id)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.scrollTypeAdapterToPositionById(id) }

        viewCommands.afterApply(command)
    }

    override fun scrollStatusAdapterToPositionById(id: String) {
        val command = ScrollStatusAdapterToPositionByIdCommand(id)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.scrollStatusAdapterToPositionById(id) }

        viewCommands.afterApply(command)
    }

    /**
     * Replaces the queue with this one command, so a later view receives the type items but loses
     * any queued status items.
     */
    override fun setItemsTypeAdapter(items: List<FilterItem>) {
        val command = SetItemsTypeAdapterCommand(items)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.setItemsTypeAdapter(items) }

        viewCommands.afterApply(command)
    }

    override fun setItemsStatusAdapter(items: List<FilterItem>) {
        val command = SetItemsStatusAdapterCommand(items)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.setItemsStatusAdapter(items) }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so a replay repeats the same call with nothing to restore.
     */
    override fun updateFilterTypeAdapter() {
        val command = UpdateFilterTypeAdapterCommand()

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.updateFilterTypeAdapter() }

        viewCommands.afterApply(command)
    }

    override fun updateFilterStatusAdapter() {
        val command = UpdateFilterStatusAdapterCommand()

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.updateFilterStatusAdapter() }

        viewCommands.afterApply(command)
    }

    /**
     * Because it is single-state, this click command survives in the queue until another call is
     * queued over it. A view attached later will receive it again.
     */
    override fun filterTypesClick() {
        val command = FilterTypesClickCommand()

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.filterTypesClick() }

        viewCommands.afterApply(command)
    }

    /**
     * Same pattern as the types click, for the statuses list.
     */
    override fun filterStatusesClick() {
        val command = FilterStatusesClickCommand()

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.filterStatusesClick() }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest progress state is kept for replay. For example, showProgressBar(true, false)
     * followed by showProgressBar(false, false) replays only the hide call.
     */
    inner class ShowProgressBarCommand(val showing: Boolean, val ignoreInOfflineMode: Boolean) :
        ViewCommand<IOrdersFilterView>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }
    }

    /**
     * Both flags are forwarded unchanged; what the offline flag does is up to the view.
     */
    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        val command = ShowProgressBarCommand(showing, ignoreInOfflineMode)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showProgressBar(showing, ignoreInOfflineMode) }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy means a toast requested while no view is attached is lost rather than shown
     * later. Either strRes or text may be null and both are passed through as given.
     */
    inner class OnToastCommand(val strRes: Int?, val text: String?, val toastLength: Int) :
        ViewCommand<IOrdersFilterView>("onToast", SkipStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.onToast(strRes, text, toastLength)
        }
    }

    override fun onToast(strRes: Int?, text: String?, toastLength: Int) {
        val command = OnToastCommand(strRes, text, toastLength)

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.onToast(strRes, text, toastLength) }

        viewCommands.afterApply(command)
    }

    /**
     * Stays queued after delivery under AddToEndSingleStrategy, so a view that attaches later also
     * receives logout unless a single-state command clears it first.
     */
    inner class LogoutCommand :
        ViewCommand<IOrdersFilterView>("logout", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.logout()
        }
    }

    override fun logout() {
        val command = LogoutCommand()

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.logout() }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the three listener lambdas with the texts and style, so a replayed dialog invokes the
     * same callbacks as the first one shown.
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
    ): ViewCommand<IOrdersFilterView>("showCustomDialog", AddToEndSingleStrategy::class.java) {
        /**
         * Named arguments bind the trailing listener and cancelable parameters explicitly, so they
         * map to the matching parameters whatever their declared order.
         */
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.showCustomDialog(
                message,
                title,
                ButtonOkText,
                ButtonCancelText,
                customDialogStyle,
                okListener = okListener,
                cancelListener = cancelListener,
                dialogCloseListener = dialogCloseListener,
                isCancelable = isCancelable
            )
        }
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
        // The command is built with the same nine arguments in declaration order before the queue
        // sees it.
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

        if (hasNotView())
            return

        // Attached views get the arguments positionally, in the same order as the interface
        // declares them.
        views.forEach { it.showCustomDialog(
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

        viewCommands.afterApply(command)
    }

    inner class ShowNewVersionAvailableDialogCommand :
        ViewCommand<IOrdersFilterView>("showNewVersionAvailableDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.showNewVersionAvailableDialog()
        }
    }

    /**
     * Queued under AddToEndSingleStrategy, so only one pending copy of this dialog request is kept
     * for replay.
     */
    override fun showNewVersionAvailableDialog() {
        val command = ShowNewVersionAvailableDialogCommand()

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showNewVersionAvailableDialog() }

        viewCommands.afterApply(command)
    }

    inner class ShowServerTechnicalWorksCommand :
        ViewCommand<IOrdersFilterView>("showServerTechnicalWorks", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IOrdersFilterView) {
            mvpView.showServerTechnicalWorks()
        }
    }

    /**
     * Same handling as the new-version dialog: one pending copy is stored, delivered now if a view
     * is attached, and replayed to views that attach later.
     */
    override fun showServerTechnicalWorks() {
        val command = ShowServerTechnicalWorksCommand()

        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        views.forEach { it.showServerTechnicalWorks() }

        viewCommands.afterApply(command)
    }
}
