/*
 * Dagger subcomponent that injects the clients list presenter and the add-client presenter from
 * ClientsModule bindings.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.ClientsModule
import com.talsatec.b2b.di.scope.ClientsScope
import com.talsatec.b2b.ui.clients.presenter.ClientsPresenter
import com.talsatec.b2b.ui.clients_add_client.presenter.AddClientPresenter

import dagger.Subcomponent

@Subcomponent(modules = [ClientsModule::class])
@ClientsScope
interface ClientsSubComponent {

    /**
     * Overloads share ClientsScope, so both presenters injected by one instance get the same
     * scoped objects.
     */
    fun inject(presenter: ClientsPresenter)
    fun inject(presenter: AddClientPresenter)
}
