/*
 * Gives Moxy a new IFilterView$$State for FilterPresenter, which records commands sent to the
 * view.
 */
package com.talsatec.b2b.ui.profile.presenter

import com.talsatec.b2b.ui.profile.view.`IFilterView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IFilterView$$State`()
}
