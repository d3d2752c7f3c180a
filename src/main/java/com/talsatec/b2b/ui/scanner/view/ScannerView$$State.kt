/*
 * Relays each ScannerView call to the attached views and records it as a command, so the recorded
 * commands can be replayed to a view that attaches later. Every method follows the same order:
 * build the command, pass it to viewCommands.beforeApply so its strategy can queue it, return
 * early when no view is attached, call the method on each view, then run afterApply.
 * AddToEndSingleStrategy commands replace an earlier queued command of the same class, so only the
 * latest call of each kind is replayed. SkipStrategy commands are never queued, so they reach only
 * the views attached at call time.
 */
package com.talsatec.b2b.ui.scanner.view

import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Besides the four scanner methods, it overrides the calls ScannerView inherits through BaseView,
 * and each call has its own command class below.
 */
open class `ScannerView$$State` : MvpViewState<ScannerView>(), ScannerView {

    override fun resumeScanner() {
        val command = ResumeScannerCommand()
        // beforeApply must run before the view check, or a call made while no view is attached
        // would be lost instead of stored for replay.
        viewCommands.beforeApply(command)
        // With no view attached the method stops here and skips afterApply, so a queued command
        // waits for replay.
        if (hasNotView()) return
        for (view in views) {
            view.resumeScanner()
        }
        viewCommands.afterApply(command)
    }

    override fun openCatalogSearch(barcode: String) {
        // The command keeps the barcode, but SkipStrategy never queues it, so opening the search
        // is not repeated when a view reattaches.
        val command = OpenCatalogSearchCommand(barcode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openCatalogSearch(barcode)
        }
        viewCommands.afterApply(command)
    }

    override fun openCatalogModel(modelItem: ModelItem) {
        val command = OpenCatalogModelCommand(modelItem)
        viewCommands.beforeApply(command)
        // If no view is attached when a model is found, this navigation is dropped, because
        // SkipStrategy does not store the command.
        if (hasNotView()) return
        for (view in views) {
            view.openCatalogModel(modelItem)
        }
        viewCommands.afterApply(command)
    }

    override fun showBarcodeError(barcode: String) {
        // A later showBarcodeError replaces the queued one, so a reattached view sees only the
        // most recent failed barcode.
        val command = ShowBarcodeErrorCommand(barcode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showBarcodeError(barcode)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        // Show and hide share one command class, so only the last requested state is replayed:
        // showProgressBar(true, …) followed by showProgressBar(false, …) leaves only the false
        // command queued.
        val command = ShowProgressBarCommand(showing, ignoreInOfflineMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgressBar(showing, ignoreInOfflineMode)
        }
        viewCommands.afterApply(command)
    }

    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        // Toasts use SkipStrategy, so a toast raised while no view is attached is never shown
        // later.
        val command = OnToastCommand(strRes, str, toastLength)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onToast(strRes, str, toastLength)
        }
        viewCommands.afterApply(command)
    }

    override fun logout() {
        // Logout is queued with AddToEndSingleStrategy, so a view that attaches after this call
        // still receives it on replay.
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
        // The queued command holds the three listener lambdas, so they stay reachable for as long
        // as the command remains in the queue.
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
        // Only one new-version dialog command is kept queued, however many times this is called
        // before a view attaches.
        val command = ShowNewVersionAvailableDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNewVersionAvailableDialog()
        }
        viewCommands.afterApply(command)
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
     * The string passed to ViewCommand is the command's tag, and the class argument picks the
     * strategy; for resumeScanner this matches the AddToEndSingleStrategy annotation on
     * ScannerView.
     */
    inner class ResumeScannerCommand :
        ViewCommand<ScannerView>("resumeScanner", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ScannerView) {
            mvpView.resumeScanner()
        }
    }

    /**
     * SkipStrategy matches the annotation on ScannerView.openCatalogSearch, and apply repeats the
     * call with the stored barcode.
     */
    inner class OpenCatalogSearchCommand(val barcode: String) :
        ViewCommand<ScannerView>("openCatalogSearch", SkipStrategy::class.java) {
        override fun apply(mvpView: ScannerView) {
            mvpView.openCatalogSearch(barcode)
        }
    }

    inner class OpenCatalogModelCommand(val modelItem: ModelItem) :
        ViewCommand<ScannerView>("openCatalogModel", SkipStrategy::class.java) {
        override fun apply(mvpView: ScannerView) {
            mvpView.openCatalogModel(modelItem)
        }
    }

    inner class ShowBarcodeErrorCommand(val barcode: String) :
        ViewCommand<ScannerView>("showBarcodeError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ScannerView) {
            mvpView.showBarcodeError(barcode)
        }
    }

    inner class ShowProgressBarCommand(val showing: Boolean, val ignoreInOfflineMode: Boolean) :
        ViewCommand<ScannerView>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ScannerView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }
    }

    /**
     * Either strRes or str may be null; the command passes both on unchanged and leaves the choice
     * between them to the view.
     */
    inner class OnToastCommand(
        val strRes: Int?,
        val str: String?,
        val toastLength: Int
    ) :
        ViewCommand<ScannerView>("onToast", SkipStrategy::class.java) {
        override fun apply(mvpView: ScannerView) {
            mvpView.onToast(strRes, str, toastLength)
        }
    }

    inner class LogoutCommand :
        ViewCommand<ScannerView>("logout", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ScannerView) {
            mvpView.logout()
        }
    }

    /**
     * Field names such as ButtonOkText mirror the parameters of showCustomDialog, and apply passes
     * them back in that order.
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
        val isCancelable: Boolean,
    ) : ViewCommand<ScannerView>("showCustomDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ScannerView) {
            mvpView.showCustomDialog(
                message,
                title,
                ButtonOkText,
                ButtonCancelText,
                customDialogStyle,
                okListener,
                cancelListener,
                dialogCloseListener,
                isCancelable,
            )
        }
    }

    inner class ShowNewVersionAvailableDialogCommand :
        ViewCommand<ScannerView>("showNewVersionAvailableDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ScannerView) {
            mvpView.showNewVersionAvailableDialog()
        }
    }

    inner class ShowServerTechnicalWorksCommand :
        ViewCommand<ScannerView>("showServerTechnicalWorks", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ScannerView) {
            mvpView.showServerTechnicalWorks()
        }
    }
}
