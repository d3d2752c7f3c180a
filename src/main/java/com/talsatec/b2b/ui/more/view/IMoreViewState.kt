/*
 * Records and forwards each IMoreView call through the Moxy framework, so that a screen which
 * detaches and attaches again (for example on rotation) gets back its last state. Each override
 * wraps its arguments in a ViewCommand and hands it to viewCommands.beforeApply, where the
 * command's strategy decides whether to keep it. It then returns if no view is attached, or calls
 * the same method on every attached view, and finally calls afterApply. AddToEndSingleStrategy
 * commands are kept and replayed through their apply method on the next attach. SkipStrategy
 * commands are not kept, so they are lost while no view is attached.
 */
package com.talsatec.b2b.ui.more.view

import com.talsatec.b2b.utils.commons.CustomDialog
import kotlin.Unit
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements IMoreView itself, so a presenter calls view methods on this object and never needs to
 * check whether a real view currently exists.
 */
class `IMoreView$$State` : MvpViewState<IMoreView>(), IMoreView {


    /**
     * beforeApply comes before the hasNotView check so the profile text is queued even when
     * nothing is attached. For example, setProfileText("A", ...) then setProfileText("B", ...)
     * while detached replays only B on attach, because AddToEndSingleStrategy keeps only the
     * latest command of this kind.
     */
    override fun setProfileText(fullName: String, userPosition: String) {
        SetProfileTextCommand(fullName, userPosition).apply {
            viewCommands.beforeApply(this)

            // With no view attached the method stops here and afterApply is not called. The
            // command then survives only if beforeApply kept it.
            if (hasNotView()) { return }

            // views may hold several attached views, and each one receives the same arguments.
            views.forEach { it.setProfileText(fullName, userPosition) }

            viewCommands.afterApply(this)
        }
    }


    /**
     * Kept under AddToEndSingleStrategy, so a view that attaches after this call still receives
     * goToLogout when the queue is replayed.
     */
    override fun goToLogout() {
        GoToLogoutCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

            views.forEach { it.goToLogout() }

            viewCommands.afterApply(this)
        }
    }


    /**
     * A null date is passed through unchanged. Only the most recent date is replayed on attach.
     */
    override fun initOfflineLoader(date: Long?) {
        InitOfflineLoaderCommand(date).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

            views.forEach { it.initOfflineLoader(date) }

            viewCommands.afterApply(this)
        }
    }


    /**
     * SkipStrategy means that if this is called while no view is attached, the request to start
     * loading is dropped, not postponed.
     */
    override fun startLoadService() {
        StartLoadServiceCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

            views.forEach { it.startLoadService() }

            viewCommands.afterApply(this)
        }
    }


    override fun startUninstallService() {
        StartUninstallServiceCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

            views.forEach { it.startUninstallService() }

            viewCommands.afterApply(this)
        }
    }


    override fun startUpdateService() {
        StartUpdateServiceCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

            views.forEach { it.startUpdateService() }

            viewCommands.afterApply(this)
        }
    }


    /**
     * needSpace is forwarded as the same Float with no conversion. A detached screen never sees
     * this error.
     */
    override fun showNotEnoughSpaceError(needSpace: Float) {
        ShowNotEnoughSpaceErrorCommand(needSpace).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

            views.forEach { it.showNotEnoughSpaceError(needSpace) }

            viewCommands.afterApply(this)
        }
    }


    /**
     * The override carries no default value because Kotlin forbids redeclaring defaults in
     * overrides. Callers going through IMoreView still get null when they omit downloadSize.
     */
    override fun showNoWifiUsingWarning(downloadSize: Float?) {
        ShowNoWifiUsingWarningCommand(downloadSize).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

            views.forEach { it.showNoWifiUsingWarning(downloadSize) }

            viewCommands.afterApply(this)
        }
    }


    /**
     * Progress is kept under AddToEndSingleStrategy. Calls with 40 and then 75 while detached
     * leave only the 75 command, so the attached view jumps straight to 75.
     */
    override fun setServiceProgress(state: Int) {
        SetServiceProgressCommand(state).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

            views.forEach { it.setServiceProgress(state) }

            viewCommands.afterApply(this)
        }
    }


    /**
     * Uses its own command class, so uninstall progress and load progress are queued separately
     * and neither replaces the other.
     */
    override fun setUninstaServiceProgres(state: Int) {
        SetUninstaServiceProgresCommand(state).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

            views.forEach { it.setUninstaServiceProgres(state) }

            viewCommands.afterApply(this)
        }
    }


    /**
     * A toast requested while no view is attached is discarded, not shown later.
     */
    override fun showToast(message: String) {
        ShowToastCommand(message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

            views.forEach { it.showToast(message) }

            viewCommands.afterApply(this)
        }
    }


    override fun showNotSendedOrders() {
        ShowNotSendedOrdersCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

            views.forEach { it.showNotSendedOrders() }

            viewCommands.afterApply(this)
        }
    }


    /**
     * Load errors are not queued, so an error raised while detached never reaches the screen.
     */
    override fun onLoadError() {
        OnLoadErrorCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

            views.forEach { it.onLoadError() }

            viewCommands.afterApply(this)
        }
    }


    override fun showOfflineRemoveWarning() {
        ShowOfflineRemoveWarningCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

            views.forEach { it.showOfflineRemoveWarning() }

            viewCommands.afterApply(this)
        }
    }


    /**
     * Inherited through BaseView. For example, showing=true then showing=false while detached
     * replays only false, which leaves the bar hidden.
     */
    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        ShowProgressBarCommand(showing, ignoreInOfflineMode).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

            views.forEach { it.showProgressBar(showing, ignoreInOfflineMode) }

            viewCommands.afterApply(this)
        }
    }


    /**
     * strRes and str are both nullable and are forwarded exactly as given. No choice between them
     * is made here.
     */
    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        OnToastCommand(strRes, str, toastLength).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

            views.forEach { it.onToast(strRes, str, toastLength) }

            viewCommands.afterApply(this)
        }
    }


    /**
     * Inherited through BaseView and kept under AddToEndSingleStrategy, so logout is re-applied to
     * a view that attaches later.
     */
    override fun logout() {
        LogoutCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

            views.forEach { it.logout() }

            viewCommands.afterApply(this)
        }
    }


    /**
     * The three listener lambdas travel inside the command. While it stays queued, they remain
     * referenced, and the same lambdas are attached to the dialog again on replay.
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
        // A later showCustomDialog replaces this queued command, so only the newest dialog is
        // re-shown after reattach.
        ShowCustomDialogCommand(
            message,
            title,
            ButtonOkText,
            ButtonCancelText,
            customDialogStyle,
            okListener,
            cancelListener,
            dialogCloseListener,
            isCancelable
        ).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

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

            viewCommands.afterApply(this)
        }
    }


    /**
     * Kept under AddToEndSingleStrategy, so the new-version dialog is shown again to each view
     * that attaches after this call.
     */
    override fun showNewVersionAvailableDialog() {
        ShowNewVersionAvailableDialogCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

            views.forEach { it.showNewVersionAvailableDialog() }

            viewCommands.afterApply(this)
        }
    }


    /**
     * Behaves like the new-version dialog: queued and replayed to views attaching later.
     */
    override fun showServerTechnicalWorks() {
        ShowServerTechnicalWorksCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) { return }

            views.forEach { it.showServerTechnicalWorks() }

            viewCommands.afterApply(this)
        }
    }


    /**
     * The string passed to ViewCommand is the command's tag, and the class is the strategy that
     * beforeApply consults. apply is what the queue calls to replay the stored arguments.
     */
    inner class SetProfileTextCommand(
        val fullName: String,
        val userPosition: String
    ) : ViewCommand<IMoreView>("setProfileText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.setProfileText(fullName, userPosition)
        }
    }


    /**
     * Carries no arguments, so every replay is the same goToLogout call.
     */
    inner class GoToLogoutCommand : ViewCommand<IMoreView>("goToLogout", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.goToLogout()
        }
    }


    inner class InitOfflineLoaderCommand(
        val date: Long?
    ) : ViewCommand<IMoreView>("initOfflineLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.initOfflineLoader(date)
        }
    }


    /**
     * Never stored because of SkipStrategy, so apply runs only through the direct delivery in
     * startLoadService, not from a replay.
     */
    inner class StartLoadServiceCommand : ViewCommand<IMoreView>("startLoadService", SkipStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.startLoadService()
        }
    }


    inner class StartUninstallServiceCommand : ViewCommand<IMoreView>("startUninstallService", SkipStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.startUninstallService()
        }
    }


    inner class StartUpdateServiceCommand : ViewCommand<IMoreView>("startUpdateService", SkipStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.startUpdateService()
        }
    }


    /**
     * Stores needSpace only for the duration of this one delivery, since SkipStrategy keeps
     * nothing.
     */
    inner class ShowNotEnoughSpaceErrorCommand(
        val needSpace: Float
    ) : ViewCommand<IMoreView>("showNotEnoughSpaceError", SkipStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.showNotEnoughSpaceError(needSpace)
        }
    }


    inner class ShowNoWifiUsingWarningCommand(
        val downloadSize: Float?
    ) : ViewCommand<IMoreView>("showNoWifiUsingWarning", SkipStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.showNoWifiUsingWarning(downloadSize)
        }
    }


    /**
     * The strategy here must stay in step with the annotation on IMoreView.setServiceProgress so
     * both sides agree on whether progress is replayed.
     */
    inner class SetServiceProgressCommand(
        val state: Int
    ) : ViewCommand<IMoreView>("setServiceProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.setServiceProgress(state)
        }
    }


    inner class SetUninstaServiceProgresCommand(
        val state: Int
    ) : ViewCommand<IMoreView>("setUninstaServiceProgres", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.setUninstaServiceProgres(state)
        }
    }


    /**
     * Holds the toast text only for a direct delivery. It is never replayed.
     */
    inner class ShowToastCommand(
        val message: String
    ) : ViewCommand<IMoreView>("showToast", SkipStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.showToast(message)
        }
    }


    inner class ShowNotSendedOrdersCommand : ViewCommand<IMoreView>("showNotSendedOrders", SkipStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.showNotSendedOrders()
        }
    }


    inner class OnLoadErrorCommand : ViewCommand<IMoreView>("onLoadError", SkipStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.onLoadError()
        }
    }


    inner class ShowOfflineRemoveWarningCommand : ViewCommand<IMoreView>("showOfflineRemoveWarning", SkipStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.showOfflineRemoveWarning()
        }
    }


    /**
     * Both flags are stored together, so a replay restores the exact pair that was last passed in.
     */
    inner class ShowProgressBarCommand(
        val showing: Boolean,
        val ignoreInOfflineMode: Boolean
    ) : ViewCommand<IMoreView>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }
    }


    /**
     * Skip strategy, matching onToast's one-off nature. The nullable fields keep whatever mix of
     * resource id and text the caller supplied.
     */
    inner class OnToastCommand(
        val strRes: Int?,
        val str: String?,
        val toastLength: Int
    ) : ViewCommand<IMoreView>("onToast", SkipStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.onToast(strRes, str, toastLength)
        }
    }


    inner class LogoutCommand : ViewCommand<IMoreView>("logout", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.logout()
        }
    }


    /**
     * Fields mirror the parameters one to one. Adding a dialog parameter means changing this
     * constructor, the call in showCustomDialog and apply together.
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
    ) : ViewCommand<IMoreView>("showCustomDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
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
     * A replay repeats the dialog call with no arguments.
     */
    inner class ShowNewVersionAvailableDialogCommand : ViewCommand<IMoreView>("showNewVersionAvailableDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.showNewVersionAvailableDialog()
        }
    }


    /**
     * Stored and replayed under AddToEndSingleStrategy, like the new-version dialog command.
     */
    inner class ShowServerTechnicalWorksCommand : ViewCommand<IMoreView>("showServerTechnicalWorks", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IMoreView) {
            mvpView.showServerTechnicalWorks()
        }
    }

}
