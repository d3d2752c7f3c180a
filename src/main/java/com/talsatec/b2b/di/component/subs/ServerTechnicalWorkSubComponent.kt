/*
 * Dagger subcomponent that fills a ServerTechnicalPresenter from ServerTechnicalWorkModule
 * bindings; objects scoped with ServerTechnicalScope are shared within one subcomponent instance.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.ServerTechnicalWorkModule
import com.talsatec.b2b.di.scope.ServerTechnicalScope
import com.talsatec.b2b.ui.serverTechnicalWorks.presenter.ServerTechnicalPresenter

import dagger.Subcomponent

@Subcomponent(modules = [ServerTechnicalWorkModule::class])
@ServerTechnicalScope
interface ServerTechnicalWorkSubComponent {

    fun inject(presenter: ServerTechnicalPresenter)
}
