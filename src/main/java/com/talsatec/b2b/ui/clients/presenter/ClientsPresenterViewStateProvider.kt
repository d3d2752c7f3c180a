/*
 * Gives Moxy a new ClientsView$$State, which records and replays view commands for the clients
 * presenter.
 */
package com.talsatec.b2b.ui.clients.presenter

import com.talsatec.b2b.ui.clients.view.`ClientsView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ClientsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ClientsView$$State`()
    }
}
