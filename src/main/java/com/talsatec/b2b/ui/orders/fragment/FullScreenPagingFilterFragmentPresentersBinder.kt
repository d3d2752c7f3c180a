/*
 * Tells Moxy how to supply and inject the single presenter of FullScreenPagingFilterFragment. The
 * one listed field, "presenter", has a null tag and the FullScreenPagingFilterPresenter class.
 * When Moxy needs a new instance it calls the fragment's createPresenter, so the presenter
 * receives the router. The bind step then stores that instance in the fragment's presenter
 * property.
 */
package com.talsatec.b2b.ui.orders.fragment

import com.talsatec.b2b.ui.orders.presenter.FullScreenPagingFilterPresenter

@Suppress("RemoveRedundantQualifierName", "DEPRECATION", "DeprecatedCallableAddReplaceWith")
class `FullScreenPagingFilterFragment$$PresentersBinder` : moxy.PresenterBinder<com.talsatec.b2b.ui.orders.fragment.FullScreenPagingFilterFragment>() {

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in com.talsatec.b2b.ui.orders.fragment.FullScreenPagingFilterFragment>> =
            mutableListOf(PresenterBinder())

    inner class PresenterBinder : moxy.presenter.PresenterField<com.talsatec.b2b.ui.orders.fragment.FullScreenPagingFilterFragment>(
        "presenter",
        null,
        FullScreenPagingFilterPresenter::class.java
    ) {

        override fun bind(target: com.talsatec.b2b.ui.orders.fragment.FullScreenPagingFilterFragment, presenter: moxy.MvpPresenter<*>) {
            // The cast succeeds only because providePresenter returns a
            // FullScreenPagingFilterPresenter.
            target.presenter = presenter as FullScreenPagingFilterPresenter
        }

        override fun providePresenter(delegated: com.talsatec.b2b.ui.orders.fragment.FullScreenPagingFilterFragment): moxy.MvpPresenter<*> = delegated.createPresenter()
    }

}
