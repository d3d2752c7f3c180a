/*
 * Drives the orders list screen. It builds an OrdersListRequest, seeded from an optional deep link
 * and then changed by filters, paging and the active client, and asks OrdersInteractor for pages
 * of orders that it pushes to IOrdersView. It also caches statuses, types and clients for the
 * filter screen. The injected dependencies come from the orders subcomponent in init, and that
 * subcomponent is released in onDestroy. request is shared mutable state: checkIsClientSwitched,
 * syncActiveClientPos, loadMoreOrders and applyFilters change it before loadOrdersList reads it,
 * while offline orders are loaded, sent and removed through separate calls.
 */
package com.talsatec.b2b.ui.orders.presenter

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.ordersSubComponent
import com.talsatec.b2b.di.service.UserService
import com.talsatec.b2b.di.service.api.requests.OrdersListRequest
import com.talsatec.b2b.di.service.api.responses.SingleOrderResponse
import com.talsatec.b2b.di.service.data.ClientShort
import com.talsatec.b2b.di.service.data.ClientsRequest
import com.talsatec.b2b.di.service.data.OrderStatus
import com.talsatec.b2b.di.service.data.OrderType
import com.talsatec.b2b.di.service.data.RepeatOrderRequest
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.orders.interactor.OrdersInteractor
import com.talsatec.b2b.ui.orders.view.IOrdersView
import com.talsatec.b2b.ui.screens.Screens
import com.talsatec.b2b.ui.screens.ScreensMore
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class OrdersPresenter(val router: Router, var initialLink: String?) : BasePresenter<IOrdersView>() {
    @Inject
    lateinit var interactor: OrdersInteractor
    @Inject
    lateinit var userService: UserService

    var orderStatusesList = ArrayList<OrderStatus>()
    var orderTypesList = ArrayList<OrderType>()
    var orderClientList = ArrayList<ClientShort>()
    /**
     * Active client seen on the previous check; comparing it with the interactor's current value
     * shows whether the user switched client.
     */
    var lastActiveClientId: Int? = null
    var activeClientId: Int? = null
    /**
     * Index of activeClientId inside orderClientList, handed to the filter screen; null when not
     * yet resolved.
     */
    var nowClientPos: Int? = null
    var request = OrdersListRequest()
    var unsentOrders: List<SingleOrderResponse> = mutableListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.startLoadScreen()
    }

    init {
        // Injection runs first so interactor and userService are set before any load method
        // touches them; checkInitialLink only edits request.
        BaseApplication.ordersSubComponent.inject(this)
        checkInitialLink()
    }

    override fun onDestroy() {
        BaseApplication.deleteOrdersSubComponent()
        super.onDestroy()
    }

    // Fills the request filters from the query parameters of the deep link
    fun checkInitialLink() {
        val deepLink = initialLink
        if (!deepLink.isNullOrEmpty()) {
            if (deepLink.contains("client")) {
                // substringAfterLast takes the value after the last "client=", for example
                // "...?client=42&amount=10" gives 42; a value that is not a number leaves
                // request.client unchanged.
                deepLink.substringAfterLast("client=").substringBefore("&").toLongOrNull()
                    ?.let { request.client = it }
            }
            if (deepLink.contains("updateDate")) {
                deepLink.substringAfterLast("updateDate=").substringBefore("&").toLongOrNull()
                    ?.let { request.updateDate = it }
            }
            if (deepLink.contains("searchId")) {
                // searchId is kept as text and is not parsed, unlike the numeric parameters.
                deepLink.substringAfterLast("searchId=").substringBefore("&")
                    .let { request.searchId = it }
            }
            if (deepLink.contains("creationDate")) {
                deepLink.substringAfterLast("creationDate=").substringBefore("&").toLongOrNull()
                    ?.let { request.creationDate = it }
            }
            if (deepLink.contains("amount")) {
                deepLink.substringAfterLast("amount=").substringBefore("&").toIntOrNull()
                    ?.let { request.amount = it }
            }
        }
    }

    fun ordersClicked(id: Long, isUnsentOfflineOrder: Boolean = false) {
        router.navigateTo(Screens.SingleOrderScreen(id, isUnsentOfflineOrder))
    }

    fun filterClicked() {
        router.navigateTo(
            ScreensMore.OrdersFilterScreen(
                "orders_result_listener_key",
                request,
                orderTypesList,
                orderStatusesList,
                orderClientList,
                nowClientPos,
                activeClientId
            )
        )
    }

    /**
     * The first time a client appears it is adopted; after that request.client is reset whenever
     * the id changes. For example, last 5 and new 7 gives client 7; last 5 and new null gives 0.
     * nowClientPos is cleared so syncActiveClientPos can find it again.
     */
    suspend fun checkIsClientSwitched() {
        try {
            val activeClientIdNew = interactor.getActiveClient()
            if (lastActiveClientId == null && activeClientIdNew != null) {
                lastActiveClientId = activeClientIdNew
                request.client = activeClientIdNew.toLong()
                activeClientId = activeClientIdNew
                nowClientPos = null
            } else {
                // Reset when the active client changed or when there is no client at all
                if (activeClientIdNew != lastActiveClientId
                    || ((activeClientIdNew == null) && (lastActiveClientId == null))
                ) {
                    lastActiveClientId = activeClientIdNew
                    // A null id becomes 0, the same value syncActiveClientPos writes when it drops
                    // the client.
                    request.client = activeClientIdNew?.toLong() ?: 0.toLong()
                    activeClientId = activeClientIdNew
                    nowClientPos = null
                }
            }
        } catch (e: Exception) {
            exceptionCatcher(e)
        }
    }

    fun loadUnsentOrders() {
        launch {
            unsentOrders = interactor.getUnsentOrders().toMutableList()
            viewState.showUnsentOrders(unsentOrders)
        }
    }

    fun loadOrdersList(
        needCheckActiveUser: Boolean = false,
        showFullScreenLoading: Boolean = true,
        clear: Boolean = false,
    ) {
        launch(coroutineContext) {
            try {
                if (showFullScreenLoading) viewState.showProgressBar(true)
                if (request.client == 0.toLong()) request.client = 0.toLong()
                if (clear) request.offset = 0
                // The client check is skipped while a deep link is pending, so the link's client
                // filter is not overwritten by the active client.
                if (needCheckActiveUser && initialLink.isNullOrEmpty()) checkIsClientSwitched()
                val result = interactor.getOrdersList(request)

                // The deep link only shapes the first load; clearing it lets later loads run the
                // client check.
                if (initialLink.isNullOrEmpty().not()) {
                    viewState.removeInitLink()
                    initialLink = ""
                }

                // The last argument is true only for the first page, when offset is 0.
                viewState.adapterSetItems(
                    result.items,
                    result.countFilter,
                    request.offset == 0
                )
                // This is called after every successful load, whatever the item count.
                viewState.showEmptyResult()
            } catch (e: Exception) {
                exceptionCatcher(e)
            } finally {
                // The spinner is hidden on success and on failure alike.
                if (showFullScreenLoading) viewState.showProgressBar(false)
            }
        }
    }

    fun loadOrderStatuses() {
        launch(coroutineContext) {
            try {
                val statuses = interactor.getOrderStatuses()
                orderStatusesList = ArrayList(statuses)
            } catch (e: Exception) {
                exceptionCatcher(e)
            }
        }
    }

    fun loadOrderTypes() {
        launch(coroutineContext) {
            try {
                val types = interactor.getOrderTypes()

                // Each type's code is set to its id before caching, so the filter screen receives
                // types whose code equals their id.
                types.forEach {
                    it.code = it.id
                }

                orderTypesList = ArrayList(types)
            } catch (e: Exception) {
                exceptionCatcher(e)
            }
        }
    }

    fun loadOrderClients(needSyncOnConnectionChange: Boolean = false) {
        launch {
            try {
                // The list is cleared before fetching, so a failed fetch leaves it empty rather
                // than stale.
                orderClientList.clear()
                orderClientList.addAll(
                    interactor.getClients(
                        ClientsRequest()
                    )
                )
                // The position is resynced only after the new list is in place, because the lookup
                // searches this list.
                if (needSyncOnConnectionChange) syncActiveClientPos()
            } catch (e: Exception) {
                exceptionCatcher(e)
            }
        }
    }

    /**
     * count becomes the offset, so it is the number of orders already shown; with 20 loaded, the
     * next page starts at 20 and loads without the full-screen spinner.
     */
    fun loadMoreOrders(count: Int) {
        launch {
            request.offset = count
            loadOrdersList(showFullScreenLoading = false)
        }

    }

    /**
     * A null request changes nothing; otherwise the new request replaces the old one entirely,
     * including its offset.
     */
    fun applyFilters(newRequest: OrdersListRequest?) {
        newRequest?.let {
            this.request = it
            loadOrdersList()
        }
    }

    fun prepareRepeatOrder(id: Long, isUnsentOrder: Boolean = false) {
        launch {
            try {
                viewState.showProgressBar(true)
                val repeatOrderInfo = interactor.prepareForRepeatOrderDialog(id, isUnsentOrder)
                // The dialog opens only when there is info to show; the basket is refreshed either
                // way.
                if (repeatOrderInfo.isNullOrEmpty().not()) {
                    viewState.showRepeatOrderDialog(repeatOrderInfo, id, isUnsentOrder)
                }
                viewState.updateBasket()
            } catch (e: Exception) {
                exceptionCatcher(e)
            } finally {
                viewState.showProgressBar(false)
            }
        }
    }

    fun repeatOrder(id: Int, clearCart: Int, isUnsentOrder: Boolean = false) {
        launch {
            try {
                viewState.showProgressBar(true)
                interactor.repeatOrder(RepeatOrderRequest(id, clearCart), isUnsentOrder)
                viewState.updateBasket()
            } catch (e: Exception) {
                exceptionCatcher(e)
            } finally {
                viewState.showProgressBar(false)
            }
        }
    }

    fun openDeeplinkOrder(deepLinkId: Long) {
        // The spinner is hidden before leaving for the order screen.
        viewState.showProgressBar(false)
        router.navigateTo(Screens.SingleOrderScreen(deepLinkId))
    }

    fun sendOfflineOrders() {
        // The flag lives in BaseApplication, so a send already running blocks another until that
        // coroutine finishes.
        if (BaseApplication.sendingOfflineOrdersInProgress.not()) {
            BaseApplication.sendingOfflineOrdersInProgress = true
            launch {
                try {
                    viewState.showProgressBar(true)
                    try {
                        interactor.sendUnsentOrders()
                    } catch (e: Exception) {
                        exceptionCatcher(e)
                        // A failed send still falls through to the reloads, so the lists show
                        // whatever did get sent.
                        viewState.onToast(str = "Не удалось отправить заказ")
                    }
                    loadUnsentOrders()
                    // This reloads from offset 0 with the full-screen spinner, without the client
                    // check.
                    loadOrdersList(false, true, true)
                } catch (e: Exception) {
                    exceptionCatcher(e)
                }
                BaseApplication.sendingOfflineOrdersInProgress = false
            }
        }
    }

    fun removeUnsentOrderById(id: Long) {
        launch {
            interactor.removeUnsentOrderById(id)
            loadUnsentOrders()
        }
    }

    fun connectionChange() {
        launch {
            // Each of these calls starts its own coroutine, so none waits for another to finish.
            loadOrderClients(true)
            loadOrderTypes()
            loadOrdersList(false, true, true)
            loadUnsentOrders()
            loadOrderStatuses()
        }
    }

    /**
     * With activeClientId 7 and client ids [3, 7], nowClientPos becomes 1. If 7 is missing, the
     * client selection and request.client are cleared to 0. A null activeClientId changes nothing.
     */
    fun syncActiveClientPos() {
        var needClear = false
        if (activeClientId != null) {
            val activeClientIndex = orderClientList.indexOfFirst {
                val id = it.id
                id == activeClientId
            }
            if (activeClientIndex != -1) nowClientPos = activeClientIndex
            else needClear = true
        }
        if (needClear) {
            activeClientId = null
            nowClientPos = null
            request.client = 0.toLong()
        }
    }

    fun onBackPressed() {
        router.exit()
    }
}
