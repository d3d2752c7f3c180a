/*
 * Declares the calls a presenter makes on the single-order screen, each tagged with a Moxy
 * strategy that decides whether the call is kept for replay to a view that attaches later. The
 * view state class in this package implements each method with the same strategy.
 */
package com.talsatec.b2b.ui.orders_single_order.view

import com.talsatec.b2b.di.service.api.responses.SingleOrderResponse
import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ISingleOrderView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateBasket()

    /**
     * SingleStateStrategy empties the whole replay queue before storing this call, so basket,
     * switcher or offline commands queued earlier are not replayed.
     */
    @StateStrategyType(SingleStateStrategy::class)
    fun setSingleOrderResponse(singleOrderResponse: SingleOrderResponse, isReserved : Boolean)

    @StateStrategyType(SingleStateStrategy::class)
    fun setStatusConfirmationCard(title: String, message: String)
    @StateStrategyType(SingleStateStrategy::class)
    fun hideStatusConfirmationCard()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun isShowingSwitcher(isShow: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSwitcherInfo(client: Client, isActive: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showRepeatOrderDialog(message: String, id: Long, isUnsentOrder: Boolean = false)

    @StateStrategyType(SkipStrategy::class)
    fun sendUpdateStatusResult()

    /**
     * These two are separate kinds, so the queue can hold one of each, and on replay the one
     * issued last runs last.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideViewInOffline()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showViewInOnline()
    @StateStrategyType(SkipStrategy::class)
    fun offlineOrderNotFound()
}
