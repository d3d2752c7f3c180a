/*
 * Dagger subcomponent that fills a SingleOrderPresenter from SingleOrderModule bindings, reusing
 * SingleOrderScope-scoped objects for the life of one instance.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.SingleOrderModule
import com.talsatec.b2b.di.scope.SingleOrderScope
import com.talsatec.b2b.ui.orders_single_order.presenter.SingleOrderPresenter

import dagger.Subcomponent

@Subcomponent(modules = [SingleOrderModule::class])
@SingleOrderScope
interface SingleOrderSubComponent {

    fun inject(singleOrderPresenter: SingleOrderPresenter)
}
