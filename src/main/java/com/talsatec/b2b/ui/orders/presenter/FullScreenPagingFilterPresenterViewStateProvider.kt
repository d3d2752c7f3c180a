/*
 * Supplies Moxy with the view state for this presenter, creating a new
 * FullScreenPagingFilterView$$State object on every getViewState call.
 */
package com.talsatec.b2b.ui.orders.presenter

import com.talsatec.b2b.ui.common.view.`FullScreenPagingFilterView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FullScreenPagingFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FullScreenPagingFilterView$$State`()
    }
}
