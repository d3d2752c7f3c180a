/*
 * Supplies Moxy with HomePresenter's view state, returning a new IHomeView$$State on every
 * getViewState call.
 */
package com.talsatec.b2b.ui.home.presenter

import com.talsatec.b2b.ui.home.view.`IHomeView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `HomePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IHomeView$$State`()
    }
}
