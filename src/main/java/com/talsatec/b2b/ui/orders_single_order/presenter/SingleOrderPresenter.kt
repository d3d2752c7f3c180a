/*
 * Drives the single-order screen: it loads one order or unsent order through the injected
 * interactor, caches it in singleOrderResponse, and pushes it to the Moxy view state. Alongside
 * the order it sends the statuses the user may switch to, a reserve status card and a client
 * switcher. Each user action launches a coroutine that shows the progress bar, calls the
 * interactor, updates the view and passes failures to exceptionCatcher, with not-found errors
 * turned into toasts and often a router exit. The cached response is the shared state, so reserve,
 * status and card actions only do something after a load has succeeded.
 */
package com.talsatec.b2b.ui.orders_single_order.presenter

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.singleOrderSubComponent
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.api.responses.SingleOrderResponse
import com.talsatec.b2b.di.service.data.RepeatOrderRequest
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.orders_single_order.interactor.SingleOrderInteractor
import com.talsatec.b2b.ui.orders_single_order.view.ISingleOrderView
import com.talsatec.b2b.ui.screens.ScreensMore
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.exceptions.SingleOrderNotFoundException
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.launch
import moxy.InjectViewState
import retrofit2.HttpException
import javax.inject.Inject

@InjectViewState
class SingleOrderPresenter(val router: Router) : BasePresenter<ISingleOrderView>() {
    /**
     * Filled by the subcomponent injection in init, so it is ready before any public method runs.
     */
    @Inject
    lateinit var interactor: SingleOrderInteractor

    /**
     * Null until loadOrderById succeeds, then replaced whenever a reserve action reloads the
     * order; attachView, the switcher, the status list and the status card all read from it.
     */
    var singleOrderResponse: SingleOrderResponse? = null
    /**
     * True only when the last allowed-status query returned at least one item; forced to false
     * offline, for unsent orders and on any query failure.
     */
    var userCanChangeStatus: Boolean = false
    /**
     * Items shown in the status picker, where checked marks the order's current status; replaced
     * on each query, but cleared in place when loading offline.
     */
    var orderStatusList: MutableList<FilterItem> = mutableListOf()

    init {
        // Injection happens on creation, and onDestroy deletes the same subcomponent, so each
        // presenter's lifetime brackets the subcomponent's.
        BaseApplication.singleOrderSubComponent.inject(this)
    }


    override fun attachView(view: ISingleOrderView) {
        // On reattach the cached order is replayed to the new view before super.attachView, so a
        // recreated screen shows the data without fetching it again.
        singleOrderResponse?.let {
            viewState.setSingleOrderResponse(it, it.order.isReserved)
            viewState.showProgressBar(false)
        }
        super.attachView(view)
    }

    override fun onDestroy() {
        BaseApplication.deleteSingleOrderSubComponent()
        super.onDestroy()
    }


    fun viewHiddenChange() {
        // Refreshes the client switcher when the view is shown again, and only if the cached order
        // carries a client id.
        this.singleOrderResponse?.order?.client?.id?.let { clientId ->
            this.launch {
                loadClientSwitcher(clientId)
            }
        }
    }

    /**
     * Client and purchase-manager roles never see the switcher. Otherwise the switcher is marked
     * active when the order's client matches the active client (for example, active id 7 and
     * clientId 7 give true). It is shown only when the client's role id is not ROLE_USER and
     * isSwitch is set.
     */
    suspend fun loadClientSwitcher(clientId: Int) {
        try {
            if (prefsService.isRoleClientOrPurchaseManager()) {
                viewState.isShowingSwitcher(false)
                return
            }

            val activeClientID = interactor.getActiveClient().id
            val clientResponse = interactor.getClientInfo(clientId)
            viewState.setSwitcherInfo(clientResponse, activeClientID != null && clientId == activeClientID)
            viewState.isShowingSwitcher(clientResponse.role.id != "ROLE_USER" && clientResponse.isSwitch)
        } catch (e: Exception) {
            // A 404 for the client hides both the switcher and the status card instead of
            // reporting an error.
            if (e is HttpException && e.code() == 404) {
                viewState.isShowingSwitcher(false)
                viewState.hideStatusConfirmationCard()
            } else {
                exceptionCatcher(e)
            }
        }
    }


    fun prepareRepeatOrder(id: Long, isUnsentOrder: Boolean = false) {
        this.launch {
            try {
                viewState.showProgressBar(true)
                val responseServer = interactor.prepareForRepeatOrderDialog(id, isUnsentOrder)
                // The dialog appears only for a non-empty server answer, but the basket is
                // refreshed either way.
                if (!responseServer.isNullOrEmpty()) {
                    viewState.showRepeatOrderDialog(responseServer, id, isUnsentOrder)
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
        this.launch {
            try {
                viewState.showProgressBar(true)
                // clearCart is passed into the request unchanged; its meaning is left to the
                // interactor.
                val request = RepeatOrderRequest(id, clearCart)
                interactor.repeatOrder(request, isUnsentOrder)
                viewState.updateBasket()
            } catch (e: Exception) {
                exceptionCatcher(e)
            } finally {
                viewState.showProgressBar(false)
            }
        }
    }

    fun authClient(id: Int) {
        this.launch {
            try {
                viewState.showProgressBar(true)
                interactor.authClient(id.toInt())
                viewState.updateBasket()
            } catch (e: Exception) {
                exceptionCatcher(e)
            } finally {
                viewState.showProgressBar(false)
            }
        }
    }

    /**
     * Unlike the other actions it never shows the progress bar, but it still hides it when it
     * finishes.
     */
    fun unAuthClient() {
        this.launch {
            try {
                interactor.unAuthClient()
                viewState.updateBasket()
            } catch (e: Exception) {
                exceptionCatcher(e)
            } finally {
                viewState.showProgressBar(false)
            }
        }
    }




    fun loadOrderById(
        id: Long,
        isNeedUpdateResultFragment: Boolean = false,
        isUnsentOrder: Boolean = false
    ) {
        this.launch(coroutineContext) {
            try {
                // The choice of unsent or regular source depends only on the caller's flag, and
                // the result is cached before anything else so later steps can read it.
                val result = if (isUnsentOrder) interactor.getUnsentOrder(id) else interactor.getOrder(id)
                singleOrderResponse = result

                // Offline, the status list and the status card are reset rather than queried, and
                // online-only views are hidden.
                if (prefsService.offlineMode) {
                    userCanChangeStatus = false
                    orderStatusList.clear()

                    viewState.hideStatusConfirmationCard()
                    viewState.hideViewInOffline()
                } else {
                    viewState.showViewInOnline()

                    // Statuses are fetched before the card check; both read the order that was
                    // just cached.
                    getAllowedStatuses(isUnsentOrder)
                    checkOrderStatusForReserve()
                }


                // Runs in the same coroutine before the order reaches the view; its own 404
                // handling keeps a missing client from aborting the load.
                singleOrderResponse?.order?.client?.id?.let { loadClientSwitcher(it) }



                singleOrderResponse?.let { response ->
                    viewState.setSingleOrderResponse(response, response.order.isReserved)
                }

                // Set by changeOrderStatus after a successful update, so result listeners learn
                // the status changed.
                if (isNeedUpdateResultFragment) {
                    viewState.sendUpdateStatusResult()
                }

            } catch (e: Exception) {
                // A 404 or 500 closes the screen after a toast. A SingleOrderNotFoundException
                // instead keeps the screen and tells the view the offline order is gone.
                if (e is HttpException && (e.code() == 404 || e.code() == 500)) {
                    viewState.onToast(str = "Заказ не найден")
                    router.exit()
                } else if (e is SingleOrderNotFoundException) {
                    viewState.onToast(str = "Заказ не найден. Возможно он был выгружен автоматически")
                    viewState.offlineOrderNotFound()
                }  else {
                    exceptionCatcher(e)
                }
            } finally {
                viewState.showProgressBar(false)
            }
        }
    }

    /**
     * Confirms the reserve, then reloads the order through getOrder and refreshes the allowed
     * statuses before sending the new order to the view. The server's message is toasted only when
     * non-empty.
     */
    fun confirmReserve() {
        this.launch(coroutineContext) {
            viewState.showProgressBar(true)
            try {
                // With no cached order the coroutine ends without calling the server.
                val id = singleOrderResponse?.order?.id ?: return@launch
                val response = interactor.confirmReserve(id)
                viewState.hideStatusConfirmationCard()

                // The reload replaces the cache, so later actions see the post-reserve status.
                singleOrderResponse = interactor.getOrder(id)

                getAllowedStatuses()
                singleOrderResponse?.let {
                    viewState.setSingleOrderResponse(it, it.order.isReserved)
                }

                if (!response.message.isNullOrEmpty()) {
                    viewState.onToast(str = response.message)
                }

                viewState.sendUpdateStatusResult()
            } catch (e: Exception) {
                if (e is HttpException && e.code()== 404) {
                    viewState.onToast(str = "Заказ не найден")
                    router.exit()
                } else if (e is SingleOrderNotFoundException) {
                    viewState.onToast(str = "Заказ не найден")
                    router.exit()
                } else {
                    exceptionCatcher(e)
                }
            } finally {
                // The progress bar is hidden on every path.
                viewState.showProgressBar(false)
            }
        }
    }

    /**
     * Mirrors confirmReserve, but calls the cancel endpoint; error handling and the reload
     * sequence are the same.
     */
    fun cancelReserve() {
        this.launch(coroutineContext) {
            viewState.showProgressBar(true)
            try {
                val id = singleOrderResponse?.order?.id ?: return@launch
                val response = interactor.cancelReserve(id)
                viewState.hideStatusConfirmationCard()

                singleOrderResponse = interactor.getOrder(id)

                getAllowedStatuses()
                singleOrderResponse?.let {
                    viewState.setSingleOrderResponse(it, it.order.isReserved)
                }

                if (!response.message.isNullOrEmpty()) {
                    viewState.onToast(str = response.message)
                }

                viewState.sendUpdateStatusResult()
            } catch (e: Exception) {
                if (e is HttpException && e.code()== 404) {
                    viewState.onToast(str = "Заказ не найден")
                    router.exit()
                } else if (e is SingleOrderNotFoundException) {
                    viewState.onToast(str = "Заказ не найден")
                    router.exit()
                } else {
                    exceptionCatcher(e)
                }
            } finally {
                viewState.showProgressBar(false)
            }
        }
    }

    /**
     * The callback gets the downloaded file path only on success; on failure it is never called.
     */
    fun downloadOrder(id: Long, cb: (filePath: String) -> Unit) {
        this.launch(coroutineContext) {
            try {
                viewState.showProgressBar(true)
              val filePath =   interactor.downloadOrder(id)
                cb(filePath)
            } catch (e: Exception) {
                exceptionCatcher(e)
            } finally {
                viewState.showProgressBar(false)
            }
        }
    }

    fun openCatalogModelScreen(modelId: Long){
        this.launch(coroutineContext){
            try {
                viewState.showProgressBar(true)
                val item = interactor.getModelByID(modelId)
                // Hidden before navigating so the bar is gone when the model card opens; the
                // finally hides it again harmlessly.
                viewState.showProgressBar(false)
                router.navigateTo(
                    ScreensMore.catalogModelCardScreen(
                        item
                    )
                )
            } catch (e: Exception) {
               exceptionCatcher(e)
            } finally {
                viewState.showProgressBar(false)
            }
        }
    }

    /**
     * Returns the current list object; a later query swaps in a new list, so a reference held by a
     * caller does not follow later changes.
     */
    fun getStatusesList(): List<FilterItem> {
        return orderStatusList
    }

    /**
     * Unsent orders get an empty list without a server call. Otherwise each server status becomes
     * a FilterItem whose checked flag is true when its code equals the order's current status
     * code.
     */
    suspend fun getAllowedStatuses(isUnsentOrder: Boolean = false) {
        try {

            if (isUnsentOrder) {
                orderStatusList = mutableListOf()
                userCanChangeStatus = false
                return
            }

            val order = this.singleOrderResponse ?: return

            val responseServer = interactor.getAllowedStatuses(order.order.id)

            // Example: server codes new and reserveChanged with the order in reserveChanged give
            // two items, and only the second is checked.
            orderStatusList = responseServer.result.map {
                FilterItem(
                    id = it.id.toString(),
                    name = it.name,
                    code = it.code.toString(),
                    icon = null,
                    checked = it.code == order.order.status.code,
                )
            }.toMutableList()

            if (orderStatusList.isNotEmpty()) {
                userCanChangeStatus = true
            } else {
                userCanChangeStatus = false
            }

        } catch (e: Exception) {
            // Any failure disables status changes. A 403 stays silent, other HTTP errors are
            // reported, and non-HTTP exceptions are only absorbed.
            userCanChangeStatus = false
            if (e is HttpException) {
                if (e.code() != 403) {
                    exceptionCatcher(e)
                }
            }
        }
    }

    /**
     * Takes the first checked item and acts only when its code differs from the order's current
     * status code, so picking the current status sends nothing.
     */
    fun changeOrderStatus(list: List<FilterItem>) {

        val status = list.firstOrNull { it.checked }

        singleOrderResponse?.let { response ->
            if (status != null && response.order?.status?.code.toString() != status.code) {

                this.launch(coroutineContext) {
                    try {
                        viewState.showProgressBar(true)

                        val response = interactor.updateOrderStatus(
                            singleOrderResponse?.order?.id ?: 0,
                            status.code
                        )
                        // Code 200 triggers a full reload with the update-result flag; that
                        // reload's finally hides the progress bar, so it is hidden here only on
                        // the other paths.
                        if (response.code == 200) {
                            loadOrderById(singleOrderResponse!!.order.id, true)
                        } else {
                            viewState.onToast(str = response.message)
                            viewState.showProgressBar(false)
                        }


                    } catch (e: Exception) {
                        exceptionCatcher(e)
                        viewState.showProgressBar(false)
                    }
                }
            }
        }

    }

    /**
     * Picks the status card from role and status code. confirmedClient gives a card only for roles
     * other than client or purchase manager, while reserveNotChanged and reserveChanged give the
     * same card to every role. Any other code, or a missing cached order, leaves the current card
     * unchanged.
     */
    fun checkOrderStatusForReserve() {
        singleOrderResponse?.let {

            if (!prefsService.isRoleClientOrPurchaseManager() && it.order.status.code == "confirmedClient") {
                viewState.setStatusConfirmationCard(
                    Utils.getString(R.string.confirmed_by_client),
                    Utils.getString(R.string.confirm_by_client_label)
                )
                return
            }

            if (prefsService.isRoleClientOrPurchaseManager() && it.order.status.code == "reserveNotChanged") {
                viewState.setStatusConfirmationCard(
                    Utils.getString(R.string.order_without_changes),
                    Utils.getString(R.string.order_without_changes_label)
                )
                return
            }

            if (prefsService.isRoleClientOrPurchaseManager() && it.order.status.code == "reserveChanged") {
                viewState.setStatusConfirmationCard(
                    Utils.getString(R.string.order_with_changes),
                    Utils.getString(R.string.order_with_changes_label)
                )
                return
            }


            if (!prefsService.isRoleClientOrPurchaseManager() && it.order.status.code == "reserveNotChanged") {
                viewState.setStatusConfirmationCard(
                    Utils.getString(R.string.order_without_changes),
                    Utils.getString(R.string.order_without_changes_label)
                )
                return
            }

            if (!prefsService.isRoleClientOrPurchaseManager() && it.order.status.code == "reserveChanged") {
                viewState.setStatusConfirmationCard(
                    Utils.getString(R.string.order_with_changes),
                    Utils.getString(R.string.order_with_changes_label)
                )
                return
            }

        }
    }

    fun onBackPressed() {
        // Leaves the screen through the router, the same exit used after not-found errors.
        router.exit()
    }

}
