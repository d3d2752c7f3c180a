/*
 * Implements CatalogModelsView as a Moxy view state that records each call as a command and
 * forwards it to every attached view. Each override follows the same order: it builds the command,
 * lets the command's strategy update the queue through beforeApply, stops if no view is attached,
 * calls each view, and then runs afterApply. The queue is updated before the view check, so calls
 * made while the screen is detached are kept and replayed when a view reattaches, as far as each
 * strategy allows. Each inner command class stores the arguments so that apply can repeat the
 * call.
 */
package com.talsatec.b2b.ui.catalog_models.view

import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy locates the view state class by this name.
class `CatalogModelsView$$State` : MvpViewState<CatalogModelsView>(), CatalogModelsView {

    /**
     * Example: if the queue holds setTitle("A") and a showProgressBar command, SingleStateStrategy
     * clears both, so a later reattach receives only setSortingText("Name").
     */
    override fun setSortingText(sortingName: String) {

        val command = SetSortingTextCommand(sortingName)

        // This must stay before the hasNotView return, or every call made while the screen is
        // detached would be lost.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // views can hold more than one attached view, and each one receives the same arguments in
        // turn.
        for (view in views) {
            view.setSortingText(sortingName)
        }

        // This lets the strategy act after the call has been delivered, and it runs only when a
        // view was attached.
        viewCommands.afterApply(command)

    }

    /**
     * The strategy class passed here has to match the one the interface declares for this method,
     * because queueing is decided by the command's stored strategy and not by the annotation.
     */
    inner class SetSortingTextCommand(val sortingName: String)
        : ViewCommand<CatalogModelsView>("setSortingText", SingleStateStrategy::class.java) {

        override fun apply(mvpView: CatalogModelsView) {
            mvpView.setSortingText(sortingName)
        }

    }


    /**
     * A null list is passed through unchanged. Under SingleStateStrategy, this append call also
     * clears the queue, so a reattached view receives only this batch and not the earlier
     * setModelItems.
     */
    override fun addModelsItems(list: List<ModelItem>?) {

        val command = AddModelsItemsCommand(list)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.addModelsItems(list)
        }

        viewCommands.afterApply(command)

    }

    inner class AddModelsItemsCommand(val list: List<ModelItem>?)
        : ViewCommand<CatalogModelsView>("addModelsItems", SingleStateStrategy::class.java) {

        override fun apply(mvpView: CatalogModelsView) {
            mvpView.addModelsItems(list)
        }

    }


    /**
     * maxCount is stored with the list, so a replay restores both together.
     */
    override fun setModelItems(list: List<ModelItem>?, maxCount: Int) {

        val command = SetModelItemsCommand(list, maxCount)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setModelItems(list, maxCount)
        }

        viewCommands.afterApply(command)

    }

    inner class SetModelItemsCommand(val list: List<ModelItem>?, val maxCount: Int)
        : ViewCommand<CatalogModelsView>("setModelItems", SingleStateStrategy::class.java) {

        override fun apply(mvpView: CatalogModelsView) {
            mvpView.setModelItems(list, maxCount)
        }

    }

    override fun changeHeaderType(type: Boolean) {

        val command = ChangeHeaderTypeCommand(type)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.changeHeaderType(type)
        }

        viewCommands.afterApply(command)

    }

    inner class ChangeHeaderTypeCommand(val type: Boolean)
        : ViewCommand<CatalogModelsView>("changeHeaderType", SingleStateStrategy::class.java) {

        override fun apply(mvpView: CatalogModelsView) {
            mvpView.changeHeaderType(type)
        }

    }

    /**
     * AddToEndStrategy appends without removing anything. After setTitle("A") and then
     * setTitle("B"), both stay queued and a reattached view gets A then B, until a later
     * single-state call clears them.
     */
    override fun setTitle(title: String) {

        val command = SetTitleCommand(title)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setTitle(title)
        }

        viewCommands.afterApply(command)

    }

    inner class SetTitleCommand(val title: String)
        : ViewCommand<CatalogModelsView>("setTitle", AddToEndStrategy::class.java) {

        override fun apply(mvpView: CatalogModelsView) {
            mvpView.setTitle(title)
        }

    }

    /**
     * openSearch and closeSearch each clear the queue, so after openSearch followed by closeSearch
     * only closeSearch remains for replay.
     */
    override fun openSearch() {

        val command = OpenSearchCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSearch()
        }

        viewCommands.afterApply(command)

    }

    inner class OpenSearchCommand
        : ViewCommand<CatalogModelsView>("openSearch", SingleStateStrategy::class.java) {

        override fun apply(mvpView: CatalogModelsView) {
            mvpView.openSearch()
        }

    }

    override fun closeSearch() {

        val command = CloseSearchCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.closeSearch()
        }

        viewCommands.afterApply(command)

    }

    inner class CloseSearchCommand
        : ViewCommand<CatalogModelsView>("closeSearch", SingleStateStrategy::class.java) {

        override fun apply(mvpView: CatalogModelsView) {
            mvpView.closeSearch()
        }

    }

    /**
     * The flag is forwarded unchanged, and it stays queued only until another single-state call
     * follows.
     */
    override fun isNeedShowTextDividers(flag: Boolean) {

        val command = IsNeedShowTextDividersCommand(flag)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.isNeedShowTextDividers(flag)
        }

        viewCommands.afterApply(command)

    }

    inner class IsNeedShowTextDividersCommand(val flag: Boolean)
        : ViewCommand<CatalogModelsView>("isNeedShowTextDividers", SingleStateStrategy::class.java) {

        override fun apply(mvpView: CatalogModelsView) {
            mvpView.isNeedShowTextDividers(flag)
        }

    }
    override fun setSearchInputText(title: String) {

        val command = SetSearchInputTextCommand(title)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setSearchInputText(title)
        }

        viewCommands.afterApply(command)

    }

    inner class SetSearchInputTextCommand(val title: String)
        : ViewCommand<CatalogModelsView>("setSearchInputText", SingleStateStrategy::class.java) {

        override fun apply(mvpView: CatalogModelsView) {
            mvpView.setSearchInputText(title)
        }

    }

    /**
     * This method is declared in BaseView. AddToEndSingleStrategy removes an earlier queued
     * command of the same kind before appending, so showProgressBar(true, …) followed by
     * showProgressBar(false, …) leaves only the false call.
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

    inner class ShowProgressBarCommand(val showing: Boolean, val ignoreInOfflineMode: Boolean)
        : ViewCommand<CatalogModelsView>("showProgressBar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CatalogModelsView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }

    }

    /**
     * SkipStrategy keeps toasts out of the queue. A toast sent while detached is dropped, and a
     * reattached view never sees a past toast.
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

    inner class OnToastCommand(val strRes: Int?, val str: String?, val toastLength: Int)
        : ViewCommand<CatalogModelsView>("onToast", SkipStrategy::class.java) {

        override fun apply(mvpView: CatalogModelsView) {
            mvpView.onToast(strRes, str, toastLength)
        }

    }

    /**
     * Logout is queued with AddToEndSingleStrategy, so one issued while detached still reaches the
     * view on reattach, and only the latest logout stays queued.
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

    inner class LogoutCommand
        : ViewCommand<CatalogModelsView>("logout", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CatalogModelsView) {
            mvpView.logout()
        }

    }

    /**
     * The three listeners are optional. The command keeps the same lambda objects, so a replay
     * after reattach connects the new dialog to the same callbacks.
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
     * The command holds the listeners for as long as it stays queued, so anything they capture
     * stays reachable for that long.
     */
    inner class ShowCustomDialogCommand(val message: String, val title: String, val ButtonOkText: String, val ButtonCancelText: String, val customDialogStyle: CustomDialog.Companion.CustomDialogStyle, val okListener: (() -> Unit)?, val cancelListener: (() -> Unit)?, val dialogCloseListener: (() -> Unit)?, val isCancelable: Boolean)
        : ViewCommand<CatalogModelsView>("showCustomDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CatalogModelsView) {
            mvpView.showCustomDialog(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable)
        }

    }

    /**
     * Like the server works command below, this takes no arguments, so AddToEndSingleStrategy
     * keeps at most one of it queued.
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

    inner class ShowNewVersionAvailableDialogCommand
        : ViewCommand<CatalogModelsView>("showNewVersionAvailableDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CatalogModelsView) {
            mvpView.showNewVersionAvailableDialog()
        }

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

    /**
     * It is replayed on each reattach until a single-state call clears the queue.
     */
    inner class ShowServerTechnicalWorksCommand
        : ViewCommand<CatalogModelsView>("showServerTechnicalWorks", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: CatalogModelsView) {
            mvpView.showServerTechnicalWorks()
        }

    }

}
