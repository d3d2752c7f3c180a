/*
 * Dagger subcomponent that injects a BrandsPresenter from BrandsModule bindings, keeping
 * BrandsScope-scoped objects for the life of this instance.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.BrandsModule
import com.talsatec.b2b.di.scope.BrandsScope
import com.talsatec.b2b.ui.brands.presenter.BrandsPresenter

import dagger.Subcomponent

@Subcomponent(modules = [BrandsModule::class])
@BrandsScope
interface BrandsSubComponent {

    fun inject(brandsPresenter: BrandsPresenter)
}
