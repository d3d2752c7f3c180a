/*
 * Links BasketFragment's presenter field to Moxy through one PresenterField named "presenter" for
 * BasketPresenter. New instances come from the fragment's providePresenter, and bind casts and
 * assigns them to target.presenter.
 */
package com.talsatec.b2b.ui.basket.fragment

import com.talsatec.b2b.ui.basket.presenter.BasketPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BasketFragment$$PresentersBinder` : moxy.PresenterBinder<BasketFragment>() {
    override fun getPresenterFields(): List<PresenterField<in BasketFragment>> {
        val presenterBinders = ArrayList<PresenterField<in BasketFragment>>(1)
        presenterBinders.add(PresenterBinder())
        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<BasketFragment>("presenter", null, BasketPresenter::class.java) {
        override fun bind(target: BasketFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BasketPresenter
        }

        override fun providePresenter(delegated: BasketFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
