/*
 * Declares what a presenter can tell the main screen to do: show basket totals, run the phone-code
 * confirmation flow, apply deep-link filters, navigate, report connectivity and service-bar
 * status, and show offline or update dialogs. Each method's strategy annotation decides whether
 * Moxy keeps the call to replay on a view that attaches later or drops it once delivered.
 */
package com.talsatec.b2b.ui.main.view

import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.data.ModelFiltersByLink
import com.talsatec.b2b.ui.base.view.BaseView
import com.talsatec.b2b.ui.main.presenter.MainPresenter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The interface-level AddToEndSingleStrategy applies to every method without its own annotation,
 * such as selectHome, updateBasket and showOrHideClientsNavBtn. Only the latest call of each of
 * these is replayed.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IMainActivityView : BaseView {
    fun selectHome()

    fun updateBasket(itemsInCartCount: Int, totalAmount: Float, currencyName: String)
    fun showOrHideClientsNavBtn(isShow: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun setDeepLinkModelFilter(modelFiltersByLink: ModelFiltersByLink)

    @StateStrategyType(SkipStrategy::class)
    fun showCodeConfirmBottomSheet(cancelable: Boolean = true)

    @StateStrategyType(SkipStrategy::class)
    fun acceptNumber(phone: String, cancelable: Boolean = true)

    @StateStrategyType(SkipStrategy::class)
    fun refreshTimer(seconds: Int)

    /**
     * Unlike the other code-sheet calls, this one carries no SkipStrategy. The latest code is
     * therefore kept and replayed to a view that attaches later.
     */
    fun autoConfirmCode(code: String)

    @StateStrategyType(SkipStrategy::class)
    fun dismissCodeConfirmDialog()

    @StateStrategyType(SkipStrategy::class)
    fun navigateToClientScreen(clientInfo: Client)

    @StateStrategyType(SkipStrategy::class)
    fun navigateToOrdersScreen(id: Long)

    @StateStrategyType(SkipStrategy::class)
    fun checkDataAndOpenScreen()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onConnectionChange(hasConnection: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun requestPermissionsForNetworkState()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateServiceBarState(state: Int?, type: MainPresenter.ServiceStatusType)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOfflineInfoDialog()

    @StateStrategyType(SkipStrategy::class)
    fun startLoadingService()

    @StateStrategyType(SkipStrategy::class)
    fun startUpdateService()

    @StateStrategyType(SkipStrategy::class)
    fun showUpdateOfflineDialog()
}
