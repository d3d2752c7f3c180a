/*
 * Gives Moxy a new IOrdersView$$State each time OrdersPresenter needs a view state.
 */
package com.talsatec.b2b.ui.orders.presenter

import com.talsatec.b2b.ui.orders.view.`IOrdersView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrdersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `IOrdersView$$State`()
}
