/*
 * Records IProfileView calls and forwards them through Moxy's view state. Each override builds a
 * ViewCommand carrying its arguments and calls viewCommands.beforeApply, so that command's
 * strategy can update the queue. It returns early if no view is attached; otherwise it calls every
 * attached view and then afterApply. Queued commands are replayed through apply when a view
 * attaches. The four profile methods use the strategies declared in IProfileView: the
 * interface-level AddToEndSingleStrategy, with SkipStrategy for resetActivity.
 */
package com.talsatec.b2b.ui.profile.view

import com.talsatec.b2b.di.service.data.ProfileDataInfo
import com.talsatec.b2b.di.service.data.User
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `IProfileView$$State` : MvpViewState<IProfileView>(), IProfileView {


    /**
     * Keeps only the latest User per tag, so a view that attaches later is populated with the most
     * recent profile rather than every update.
     */
    inner class UpdateProfileViewCommand(val user: User) :
        ViewCommand<IProfileView>("updateProfileView", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IProfileView) {
            mvpView.updateProfileView(user)
        }
    }

    override fun updateProfileView(user: User) {
        val viewCommand = UpdateProfileViewCommand(user)
        viewCommands.beforeApply(viewCommand)
        // If no view is attached, the command stays queued by beforeApply for replay, and
        // afterApply is not reached.
        if (hasNotView()) return

        views.forEach {
            it.updateProfileView(user)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Like updateProfileView, only the newest ProfileDataInfo is kept, under its own tag, so the
     * two commands never replace each other.
     */
    inner class RefreshInfoCommand(val info: ProfileDataInfo) :
        ViewCommand<IProfileView>("refreshInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IProfileView) {
            mvpView.refreshInfo(info)
        }
    }

    override fun refreshInfo(info: ProfileDataInfo) {
        val viewCommand = RefreshInfoCommand(info)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.refreshInfo(info)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * SkipStrategy keeps a reset out of the queue, so a view that attaches after the call is never
     * reset by replay.
     */
    inner class ResetActivityCommand() :
        ViewCommand<IProfileView>("resetActivity", SkipStrategy::class.java) {

        override fun apply(mvpView: IProfileView) {
            mvpView.resetActivity()
        }
    }

    override fun resetActivity() {
        val viewCommand = ResetActivityCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.resetActivity()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * country may be null and is passed unchanged to the view. Only the last mask request is
     * replayed.
     */
    inner class SetPhoneMaskCommand(val country: String?) :
        ViewCommand<IProfileView>("setPhoneMask", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IProfileView) {
            mvpView.setPhoneMask(country)
        }
    }

    override fun setPhoneMask(country: String?) {
        val viewCommand = SetPhoneMaskCommand(country)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return

        views.forEach {
            it.setPhoneMask(country)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Only the last showProgressBar call is kept. A hide issued after a show replaces the show, so
     * a view that attaches later does not get a stuck progress bar from replay.
     */
    inner class ShowProgressBarCommand(val showing: Boolean, val ignoreInOfflineMode: Boolean) :
        ViewCommand<IProfileView>("showProgressBar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IProfileView) {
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
     * strRes and str are both nullable and passed through as-is. SkipStrategy means a toast shown
     * while detached is lost.
     */
    inner class OnToastCommand(val strRes: Int?, val str: String?, val toastLength: Int) :
        ViewCommand<IProfileView>("onToast", SkipStrategy::class.java) {

        override fun apply(mvpView: IProfileView) {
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
     * Carries no arguments. Repeated logout calls collapse to one queued command that a newly
     * attached view receives once.
     */
    inner class LogoutCommand : ViewCommand<IProfileView>("logout", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IProfileView) {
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
     * The okListener, cancelListener and dialogCloseListener lambdas are stored in the command, so
     * a replayed dialog fires the callbacks captured when it was first requested.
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
    ) : ViewCommand<IProfileView>("showCustomDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IProfileView) {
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
     * The argument order must match ShowCustomDialogCommand and IProfileView. The same values go
     * to the command and to each view.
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
     * Has no payload. Its tag keeps a single pending new-version dialog for replay.
     */
    inner class ShowNewVersionAvailableDialogCommand() : ViewCommand<IProfileView>("showNewVersionAvailableDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IProfileView) {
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
     * Has its own tag, so this command and the new-version dialog are queued independently, and
     * each is kept as its latest call.
     */
    inner class ShowServerTechnicalWorksCommand() : ViewCommand<IProfileView>("showServerTechnicalWorks", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IProfileView) {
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
