/*
 * Declares the catalog models screen contract: sorting label, item loading, header, title, search
 * and dividers, plus the calls inherited from BaseView.
 */
package com.talsatec.b2b.ui.catalog_models.view

import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SingleStateStrategy::class)
interface CatalogModelsView : BaseView {

    fun setSortingText(sortingName: String)

    fun addModelsItems(list: List<ModelItem>?)

    fun setModelItems(list: List<ModelItem>?, maxCount: Int)

    fun changeHeaderType(type: Boolean)

    /**
     * Overrides the interface-wide default so that each title call is queued and replayed in
     * order.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun setTitle(title: String)

    fun openSearch()

    fun closeSearch()

    fun isNeedShowTextDividers(flag: Boolean)

    fun setSearchInputText(title: String)

}
