/*
 * Gives Moxy a new CatalogView$$State each time getViewState is called; that view state records
 * and replays CatalogView commands.
 */
package com.talsatec.b2b.ui.catalog.presenter

import com.talsatec.b2b.ui.catalog.view.`CatalogView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CatalogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CatalogView$$State`()
    }
}
