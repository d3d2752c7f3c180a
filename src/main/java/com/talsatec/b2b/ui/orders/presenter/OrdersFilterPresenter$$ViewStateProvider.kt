/*
 * Gives Moxy a new `IOrdersFilterView$$State` instance each time a view state is requested for the
 * orders filter presenter.
 */
package com.talsatec.b2b.ui.orders.presenter

import com.talsatec.b2b.ui.orders.view.`IOrdersFilterView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrdersFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IOrdersFilterView$$State`()
    }
}
