/*
 * Tells Moxy how to fill ServerTechnicalWorksActivity's presenter field. getPresenterFields lists
 * one field descriptor, providePresenter makes the presenter, and bind stores it in the activity.
 */
package com.talsatec.b2b.ui.serverTechnicalWorks.activity

import com.talsatec.b2b.ui.serverTechnicalWorks.presenter.ServerTechnicalPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ServerTechnicalWorksActivity$$PresentersBinder` : moxy.PresenterBinder<ServerTechnicalWorksActivity>() {
    inner class PresenterBinder : PresenterField<ServerTechnicalWorksActivity>(
        "presenter",
        null,
        ServerTechnicalPresenter::class.java
    ) {
        override fun bind(
            target: ServerTechnicalWorksActivity,
            presenter: MvpPresenter<*>?
        ) {
            // The cast throws ClassCastException if Moxy hands over anything other than a
            // ServerTechnicalPresenter.
            target.presenter = presenter as ServerTechnicalPresenter
        }

        override fun providePresenter(delegated: ServerTechnicalWorksActivity): MvpPresenter<*> {
            // Builds a new presenter with no arguments each time Moxy asks for one.
            return ServerTechnicalPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ServerTechnicalWorksActivity>> {
        val presenterFields = ArrayList<PresenterField<in ServerTechnicalWorksActivity>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }
}
