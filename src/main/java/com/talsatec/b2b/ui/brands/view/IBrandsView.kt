package com.talsatec.b2b.ui.brands.view

import com.talsatec.b2b.di.service.api.responses.BrandItem
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Under Moxy's SingleStateStrategy each of these three commands clears the stored queue. A view
 * that attaches later gets only the most recent one replayed, so earlier filters or brand pages
 * are not restored.
 */
interface IBrandsView : BaseView {

    @StateStrategyType(SingleStateStrategy::class)
    fun setFilters(list: List<FilterItem>)


    @StateStrategyType(SingleStateStrategy::class)
    fun setBrandsList(brands: List<BrandItem>, brandsCount: Int, isClearList: Boolean)

    @StateStrategyType(SingleStateStrategy::class)
    fun scrollAdapterToElementById(id: String)

}
