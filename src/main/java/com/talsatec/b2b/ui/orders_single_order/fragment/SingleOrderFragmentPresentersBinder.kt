/*
 * Lets Moxy find and fill the fragment's one presenter field. getPresenterFields returns a single
 * binder, which builds the presenter through createPresenter and assigns it to the fragment.
 */
package com.talsatec.b2b.ui.orders_single_order.fragment

import com.talsatec.b2b.ui.orders_single_order.presenter.SingleOrderPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SingleOrderFragment$$PresentersBinder` : moxy.PresenterBinder<SingleOrderFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SingleOrderFragment>> {
        val presenterFields = ArrayList<PresenterField<in SingleOrderFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<SingleOrderFragment>("presenter", null, SingleOrderPresenter::class.java) {
        override fun bind(target: SingleOrderFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SingleOrderPresenter
        }

        override fun providePresenter(delegated: SingleOrderFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
