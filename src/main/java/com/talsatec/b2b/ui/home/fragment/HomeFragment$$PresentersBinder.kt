/*
 * Tells Moxy how to fill a HomeFragment's presenter field. getPresenterFields returns one
 * PresenterField named presenter for HomePresenter. Moxy uses it to create the presenter and then
 * pass it to bind, which assigns it to the fragment.
 */
package com.talsatec.b2b.ui.home.fragment

import com.talsatec.b2b.ui.home.presenter.HomePresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `HomeFragment$$PresentersBinder` : moxy.PresenterBinder<HomeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in HomeFragment>> {
        return arrayListOf<PresenterField<in HomeFragment>>(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<HomeFragment>(
        "presenter",
        null,
        HomePresenter::class.java
    ) {
        override fun bind(target: HomeFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes in a presenter of another type.
            target.presenter = presenter as HomePresenter
        }

        // HomeFragment has no @ProvidePresenter method, so the presenter is built with its
        // no-argument constructor.
        override fun providePresenter(delegated: HomeFragment): MvpPresenter<*> = HomePresenter()
    }
}
