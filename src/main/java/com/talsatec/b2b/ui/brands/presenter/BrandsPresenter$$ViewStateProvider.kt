/*
 * Gives Moxy the view state for the brands presenter, a new IBrandsView$$State on each call.
 */
package com.talsatec.b2b.ui.brands.presenter

import com.talsatec.b2b.ui.brands.view.`IBrandsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BrandsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IBrandsView$$State`()
}
