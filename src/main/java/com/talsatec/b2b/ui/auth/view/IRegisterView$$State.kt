/*
 * Keeps a command queue for the registration screen so that what the presenter asks of the view
 * survives views detaching and reattaching. Each interface method wraps its arguments in an inner
 * command object and lets that command's strategy edit the shared viewCommands queue. It then
 * calls every attached view directly and lets the strategy run its after-step. The inner command
 * classes hold the arguments and repeat them through apply when the library restores the queue to
 * a newly attached view. Most commands replace an earlier command of the same type, the toast and
 * text colour commands are never queued, and two one-shot commands stay queued only until a view
 * has run them.
 */
package com.talsatec.b2b.ui.auth.view

import android.widget.TextView
import com.talsatec.b2b.di.service.data.CityAutocompleteItem
import com.talsatec.b2b.di.service.data.CountryItem
import com.talsatec.b2b.di.service.data.SimpleItem
import com.talsatec.b2b.ui.auth.dialog.ErrorMessageDialogListener
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Forwards every call to the attached views and records it as a command,
 * so views attached later get the stored state replayed.
 */
class `IRegisterView$$State` : MvpViewState<IRegisterView>(), IRegisterView {

    /**
     * Every method below follows this pattern. beforeApply comes first so the strategy can record
     * the command even when no view is attached. For this command, calling with true and then
     * false leaves only the false command queued, so a view that attaches later hides the bar
     * instead of showing it.
     */
    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        ShowProgressBarCommand(showing, ignoreInOfflineMode).apply {
            // Skipping this step would leave the queue unchanged, and a view attaching later would
            // get nothing or outdated state.
            viewCommands.beforeApply(this)
            // apply is inline, so this return leaves showProgressBar itself, and afterApply does
            // not run while no view is attached.
            if (hasNotView()) return
            // With two attached views, each one is called once with the same arguments.
            views.forEach { it.showProgressBar(showing, ignoreInOfflineMode) }
            // The after-step is where a strategy can drop a command that has now run.
            viewCommands.afterApply(this)
        }
    }

    /**
     * SkipStrategy adds nothing to the queue, so a toast requested while no view is attached is
     * lost, and it is never shown again on reattach.
     */
    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        OnToastCommand(strRes, str, toastLength).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.onToast(strRes, str, toastLength) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * AddToEndSingle keeps the logout command queued after it runs, so a view that attaches later
     * receives logout again when the queue is replayed.
     */
    override fun logout() {
        LogoutCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.logout() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The three listener lambdas are stored in the queued command, so they stay reachable while it
     * is queued, and replay hands them to the next attached view.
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
        // A newer showCustomDialog call replaces this command in the queue, so only the latest
        // dialog is shown again on reattach.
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
            // The command stays queued after running, unlike the one-shot dialog in showDialog.
            viewCommands.afterApply(this)
        }
    }

    /**
     * The command stays queued, so the dialog appears again each time a view attaches.
     */
    override fun showNewVersionAvailableDialog() {
        ShowNewVersionAvailableDialogCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showNewVersionAvailableDialog() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Queued like the dialog above and shown again to every newly attached view.
     */
    override fun showServerTechnicalWorks() {
        ShowServerTechnicalWorksCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showServerTechnicalWorks() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The command holds this list reference, so replay hands the same list object to a later view,
     * and any later changes to that object show up on replay.
     */
    override fun setCountrySpinnerItems(list: List<CountryItem>) {
        SetCountrySpinnerItemsCommand(list).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.setCountrySpinnerItems(list) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Region and client type items share the SimpleItem type but use separate command classes, so
     * neither call replaces the other's queued list.
     */
    override fun setRegionSpinnerItems(list: List<SimpleItem>) {
        SetRegionSpinnerItemsCommand(list).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.setRegionSpinnerItems(list) }
            viewCommands.afterApply(this)
        }
    }

    override fun setClientTypeSpinnerItems(list: List<SimpleItem>) {
        SetClientTypeSpinnerItemsCommand(list).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.setClientTypeSpinnerItems(list) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Only the most recent city list is queued, and an earlier list is removed when this is called
     * again.
     */
    override fun setCitySpinnerItems(list: List<CityAutocompleteItem>) {
        SetCitySpinnerItemsCommand(list).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.setCitySpinnerItems(list) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * With no view attached, the early return skips afterApply, so the command waits in the queue
     * and opens the screen when the next view attaches. After it has run, afterApply removes it.
     */
    override fun openMainActivityAfterRegistration() {
        OpenMainActivityAfterRegistrationCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.openMainActivityAfterRegistration() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Enable and disable use different command classes, so both can sit in the queue. Enable,
     * disable, enable leaves [disable, enable], and replay ends with the spinner enabled.
     */
    override fun enableCountrySpinner() {
        EnableCountrySpinnerCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.enableCountrySpinner() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Pairs with disableRegionSpinner; whichever of the two was called last is replayed last.
     */
    override fun enableRegionSpinner() {
        EnableRegionSpinnerCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.enableRegionSpinner() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Pairs with disableCitySpinner in the same way as the country spinner.
     */
    override fun enableCitySpinner() {
        EnableCitySpinnerCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.enableCitySpinner() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Pairs with disableClientTypeSpinner; the later of the two calls decides the replayed state.
     */
    override fun enableClientTypeSpinner() {
        EnableClientTypeSpinnerCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.enableClientTypeSpinner() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Removes only an earlier disable command for this spinner; an enable command already queued
     * stays, ahead of this one.
     */
    override fun disableCountrySpinner() {
        DisableCountrySpinnerCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.disableCountrySpinner() }
            viewCommands.afterApply(this)
        }
    }

    override fun disableRegionSpinner() {
        DisableRegionSpinnerCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.disableRegionSpinner() }
            viewCommands.afterApply(this)
        }
    }

    override fun disableCitySpinner() {
        DisableCitySpinnerCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.disableCitySpinner() }
            viewCommands.afterApply(this)
        }
    }

    override fun disableClientTypeSpinner() {
        DisableClientTypeSpinnerCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.disableClientTypeSpinner() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * SkipStrategy means the TextView reference is passed straight to the attached views and never
     * queued; with no view attached, the colour change is dropped.
     */
    override fun changeTextColor(textView: TextView, colorString: String) {
        ChangeTextColorCommand(textView, colorString).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.changeTextColor(textView, colorString) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * A refresh is queued apart from its set-items command. Replay follows queue order: set,
     * refresh, set leaves [refresh, set], so the refresh replays before the newer items.
     */
    override fun refreshRegionSpinner() {
        RefreshRegionSpinnerCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.refreshRegionSpinner() }
            viewCommands.afterApply(this)
        }
    }

    override fun refreshCitySpinner() {
        RefreshCitySpinnerCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.refreshCitySpinner() }
            viewCommands.afterApply(this)
        }
    }

    override fun refreshClientTypeSpinner() {
        RefreshClientTypeSpinnerCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.refreshClientTypeSpinner() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The dialog is shown once; a view that attaches later does not get it again.
     */
    override fun showDialog(listener: ErrorMessageDialogListener?, title: String, message: String) {
        // Each call while detached adds another command instead of replacing one, so two calls
        // made with no view attached show two dialogs when a view attaches.
        ShowDialogCommand(listener, title, message).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.showDialog(listener, title, message) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Only the latest country is replayed, so a reattached view gets the mask for the last country
     * chosen.
     */
    override fun setPhoneMask(country: String) {
        SetPhoneMaskCommand(country).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.setPhoneMask(country) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * A later call, even with an empty map, replaces the queued map, so a reattached view gets
     * only the most recent errors.
     */
    override fun showErrors(errors: Map<String, List<String>>) {
        ShowErrorsCommand(errors).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach {  it.showErrors(errors) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The string is the command's tag. The strategy class passed with it decides how this command
     * is kept in the queue.
     */
    inner class ShowProgressBarCommand(
            val showing: Boolean,
            val ignoreInOfflineMode: Boolean
    ) : ViewCommand<IRegisterView>(
            "showProgressBar",
            AddToEndSingleStrategy::class.java
    ) {
        /**
         * The library calls this when replaying the queue to a view, repeating the stored
         * arguments unchanged.
         */
        override fun apply(mvpView: IRegisterView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }
    }

    /**
     * Both strRes and str may be null; this class passes them on as given and does not choose
     * between them.
     */
    inner class OnToastCommand(
            val strRes: Int?,
            val str: String?,
            val toastLength: Int
    ) : ViewCommand<IRegisterView>(
            "onToast",
            SkipStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.onToast(strRes, str, toastLength)
        }
    }

    /**
     * The command takes no arguments, so the strategy keeps at most one of them queued.
     */
    inner class LogoutCommand(
    ) : ViewCommand<IRegisterView>(
            "logout",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.logout()
        }
    }

    /**
     * The command holds all nine dialog arguments, including the three nullable listener lambdas.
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
    ) : ViewCommand<IRegisterView>(
            "showCustomDialog",
            AddToEndSingleStrategy::class.java
    ) {
        /**
         * The arguments are passed in the same order as in the interface method, so replay
         * reproduces the original call.
         */
        override fun apply(mvpView: IRegisterView) {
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
     * The command has no arguments, so a repeated call only moves it to the end of the queue.
     */
    inner class ShowNewVersionAvailableDialogCommand(
    ) : ViewCommand<IRegisterView>(
            "showNewVersionAvailableDialog",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.showNewVersionAvailableDialog()
        }
    }

    /**
     * The command has no arguments, so a repeated call only moves it to the end of the queue.
     */
    inner class ShowServerTechnicalWorksCommand(
    ) : ViewCommand<IRegisterView>(
            "showServerTechnicalWorks",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.showServerTechnicalWorks()
        }
    }

    /**
     * The command keeps the country list reference given to setCountrySpinnerItems.
     */
    inner class SetCountrySpinnerItemsCommand(
            val list: List<CountryItem>
    ) : ViewCommand<IRegisterView>(
            "setCountrySpinnerItems",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.setCountrySpinnerItems(list)
        }
    }

    /**
     * The region list here and the client type list below have the same element type but are
     * separate commands in the queue.
     */
    inner class SetRegionSpinnerItemsCommand(
            val list: List<SimpleItem>
    ) : ViewCommand<IRegisterView>(
            "setRegionSpinnerItems",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.setRegionSpinnerItems(list)
        }
    }

    inner class SetClientTypeSpinnerItemsCommand(
            val list: List<SimpleItem>
    ) : ViewCommand<IRegisterView>(
            "setClientTypeSpinnerItems",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.setClientTypeSpinnerItems(list)
        }
    }

    /**
     * The command keeps the city list for replay.
     */
    inner class SetCitySpinnerItemsCommand(
            val list: List<CityAutocompleteItem>
    ) : ViewCommand<IRegisterView>(
            "setCitySpinnerItems",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.setCitySpinnerItems(list)
        }
    }

    /**
     * This runs once and is not replayed to a view attached later.
     */
    inner class OpenMainActivityAfterRegistrationCommand : ViewCommand<IRegisterView>(
            "openMainActivityAfterRegistration",
            OneExecutionStateStrategy::class.java
    ) {
        /**
         * Under OneExecutionStateStrategy the command is removed after it runs, so this apply runs
         * once per queued command.
         */
        override fun apply(mvpView: IRegisterView) {
            mvpView.openMainActivityAfterRegistration()
        }
    }

    /**
     * Each enable command class is distinct from its disable counterpart, so the strategy never
     * removes one of them for the other.
     */
    inner class EnableCountrySpinnerCommand : ViewCommand<IRegisterView>(
            "enableCountrySpinner",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.enableCountrySpinner()
        }
    }

    inner class EnableRegionSpinnerCommand : ViewCommand<IRegisterView>(
            "enableRegionSpinner",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.enableRegionSpinner()
        }
    }

    inner class EnableCitySpinnerCommand : ViewCommand<IRegisterView>(
            "enableCitySpinner",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.enableCitySpinner()
        }
    }

    inner class EnableClientTypeSpinnerCommand : ViewCommand<IRegisterView>(
            "enableClientTypeSpinner",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.enableClientTypeSpinner()
        }
    }

    /**
     * A disable command is kept in the queue apart from the enable command for the same spinner.
     */
    inner class DisableCountrySpinnerCommand : ViewCommand<IRegisterView>(
            "disableCountrySpinner",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.disableCountrySpinner()
        }
    }

    inner class DisableRegionSpinnerCommand : ViewCommand<IRegisterView>(
            "disableRegionSpinner",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.disableRegionSpinner()
        }
    }

    inner class DisableCitySpinnerCommand : ViewCommand<IRegisterView>(
            "disableCitySpinner",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.disableCitySpinner()
        }
    }

    inner class DisableClientTypeSpinnerCommand : ViewCommand<IRegisterView>(
            "disableClientTypeSpinner",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.disableClientTypeSpinner()
        }
    }

    /**
     * The command holds a TextView reference; SkipStrategy keeps it out of the queue.
     */
    inner class ChangeTextColorCommand(
            val textView: TextView,
            val colorString: String
    ) : ViewCommand<IRegisterView>(
            "changeTextColor",
            SkipStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.changeTextColor(textView, colorString)
        }
    }

    /**
     * Refresh commands hold no data and only move to the end of the queue when called again.
     */
    inner class RefreshRegionSpinnerCommand : ViewCommand<IRegisterView>(
            "refreshRegionSpinner",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.refreshRegionSpinner()
        }
    }

    inner class RefreshCitySpinnerCommand : ViewCommand<IRegisterView>(
            "refreshCitySpinner",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.refreshCitySpinner()
        }
    }

    inner class RefreshClientTypeSpinnerCommand : ViewCommand<IRegisterView>(
            "refreshClientTypeSpinner",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.refreshClientTypeSpinner()
        }
    }

    /**
     * The command keeps the ErrorMessageDialogListener until it has run.
     */
    inner class ShowDialogCommand(
            val listener: ErrorMessageDialogListener?,
            val title: String,
            val message: String
    ) : ViewCommand<IRegisterView>(
            "showDialog",
            OneExecutionStateStrategy::class.java
    ) {
        /**
         * Called when a view is attached; the strategy removes the command right after it runs.
         */
        override fun apply(mvpView: IRegisterView) {
            mvpView.showDialog(listener, title, message)
        }
    }

    /**
     * The command keeps the last country passed to setPhoneMask.
     */
    inner class SetPhoneMaskCommand(
            val country: String
    ) : ViewCommand<IRegisterView>(
            "setPhoneMask",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IRegisterView) {
            mvpView.setPhoneMask(country)
        }
    }

    /**
     * The command holds the error map reference as given; each key maps to a list of messages.
     */
    inner class ShowErrorsCommand(
            val errors: Map<String, List<String>>
    ) : ViewCommand<IRegisterView>(
            "showErrors",
            AddToEndSingleStrategy::class.java
    ) {
        /**
         * Replay gives the reattached view the same map object that was passed to showErrors.
         */
        override fun apply(mvpView: IRegisterView) {
            mvpView.showErrors(errors)
        }
    }
}
