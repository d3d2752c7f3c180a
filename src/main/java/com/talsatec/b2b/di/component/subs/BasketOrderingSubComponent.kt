/*
 * Dagger subcomponent that fills a BasketOrderingPresenter from BasketOrderingModule bindings,
 * reusing BasketOrderingScope-scoped objects for the life of one instance.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.BasketOrderingModule
import com.talsatec.b2b.di.scope.BasketOrderingScope
import com.talsatec.b2b.ui.basket_ordering.presenter.BasketOrderingPresenter

import dagger.Subcomponent

@Subcomponent(modules = [BasketOrderingModule::class])
@BasketOrderingScope
interface BasketOrderingSubComponent {

    fun inject(presenter: BasketOrderingPresenter)
}
