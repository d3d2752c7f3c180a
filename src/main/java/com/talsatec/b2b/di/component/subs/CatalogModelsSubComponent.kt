/*
 * Dagger subcomponent that injects both the catalog models list presenter and its filter presenter
 * from CatalogModelsModule bindings.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.CatalogModelsModule
import com.talsatec.b2b.di.scope.CatalogModelsScope
import com.talsatec.b2b.ui.catalog_models.presenter.CatalogModelsFilterPresenter
import com.talsatec.b2b.ui.catalog_models.presenter.CatalogModelsPresenter

import dagger.Subcomponent

@Subcomponent(modules = [CatalogModelsModule::class])
@CatalogModelsScope
interface CatalogModelsSubComponent {

        /**
         * Both overloads share CatalogModelsScope, so injecting the list and filter presenters
         * through the same instance hands them the same scoped objects.
         */
        fun inject(catalogModelsFilterPresenter: CatalogModelsFilterPresenter)
        fun inject(catalogModelsPresenter: CatalogModelsPresenter)
}
