/*
 * Dagger subcomponent that fills a CatalogModelCardPresenter from CatalogModelCardModule bindings;
 * CatalogModelCardScope-scoped objects are shared within one subcomponent instance.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.CatalogModelCardModule
import com.talsatec.b2b.di.scope.CatalogModelCardScope
import com.talsatec.b2b.ui.catalog_model_card.presenter.CatalogModelCardPresenter

import dagger.Subcomponent

@Subcomponent(modules = [CatalogModelCardModule::class])
@CatalogModelCardScope
interface CatalogModelCardSubComponent {
    fun inject(presenter: CatalogModelCardPresenter)
}
