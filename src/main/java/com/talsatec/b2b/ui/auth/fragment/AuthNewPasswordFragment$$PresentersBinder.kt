/*
 * Tells Moxy how to create an AuthNewPasswordPresenter and put it into
 * AuthNewPasswordFragment.presenter. getPresenterFields returns a single field description. From
 * it, providePresenter builds a new presenter and bind stores it on the fragment.
 */
package com.talsatec.b2b.ui.auth.fragment

import com.talsatec.b2b.ui.auth.presenter.AuthNewPasswordPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy finds this binder by its class name
class `AuthNewPasswordFragment$$PresentersBinder` : moxy.PresenterBinder<AuthNewPasswordFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AuthNewPasswordFragment>> {
        val fields = ArrayList<PresenterField<in AuthNewPasswordFragment>>(1)
        val presenterField = PresenterBinder()
        fields.add(presenterField)
        return fields
    }

    inner class PresenterBinder :
        PresenterField<AuthNewPasswordFragment>("presenter", null, AuthNewPasswordPresenter::class.java) {

        override fun bind(target: AuthNewPasswordFragment, presenter: MvpPresenter<*>) {
            // This cast holds because providePresenter only ever builds this presenter type.
            target.presenter = presenter as AuthNewPasswordPresenter
        }

        override fun providePresenter(delegated: AuthNewPasswordFragment) =
            AuthNewPasswordPresenter()
    }
}
