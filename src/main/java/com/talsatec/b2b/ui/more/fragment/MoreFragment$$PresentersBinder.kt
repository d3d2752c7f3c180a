/*
 * Connects MorePresenter to MoreFragment for Moxy. It declares a single presenter field whose
 * instance comes from the fragment's createPresenter and is written back into the fragment's
 * presenter property.
 */
package com.talsatec.b2b.ui.more.fragment

import com.talsatec.b2b.ui.more.presenter.MorePresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy locates this binder by the "$$PresentersBinder" class name suffix
class `MoreFragment$$PresentersBinder` : moxy.PresenterBinder<MoreFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MoreFragment>>? = mutableListOf(PresenterBinder())
    inner class PresenterBinder : PresenterField<MoreFragment>(
            "presenter",
            null,
            MorePresenter::class.java
    ) {
        override fun bind(target: MoreFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field declares MorePresenter::class.java as its
            // presenter class.
            target.presenter = presenter as MorePresenter
        }

        override fun providePresenter(delegated: MoreFragment) = delegated.createPresenter()
    }
}
