/*
 * Declares the calls a presenter makes on the full-screen paged filter screen.
 */
package com.talsatec.b2b.ui.common.view

import androidx.paging.PagingData
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface FullScreenPagingFilterView : BaseView {
    /**
     * SkipStrategy means the call is not kept for replay, so a view attached after the call never
     * receives this paging data.
     */
    @StateStrategyType(SkipStrategy::class)
    fun setFilterItemAdapter(pagedList: PagingData<FilterItem>)

    @StateStrategyType(SkipStrategy::class)
    fun updateAdapter()

    /**
     * AddToEndSingleStrategy keeps only the latest empty-result call, and that call is replayed
     * when a view attaches again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyResult(isShow: Boolean, name: String)
}
