/*
 * Gives Moxy a new AuthScreenView$$State object on every getViewState call, used as the auth
 * presenter's view state.
 */
package com.talsatec.b2b.ui.auth.presenter

import com.talsatec.b2b.ui.auth.view.`AuthScreenView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AuthPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AuthScreenView$$State`()
}
