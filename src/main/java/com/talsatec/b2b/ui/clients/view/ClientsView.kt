/*
 * Declares the calls the clients presenter makes on its screen. The interface-level SkipStrategy
 * means these calls, unless annotated otherwise, go only to currently attached views.
 */
package com.talsatec.b2b.ui.clients.view

import com.talsatec.b2b.di.service.data.IClientsAdapterModel
import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface ClientsView : BaseView {
    fun setClientListAdapter(pagedList: List<IClientsAdapterModel>)
    fun addClientListAdapter(pagedList: List<IClientsAdapterModel>)
    fun scrollToZeroPos()
    fun showEmptyResult(isShow: Boolean)
    fun updateBasket()
    fun setClients()
    fun updateSearchState()
    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean)
}
