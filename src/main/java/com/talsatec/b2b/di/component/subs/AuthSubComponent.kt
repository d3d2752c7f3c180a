/*
 * Dagger subcomponent that injects an AuthPresenter from AuthModule bindings; AuthScope-scoped
 * objects live as long as this subcomponent instance.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.AuthModule
import com.talsatec.b2b.di.scope.AuthScope
import com.talsatec.b2b.ui.auth.presenter.AuthPresenter

import dagger.Subcomponent

@Subcomponent(modules = [AuthModule::class])
@AuthScope
interface AuthSubComponent {

    fun inject(authPresenter: AuthPresenter)
}
