/*
 * Tells moxy how to create MainActivity's presenter and how to store it on the activity.
 */
package com.talsatec.b2b.ui.main.activity

import com.talsatec.b2b.ui.main.presenter.MainPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MainActivity$$PresentersBinder` : moxy.PresenterBinder<MainActivity>() {

    /**
     * Declares one presenter field named "presenter" whose presenter class is MainPresenter.
     */
    inner class PresenterBinder : PresenterField<MainActivity>(
            "presenter",
            null,
            MainPresenter::class.java
    ) {

        override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
            // The cast relies on moxy passing back an instance made by providePresenter.
            target.presenter = presenter as MainPresenter
        }

        override fun providePresenter(delegated: MainActivity): MvpPresenter<*> {
            // A new MainPresenter with no arguments is built whenever moxy asks.
            return MainPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in MainActivity>> {
        // The list holds this single field.
        return arrayListOf<PresenterField<in MainActivity>>(PresenterBinder())
    }
}
