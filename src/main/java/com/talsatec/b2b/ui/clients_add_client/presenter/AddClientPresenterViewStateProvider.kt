package com.talsatec.b2b.ui.clients_add_client.presenter

import com.talsatec.b2b.ui.clients_add_client.view.`IAddClientView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its generated class name
class `AddClientPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new state object that keeps view commands for replay.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IAddClientView$$State`()
    }
}
