/*
 * Declares the calls the catalog model filter screen takes: setting the item lists for each filter
 * group, refreshing those lists' adapters, showing the model count, toggling the toolbar reset,
 * hiding density filters and handing back the chosen filters. Shared calls come from BaseView.
 */
package com.talsatec.b2b.ui.catalog_models.view

import com.talsatec.b2b.di.service.api.requests.ModelRequestFilters
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Sets AddToEndSingleStrategy as the default for every method declared here, so only the latest
 * call of each is kept for replay.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CatalogModelsFilterView : BaseView {
    fun setToolbarResetVisibility(isVisible: Boolean)
    fun updateSetFragmentResult(requestFilters: ModelRequestFilters?)
    fun setInAvailableAdapterItems(items: MutableList<FilterItem>?)
    fun setBrandAdapterItems(items: MutableList<FilterItem>?)
    fun setSizeAdapterItems(items: MutableList<FilterItem>?)
    fun setSkuMfAdapterItems(items: MutableList<String>?)
    fun setColorAdapterItems(items: MutableList<String>?)
    fun setDensityAdapterItems(items: MutableList<String>?)
    fun updateInAvailableAdapter()
    fun updateBrandAdapter()
    fun updateSizeAdapter()
    fun updateSkuMfAdapter()
    fun updateColorAdapter()
    fun updateDensityAdapter()
    fun updateAllAdapters()
    fun updateCountOfModel(count: Int)
    fun hideDensityFilters()
}
