/*
 * Moxy binder for OrdersFragment. It declares a single presenter field, creates that presenter
 * through the fragment's createPresenter, and writes it into the fragment's lateinit presenter.
 */
package com.talsatec.b2b.ui.orders.fragment

import com.talsatec.b2b.ui.orders.presenter.OrdersPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField
import java.util.ArrayList

// Generated code.

public class `OrdersFragment$$PresentersBinder` :
    moxy.PresenterBinder<OrdersFragment>() {
  public override fun getPresenterFields(): List<PresenterField<in OrdersFragment>> {
      val list = ArrayList<PresenterField<in OrdersFragment>>(1)
      list.add(PresenterBinder())
      return list
    }

  public inner class PresenterBinder :
      PresenterField<OrdersFragment>(
      "presenter",
      null,
    OrdersPresenter::class.java
  )
  {
    public override fun bind(target: OrdersFragment, presenter: MvpPresenter<*>) {
      // The cast assumes Moxy passes back the OrdersPresenter made by providePresenter.
      target.presenter = presenter as OrdersPresenter
    }

    public override fun providePresenter(delegated: OrdersFragment): MvpPresenter<*> {
      return delegated.createPresenter()
    }
  }
}
