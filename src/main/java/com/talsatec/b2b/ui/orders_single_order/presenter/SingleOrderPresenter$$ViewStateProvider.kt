/*
 * Gives Moxy the view state for this presenter by building a new ISingleOrderView$$State.
 */
package com.talsatec.b2b.ui.orders_single_order.presenter

import com.talsatec.b2b.ui.orders_single_order.view.`ISingleOrderView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SingleOrderPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A new state object is made on every call, so callers never share one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ISingleOrderView$$State`()

}
