/*
 * Queues and forwards each call of the paged filter screen's view, so presenters can call it
 * whether or not a view is attached. Each method wraps its arguments in an inner command and hands
 * it to the queue for its strategy. It then delivers the call to every attached view and tells the
 * queue it was applied. The strategy class given to each command decides whether a view attached
 * later gets that call replayed.
 */
package com.talsatec.b2b.ui.common.view

import androidx.paging.PagingData
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements both the Moxy view state and the view interface, so a presenter can hold this object
 * in place of a real view; the command queue and view list come from MvpViewState.
 */
open class `FullScreenPagingFilterView$$State` : MvpViewState<FullScreenPagingFilterView>(), FullScreenPagingFilterView {
    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        val command = ShowProgressBarCommand(showing, ignoreInOfflineMode)
        // This runs before the view check, so the strategy can record the command even when no
        // view is attached. With AddToEndSingleStrategy, any older progress bar command is dropped
        // here.
        viewCommands.beforeApply(command)

        // With no attached view, nothing is delivered now, but whatever beforeApply stored stays
        // queued for a later view.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the call with the same arguments.
        views.forEach { it.showProgressBar(showing, ignoreInOfflineMode) }

        // This runs only after delivery, letting the strategy update the queue once the command
        // has been applied.
        viewCommands.afterApply(command)
    }

    /**
     * The toast command uses SkipStrategy, so a toast requested while no view is attached is lost,
     * not shown later.
     */
    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        val command = OnToastCommand(strRes, str, toastLength)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.onToast(strRes, str, toastLength) }

        viewCommands.afterApply(command)
    }

    /**
     * Logout is kept as a single queued command, so a view attached after the call still receives
     * it.
     */
    override fun logout() {
        val command = LogoutCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.logout() }

        viewCommands.afterApply(command)
    }

    /**
     * The listener lambdas are stored inside the queued command, so they are held and replayed
     * with the dialog to any later view.
     */
    override fun showCustomDialog(message: String, title: String, ButtonOkText: String, ButtonCancelText: String, customDialogStyle: CustomDialog.Companion.CustomDialogStyle, okListener: (() -> Unit)?, cancelListener: (() -> Unit)?, dialogCloseListener: (() -> Unit)?, isCancelable: Boolean) {
        val command = ShowCustomDialogCommand(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showCustomDialog(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable) }

        viewCommands.afterApply(command)
    }

    override fun showNewVersionAvailableDialog() {
        val command = ShowNewVersionAvailableDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showNewVersionAvailableDialog() }

        viewCommands.afterApply(command)
    }

    override fun showServerTechnicalWorks() {
        val command = ShowServerTechnicalWorksCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showServerTechnicalWorks() }

        viewCommands.afterApply(command)
    }

    /**
     * The paging data reaches only the views attached right now; because of SkipStrategy, a later
     * view needs a new call.
     */
    override fun setFilterItemAdapter(pagedList: PagingData<FilterItem>) {
        val command = SetFilterItemAdapterCommand(pagedList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setFilterItemAdapter(pagedList) }

        viewCommands.afterApply(command)
    }

    /**
     * This is also skipped when no view is attached, so a refresh requested then never reaches the
     * adapter.
     */
    override fun updateAdapter() {
        val command = UpdateAdapterCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateAdapter() }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest call is kept for replay. For example, after showEmptyResult(true, "a") and
     * then showEmptyResult(false, "a") with no view attached, a view attached later receives only
     * the false call.
     */
    override fun showEmptyResult(isShow: Boolean, name: String) {
        val command = ShowEmptyResultCommand(isShow, name)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showEmptyResult(isShow, name) }

        viewCommands.afterApply(command)
    }

    /**
     * Each command carries the arguments of one call, and apply replays them to a view. The tag
     * and strategy class passed to ViewCommand identify the command in the queue.
     */
    inner class SetFilterItemAdapterCommand(
            val pagedList: PagingData<FilterItem>) : ViewCommand<FullScreenPagingFilterView>("setFilterItemAdapter", SkipStrategy::class.java) {

        override fun apply(mvpView: FullScreenPagingFilterView) {
            mvpView.setFilterItemAdapter(pagedList)
        }
    }

    inner class UpdateAdapterCommand() : ViewCommand<FullScreenPagingFilterView>("updateAdapter", SkipStrategy::class.java) {

        override fun apply(mvpView: FullScreenPagingFilterView) {
            mvpView.updateAdapter()
        }
    }

    /**
     * Uses AddToEndSingleStrategy, the same strategy that the view interface declares on
     * showEmptyResult.
     */
    inner class ShowEmptyResultCommand(
            val isShow: Boolean, val name: String) : ViewCommand<FullScreenPagingFilterView>("showEmptyResult", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FullScreenPagingFilterView) {
            mvpView.showEmptyResult(isShow, name)
        }
    }

    inner class ShowProgressBarCommand(
            val showing: Boolean, val ignoreInOfflineMode: Boolean) : ViewCommand<FullScreenPagingFilterView>("showProgressBar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FullScreenPagingFilterView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }
    }

    inner class OnToastCommand(
            val strRes: Int?, val str: String?, val toastLength: Int) : ViewCommand<FullScreenPagingFilterView>("onToast", SkipStrategy::class.java) {

        override fun apply(mvpView: FullScreenPagingFilterView) {
            mvpView.onToast(strRes, str, toastLength)
        }
    }

    inner class LogoutCommand() : ViewCommand<FullScreenPagingFilterView>("logout", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FullScreenPagingFilterView) {
            mvpView.logout()
        }
    }

    inner class ShowCustomDialogCommand(
            val message: String, val title: String, val ButtonOkText: String, val ButtonCancelText: String, val customDialogStyle: CustomDialog.Companion.CustomDialogStyle, val okListener: (() -> Unit)?, val cancelListener: (() -> Unit)?, val dialogCloseListener: (() -> Unit)?, val isCancelable: Boolean) : ViewCommand<FullScreenPagingFilterView>("showCustomDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FullScreenPagingFilterView) {
            mvpView.showCustomDialog(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable)
        }
    }

    inner class ShowNewVersionAvailableDialogCommand() : ViewCommand<FullScreenPagingFilterView>("showNewVersionAvailableDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FullScreenPagingFilterView) {
            mvpView.showNewVersionAvailableDialog()
        }
    }

    inner class ShowServerTechnicalWorksCommand() : ViewCommand<FullScreenPagingFilterView>("showServerTechnicalWorks", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: FullScreenPagingFilterView) {
            mvpView.showServerTechnicalWorks()
        }
    }
}
