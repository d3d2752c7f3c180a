package com.talsatec.b2b.ui.brands.view

import com.talsatec.b2b.di.service.api.responses.BrandItem
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Under Moxy's SingleStateStrategy setFilters clears the stored queue when it is called. Brand
 * pages are queued in order for a view that attaches later, and a scroll is delivered only once.
 */
interface IBrandsView : BaseView {

    @StateStrategyType(SingleStateStrategy::class)
    fun setFilters(list: List<FilterItem>)


    @StateStrategyType(AddToEndStrategy::class)
    fun setBrandsList(brands: List<BrandItem>, brandsCount: Int, isClearList: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollAdapterToElementById(id: String)

}
