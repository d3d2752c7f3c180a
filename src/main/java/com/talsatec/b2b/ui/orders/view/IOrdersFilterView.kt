/*
 * Declares what the presenter can ask the orders filter screen to do: fill and scroll the status
 * and type lists, set the field texts and dates, update the OK button count and reset visibility,
 * publish the built request, and manage the paged client list. Each method's annotation picks how
 * its call is kept for replay to views that attach later.
 */
package com.talsatec.b2b.ui.orders.view

import androidx.paging.PagingData
import com.talsatec.b2b.di.service.api.requests.OrdersListRequest
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface IOrdersFilterView: BaseView {

    /**
     * SingleStateStrategy on each method down to setUpdateFilterDate means each such call clears
     * all stored calls, leaving itself as the only one replayed.
     */
    @StateStrategyType(value = SingleStateStrategy::class)
    fun filterStatusesClick()

    @StateStrategyType(value = SingleStateStrategy::class)
    fun filterTypesClick()

    @StateStrategyType(value = SingleStateStrategy::class)
    fun updateFilterStatusAdapter()

    @StateStrategyType(value = SingleStateStrategy::class)
    fun updateFilterTypeAdapter()

    @StateStrategyType(value = SingleStateStrategy::class)
    fun setItemsStatusAdapter(items: List<FilterItem>)

    @StateStrategyType(value = SingleStateStrategy::class)
    fun setItemsTypeAdapter(items: List<FilterItem>)

    @StateStrategyType(value = SingleStateStrategy::class)
    fun scrollStatusAdapterToPositionById(id: String)

    @StateStrategyType(value = SingleStateStrategy::class)
    fun scrollTypeAdapterToPositionById(id: String)

    @StateStrategyType(value = SingleStateStrategy::class)
    fun updateFragmentResult(ordersListRequest: OrdersListRequest)

    @StateStrategyType(value = SingleStateStrategy::class)
    fun updateCountInOkButton(count: Int)

    @StateStrategyType(value = SingleStateStrategy::class)
    fun setToolbarResetVisibility(isVisible: Boolean)

    @StateStrategyType(value = SingleStateStrategy::class)
    fun setAmountEt(amount: String)

    @StateStrategyType(value = SingleStateStrategy::class)
    fun setOrderIdEt(orderId: String?)

    @StateStrategyType(value = SingleStateStrategy::class)
    fun setUpdateDateEt(updateDate: String?)

    @StateStrategyType(value = SingleStateStrategy::class)
    fun setCreationDateEt(creationDate: String?)

    @StateStrategyType(value = SingleStateStrategy::class)
    fun setCreatedFilterDate(createdFilterDate: String)

    @StateStrategyType(value = SingleStateStrategy::class)
    fun setUpdateFilterDate(updateFilterDate: String)

    /**
     * SkipStrategy means this paging data is never stored for replay, so it reaches only views
     * attached when it is called.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun setClientAdapter(pagedList: PagingData<FilterItem>)

    /**
     * AddToEndSingleStrategy keeps only the latest refresh request for replay.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun refreshClientAdapter()
}
