/*
 * Dagger subcomponent that injects a MainPresenter and a ConnectionCheckSystem from MainModule
 * bindings.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.MainModule
import com.talsatec.b2b.di.service.connection_check_system.ConnectionCheckSystem
import com.talsatec.b2b.ui.main.presenter.MainPresenter

import dagger.Subcomponent

/**
 * Declares no scope annotation, unlike the other subcomponents in this package.
 */
@Subcomponent(modules = [MainModule::class])
interface MainSubComponent {

    fun inject(mainPresenter: MainPresenter)
    fun inject(connectionCheckSystem: ConnectionCheckSystem)
}
