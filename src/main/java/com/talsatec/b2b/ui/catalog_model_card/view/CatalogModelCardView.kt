/*
 * Declares what callers tell the model card screen to show: model data, filter chips, the product
 * list, multi-select mode, cart totals, media and errors. Under Moxy each method here except
 * scrollToFilters uses AddToEndSingleStrategy, so only its latest call is kept and replayed to a
 * screen that attaches later. scrollToFilters uses SkipStrategy and is never stored.
 */
package com.talsatec.b2b.ui.catalog_model_card.view

import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.di.service.data.Product
import com.talsatec.b2b.di.service.data.ProductsImage
import com.talsatec.b2b.di.service.data.VideoItem
import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CatalogModelCardView: BaseView {
    fun insertModelItem(modelItem: ModelItem)
    fun insertSizeChips(items: List<String>)
    fun insertPatternChips(items: List<String>)
    fun insertColorChips(items: List<String>)
    fun insertProductsList(list: List<Any>)
    fun showMultiSelect(scrollRecyclerAfterAnimationToPosition: Int? = null)
    fun hideMultiSelect()
    fun cartChanged(itemsInCartCount: Int, totalAmount: Float, сurrencyName: String)
    fun filterProducts(sizes: List<String>, colors: List<Product>, patterns: List<String>)
    fun changeVisibility()
    fun restoreMultiselect()
    @StateStrategyType(SkipStrategy::class)
    fun scrollToFilters(offset: Int)
    fun showModelNotFoundError()
    fun setProductMedia(photos: List<ProductsImage>, video: List<VideoItem>)
}
