/*
 * Supplies Moxy with a new AuthNewPasswordView$$State instance on every request for this
 * presenter's view state.
 */
package com.talsatec.b2b.ui.auth.presenter

import com.talsatec.b2b.ui.auth.view.`AuthNewPasswordView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AuthNewPasswordPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AuthNewPasswordView$$State`()

}
