/*
 * Lets Moxy find and fill AddClientFragment's presenter. It lists one PresenterField, which builds
 * the presenter through the fragment's createPresenter and assigns it to the fragment's presenter
 * property.
 */
package com.talsatec.b2b.ui.clients_add_client.fragment

import com.talsatec.b2b.ui.clients_add_client.presenter.AddClientPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AddClientFragment$$PresentersBinder` : moxy.PresenterBinder<AddClientFragment>() {


    override fun getPresenterFields(): MutableList<PresenterField<in AddClientFragment>> {
        val presenters = ArrayList<PresenterField<in AddClientFragment>>(1)

        val presenterField = PresenterBinder()
        presenters.add(presenterField)
        return presenters
    }

    /**
     * The field named "presenter" is declared with a null tag. bind casts to AddClientPresenter,
     * matching the declared class.
     */
    inner class PresenterBinder : PresenterField<AddClientFragment>("presenter", null, AddClientPresenter::class.java) {
        override fun bind(target: AddClientFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AddClientPresenter
        }

        override fun providePresenter(delegated: AddClientFragment): MvpPresenter<*> = delegated.createPresenter()

    }

}
