/*
 * Declares the calls a presenter makes on the basket ordering screen: reporting whether an order
 * was created, filling the client, address and company pickers, switching the address, Inn and
 * company name inputs, and prompting for missing fields.
 */
package com.talsatec.b2b.ui.basket_ordering.view

import com.talsatec.b2b.di.service.data.BasketOrderRequest
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.di.service.data.parcelable.FilterItemWithSubtitle
import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Applies AddToEndSingleStrategy to each method declared here, so the view state keeps only the
 * latest call of each method for a view that attaches later.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface BasketOrderingView : BaseView {

    fun orderNotCreate(message:String)

    fun orderCreated()

    fun insertClients(list:List<FilterItemWithSubtitle>)

    fun insertAddress(list:List<FilterItem>)

    fun insertCompanies(list:List<FilterItem>)

    fun showErrorDialog(message:String, request: BasketOrderRequest)

    fun changeAddressToManualInput(manual:Boolean)

    fun showInnInput(show:Boolean)

    fun showCompanyNameInput(show:Boolean)

    fun showNeedInsertAddress()

    fun showNeedInsertClient()

    fun showNeedInsertInn()

    fun showNeedInsertCompanyName()

    fun isShowActiveClientSpinner(isShow:Boolean)

    fun isShowManagersSpinnerWithoutClient()
}
