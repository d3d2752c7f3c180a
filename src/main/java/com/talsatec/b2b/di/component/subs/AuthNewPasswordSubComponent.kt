/*
 * Dagger subcomponent that fills an AuthNewPasswordPresenter's injectable members from
 * AuthNewPasswordModule; bindings scoped with AuthNewPasswordScope are shared within one
 * subcomponent instance.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.AuthNewPasswordModule
import com.talsatec.b2b.di.scope.AuthNewPasswordScope
import com.talsatec.b2b.ui.auth.presenter.AuthNewPasswordPresenter

import dagger.Subcomponent

@Subcomponent(modules = [AuthNewPasswordModule::class])
@AuthNewPasswordScope
interface AuthNewPasswordSubComponent {
     fun inject(authNewPasswordPresenter: AuthNewPasswordPresenter)
}
