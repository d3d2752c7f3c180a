/*
 * Lets Moxy supply the fragment's presenter. getPresenterFields returns a single field entry
 * tagged "presenter" with a null presenter id. Its providePresenter creates a new
 * RegistrationPresenter, and its bind casts the given presenter and stores it in the fragment's
 * presenter property.
 */
package com.talsatec.b2b.ui.auth.fragment

import com.talsatec.b2b.ui.auth.presenter.RegistrationPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AuthRegisterFragment$$PresentersBinder` : moxy.PresenterBinder<AuthRegisterFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AuthRegisterFragment>> {
        val presenters = ArrayList<PresenterField<in AuthRegisterFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder :
        PresenterField<AuthRegisterFragment>("presenter", null, RegistrationPresenter::class.java) {
        override fun bind(target: AuthRegisterFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RegistrationPresenter
        }

        override fun providePresenter(delegated: AuthRegisterFragment): MvpPresenter<*> {
            return RegistrationPresenter()
        }
    }
}
