/*
 * Dagger subcomponent that injects the orders list presenter and the orders filter presenter from
 * OrdersModule bindings.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.OrdersModule
import com.talsatec.b2b.di.scope.OrdersScope
import com.talsatec.b2b.ui.orders.presenter.OrdersFilterPresenter
import com.talsatec.b2b.ui.orders.presenter.OrdersPresenter

import dagger.Subcomponent

@Subcomponent(modules = [OrdersModule::class])
@OrdersScope
interface OrdersSubComponent {

    /**
     * Overloads share OrdersScope, so both presenters injected by one instance get the same scoped
     * objects.
     */
    fun inject(ordersPresenter: OrdersPresenter)
    fun inject(ordersFilterPresenter: OrdersFilterPresenter)
}
