/*
 * Records every IBrandsView call as a Moxy command so that a view attaching later can be brought
 * up to date. Each override builds a command and lets its strategy update the stored queue in
 * beforeApply. It then forwards the call to every attached view, if there is one, and calls
 * afterApply. The strategy set in each command's constructor decides what is kept. Single-copy
 * commands replace older ones with the same tag, brand pages pile up in order, filters wipe the
 * queue, a scroll is removed once it is delivered, and a toast is never stored.
 */
package com.talsatec.b2b.ui.brands.view

import com.talsatec.b2b.di.service.api.responses.BrandItem
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The inner command classes capture each call's arguments, so apply can replay the same call on a
 * view that attaches later.
 */
class `IBrandsView$$State` : MvpViewState<IBrandsView>(), IBrandsView {

    /**
     * With no attached view the method returns before afterApply, but beforeApply has already
     * queued the command, so the progress state reaches the view when it attaches.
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

    /**
     * AddToEndSingleStrategy keeps only the latest showProgressBar command, so a replay shows just
     * the final showing state.
     */
    inner class ShowProgressBarCommand(val showing: Boolean, val ignoreInOfflineMode: Boolean) :
        ViewCommand<IBrandsView>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IBrandsView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }
    }

    /**
     * Toasts use SkipStrategy, so when no view is attached the message is dropped rather than
     * replayed later.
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

    inner class OnToastCommand(val strRes: Int?, val str: String?, val toastLength: Int) :
        ViewCommand<IBrandsView>("onToast", SkipStrategy::class.java) {
        override fun apply(mvpView: IBrandsView) {
            mvpView.onToast(strRes, str, toastLength)
        }
    }

    /**
     * Logout keeps one queued copy, so a view attaching after the call still performs it.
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

    inner class LogoutCommand : ViewCommand<IBrandsView>("logout", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IBrandsView) {
            mvpView.logout()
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
        // The command holds the three listener lambdas, so a replayed dialog calls the same
        // callbacks as the first one.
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
    ) : ViewCommand<IBrandsView>("showCustomDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IBrandsView) {
            mvpView.showCustomDialog(
                message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener,
                dialogCloseListener, isCancelable
            )
        }
    }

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

    inner class ShowNewVersionAvailableDialogCommand :
        ViewCommand<IBrandsView>("showNewVersionAvailableDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IBrandsView) {
            mvpView.showNewVersionAvailableDialog()
        }
    }

    /**
     * Like the other single-copy commands, a later call replaces the queued one instead of adding
     * a second.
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

    inner class ShowServerTechnicalWorksCommand :
        ViewCommand<IBrandsView>("showServerTechnicalWorks", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IBrandsView) {
            mvpView.showServerTechnicalWorks()
        }
    }

    /**
     * SingleStateStrategy clears every queued command in beforeApply before storing this one, so a
     * new view replays only the calls made from the filters onward.
     */
    override fun setFilters(list: List<FilterItem>) {
        val command = SetFiltersCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setFilters(list)
        }

        viewCommands.afterApply(command)
    }

    inner class SetFiltersCommand(val list: List<FilterItem>) :
        ViewCommand<IBrandsView>("setFilters", SingleStateStrategy::class.java) {
        override fun apply(mvpView: IBrandsView) {
            mvpView.setFilters(list)
        }
    }

    /**
     * AddToEndStrategy appends every call, so a view attaching later receives each setBrandsList
     * call in the order it was made, not just the last one.
     */
    override fun setBrandsList(list: List<BrandItem>, count: Int, needClear: Boolean) {
        val command = SetBrandsListCommand(list, count, needClear)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setBrandsList(list, count, needClear)
        }

        viewCommands.afterApply(command)
    }

    inner class SetBrandsListCommand(val list: List<BrandItem>, val count: Int, val needClear: Boolean) :
        ViewCommand<IBrandsView>("setBrandsList", AddToEndStrategy::class.java) {
        override fun apply(mvpView: IBrandsView) {
            mvpView.setBrandsList(list, count, needClear)
        }
    }

    /**
     * OneExecutionStateStrategy queues the scroll in beforeApply and drops it in afterApply, so it
     * runs once on the current views, or once on the next view to attach if none is attached now.
     */
    override fun scrollAdapterToElementById(id: String) {
        val command = ScrollAdapterToElementByIdCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.scrollAdapterToElementById(id)
        }

        viewCommands.afterApply(command)
    }

    inner class ScrollAdapterToElementByIdCommand(val id: String) :
        ViewCommand<IBrandsView>("scrollAdapterToElementById", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IBrandsView) {
            mvpView.scrollAdapterToElementById(id)
        }
    }
}
