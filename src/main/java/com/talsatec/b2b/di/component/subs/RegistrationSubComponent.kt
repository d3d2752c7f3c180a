/*
 * Dagger subcomponent that fills a RegistrationPresenter from RegistrationModule bindings, reusing
 * RegistrationScope-scoped objects for the life of one instance.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.RegistrationModule
import com.talsatec.b2b.di.scope.RegistrationScope
import com.talsatec.b2b.ui.auth.presenter.RegistrationPresenter

import dagger.Subcomponent

@Subcomponent(modules = [RegistrationModule::class])
@RegistrationScope
interface RegistrationSubComponent {

    fun inject(registrationPresenter: RegistrationPresenter)
}
