/*
 * Tells Moxy how to supply CatalogFragment's presenter. Its one PresenterField names the presenter
 * property and writes the presenter into it. It gets new instances from the fragment's
 * createPresenter.
 */
package com.talsatec.b2b.ui.catalog.fragment

import com.talsatec.b2b.ui.catalog.presenter.CatalogPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CatalogFragment$$PresentersBinder` : moxy.PresenterBinder<CatalogFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CatalogFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder :
        PresenterField<CatalogFragment>("presenter", null, CatalogPresenter::class.java) {
        override fun bind(target: CatalogFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CatalogPresenter
        }

        override fun providePresenter(delegated: CatalogFragment): MvpPresenter<*> {
            // Delegating to createPresenter lets the presenter receive the parent fragment's
            // router.
            return delegated.createPresenter()
        }
    }
}
