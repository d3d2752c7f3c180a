/*
 * Connects ProfileFragment to its ProfilePresenter through Moxy. getPresenterFields returns a
 * single field descriptor for profilePresenter: its providePresenter builds the presenter through
 * the fragment's createPresenter, and its bind stores the resulting presenter in the fragment's
 * profilePresenter property.
 */
package com.talsatec.b2b.ui.profile.fragment

import com.talsatec.b2b.ui.profile.presenter.ProfilePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class `ProfileFragment$$PresentersBinder` : PresenterBinder<ProfileFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ProfileFragment>> =
        mutableListOf<PresenterField<in ProfileFragment>>().apply {
            add(ProfilePresenterBinder())
        }

    inner class ProfilePresenterBinder :
        PresenterField<ProfileFragment>(
            "profilePresenter",
            null,
            ProfilePresenter::class.java
        ) {
        /**
         * The unchecked cast holds because the presenter handed in for this field has the
         * ProfilePresenter class declared in the constructor above.
         */
        override fun bind(target: ProfileFragment, presenter: MvpPresenter<*>) {
            target.profilePresenter = presenter as ProfilePresenter
        }

        override fun providePresenter(delegated: ProfileFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
