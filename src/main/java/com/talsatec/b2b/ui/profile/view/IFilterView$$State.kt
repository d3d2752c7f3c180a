/*
 * Records IFilterView calls and forwards them through Moxy's view state. Each override wraps its
 * arguments in a ViewCommand and passes it to viewCommands.beforeApply, so the strategy for that
 * tag can update the saved command queue. It returns early when no view is attached; otherwise it
 * calls the same method on every attached view and then calls afterApply. Commands left in the
 * queue are replayed through apply when a view attaches, so each command's strategy class decides
 * whether a call survives.
 */
package com.talsatec.b2b.ui.profile.view

import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `IFilterView$$State` : MvpViewState<IFilterView>(), IFilterView {

    /**
     * Uses SkipStrategy, matching the annotation in IFilterView, so the queue never stores the
     * list. A list sent while no view is attached is lost and not delivered later.
     */
    inner class SetAdapterItemsCommand(val list: List<Any>) :
        ViewCommand<IFilterView>("setAdapterItems", SkipStrategy::class.java) {

        override fun apply(mvpView: IFilterView) {
            mvpView.setAdapterItems(list)
        }
    }

    override fun setAdapterItems(list: List<Any>) {
        val viewCommand = SetAdapterItemsCommand(list)
        viewCommands.beforeApply(viewCommand)
        // Any queue change made by beforeApply stays in place on this early return, so stored
        // commands can still reach a view that attaches later. afterApply is not run in that case.
        if (hasNotView()) return

        views.forEach {
            it.setAdapterItems(list)
        }

        // afterApply runs only after every attached view has received the call.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest showProgressBar command. For example, after
     * showProgressBar(true, false) and then showProgressBar(false, false), a view that attaches
     * later gets only the false call.
     */
    inner class ShowProgressBarCommand(val showing: Boolean, val ignoreInOfflineMode: Boolean) :
        ViewCommand<IFilterView>("showProgressBar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IFilterView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }
    }

    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        val viewCommand = ShowProgressBarCommand(showing, ignoreInOfflineMode)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.showProgressBar(showing, ignoreInOfflineMode)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * strRes and str are both nullable and passed through unchanged. Choosing which one to display
     * is left to the view. SkipStrategy means a toast is never replayed.
     */
    inner class OnToastCommand(val strRes: Int?, val str: String?, val toastLength: Int) :
        ViewCommand<IFilterView>("onToast", SkipStrategy::class.java) {

        override fun apply(mvpView: IFilterView) {
            mvpView.onToast(strRes, str, toastLength)
        }
    }

    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        val viewCommand = OnToastCommand(strRes, str, toastLength)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.onToast(strRes, str, toastLength)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries no arguments, so the tag alone identifies it. Repeated logout calls leave a single
     * pending command in the queue.
     */
    inner class LogoutCommand : ViewCommand<IFilterView>("logout", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IFilterView) {
            mvpView.logout()
        }
    }

    override fun logout() {
        val viewCommand = LogoutCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.logout()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The queued command holds the listener lambdas and isCancelable, so a replayed dialog invokes
     * the same callbacks that were captured at call time. Only the latest dialog of this tag is
     * kept.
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
    ) : ViewCommand<IFilterView>("showCustomDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IFilterView) {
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
     * The arguments are passed in the same order to the command and to each view. Swapping the two
     * button texts here would swap them on screen and in replay alike.
     */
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
        val viewCommand = ShowCustomDialogCommand(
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
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.showCustomDialog(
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
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Has no payload, so AddToEndSingleStrategy collapses repeated calls into one queued command
     * that is replayed once on attach.
     */
    inner class ShowNewVersionAvailableDialogCommand() : ViewCommand<IFilterView>("showNewVersionAvailableDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IFilterView) {
            mvpView.showNewVersionAvailableDialog()
        }
    }

    override fun showNewVersionAvailableDialog() {
        val viewCommand = ShowNewVersionAvailableDialogCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.showNewVersionAvailableDialog()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Uses the same single-command queuing as the new-version dialog above, under its own tag, so
     * the two do not replace each other.
     */
    inner class ShowServerTechnicalWorksCommand() : ViewCommand<IFilterView>(
        "showServerTechnicalWorks",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: IFilterView) {
            mvpView.showServerTechnicalWorks()
        }
    }

    override fun showServerTechnicalWorks() {
        val viewCommand = ShowServerTechnicalWorksCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.showServerTechnicalWorks()
        }

        viewCommands.afterApply(viewCommand)
    }

}
