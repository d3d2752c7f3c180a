/*
 * Moxy view state for the home screen: each IHomeView call is wrapped in a ViewCommand, recorded
 * in viewCommands, sent to every attached view, then marked as applied. Commands are recorded even
 * when no view is attached, so a view that attaches later can receive them. The strategy passed to
 * each command decides what stays in the queue: AddToEndSingleStrategy keeps only the latest
 * command with the same tag, while SkipStrategy keeps nothing.
 */
package com.talsatec.b2b.ui.home.view

import com.talsatec.b2b.di.service.api.responses.Banner
import com.talsatec.b2b.di.service.api.responses.BannersBounds
import com.talsatec.b2b.di.service.data.SliderItem
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * views holds the views attached now; hasNotView is true when there are none.
 */
class `IHomeView$$State` : MvpViewState<IHomeView>(), IHomeView {

    /**
     * The showBanners tag with AddToEndSingleStrategy means a new call replaces the previous one
     * in the queue, so a late view gets only the latest bounds and banners.
     */
    class ShowBannersCommand(
        val bannersBounds: BannersBounds,
        val bannersList: List<Banner>
    ) :
        ViewCommand<IHomeView>("showBanners", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IHomeView) {
            mvpView.showBanners(bannersBounds, bannersList)
        }
    }

    override fun showBanners(bannersBounds: BannersBounds, bannersList: List<Banner>) {
        val command = ShowBannersCommand(bannersBounds, bannersList)
        // beforeApply runs before the early return on purpose: the command is queued even with no
        // view, which is how a view attached later still gets it.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBanners(bannersBounds, bannersList)
        }
        // afterApply runs only after every attached view has received the call.
        viewCommands.afterApply(command)
    }
    /**
     * Only the latest slider list stays queued; the list is kept by reference, not copied here.
     */
    class SetSliderAdapterItemsCommand(
        val list: List<SliderItem>
    ) :
        ViewCommand<IHomeView>("setSliderAdapterItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IHomeView) {
            mvpView.setSliderAdapterItems(list)
        }
    }

    override fun setSliderAdapterItems(list: List<SliderItem>) {
        val command = SetSliderAdapterItemsCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSliderAdapterItems(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: showProgressBar(true) then showProgressBar(false) leaves only the false command, so
     * a view attached afterwards does not show a spinner.
     */
    class ShowProgressBarCommand(
        val showing: Boolean,
        val ignoreInOfflineMode: Boolean
    ) :
        ViewCommand<IHomeView>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IHomeView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }
    }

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
     * SkipStrategy keeps no record: a toast sent while no view is attached is lost, and views that
     * attach later never see it.
     */
    class OnToastCommand(
        val strRes: Int?,
        val str: String?,
        val toastLength: Int
    ) :
        ViewCommand<IHomeView>("onToast", SkipStrategy::class.java) {
        override fun apply(mvpView: IHomeView) {
            mvpView.onToast(strRes, str, toastLength)
        }
    }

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

    /**
     * With no arguments, the tag alone marks this command, so at most one logout stays queued and
     * is applied to views that attach later.
     */
    class LogoutCommand() :
        ViewCommand<IHomeView>("logout", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IHomeView) {
            mvpView.logout()
        }
    }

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

    /**
     * The three listener lambdas are held by the queued command, so they stay referenced, and are
     * handed to views again, while this dialog command stays in the queue.
     */
    class ShowCustomDialogCommand(
        val message:String,
        val title: String,
        val ButtonOkText: String,
        val ButtonCancelText: String,
        val customDialogStyle: CustomDialog.Companion.CustomDialogStyle,
        val okListener: (() -> Unit)?,
        val cancelListener: (() -> Unit)?,
        val dialogCloseListener: (() -> Unit)?,
        val isCancelable: Boolean
    ) :
        ViewCommand<IHomeView>("showCustomDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IHomeView) {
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

    override fun showCustomDialog(
        message:String,
        title: String,
        ButtonOkText: String,
        ButtonCancelText: String,
        customDialogStyle: CustomDialog.Companion.CustomDialogStyle,
        okListener: (() -> Unit)?,
        cancelListener: (() -> Unit)?,
        dialogCloseListener: (() -> Unit)?,
        isCancelable: Boolean
    ) {
        // Same order as the other methods: build the command, queue it, deliver it to each view,
        // then call afterApply.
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

    /**
     * Like logout, only the latest call stays queued and is applied again to views that attach
     * later.
     */
    class ShowNewVersionAvailableDialogCommand() :
        ViewCommand<IHomeView>("showNewVersionAvailableDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IHomeView) {
            mvpView.showNewVersionAvailableDialog()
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

    /**
     * Same single-entry queueing; a view attaching later still sees the technical-works notice.
     */
    class ShowServerTechnicalWorksCommand() :
        ViewCommand<IHomeView>("showServerTechnicalWorks", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IHomeView) {
            mvpView.showServerTechnicalWorks()
        }
    }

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

}
