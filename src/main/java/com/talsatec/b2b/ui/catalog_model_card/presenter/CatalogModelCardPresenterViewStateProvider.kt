/*
 * Supplies Moxy with a new CatalogModelCardView state object, which records view commands for
 * CatalogModelCardPresenter.
 */
package com.talsatec.b2b.ui.catalog_model_card.presenter

import com.talsatec.b2b.ui.catalog_model_card.view.`CatalogModelCardView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CatalogModelCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CatalogModelCardView$$State`()
    }
}
