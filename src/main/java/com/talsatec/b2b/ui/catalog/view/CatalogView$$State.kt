/*
 * Buffers the catalog screen's view calls so the presenter can make them whether or not a view is
 * attached. Each method wraps its arguments in a command and lets that command's Moxy strategy
 * update the shared command queue. It then delivers the call to every attached view. A view that
 * attaches later gets the queued commands replayed, so each command's strategy decides what that
 * view sees: the latest state, a one-time event, or nothing.
 */
package com.talsatec.b2b.ui.catalog.view

import com.talsatec.b2b.di.service.data.CategoryFilter
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `CatalogView$$State` : MvpViewState<CatalogView>(), CatalogView {

    override fun setCategories(list: List<CategoryFilter>) {
        val command = SetCategoriesCommand(list)
        // beforeApply runs before the view check so the command is recorded even with no view
        // attached. Under AddToEndSingleStrategy it first removes any earlier command tagged
        // setCategories, so two calls while detached leave only the second list queued.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a strategy that clears a command after delivery
        // leaves it queued until a view attaches and receives it.
        if (hasNotView()) return
        for (view in views) {
            view.setCategories(list)
        }
        // afterApply lets the strategy adjust the queue after delivery; AddToEndSingleStrategy
        // keeps the command for replay.
        viewCommands.afterApply(command)
    }

    override fun setCategoryAdapterItems(list: List<CategoryFilter>, parentCategoryName: String) {
        // Queued under one tag, so a newer list and parent name replace an older pair instead of
        // stacking up.
        val command = SetCategoryAdapterItemsCommand(list, parentCategoryName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setCategoryAdapterItems(list, parentCategoryName)
        }
        viewCommands.afterApply(command)
    }

    override fun openUrl(link: String) {
        val command = OpenUrlCommand(link)
        // OneExecutionStateStrategy keeps the link queued while detached; the afterApply call
        // after delivery then removes it, so a reattached view does not open it again.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openUrl(link)
        }
        viewCommands.afterApply(command)
    }

    override fun setTabCheckedPosition(position: Int) {
        // Only the last position stays queued: calls with 0 and then 2 replay as just 2.
        val command = SetTabCheckedPositionCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setTabCheckedPosition(position)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        // Showing and hiding share one tag, so a call with showing set to false replaces a pending
        // true, and a reattached view does not bring back a spinner that was already hidden.
        val command = ShowProgressBarCommand(showing, ignoreInOfflineMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgressBar(showing, ignoreInOfflineMode)
        }
        viewCommands.afterApply(command)
    }

    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        val command = OnToastCommand(strRes, str, toastLength)
        // SkipStrategy never keeps the command, so a toast reaches only the views attached at this
        // moment and is lost if there are none.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onToast(strRes, str, toastLength)
        }
        viewCommands.afterApply(command)
    }

    override fun logout() {
        // Kept as latest state, so a view that attaches after this call also receives logout when
        // the queue is replayed.
        val command = LogoutCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.logout()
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
        // The listener lambdas are stored in the command, so a replay hands the same callbacks to
        // a newly attached view; only the most recent dialog request stays queued.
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
        // The command carries no arguments and only records that the dialog was requested;
        // repeated calls keep a single queued copy.
        val command = ShowNewVersionAvailableDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNewVersionAvailableDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun showServerTechnicalWorks() {
        // Like the version dialog, one copy is kept and replayed to each view that attaches.
        val command = ShowServerTechnicalWorksCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showServerTechnicalWorks()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy matches on the tag string passed to ViewCommand when it removes
     * earlier commands, so each command class here uses its own tag.
     */
    inner class SetCategoriesCommand(
        val list: List<CategoryFilter>
    ) : ViewCommand<CatalogView>("setCategories", AddToEndSingleStrategy::class.java) {
        /**
         * The queue calls apply when replaying to a view that attaches; it repeats the stored
         * arguments.
         */
        override fun apply(mvpView: CatalogView) {
            mvpView.setCategories(list)
        }
    }

    inner class SetCategoryAdapterItemsCommand(
        val list: List<CategoryFilter>, val parentCategoryName: String
    ) : ViewCommand<CatalogView>("setCategoryAdapterItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogView) {
            mvpView.setCategoryAdapterItems(list, parentCategoryName)
        }
    }

    /**
     * Kept until delivered once, so a view attaching later receives a pending link only one time.
     */
    inner class OpenUrlCommand(
        val link: String
    ) : ViewCommand<CatalogView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CatalogView) {
            mvpView.openUrl(link)
        }
    }

    inner class SetTabCheckedPositionCommand(
        val position: Int
    ) : ViewCommand<CatalogView>("setTabCheckedPosition", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogView) {
            mvpView.setTabCheckedPosition(position)
        }
    }

    inner class ShowProgressBarCommand(
        val showing: Boolean,
        val ignoreInOfflineMode: Boolean
    ) : ViewCommand<CatalogView>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }
    }

    /**
     * Holds both a string resource and a raw string, each nullable, and passes them unchanged;
     * which one is shown is up to the view.
     */
    inner class OnToastCommand(
        val strRes: Int?,
        val str: String?,
        val toastLength: Int
    ) : ViewCommand<CatalogView>("onToast", SkipStrategy::class.java) {
        override fun apply(mvpView: CatalogView) {
            mvpView.onToast(strRes, str, toastLength)
        }
    }

    inner class LogoutCommand : ViewCommand<CatalogView>("logout", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogView) {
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
    ) : ViewCommand<CatalogView>("showCustomDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogView) {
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

    inner class ShowNewVersionAvailableDialogCommand : ViewCommand<CatalogView>("showNewVersionAvailableDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogView) {
            mvpView.showNewVersionAvailableDialog()
        }
    }

    inner class ShowServerTechnicalWorksCommand : ViewCommand<CatalogView>("showServerTechnicalWorks", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogView) {
            mvpView.showServerTechnicalWorks()
        }
    }

}
