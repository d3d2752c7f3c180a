/*
 * Supplies Moxy with a fresh `BasketOrderingView$$State` each time it asks for the view state of
 * this presenter.
 */
package com.talsatec.b2b.ui.basket_ordering.presenter

import com.talsatec.b2b.ui.basket_ordering.view.`BasketOrderingView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BasketOrderingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BasketOrderingView$$State`()
    }
}
