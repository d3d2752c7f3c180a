/*
 * Dagger subcomponent that injects the More screen presenter and its option presenter from
 * MoreModule bindings.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.MoreModule
import com.talsatec.b2b.di.scope.MoreScope
import com.talsatec.b2b.ui.more.presenter.MoreOptionPresenter
import com.talsatec.b2b.ui.more.presenter.MorePresenter

import dagger.Subcomponent

@Subcomponent(modules = [MoreModule::class])
@MoreScope
interface MoreSubComponent {

    /**
     * Overloads share MoreScope, so both presenters injected through one instance receive the same
     * scoped objects.
     */
    fun inject(morePresenter: MorePresenter)

    fun inject(moreOptionPresenter: MoreOptionPresenter)
}
