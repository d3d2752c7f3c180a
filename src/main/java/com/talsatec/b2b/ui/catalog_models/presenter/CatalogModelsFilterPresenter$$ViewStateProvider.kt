/*
 * Gives Moxy the view state for the catalog models filter presenter, building a new
 * CatalogModelsFilterView$$State on each getViewState call.
 */
package com.talsatec.b2b.ui.catalog_models.presenter

import com.talsatec.b2b.ui.catalog_models.view.`CatalogModelsFilterView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CatalogModelsFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CatalogModelsFilterView$$State`()
}
