/*
 * Dagger subcomponent that injects a BasketPresenter from BasketModule bindings;
 * BasketScope-scoped objects live as long as this instance.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.BasketModule
import com.talsatec.b2b.di.scope.BasketScope
import com.talsatec.b2b.ui.basket.presenter.BasketPresenter

import dagger.Subcomponent

@Subcomponent(modules = [BasketModule::class])
@BasketScope
interface BasketSubComponent {

    fun inject(presenter: BasketPresenter)
}
