/*
 * Stands between callers and every attached CatalogModelCardView, recording each call as a command
 * object before forwarding it. Each override builds its command and hands it to
 * viewCommands.beforeApply, so the command's strategy decides whether it enters the replay queue.
 * The override then returns early when no view is attached; otherwise it calls the same method on
 * each view in views and finally calls afterApply. When a view attaches later, Moxy replays the
 * queued commands in order through each command's apply, so the screen is rebuilt from the latest
 * state. The inner command classes hold only arguments, a tag and a strategy.
 */
package com.talsatec.b2b.ui.catalog_model_card.view

import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.di.service.data.Product
import com.talsatec.b2b.di.service.data.ProductsImage
import com.talsatec.b2b.di.service.data.VideoItem
import com.talsatec.b2b.utils.commons.CustomDialog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements both Moxy's MvpViewState and the view interface, so callers hold this object as the
 * view and never reach real screens directly; views holds the attached screens and viewCommands
 * the replay queue.
 */
class `CatalogModelCardView$$State` : MvpViewState<CatalogModelCardView>(), CatalogModelCardView {
    override fun insertModelItem(modelItem: ModelItem) {
        val command = InsertModelItemCommand(modelItem)
        // beforeApply runs before the early return, so a call made while no screen is attached
        // still lands in the queue; for example, insertModelItem sent during a configuration
        // change reaches the new screen when it attaches.
        viewCommands.beforeApply(command)

        // hasNotView is true when views is empty; the command then waits in the queue, and the
        // loop and afterApply are skipped.
        if (hasNotView()) return

        // Several views may be attached at once, and every one receives the same arguments.
        for (view in views) {
            view.insertModelItem(modelItem)
        }

        // afterApply lets the strategy adjust the queue after delivery; with
        // AddToEndSingleStrategy the command simply stays queued.
        viewCommands.afterApply(command);
    }

    override fun insertSizeChips(items: List<String>) {
        // Size, pattern and color chips use separate command classes, so AddToEndSingleStrategy
        // keeps the latest list of each kind side by side instead of letting one replace another.
        val command = InsertSizeChipsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.insertSizeChips(items)
        }

        viewCommands.afterApply(command);
    }

    override fun insertPatternChips(items: List<String>) {
        val command = InsertPatternChipsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.insertPatternChips(items)
        }

        viewCommands.afterApply(command);
    }

    override fun insertColorChips(items: List<String>) {
        val command = InsertColorChipsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.insertColorChips(items)
        }

        viewCommands.afterApply(command);
    }

    override fun insertProductsList(list: List<Any>) {
        // The list is typed Any, so the queue keeps whatever mixed items the caller passed until a
        // later insertProductsList replaces them.
        val command = InsertProductsListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.insertProductsList(list)
        }

        viewCommands.afterApply(command);
    }

    /**
     * An override cannot restate the interface default, but it inherits it, so callers that omit
     * the position pass null; the command stores whatever value arrived, including null.
     */
    override fun showMultiSelect(scrollRecyclerAfterAnimationToPosition: Int?) {
        val command = ShowMultiSelectCommand(scrollRecyclerAfterAnimationToPosition)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMultiSelect(scrollRecyclerAfterAnimationToPosition)
        }

        viewCommands.afterApply(command);
    }

    override fun hideMultiSelect() {
        // Show and hide are different command classes, so both can sit in the queue: after show,
        // hide, show, the first show is removed, leaving hide then show, and replay ends with
        // multi-select visible.
        val command = HideMultiSelectCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideMultiSelect()
        }

        viewCommands.afterApply(command);
    }

    override fun cartChanged(itemsInCartCount: Int, totalAmount: Float, сurrencyName: String) {
        // Only the latest cart snapshot is kept: calling with (2, 150.0, name) and then (3, 200.0,
        // name) while detached leaves just the second for replay.
        val command = CartChangedCommand(itemsInCartCount, totalAmount, сurrencyName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.cartChanged(itemsInCartCount, totalAmount, сurrencyName)
        }

        viewCommands.afterApply(command);
    }

    override fun filterProducts(
        sizes: List<String>,
        colors: List<Product>,
        patterns: List<String>
    ) {
        // Filter selections are replayed as a whole; sizes and patterns are strings while colors
        // are Product items, and a later call replaces all three lists together.
        val command = FilterProductsCommand(sizes, colors, patterns)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.filterProducts(sizes, colors, patterns)
        }

        viewCommands.afterApply(command);
    }

    override fun changeVisibility() {
        // changeVisibility takes no arguments, so replay on attach repeats it once, however many
        // times it was called while detached.
        val command = ChangeVisibilityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.changeVisibility()
        }

        viewCommands.afterApply(command);
    }

    override fun restoreMultiselect() {
        // Because AddToEndSingleStrategy moves a fresh command to the queue's end, a new
        // restoreMultiselect replays after any show or hide already queued.
        val command = RestoreMultiselectCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.restoreMultiselect()
        }

        viewCommands.afterApply(command);
    }

    override fun scrollToFilters(offset: Int) {
        // ScrollToFiltersCommand uses SkipStrategy, so beforeApply never queues it; with no view
        // attached the offset is dropped, and a screen that attaches later never receives it.
        val command = ScrollToFiltersCommand(offset)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.scrollToFilters(offset)
        }

        viewCommands.afterApply(command);
    }

    override fun showModelNotFoundError() {
        // The error stays queued, so each later attach receives it again until another command of
        // this kind replaces it.
        val command = ShowModelNotFoundErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showModelNotFoundError()
        }

        viewCommands.afterApply(command);
    }

    override fun setProductMedia(photos: List<ProductsImage>, video: List<VideoItem>) {
        // Photos and videos travel in one command, so replay gives the screen both lists from the
        // same call.
        val command = SetProductMediaCommand(photos, video)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setProductMedia(photos, video)
        }

        viewCommands.afterApply(command);
    }

    /**
     * The remaining overrides implement BaseView members through this same queue; their strategies
     * come from the command classes below.
     */
    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        // Only the latest progress state is kept, so showing true and then false while detached
        // replays just false.
        val command = ShowProgressBarCommand(showing, ignoreInOfflineMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgressBar(showing, ignoreInOfflineMode)
        }

        viewCommands.afterApply(command);
    }

    override fun onToast(strRes: Int?, str: String?, toastLength: Int) {
        // OnToastCommand uses SkipStrategy, so a toast requested while no screen is attached is
        // lost rather than shown later.
        val command = OnToastCommand(strRes, str, toastLength)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onToast(strRes, str, toastLength)
        }

        viewCommands.afterApply(command);
    }

    override fun logout() {
        val command = LogoutCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.logout()
        }

        viewCommands.afterApply(command);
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
        // The command holds the three listener lambdas until a later showCustomDialog replaces it,
        // so anything they capture stays reachable through the queue in the meantime.
        val command = ShowCustomDialogCommand(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCustomDialog(message, title, ButtonOkText, ButtonCancelText, customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable)
        }

        viewCommands.afterApply(command);
    }

    override fun showNewVersionAvailableDialog() {
        // Both update dialogs are queued the same way; having no arguments, any number of detached
        // calls leaves one command to replay.
        val command = ShowNewVersionAvailableDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNewVersionAvailableDialog()
        }

        viewCommands.afterApply(command);
    }

    override fun showServerTechnicalWorks() {
        val command = ShowServerTechnicalWorksCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showServerTechnicalWorks()
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command stores its call's arguments and replays them through apply; the tag string
     * names the method, and the strategy class decides how it is queued.
     */
    inner class InsertModelItemCommand(val modelItem: ModelItem) :
        ViewCommand<CatalogModelCardView>("insertModelItem", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.insertModelItem(modelItem)
        }
    }

    inner class InsertSizeChipsCommand(val items: List<String>) :
        ViewCommand<CatalogModelCardView>("insertSizeChips", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.insertSizeChips(items)
        }
    }

    inner class InsertPatternChipsCommand(val items: List<String>) :
        ViewCommand<CatalogModelCardView>("insertPatternChips", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.insertPatternChips(items)
        }
    }

    inner class InsertColorChipsCommand(val items: List<String>) :
        ViewCommand<CatalogModelCardView>("insertColorChips", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.insertColorChips(items)
        }
    }

    inner class InsertProductsListCommand(val list: List<Any>) :
        ViewCommand<CatalogModelCardView>("insertProductsList", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.insertProductsList(list)
        }
    }

    inner class ShowMultiSelectCommand(val scrollRecyclerAfterAnimationToPosition: Int?) :
        ViewCommand<CatalogModelCardView>("showMultiSelect", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.showMultiSelect(scrollRecyclerAfterAnimationToPosition)
        }
    }

    inner class HideMultiSelectCommand :
        ViewCommand<CatalogModelCardView>("hideMultiSelect", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.hideMultiSelect()
        }
    }

    inner class CartChangedCommand(
        val itemsInCartCount: Int,
        val totalAmount: Float,
        val сurrencyName: String
    ) : ViewCommand<CatalogModelCardView>("cartChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.cartChanged(itemsInCartCount, totalAmount, сurrencyName)
        }
    }

    inner class FilterProductsCommand(
        val sizes: List<String>,
        val colors: List<Product>,
        val patterns: List<String>
        ) :
        ViewCommand<CatalogModelCardView>("filterProducts", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.filterProducts(sizes, colors, patterns)
        }
    }

    inner class ChangeVisibilityCommand :
        ViewCommand<CatalogModelCardView>("changeVisibility", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.changeVisibility()
        }
    }

    inner class RestoreMultiselectCommand :
        ViewCommand<CatalogModelCardView>("restoreMultiselect", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.restoreMultiselect()
        }
    }

    /**
     * Matches the SkipStrategy annotation on scrollToFilters in the interface.
     */
    inner class ScrollToFiltersCommand(val offset: Int) :
        ViewCommand<CatalogModelCardView>("scrollToFilters", SkipStrategy::class.java
        ) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.scrollToFilters(offset)
        }
    }

    inner class ShowModelNotFoundErrorCommand :
        ViewCommand<CatalogModelCardView>(
            "showModelNotFoundError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.showModelNotFoundError()
        }
    }

    inner class SetProductMediaCommand(val photos: List<ProductsImage>, val video: List<VideoItem>) :
        ViewCommand<CatalogModelCardView>("setProductMedia", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.setProductMedia(photos, video)
        }
    }

    inner class ShowProgressBarCommand(val showing: Boolean, val ignoreInOfflineMode: Boolean) :
        ViewCommand<CatalogModelCardView>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.showProgressBar(showing, ignoreInOfflineMode)
        }
    }

    /**
     * Besides scrollToFilters, this is the only command here using SkipStrategy.
     */
    inner class OnToastCommand(val strRes: Int?, val str: String?, val toastLength: Int) :
        ViewCommand<CatalogModelCardView>("onToast", SkipStrategy::class.java) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.onToast(strRes, str, toastLength)
        }
    }

    inner class LogoutCommand :
        ViewCommand<CatalogModelCardView>("logout", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.logout()
        }
    }

    /**
     * The listeners are nullable, so replay passes null through unchanged when no callback was
     * given.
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
    ) :
        ViewCommand<CatalogModelCardView>(
            "showCustomDialog",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.showCustomDialog(
                message, title, ButtonOkText, ButtonCancelText,
                customDialogStyle, okListener, cancelListener, dialogCloseListener, isCancelable
            )
        }
    }

    inner class ShowNewVersionAvailableDialogCommand :
        ViewCommand<CatalogModelCardView>(
            "showNewVersionAvailableDialog",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.showNewVersionAvailableDialog()
        }
    }

    inner class ShowServerTechnicalWorksCommand :
        ViewCommand<CatalogModelCardView>(
            "showServerTechnicalWorks",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CatalogModelCardView) {
            mvpView.showServerTechnicalWorks()
        }
    }
}
