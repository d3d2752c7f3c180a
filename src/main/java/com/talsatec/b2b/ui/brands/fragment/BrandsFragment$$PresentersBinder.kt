/*
 * Tells Moxy how to create and attach the fragment's single presenter. The field is named
 * "presenter", has no tag and is of type BrandsPresenter. providePresenter uses the fragment's
 * createPresenter, and bind casts the result into the fragment's field.
 */
package com.talsatec.b2b.ui.brands.fragment

import com.talsatec.b2b.ui.brands.presenter.BrandsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BrandsFragment$$PresentersBinder` : moxy.PresenterBinder<BrandsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in BrandsFragment>> {
        return ArrayList<PresenterField<in BrandsFragment>>(1).apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder :
        PresenterField<BrandsFragment>(
            "presenter",
            null,
            BrandsPresenter::class.java
        ) {
        override fun bind(target: BrandsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BrandsPresenter
        }

        override fun providePresenter(delegated: BrandsFragment): MvpPresenter<*> = delegated.createPresenter()
    }
}
