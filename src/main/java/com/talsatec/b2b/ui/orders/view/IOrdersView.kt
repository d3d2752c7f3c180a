package com.talsatec.b2b.ui.orders.view

import com.talsatec.b2b.di.service.api.responses.SingleOrderResponse
import com.talsatec.b2b.di.service.data.OrderListItem
import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The strategy on each method decides what a view attached later receives. AddToEndStrategy
 * keeps every command in order. AddToEndSingleStrategy keeps one copy per command, moved to the
 * end. OneExecutionStateStrategy and SkipStrategy store nothing.
 */
interface IOrdersView: BaseView
{
    //отображение списка заказов

    @StateStrategyType(AddToEndStrategy::class)
    fun adapterSetItems(list: List<OrderListItem>,
                        count: Int,
                        clear: Boolean)

    //показ надписи, если список пустой

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyResult()

    //диалог при повторном заказе

    @StateStrategyType(SkipStrategy::class)
    fun showRepeatOrderDialog(message: String,
                              id: Long,
                              isUnsentOrder: Boolean = false)

    //обновление корзины

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateBasket()

    //запуск экрана загрузки

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startLoadScreen()

    //показ заказов, которые не отправлены на сервер

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showUnsentOrders(list: List<SingleOrderResponse>)

    //скрыть ссылку на инициализацию

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun removeInitLink()
}
