/*
 * Gives Moxy a new CatalogModelsView$$State on every call, the view state that records commands
 * for CatalogModelsPresenter's view.
 */
package com.talsatec.b2b.ui.catalog_models.presenter

import com.talsatec.b2b.ui.catalog_models.view.`CatalogModelsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CatalogModelsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CatalogModelsView$$State`()
    }
}
