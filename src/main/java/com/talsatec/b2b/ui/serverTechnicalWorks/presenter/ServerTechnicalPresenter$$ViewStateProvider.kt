/*
 * Supplies the presenter's view state: each getViewState call returns a fresh
 * ServerTechnicalWorksView$$State that records and replays this screen's view commands.
 */
package com.talsatec.b2b.ui.serverTechnicalWorks.presenter

import com.talsatec.b2b.ui.serverTechnicalWorks.view.`ServerTechnicalWorksView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ServerTechnicalPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ServerTechnicalWorksView$$State`()
    }
}
