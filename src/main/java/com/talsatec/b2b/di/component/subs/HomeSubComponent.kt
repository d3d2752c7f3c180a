/*
 * Dagger subcomponent that injects a HomePresenter from HomeModule bindings; HomeScope-scoped
 * objects live as long as this instance.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.HomeModule
import com.talsatec.b2b.di.scope.HomeScope
import com.talsatec.b2b.ui.home.presenter.HomePresenter

import dagger.Subcomponent

@Subcomponent(modules = [HomeModule::class])
@HomeScope
interface HomeSubComponent {

    fun inject(homePresenter: HomePresenter)
}
