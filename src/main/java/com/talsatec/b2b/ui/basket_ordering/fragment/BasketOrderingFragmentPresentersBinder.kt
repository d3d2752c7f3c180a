/*
 * Connects Moxy to the fragment's presenter field. Moxy finds this binder by its class name and
 * asks getPresenterFields for the single field. It builds the presenter through the fragment's
 * createPresenter and assigns it back in bind.
 */
package com.talsatec.b2b.ui.basket_ordering.fragment

import com.talsatec.b2b.ui.basket_ordering.presenter.BasketOrderingPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Class name is looked up by Moxy at runtime
class `BasketOrderingFragment$$PresentersBinder` : moxy.PresenterBinder<BasketOrderingFragment>() {

    inner class PresenterBinder : PresenterField<BasketOrderingFragment>(
        "presenter",
        null,
        BasketOrderingPresenter::class.java
    ) {
        override fun bind(target: BasketOrderingFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns the presenter built by
            // createPresenter.
            target.presenter = presenter as BasketOrderingPresenter
        }

        override fun providePresenter(delegated: BasketOrderingFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in BasketOrderingFragment>> {
        val fields = ArrayList<PresenterField<in BasketOrderingFragment>>(1)
        fields.add(PresenterBinder())
        return fields
    }
}
