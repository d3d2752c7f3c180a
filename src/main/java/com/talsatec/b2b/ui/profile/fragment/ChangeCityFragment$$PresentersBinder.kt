/*
 * Connects ChangeCityFragment to Moxy by declaring one presenter field named "presenter" of type
 * FilterPresenter. It builds the instance through the fragment's createPresenter and writes it
 * back into the fragment's presenter property.
 */
package com.talsatec.b2b.ui.profile.fragment

import com.talsatec.b2b.ui.profile.presenter.FilterPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

open class `ChangeCityFragment$$PresentersBinder` : moxy.PresenterBinder<ChangeCityFragment>() {
    open class PresenterBinder :
        PresenterField<ChangeCityFragment>("presenter", null, FilterPresenter::class.java) {
        override fun bind(target: ChangeCityFragment, presenter: MvpPresenter<*>) {
            // The cast fails if Moxy hands over a presenter of any other type.
            target.presenter = presenter as FilterPresenter
        }

        override fun providePresenter(delegated: ChangeCityFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<in ChangeCityFragment>> {
        val arrayOfMembers = mutableListOf<PresenterField<in ChangeCityFragment>>()
        arrayOfMembers.add(PresenterBinder())
        return arrayOfMembers
    }
}
