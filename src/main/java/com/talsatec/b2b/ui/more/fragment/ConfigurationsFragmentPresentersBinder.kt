/*
 * Tells Moxy how to create and attach the presenter of ConfigurationsFragment. It returns a single
 * field entry: its providePresenter asks the fragment's createPresenter, and its bind stores the
 * result in the fragment's presenter property.
 */
package com.talsatec.b2b.ui.more.fragment

import com.talsatec.b2b.ui.more.presenter.MoreOptionPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Ручная привязка презентера фрагмента для Moxy.
 */
class `ConfigurationsFragment$$PresentersBinder`: moxy.PresenterBinder<ConfigurationsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ConfigurationsFragment>> {
        val presenterBinders = mutableListOf<PresenterField<in ConfigurationsFragment>>()

        presenterBinders.add(PresenterBinder())

        return presenterBinders
    }


    inner class PresenterBinder: PresenterField<ConfigurationsFragment>(
        "presenter",
        null,
        MoreOptionPresenter::class.java
    ) {
        override fun bind(
            target: ConfigurationsFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast throws if Moxy passes null or a presenter of another type.
            target.presenter = presenter as MoreOptionPresenter
        }

        override fun providePresenter(delegated: ConfigurationsFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
