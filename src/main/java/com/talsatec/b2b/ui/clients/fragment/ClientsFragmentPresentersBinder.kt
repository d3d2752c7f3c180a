/*
 * Lets Moxy manage ClientsFragment's presenter through a single field named "presenter":
 * providePresenter builds it with createPresenter, and bind stores it in the fragment.
 */
package com.talsatec.b2b.ui.clients.fragment

import com.talsatec.b2b.ui.clients.presenter.ClientsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `ClientsFragment$$PresentersBinder` : moxy.PresenterBinder<ClientsFragment>() {
  public override fun getPresenterFields(): List<PresenterField<in ClientsFragment>> {
    val presenters = ArrayList<PresenterField<in ClientsFragment>>(1)
    val presenterField = PresenterBinder()
    presenters.add(presenterField)
    return presenters
  }

  public inner class PresenterBinder :
      PresenterField<ClientsFragment>("presenter",
      null, ClientsPresenter::class.java) {
    public override fun bind(target: ClientsFragment, presenter: MvpPresenter<*>) {
      // The cast throws if any other presenter type is supplied.
      target.presenter = presenter as ClientsPresenter
    }

    public override fun providePresenter(delegated: ClientsFragment): MvpPresenter<*> =
        delegated.createPresenter()
  }
}
