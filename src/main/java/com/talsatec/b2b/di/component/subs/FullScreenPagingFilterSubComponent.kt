/*
 * Dagger subcomponent that fills a FullScreenPagingFilterPresenter from
 * FullScreenPagingFilterModule bindings; objects scoped with FullScreenPagingFilterScope are
 * shared within one subcomponent instance.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.FullScreenPagingFilterModule
import com.talsatec.b2b.di.scope.FullScreenPagingFilterScope
import com.talsatec.b2b.ui.orders.presenter.FullScreenPagingFilterPresenter

import dagger.Subcomponent

@Subcomponent(modules = [FullScreenPagingFilterModule::class])
@FullScreenPagingFilterScope
interface FullScreenPagingFilterSubComponent {
    fun inject(fullScreenPagingFilterPresenter: FullScreenPagingFilterPresenter)
}
