/*
 * Tells Moxy how to supply AuthActivity's presenter. The single PresenterField is named
 * "presenter". providePresenter creates a new AuthPresenter, and bind casts the presenter it
 * receives and stores it in the activity's field.
 */
package com.talsatec.b2b.ui.auth.activity

import com.talsatec.b2b.ui.auth.presenter.AuthPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AuthActivity$$PresentersBinder`: moxy.PresenterBinder<AuthActivity>() {

    inner class PresenterBinder: PresenterField<AuthActivity>("presenter", null, AuthPresenter::class.java) {
        override fun bind(target: AuthActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AuthPresenter
        }
        override fun providePresenter(delegated: AuthActivity): MvpPresenter<*> {
            return AuthPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in AuthActivity>> {
        val presenters: MutableList<PresenterField<in AuthActivity>> =
            ArrayList(1)
        presenters.add(PresenterBinder())
        return presenters
    }

}
