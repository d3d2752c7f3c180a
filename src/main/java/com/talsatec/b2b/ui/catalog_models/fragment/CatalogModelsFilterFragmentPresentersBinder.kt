/*
 * Binds Moxy's presenter to CatalogModelsFilterFragment. getPresenterFields returns a single
 * PresenterField. That field builds the presenter through the fragment's provide() and writes it
 * into the fragment's presenter property.
 */
package com.talsatec.b2b.ui.catalog_models.fragment

import com.talsatec.b2b.ui.catalog_models.presenter.CatalogModelsFilterPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import java.util.ArrayList

class `CatalogModelsFilterFragment$$PresentersBinder` :
    moxy.PresenterBinder<CatalogModelsFilterFragment>() {
    override fun getPresenterFields(): List<PresenterField<in CatalogModelsFilterFragment>> {
        val presenters: MutableList<PresenterField<in CatalogModelsFilterFragment>> = ArrayList(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    /**
     * The tag "presenter" and the presenter class identify this field to Moxy.
     */
    inner class PresenterBinder() : PresenterField<CatalogModelsFilterFragment>(
        "presenter", null, CatalogModelsFilterPresenter::class.java
    ) {
        override fun bind(target: CatalogModelsFilterFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of any other type.
            target.presenter = presenter as CatalogModelsFilterPresenter
        }

        override fun providePresenter(delegated: CatalogModelsFilterFragment): MvpPresenter<*> {
            return delegated.provide()
        }
    }
}
