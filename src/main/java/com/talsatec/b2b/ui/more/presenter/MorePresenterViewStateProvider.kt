/*
 * Supplies Moxy with the view state for MorePresenter, a new IMoreView$$State each time one is
 * requested.
 */
package com.talsatec.b2b.ui.more.presenter

import com.talsatec.b2b.ui.more.view.`IMoreView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MorePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `IMoreView$$State`()
    }
}
