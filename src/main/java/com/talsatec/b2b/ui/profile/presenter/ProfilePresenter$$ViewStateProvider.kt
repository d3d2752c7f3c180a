/*
 * Supplies Moxy with a new IProfileView$$State for ProfilePresenter each time a view state is
 * requested.
 */
package com.talsatec.b2b.ui.profile.presenter

import com.talsatec.b2b.ui.profile.view.`IProfileView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IProfileView$$State`()
    }
}
