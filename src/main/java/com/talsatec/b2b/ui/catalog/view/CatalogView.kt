/*
 * Declares the catalog screen's calls on top of the base view. The interface-level annotation
 * makes AddToEndSingleStrategy the default, so a reattached view gets each call's latest arguments
 * replayed.
 */
package com.talsatec.b2b.ui.catalog.view

import com.talsatec.b2b.di.service.data.CategoryFilter
import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CatalogView : BaseView {

    fun setCategories(list: List<CategoryFilter>)

    fun setCategoryAdapterItems(list: List<CategoryFilter>, parentCategoryName: String)

    /**
     * Overrides the default so a link is delivered once and not replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openUrl(link: String)

    fun setTabCheckedPosition(position: Int)
}
