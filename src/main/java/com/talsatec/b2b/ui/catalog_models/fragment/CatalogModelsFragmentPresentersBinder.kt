/*
 * Lets moxy fill the fragment's presenter field. It reports one field named presenter of type
 * CatalogModelsPresenter, gets new instances from the fragment's provide(), and assigns them back
 * through a cast.
 */
package com.talsatec.b2b.ui.catalog_models.fragment

import com.talsatec.b2b.ui.catalog_models.presenter.CatalogModelsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CatalogModelsFragment$$PresentersBinder` : moxy.PresenterBinder<CatalogModelsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in CatalogModelsFragment>> {
        val presenterFields = ArrayList<PresenterField<in CatalogModelsFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<CatalogModelsFragment>(
        "presenter",
        null,
        CatalogModelsPresenter::class.java
    ) {
        override fun bind(target: CatalogModelsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CatalogModelsPresenter
        }

        /**
         * Creation goes through the fragment, so the presenter gets its request and router.
         */
        override fun providePresenter(delegated: CatalogModelsFragment): MvpPresenter<*> {
            return delegated.provide()
        }
    }
}
