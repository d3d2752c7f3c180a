/*
 * Tells Moxy how to create and attach the presenter of DownloadPriceFragment. It returns one field
 * entry: its providePresenter calls the fragment's createPresenter, which needs the parent router,
 * and its bind stores the presenter in the fragment's presenter property.
 */
package com.talsatec.b2b.ui.more.fragment

import com.talsatec.b2b.ui.more.presenter.MoreOptionPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Ручная привязка презентера фрагмента для Moxy.
 */
class `DownloadPriceFragment$$PresentersBinder`: moxy.PresenterBinder<DownloadPriceFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DownloadPriceFragment>> {
        val presenterBinders = mutableListOf<PresenterField<in DownloadPriceFragment>>()

        presenterBinders.add(PresenterBinder())

        return presenterBinders
    }


    inner class PresenterBinder: PresenterField<DownloadPriceFragment>(
        "presenter",
        null,
        MoreOptionPresenter::class.java
    ) {
        override fun bind(
            target: DownloadPriceFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast throws if Moxy passes null or a presenter of another type.
            target.presenter = presenter as MoreOptionPresenter
        }

        override fun providePresenter(delegated: DownloadPriceFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
