/*
 * Lets Moxy manage the fragment's presenter field. getPresenterFields lists a single field named
 * "presenter" of type OrdersFilterPresenter. For it, providePresenter creates the instance through
 * the fragment's createPresenter, and bind assigns it back onto the fragment.
 */
package com.talsatec.b2b.ui.orders.fragment

import com.talsatec.b2b.ui.orders.presenter.OrdersFilterPresenter
import moxy.MvpPresenter

class `OrdersFilterFragment$$PresentersBinder` :
    moxy.PresenterBinder<com.talsatec.b2b.ui.orders.fragment.OrdersFilterFragment>() {
    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in OrdersFilterFragment>> {
        val presenterFields = ArrayList<moxy.presenter.PresenterField<in OrdersFilterFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder :
        moxy.presenter.PresenterField<com.talsatec.b2b.ui.orders.fragment.OrdersFilterFragment>(
            "presenter",
            null,
            OrdersFilterPresenter::class.java
        ) {
        override fun bind(
            target: com.talsatec.b2b.ui.orders.fragment.OrdersFilterFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast only succeeds because providePresenter creates an OrdersFilterPresenter for
            // this field.
            target.presenter = presenter as OrdersFilterPresenter
        }

        override fun providePresenter(delegated: com.talsatec.b2b.ui.orders.fragment.OrdersFilterFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
