package com.talsatec.b2b.ui.auth.presenter

import com.talsatec.b2b.ui.auth.view.`IRegisterView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by its generated name
class `RegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every call returns a new state object, so no view state is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IRegisterView$$State`()
    }
}
