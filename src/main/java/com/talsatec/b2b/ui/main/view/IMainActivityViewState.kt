/*
 * Sits between the presenter and the main screen's views. Each view method becomes a command
 * object that is recorded in the Moxy command queue according to its strategy and then forwarded
 * to every attached view. When no view is attached the call stops after recording, so
 * AddToEndSingle commands wait in the queue for a view to attach, while Skip commands are lost.
 * Every override follows the same order: build the command, call beforeApply, check for views,
 * call each view, call afterApply. The inner command classes hold a call's arguments and repeat
 * the call in apply, which is what replay uses.
 */
package com.talsatec.b2b.ui.main.view

import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.data.ModelFiltersByLink
import com.talsatec.b2b.ui.main.presenter.MainPresenter
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements IMainActivityView itself, so the presenter can call it as if it were the view. The
 * base class supplies viewCommands, views and hasNotView.
 */
class `IMainActivityView$$State` : MvpViewState<IMainActivityView>(), IMainActivityView {
    override fun selectHome() {
        // The command is built even when no view exists, because the command is the only thing the
        // queue can keep for a later attach.
        val command = SelectHomeCommand()
        // beforeApply runs first so the strategy can change the queue before delivery. Under
        // AddToEndSingleStrategy an older SelectHomeCommand is removed and this one appended, so
        // repeated calls leave a single entry.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply. The command stays wherever beforeApply put it, or
        // nowhere if its strategy does not queue it.
        if (hasNotView()) {
            return
        }
        // Every attached view receives the call in turn, not just the most recently attached one.
        for (cmd in views) {
            cmd.selectHome()
        }
        // afterApply lets the strategy act after delivery. It is reached only when at least one
        // view got the call.
        viewCommands.afterApply(command)
    }

    override fun updateBasket(itemsInCartCount: Int, totalAmount: Float, currencyName: String) {
        // Example: with no view attached, updateBasket(3, 120.5f, "USD") followed by
        // updateBasket(4, 150.0f, "USD") leaves only the second command queued. A view attaching
        // later gets one call showing 4 items.
        val command = UpdateBasketCommand(itemsInCartCount, totalAmount, currencyName)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.updateBasket(itemsInCartCount, totalAmount, currencyName)
        }
        viewCommands.afterApply(command)
    }

    override fun showOrHideClientsNavBtn(isShow: Boolean) {
        // Kept under AddToEndSingleStrategy, so a view that attaches later still learns whether
        // the clients button should be visible.
        val command = ShowOrHideClientsNavBtnCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.showOrHideClientsNavBtn(isShow)
        }
        viewCommands.afterApply(command)
    }

    override fun setDeepLinkModelFilter(modelFiltersByLink: ModelFiltersByLink) {
        // SkipStrategy keeps this command out of the queue. A deep-link filter sent while no view
        // is attached is discarded, not delivered later.
        val command = SetDeepLinkModelFilterCommand(modelFiltersByLink)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.setDeepLinkModelFilter(modelFiltersByLink)
        }
        viewCommands.afterApply(command)
    }

    override fun showCodeConfirmBottomSheet(cancelable: Boolean) {
        // Under SkipStrategy the bottom sheet opens only on views attached at this moment and is
        // not reopened for a recreated view.
        val command = ShowCodeConfirmBottomSheetCommand(cancelable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.showCodeConfirmBottomSheet(cancelable)
        }
        viewCommands.afterApply(command)
    }

    override fun acceptNumber(phone: String, cancelable: Boolean) {
        // phone and cancelable travel together in one command. With SkipStrategy neither is kept
        // for views that attach afterwards.
        val command = AcceptNumberCommand(phone, cancelable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.acceptNumber(phone, cancelable)
        }
        viewCommands.afterApply(command)
    }

    override fun refreshTimer(seconds: Int) {
        // Example: if refreshTimer(30) arrives while no view is attached, that tick is dropped.
        // The next tick, say refreshTimer(29), is the first value a new view sees.
        val command = RefreshTimerCommand(seconds)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.refreshTimer(seconds)
        }
        viewCommands.afterApply(command)
    }

    override fun autoConfirmCode(code: String) {
        // Kept by AddToEndSingleStrategy, unlike its Skip neighbours, so a code confirmed while
        // the view is away is delivered when a view attaches. A later call replaces the earlier
        // code.
        val command = AutoConfirmCodeCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.autoConfirmCode(code)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissCodeConfirmDialog() {
        // Not queued: a dismissal issued while no view is attached has no effect on a view
        // attached afterwards.
        val command = DismissCodeConfirmDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.dismissCodeConfirmDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun navigateToClientScreen(clientInfo: Client) {
        // Navigation uses SkipStrategy, so a reattached view is not sent to the client screen a
        // second time. The same Client reference is handed to each attached view.
        val command = NavigateToClientScreenCommand(clientInfo)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.navigateToClientScreen(clientInfo)
        }
        viewCommands.afterApply(command)
    }

    override fun navigateToOrdersScreen(id: Long) {
        val command = NavigateToOrdersScreenCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.navigateToOrdersScreen(id)
        }
        viewCommands.afterApply(command)
    }

    override fun checkDataAndOpenScreen() {
        val command = CheckDataAndOpenScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.checkDataAndOpenScreen()
        }
        viewCommands.afterApply(command)
    }

    override fun onConnectionChange(hasConnection: Boolean) {
        // Only the latest connectivity state is retained. Example: calls with false then true
        // while detached leave one command, and the reattached view is told hasConnection = true.
        val command = OnConnectionChangeCommand(hasConnection)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.onConnectionChange(hasConnection)
        }
        viewCommands.afterApply(command)
    }

    override fun requestPermissionsForNetworkState() {
        // Kept under AddToEndSingleStrategy, so the request is replayed to every view that
        // attaches later. Calling it again only swaps in an identical command.
        val command = RequestPermissionsForNetworkStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.requestPermissionsForNetworkState()
        }
        viewCommands.afterApply(command)
    }

    override fun updateServiceBarState(state: Int?, type: MainPresenter.ServiceStatusType) {
        // state may be null and is stored as-is. The queue keeps only the latest state/type pair
        // even when type differs between calls, because the strategy matches on the kind of
        // command, not its arguments.
        val command = UpdateServiceBarStateCommand(state, type)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.updateServiceBarState(state, type)
        }
        viewCommands.afterApply(command)
    }

    override fun showOfflineInfoDialog() {
        val command = ShowOfflineInfoDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.showOfflineInfoDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun startLoadingService() {
        // Starting the loading or update service is never replayed, so a recreated view does not
        // start it again. A call made with no view attached starts nothing.
        val command = StartLoadingServiceCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.startLoadingService()
        }
        viewCommands.afterApply(command)
    }

    override fun startUpdateService() {
        val command = StartUpdateServiceCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.startUpdateService()
        }
        viewCommands.afterApply(command)
    }

    override fun showUpdateOfflineDialog() {
        val command = ShowUpdateOfflineDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.showUpdateOfflineDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        // This method and the ones below are inherited through BaseView. Their strategies are
        // fixed by the command classes further down: the progress bar, logout, custom dialog,
        // new-version and technical-works calls are kept, and toasts are skipped.
        val command = ShowProgressBarCommand(showing, ignoreInOfflineMode)
        // Example: showProgressBar(true, false) then showProgressBar(false, false) while detached
        // leaves only the hide command, so a reattached view does not show a stale spinner.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.showProgressBar(showing, ignoreInOfflineMode)
        }
        viewCommands.afterApply(command)
    }

    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        // Under SkipStrategy a toast raised with no view attached is never shown. strRes and str
        // are both nullable and are passed through without choosing between them here.
        val command = OnToastCommand(strRes, str, toastLength)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.onToast(strRes, str, toastLength)
        }
        viewCommands.afterApply(command)
    }

    override fun logout() {
        // Logout is kept in the queue, so a view attaching after the call still receives logout.
        val command = LogoutCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.logout()
        }
        viewCommands.afterApply(command)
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
        // The command stores the three listener lambdas along with the texts. A replay to a newly
        // attached view therefore wires the same callbacks into the new dialog.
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
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.showCustomDialog(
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
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.showNewVersionAvailableDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun showServerTechnicalWorks() {
        val command = ShowServerTechnicalWorksCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (cmd in views) {
            cmd.showServerTechnicalWorks()
        }
        viewCommands.afterApply(command)
    }

    inner class SelectHomeCommand : ViewCommand<IMainActivityView>("selectHome", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.selectHome()
        }
    }

    /**
     * These three fields are read again on every replay, so a replayed basket shows the values
     * from this call, not any newer ones.
     */
    inner class UpdateBasketCommand(
        @JvmField
        val itemsInCartCount: Int,
        @JvmField
        val totalAmount: Float,
        @JvmField
        val currencyName: String
    ) : ViewCommand<IMainActivityView>("updateBasket", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.updateBasket(itemsInCartCount, totalAmount, currencyName)
        }
    }

    inner class ShowOrHideClientsNavBtnCommand(
        @JvmField
        val isShow: Boolean
    ) : ViewCommand<IMainActivityView>("showOrHideClientsNavBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.showOrHideClientsNavBtn(isShow)
        }
    }

    inner class SetDeepLinkModelFilterCommand(
        @JvmField
        val modelFiltersByLink: ModelFiltersByLink
    ) : ViewCommand<IMainActivityView>("setDeepLinkModelFilter", SkipStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.setDeepLinkModelFilter(modelFiltersByLink)
        }
    }

    inner class ShowCodeConfirmBottomSheetCommand(
        @JvmField
        val cancelable: Boolean
    ) : ViewCommand<IMainActivityView>("showCodeConfirmBottomSheet", SkipStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.showCodeConfirmBottomSheet(cancelable)
        }
    }

    inner class AcceptNumberCommand(
        @JvmField
        val phone: String,
        @JvmField
        val cancelable: Boolean
    ) : ViewCommand<IMainActivityView>("acceptNumber", SkipStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.acceptNumber(phone, cancelable)
        }
    }

    inner class RefreshTimerCommand(
        @JvmField
        val seconds: Int
    ) : ViewCommand<IMainActivityView>("refreshTimer", SkipStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.refreshTimer(seconds)
        }
    }

    inner class AutoConfirmCodeCommand(
        @JvmField
        val code: String
    ) : ViewCommand<IMainActivityView>("autoConfirmCode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.autoConfirmCode(code)
        }
    }

    inner class DismissCodeConfirmDialogCommand :
        ViewCommand<IMainActivityView>("dismissCodeConfirmDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.dismissCodeConfirmDialog()
        }
    }

    inner class NavigateToClientScreenCommand(
        @JvmField
        val clientInfo: Client
    ) : ViewCommand<IMainActivityView>("navigateToClientScreen", SkipStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.navigateToClientScreen(clientInfo)
        }
    }

    inner class NavigateToOrdersScreenCommand(
        @JvmField
        val id: Long
    ) : ViewCommand<IMainActivityView>("navigateToOrdersScreen", SkipStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.navigateToOrdersScreen(id)
        }
    }

    inner class CheckDataAndOpenScreenCommand :
        ViewCommand<IMainActivityView>("checkDataAndOpenScreen", SkipStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.checkDataAndOpenScreen()
        }
    }

    inner class OnConnectionChangeCommand(
        @JvmField
        val hasConnection: Boolean
    ) : ViewCommand<IMainActivityView>("onConnectionChange", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.onConnectionChange(hasConnection)
        }
    }

    inner class RequestPermissionsForNetworkStateCommand :
        ViewCommand<IMainActivityView>("requestPermissionsForNetworkState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.requestPermissionsForNetworkState()
        }
    }

    /**
     * The nullable state is handed to the view unchanged during replay.
     */
    inner class UpdateServiceBarStateCommand(
        @JvmField
        val state: Int?,
        @JvmField
        val type: MainPresenter.ServiceStatusType
    ) : ViewCommand<IMainActivityView>("updateServiceBarState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.updateServiceBarState(state, type)
        }
    }

    inner class ShowOfflineInfoDialogCommand :
        ViewCommand<IMainActivityView>("showOfflineInfoDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.showOfflineInfoDialog()
        }
    }

    inner class StartLoadingServiceCommand :
        ViewCommand<IMainActivityView>("startLoadingService", SkipStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.startLoadingService()
        }
    }

    inner class StartUpdateServiceCommand :
        ViewCommand<IMainActivityView>("startUpdateService", SkipStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.startUpdateService()
        }
    }

    inner class ShowUpdateOfflineDialogCommand :
        ViewCommand<IMainActivityView>("showUpdateOfflineDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.showUpdateOfflineDialog()
        }
    }

    inner class ShowProgressBarCommand(
        @JvmField
        val showing: Boolean,
        @JvmField
        val ignoreInOfflineMode: Boolean
    ) : ViewCommand<IMainActivityView>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }
    }

    inner class OnToastCommand(
        @JvmField
        val strRes: Int?,
        @JvmField
        val str: String?,
        @JvmField
        val toastLength: Int
    ) : ViewCommand<IMainActivityView>("onToast", SkipStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.onToast(strRes, str, toastLength)
        }
    }

    inner class LogoutCommand : ViewCommand<IMainActivityView>("logout", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.logout()
        }
    }

    /**
     * Holds references to the listeners while the command stays queued. Under
     * AddToEndSingleStrategy a later showCustomDialog call replaces it.
     */
    inner class ShowCustomDialogCommand(
        @JvmField
        val message: String,
        @JvmField
        val title: String,
        @JvmField
        val ButtonOkText: String,
        @JvmField
        val ButtonCancelText: String,
        @JvmField
        val customDialogStyle: CustomDialog.Companion.CustomDialogStyle,
        @JvmField
        val okListener: (() -> Unit)?,
        @JvmField
        val cancelListener: (() -> Unit)?,
        @JvmField
        val dialogCloseListener: (() -> Unit)?,
        @JvmField
        val isCancelable: Boolean
    ) : ViewCommand<IMainActivityView>("showCustomDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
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
     * The new-version notice is replayed on attach, like the technical-works notice below.
     */
    inner class ShowNewVersionAvailableDialogCommand :
        ViewCommand<IMainActivityView>("showNewVersionAvailableDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.showNewVersionAvailableDialog()
        }
    }

    /**
     * Kept like the other dialogs, so the technical-works notice is shown again to a view that
     * attaches after the call.
     */
    inner class ShowServerTechnicalWorksCommand :
        ViewCommand<IMainActivityView>("showServerTechnicalWorks", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMainActivityView) {
            mvpView.showServerTechnicalWorks()
        }
    }
}
