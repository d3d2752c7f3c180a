/*
 * Records each call on the catalog model filter screen as a command object and passes it to every
 * attached view, so that a view attached later can be brought back to the same state. Each
 * override follows the same steps. It builds its command and gives it to viewCommands.beforeApply,
 * where the command's strategy decides whether it stays queued. It returns early when no view is
 * attached; otherwise it calls the same method on every view in views and then calls afterApply.
 * The inner command classes hold the call's arguments and repeat the call through apply when Moxy
 * replays the queue to a newly attached view. Every command here uses AddToEndSingleStrategy,
 * matched by its tag string, except the toast command, which uses SkipStrategy.
 */
package com.talsatec.b2b.ui.catalog_models.view

import com.talsatec.b2b.di.service.api.requests.ModelRequestFilters
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `CatalogModelsFilterView$$State` : MvpViewState<CatalogModelsFilterView>(), CatalogModelsFilterView {
    /**
     * Under AddToEndSingleStrategy a newer command with the same tag removes the older one. For
     * example, calling this with true and then false while no view is attached leaves only the
     * false command, and a reattached view receives false once.
     */
    override fun setToolbarResetVisibility(isVisible: Boolean) {
        val command = SetToolbarResetVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        // Returning here skips both the view calls and afterApply; the command stays only if
        // beforeApply kept it in the queue, and it reaches the view later through replay.
        if (hasNotView()) return
        for (view in views) {
            view.setToolbarResetVisibility(isVisible)
        }
        // Runs only after every attached view has received the call, so the queue's strategy sees
        // the command as applied to all of them.
        viewCommands.afterApply(command)
    }
    /**
     * A null requestFilters is stored and replayed as null; this code does not turn it into an
     * empty filter.
     */
    override fun updateSetFragmentResult(requestFilters: ModelRequestFilters?) {
        val command = UpdateSetFragmentResultCommand(requestFilters)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateSetFragmentResult(requestFilters)
        }
        viewCommands.afterApply(command)
    }
    /**
     * The command keeps the same list reference that was passed in, and this code does not copy
     * it, so later changes the caller makes to that list are what a reattached view receives on
     * replay.
     */
    override fun setInAvailableAdapterItems(items: MutableList<FilterItem>?) {
        val command = SetInAvailableAdapterItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setInAvailableAdapterItems(items)
        }
        viewCommands.afterApply(command)
    }
    override fun setBrandAdapterItems(items: MutableList<FilterItem>?) {
        val command = SetBrandAdapterItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setBrandAdapterItems(items)
        }
        viewCommands.afterApply(command)
    }
    override fun setSizeAdapterItems(items: MutableList<FilterItem>?) {
        val command = SetSizeAdapterItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSizeAdapterItems(items)
        }
        viewCommands.afterApply(command)
    }
    override fun setSkuMfAdapterItems(items: MutableList<String>?) {
        val command = SetSkuMfAdapterItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSkuMfAdapterItems(items)
        }
        viewCommands.afterApply(command)
    }
    override fun setColorAdapterItems(items: MutableList<String>?) {
        val command = SetColorAdapterItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setColorAdapterItems(items)
        }
        viewCommands.afterApply(command)
    }
    override fun setDensityAdapterItems(items: MutableList<String>?) {
        val command = SetDensityAdapterItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setDensityAdapterItems(items)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Carries no arguments; repeated calls made while detached collapse into one command, which
     * moves to the end of the queue after commands queued earlier.
     */
    override fun updateInAvailableAdapter() {
        val command = UpdateInAvailableAdapterCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateInAvailableAdapter()
        }
        viewCommands.afterApply(command)
    }
    override fun updateBrandAdapter() {
        val command = UpdateBrandAdapterCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateBrandAdapter()
        }
        viewCommands.afterApply(command)
    }
    override fun updateSizeAdapter() {
        val command = UpdateSizeAdapterCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateSizeAdapter()
        }
        viewCommands.afterApply(command)
    }
    override fun updateSkuMfAdapter() {
        val command = UpdateSkuMfAdapterCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateSkuMfAdapter()
        }
        viewCommands.afterApply(command)
    }
    override fun updateColorAdapter() {
        val command = UpdateColorAdapterCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateColorAdapter()
        }
        viewCommands.afterApply(command)
    }
    override fun updateDensityAdapter() {
        val command = UpdateDensityAdapterCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateDensityAdapter()
        }
        viewCommands.afterApply(command)
    }
    /**
     * Has its own tag, so it does not remove queued single-adapter update commands; on replay both
     * this call and any of those still queued are applied, in queue order.
     */
    override fun updateAllAdapters() {
        val command = UpdateAllAdaptersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateAllAdapters()
        }
        viewCommands.afterApply(command)
    }
    /**
     * Only the latest count survives: updateCountOfModel(12) followed by updateCountOfModel(7)
     * replays just 7 to a reattached view.
     */
    override fun updateCountOfModel(count: Int) {
        val command = UpdateCountOfModelCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateCountOfModel(count)
        }
        viewCommands.afterApply(command)
    }
    override fun hideDensityFilters() {
        val command = HideDensityFiltersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideDensityFilters()
        }
        viewCommands.afterApply(command)
    }
    /**
     * Both flags travel in one command under one tag, so a later call such as
     * showProgressBar(false, x) replaces an earlier showProgressBar(true, x) and a reattached view
     * does not get the earlier state.
     */
    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        val command = ShowProgressBarCommand(showing, ignoreInOfflineMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgressBar(showing, ignoreInOfflineMode)
        }
        viewCommands.afterApply(command)
    }
    /**
     * The command is still built and passed to beforeApply, but SkipStrategy does not keep it, so
     * a toast sent while no view is attached is lost and is never replayed.
     */
    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        val command = OnToastCommand(strRes, str, toastLength)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onToast(strRes, str, toastLength)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Stays queued under AddToEndSingleStrategy, so a view attached after this call still receives
     * logout during replay.
     */
    override fun logout() {
        val command = LogoutCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.logout()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three listener lambdas stay in the queued command until another showCustomDialog call
     * replaces it; a reattached view gets the same lambda instances, along with whatever they
     * captured.
     */
    override fun showCustomDialog(message: String, title: String, ButtonOkText: String, ButtonCancelText: String, customDialogStyle: CustomDialog.Companion.CustomDialogStyle, okListener: (() -> Unit)?, cancelListener: (() -> Unit)?, dialogCloseListener: (() -> Unit)?, isCancelable: Boolean) {
        val command = ShowCustomDialogCommand(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showCustomDialog(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments and nothing here removes it once queued, so every later attach replays this
     * dialog call until a newer command with the same tag replaces it.
     */
    override fun showNewVersionAvailableDialog() {
        val command = ShowNewVersionAvailableDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNewVersionAvailableDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued and replayed the same way as the new-version dialog, under its own tag.
     */
    override fun showServerTechnicalWorks() {
        val command = ShowServerTechnicalWorksCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showServerTechnicalWorks()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string is what AddToEndSingleStrategy compares, so giving two command classes the
     * same tag would make each one remove the other from the queue.
     */
    inner class SetToolbarResetVisibilityCommand(val isVisible: Boolean) : ViewCommand<CatalogModelsFilterView>("setToolbarResetVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.setToolbarResetVisibility(isVisible)
        }
    }
    /**
     * Holds the nullable filters exactly as passed in, so a replay gives the view the same object
     * or null.
     */
    inner class UpdateSetFragmentResultCommand(val requestFilters: ModelRequestFilters?) : ViewCommand<CatalogModelsFilterView>("updateSetFragmentResult", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.updateSetFragmentResult(requestFilters)
        }
    }
    inner class SetInAvailableAdapterItemsCommand(val items: MutableList<FilterItem>?) : ViewCommand<CatalogModelsFilterView>("setInAvailableAdapterItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.setInAvailableAdapterItems(items)
        }
    }
    inner class SetBrandAdapterItemsCommand(val items: MutableList<FilterItem>?) : ViewCommand<CatalogModelsFilterView>("setBrandAdapterItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.setBrandAdapterItems(items)
        }
    }
    inner class SetSizeAdapterItemsCommand(val items: MutableList<FilterItem>?) : ViewCommand<CatalogModelsFilterView>("setSizeAdapterItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.setSizeAdapterItems(items)
        }
    }
    /**
     * The String-list commands store their list the same way as the FilterItem ones: the reference
     * is shared, not copied.
     */
    inner class SetSkuMfAdapterItemsCommand(val items: MutableList<String>?) : ViewCommand<CatalogModelsFilterView>("setSkuMfAdapterItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.setSkuMfAdapterItems(items)
        }
    }
    inner class SetColorAdapterItemsCommand(val items: MutableList<String>?) : ViewCommand<CatalogModelsFilterView>("setColorAdapterItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.setColorAdapterItems(items)
        }
    }
    inner class SetDensityAdapterItemsCommand(val items: MutableList<String>?) : ViewCommand<CatalogModelsFilterView>("setDensityAdapterItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.setDensityAdapterItems(items)
        }
    }
    /**
     * A no-argument command; equal tags alone make a newer instance remove an older one.
     */
    inner class UpdateInAvailableAdapterCommand : ViewCommand<CatalogModelsFilterView>("updateInAvailableAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.updateInAvailableAdapter()
        }
    }
    inner class UpdateBrandAdapterCommand : ViewCommand<CatalogModelsFilterView>("updateBrandAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.updateBrandAdapter()
        }
    }
    inner class UpdateSizeAdapterCommand : ViewCommand<CatalogModelsFilterView>("updateSizeAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.updateSizeAdapter()
        }
    }
    inner class UpdateSkuMfAdapterCommand : ViewCommand<CatalogModelsFilterView>("updateSkuMfAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.updateSkuMfAdapter()
        }
    }
    inner class UpdateColorAdapterCommand : ViewCommand<CatalogModelsFilterView>("updateColorAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.updateColorAdapter()
        }
    }
    inner class UpdateDensityAdapterCommand : ViewCommand<CatalogModelsFilterView>("updateDensityAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.updateDensityAdapter()
        }
    }
    inner class UpdateAllAdaptersCommand : ViewCommand<CatalogModelsFilterView>("updateAllAdapters", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.updateAllAdapters()
        }
    }
    /**
     * The Int is captured by value when the command is built, so later changes by the caller do
     * not affect what is replayed.
     */
    inner class UpdateCountOfModelCommand(val count: Int) : ViewCommand<CatalogModelsFilterView>("updateCountOfModel", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.updateCountOfModel(count)
        }
    }
    inner class HideDensityFiltersCommand : ViewCommand<CatalogModelsFilterView>("hideDensityFilters", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.hideDensityFilters()
        }
    }
    inner class ShowProgressBarCommand(val showing: Boolean, val ignoreInOfflineMode: Boolean) : ViewCommand<CatalogModelsFilterView>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }
    }
    /**
     * The only command here that is not AddToEndSingleStrategy; because SkipStrategy never queues
     * it, its apply runs only if something other than the normal queue replay invokes it.
     */
    inner class OnToastCommand(val strRes: Int?, val str: String?, val toastLength: Int) : ViewCommand<CatalogModelsFilterView>("onToast", SkipStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.onToast(strRes, str, toastLength)
        }
    }
    inner class LogoutCommand : ViewCommand<CatalogModelsFilterView>("logout", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.logout()
        }
    }
    /**
     * The fields mirror the method parameters in the same order, and apply passes them back in
     * that order.
     */
    inner class ShowCustomDialogCommand(val message: String, val title: String, val ButtonOkText: String, val ButtonCancelText: String, val customDialogStyle: CustomDialog.Companion.CustomDialogStyle, val okListener: (() -> Unit)?, val cancelListener: (() -> Unit)?, val dialogCloseListener: (() -> Unit)?, val isCancelable: Boolean) : ViewCommand<CatalogModelsFilterView>("showCustomDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.showCustomDialog(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable)
        }
    }
    inner class ShowNewVersionAvailableDialogCommand : ViewCommand<CatalogModelsFilterView>("showNewVersionAvailableDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.showNewVersionAvailableDialog()
        }
    }
    inner class ShowServerTechnicalWorksCommand : ViewCommand<CatalogModelsFilterView>("showServerTechnicalWorks", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelsFilterView) {
            mvpView.showServerTechnicalWorks()
        }
    }
}
