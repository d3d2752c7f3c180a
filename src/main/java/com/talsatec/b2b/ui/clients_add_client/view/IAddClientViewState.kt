/*
 * Relays each add-client view command, including those inherited from BaseView, to every attached
 * view, and keeps a replay queue in Moxy's viewCommands. Each method wraps its arguments in a
 * command object and hands it to beforeApply, so the command's strategy can update the queue. It
 * returns early if no view is attached; otherwise it calls the same method on each view and then
 * calls afterApply. Because the queue is updated before the view check, AddToEndSingleStrategy
 * commands survive a period with no view and are replayed when one attaches, while SkipStrategy
 * commands issued then are lost.
 */
package com.talsatec.b2b.ui.clients_add_client.view

import android.widget.TextView
import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.data.SimpleItem
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `IAddClientView$$State` : MvpViewState<IAddClientView>(), IAddClientView {
    /**
     * Uses SkipStrategy, so the exit prompt is not queued, and a call made with no view attached
     * is simply dropped.
     */
    override fun showExitAlertDialog() {
        val cmd = ShowExitAlertDialogCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        // hasNotView has just returned for a null or empty view set, which the non-null assertion
        // here relies on.
        for (view in views!!) {
            view.showExitAlertDialog()
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The message is lost if no view is attached, since SkipStrategy leaves the queue unchanged.
     */
    override fun showErrorDialog(message: String) {
        val cmd = ShowErrorDialogCommand(message)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views!!) {
            view.showErrorDialog(message)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Queued with AddToEndSingleStrategy, so a view attached after this call, such as a recreated
     * one, opens the complete dialog again with the same client and flag. A later call replaces
     * the earlier queued one.
     */
    override fun openCompleteDialog(client: Client, isNeedOpenClientFragment: Boolean) {
        val cmd = OpenCompleteDialogCommand(client, isNeedOpenClientFragment)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views!!) {
            view.openCompleteDialog(client, isNeedOpenClientFragment)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The command stores the TextView reference itself, so it is not queued for a view attached
     * later, whose TextView is another object.
     */
    override fun changeTextColor(textView: TextView, colorString: String) {
        val cmd = ChangeTextColorCommand(textView, colorString)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views!!) {
            view.changeTextColor(textView, colorString)
        }
        viewCommands.afterApply(cmd)
    }

    override fun setClientTypeSpinnerItems(list: List<SimpleItem>) {
        val cmd = SetClientTypeSpinnerItemsCommand(list)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views!!) {
            view.setClientTypeSpinnerItems(list)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Only the latest progress state stays queued: after a call with true and then one with false,
     * a newly attached view receives only false.
     */
    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        val cmd = ShowProgressBarCommand(showing, ignoreInOfflineMode)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views!!) {
            view.showProgressBar(showing, ignoreInOfflineMode)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Toasts use SkipStrategy, so one raised while no view is attached is never shown.
     */
    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        val cmd = OnToastCommand(strRes, str, toastLength)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views!!) {
            view.onToast(strRes, str, toastLength)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Logout is queued with AddToEndSingleStrategy, so it is also applied to a view that attaches
     * afterwards, such as a recreated one.
     */
    override fun logout() {
        val cmd = LogoutCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views!!) {
            view.logout()
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The listener lambdas are stored in the queued command, so a view that attaches later shows
     * the dialog with these same callbacks. ButtonOkText and ButtonCancelText are passed through
     * unchanged.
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
        val cmd = ShowCustomDialogCommand(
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
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views!!) {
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
        viewCommands.afterApply(cmd)
    }

    /**
     * This method and showServerTechnicalWorks are both queued with AddToEndSingleStrategy, so
     * each notice is shown again to a view attached after the call.
     */
    override fun showNewVersionAvailableDialog() {
        val cmd = ShowNewVersionAvailableDialogCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views!!) {
            view.showNewVersionAvailableDialog()
        }
        viewCommands.afterApply(cmd)
    }

    override fun showServerTechnicalWorks() {
        val cmd = ShowServerTechnicalWorksCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return

        for (view in views!!) {
            view.showServerTechnicalWorks()
        }
        viewCommands.afterApply(cmd)
    }


    /**
     * Each command is built with a name and a strategy class. The strategy decides in beforeApply
     * whether the command joins the queue, replaces an earlier one or is skipped, and apply
     * repeats the call on one view when the queue is replayed.
     */
    inner class ShowExitAlertDialogCommand :
        ViewCommand<IAddClientView>("showExitAlertDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: IAddClientView) {
            mvpView.showExitAlertDialog()
        }
    }

    inner class ShowErrorDialogCommand(val message: String) :
        ViewCommand<IAddClientView>("showErrorDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: IAddClientView) {
            mvpView.showErrorDialog(message)
        }
    }

    inner class OpenCompleteDialogCommand(
        val client: Client,
        val isNeedOpenClientFragment: Boolean
    ) : ViewCommand<IAddClientView>("openCompleteDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IAddClientView) {
            mvpView.openCompleteDialog(client, isNeedOpenClientFragment)
        }
    }

    inner class ChangeTextColorCommand(
        val textView: TextView,
        val colorString: String
    ) : ViewCommand<IAddClientView>("changeTextColor", SkipStrategy::class.java) {
        override fun apply(mvpView: IAddClientView) {
            mvpView.changeTextColor(textView, colorString)
        }
    }

    /**
     * Only the most recent list is kept, so a reattached view receives the last items set.
     */
    inner class SetClientTypeSpinnerItemsCommand(
        val list: List<SimpleItem>
    ) : ViewCommand<IAddClientView>(
        "setClientTypeSpinnerItems",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IAddClientView) {
            mvpView.setClientTypeSpinnerItems(list)
        }
    }

    /**
     * The command carries both flags, so a replayed command restores whether the bar was showing
     * together with the ignoreInOfflineMode value given with it.
     */
    inner class ShowProgressBarCommand(
        val showing: Boolean,
        val ignoreInOfflineMode: Boolean
    ) : ViewCommand<IAddClientView>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IAddClientView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }
    }

    /**
     * strRes and str are both nullable and passed through as given; nothing here checks which one
     * is set.
     */
    inner class OnToastCommand(val strRes: Int?, val str: String?, val toastLength: Int) :
        ViewCommand<IAddClientView>("onToast", SkipStrategy::class.java) {
        override fun apply(mvpView: IAddClientView) {
            mvpView.onToast(strRes, str, toastLength)
        }
    }

    inner class LogoutCommand :
        ViewCommand<IAddClientView>("logout", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IAddClientView) {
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
    ) : ViewCommand<IAddClientView>("showCustomDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IAddClientView) {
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

    inner class ShowNewVersionAvailableDialogCommand :
        ViewCommand<IAddClientView>(
            "showNewVersionAvailableDialog",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IAddClientView) {
            mvpView.showNewVersionAvailableDialog()
        }
    }

    inner class ShowServerTechnicalWorksCommand :
        ViewCommand<IAddClientView>(
            "showServerTechnicalWorks",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IAddClientView) {
            mvpView.showServerTechnicalWorks()
        }
    }

}
