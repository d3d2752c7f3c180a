/*
 * Dagger subcomponent that injects a CatalogPresenter from CatalogModule bindings, keeping
 * CatalogScope-scoped objects for the life of this instance.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.CatalogModule
import com.talsatec.b2b.di.scope.CatalogScope
import com.talsatec.b2b.ui.catalog.presenter.CatalogPresenter

import dagger.Subcomponent

@Subcomponent(modules = [CatalogModule::class])
@CatalogScope
interface CatalogSubComponent {

    fun inject(catalogPresenter: CatalogPresenter)
}
