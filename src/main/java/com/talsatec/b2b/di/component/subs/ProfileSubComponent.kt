/*
 * Dagger subcomponent that injects the profile presenter and a filter presenter from ProfileModule
 * bindings.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.ProfileModule
import com.talsatec.b2b.di.scope.ProfileScope
import com.talsatec.b2b.ui.profile.presenter.FilterPresenter
import com.talsatec.b2b.ui.profile.presenter.ProfilePresenter

import dagger.Subcomponent

@Subcomponent(modules = [ProfileModule::class])
@ProfileScope
interface ProfileSubComponent {

    /**
     * Overloads share ProfileScope, so both presenters injected by one instance receive the same
     * scoped objects.
     */
    fun inject(profilePresenter: ProfilePresenter)
    fun inject(presenter: FilterPresenter)
}
