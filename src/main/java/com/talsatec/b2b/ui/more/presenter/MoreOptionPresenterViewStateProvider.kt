/*
 * Gives Moxy a new IMoreOptionView$$State, which holds the view commands issued by
 * MoreOptionPresenter.
 */
package com.talsatec.b2b.ui.more.presenter

import com.talsatec.b2b.ui.more.view.`IMoreOptionView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MoreOptionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IMoreOptionView$$State`()
}
