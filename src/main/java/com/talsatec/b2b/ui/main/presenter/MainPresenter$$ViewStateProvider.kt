/*
 * Gives Moxy a new IMainActivityView$$State each time MainPresenter's view state is requested,
 * which holds the commands sent to the view.
 */
package com.talsatec.b2b.ui.main.presenter

import com.talsatec.b2b.ui.main.view.`IMainActivityView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IMainActivityView$$State`()
    }
}
