/*
 * Commands a presenter can send to the basket screen; by default the latest call of each kind is
 * kept and replayed to a view that attaches later.
 */
package com.talsatec.b2b.ui.basket.view

import com.talsatec.b2b.di.service.data.ShortCartInfo
import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface BasketView : BaseView {

    fun insertList(list: List<Any>)
    fun insertFooter(cartInfo: ShortCartInfo?)

    fun showEmptyBasket(isEmpty: Boolean)
    fun setTitleOrganizationText(orgName: String?)
    /**
     * This is not stored, so hiding the keyboard reaches only views attached at call time.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun hideKeyboard()

}
