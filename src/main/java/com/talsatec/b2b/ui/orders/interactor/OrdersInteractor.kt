/*
 * Sends order operations either to the server or to the local database, depending on
 * prefsService.offlineMode. Read methods such as the orders list, statuses, types, active client
 * and clients each pick one source and return the same response types either way. Repeating an
 * order merges an old order's products into the cart, locally or on the server. The online paths
 * then copy the server cart into the local database through synchronizeOfflineCartByOnline. Call
 * prepareForRepeatOrderDialog first: it either returns question text for the user, so that
 * repeatOrder can run afterwards with the chosen clearCart value, or it performs the repeat itself
 * and returns null. sendUnsentOrders uploads orders stored locally, switching the authorized
 * client as needed for each order.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.api.requests.CartItem
import com.talsatec.b2b.di.service.api.requests.OrdersListRequest
import com.talsatec.b2b.di.service.api.responses.OrdersListResponse
import com.talsatec.b2b.di.service.api.responses.SingleOrderResponse
import com.talsatec.b2b.di.service.data.ClearBasketRequest
import com.talsatec.b2b.di.service.data.ClientShort
import com.talsatec.b2b.di.service.data.ClientsRequest
import com.talsatec.b2b.di.service.data.NonFoundProductsItem
import com.talsatec.b2b.di.service.data.OrderStatus
import com.talsatec.b2b.di.service.data.OrderType
import com.talsatec.b2b.di.service.data.RepeatOrderRequest
import com.talsatec.b2b.di.service.data.UserIdClass
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.ui.orders.repository.OrderDbRepository
import com.talsatec.b2b.ui.orders.repository.OrdersRepository
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.builder
import io.sentry.Sentry
import retrofit2.HttpException
import java.util.concurrent.CancellationException

/**
 * Each repository and apiService call here goes through the request wrapper inherited from
 * BaseInteractor. dbRepository also exposes its dbService, whose DAOs and basketDbApi are used
 * directly for cart and unsent-order work.
 */
class OrdersInteractor(
        internal val repository: OrdersRepository,
        private val dbRepository: OrderDbRepository,
        val prefsService: PrefsService,
        val apiService: ApiService)
    : BaseInteractor(prefsService, apiService) {

    /**
     * Unsent orders are read from the local database whatever the offline mode is; the
     * isRoleClientOrPurchaseManager flag is passed on to the query.
     */
    suspend fun getUnsentOrders():List<SingleOrderResponse> = dbRepository.getUnsentOrders(prefsService.isRoleClientOrPurchaseManager)

    /**
     * Offline, the total and the page come from two separate queries with the same request. The
     * rows are converted with toRestObject, so callers get the same OrdersListResponse shape as
     * online.
     */
    suspend fun getOrdersList(ordersListRequest: OrdersListRequest): OrdersListResponse {
        return if(!prefsService.offlineMode) {
            request { repository.getOrdersList(ordersListRequest) }.result
        } else {

            val count = dbRepository.getOrderCount(ordersListRequest)
            val result = dbRepository.getOrdersList(ordersListRequest).map { it.toRestObject() }
            OrdersListResponse(count, result)
        }

    }
    suspend fun getOrderStatuses():List<OrderStatus>? {
        return if(!prefsService.offlineMode) {
            request { repository.getOrderStatusesList() }.result
        } else {
            dbRepository.getOrderStatuses().map { it.toRestObject() }
        }
    }

    /**
     * Online, the list comes from the archive field of the response; offline there is no local
     * source, so an empty list is returned.
     */
    suspend fun getOrderTypes():List<OrderType> {
        return if(!prefsService.offlineMode) {
            request { repository.getOrderTypesList() }.archive
        } else {
            arrayListOf()
        }
    }

    /**
     * Online, the value is the id of the server's active client, which may be null; offline it is
     * the stored value from the database.
     */
    suspend fun getActiveClient():Int? {
        return if(!prefsService.offlineMode) {
            request { repository.getActiveClient() }.result.id
        } else {
            dbRepository.getActiveClient()
        }
    }

    suspend fun getClients(request: ClientsRequest):List<ClientShort> {
        return if(!prefsService.offlineMode) {
            request { repository.getClients(request) }.result.items.map { it.toShort() }
        } else {
            dbRepository.getOrdersClients(request).map { it.toRestObject() }
        }
    }

    /**
     * A non-null return is text for the caller to show as a question; null means the repeat has
     * already been done. A non-empty cart (local offline, server for unsent orders online)
     * produces the question instead of changing the cart.
     */
    suspend fun prepareForRepeatOrderDialog(orderId: Long, isUnsentOrder: Boolean = false):String? {
        if(prefsService.offlineMode) {
            val cart = dbRepository.dbService.basketDbApi.loadFullCart()
            val questionDialog = !cart.cartData.isEmpty()
            if(questionDialog)
                return BaseApplication.getInstance().applicationContext.getString(R.string.offline_repeat_dialog_question_text)
            else {
                if(isUnsentOrder) {
                    repeatUnsentOrderInOffline(orderId)
                } else {
                    repeatOrderInOffline(orderId)
                }
                return null
            }
        } else {
            // Unsent orders exist only in the local database, so online their products are pushed
            // into the server cart rather than sent to the server's repeat endpoint.
            if(isUnsentOrder) {
                val cart = request { repository.loadFullCart() }
                val questionDialog = !cart.cartData.isEmpty()
                if(questionDialog)
                    return BaseApplication.getInstance().applicationContext.getString(R.string.offline_repeat_dialog_question_text)
                else {
                    repeatUnsentOrderInOnline(orderId)
                    synchronizeOfflineCartByOnline()
                    return null
                }
            } else {
                // The id is narrowed to Int for the request. A non-empty server message is handed
                // back as dialog text, and in that case the local cart is not synchronized.
                val result = request { repository.repeatOrder(RepeatOrderRequest(orderId.toInt())) }
                if(result.message.isNullOrEmpty()) {
                    synchronizeOfflineCartByOnline()
                }
                return result.message
            }
        }
    }

    /**
     * Second step after the dialog: clearCart == 1 means the user chose to replace the cart before
     * products are added. In the online saved-order branch the request, flag included, goes to the
     * server unchanged.
     */
    suspend fun repeatOrder(repeatOrderRequest: RepeatOrderRequest, isUnsentOrder: Boolean = false) {
        if(prefsService.offlineMode) {
            if(repeatOrderRequest.clearCart == 1)
                dbRepository.dbService.basketDbApi.clearCart()
            val orderId = repeatOrderRequest.id.toLong()
            if(!isUnsentOrder)
                repeatOrderInOffline(orderId)
            else
                repeatUnsentOrderInOffline(orderId)
        } else {
            if(isUnsentOrder) {
                if(repeatOrderRequest.clearCart == 1) {
                    // The server cart is cleared one entry at a time, using each entry's store id
                    // and outOfStock flag; an entry without a store passes a null id.
                    request { repository.loadFullCart() }.cartData.forEach {
                        request { repository.clearCart(ClearBasketRequest(it.store?.id, it.outOfStock)) }
                    }
                }
                repeatUnsentOrderInOnline(repeatOrderRequest.id.toLong())
            } else {
                request { repository.repeatOrder(repeatOrderRequest) }
            }
            synchronizeOfflineCartByOnline()
        }
    }

    /**
     * The active user is read first. If it is non-zero, authorization is reset to client 0 so that
     * the loop's tracked client matches. Each order is created, any server message is shown, and
     * the local copy is deleted. At the end the original client is authorized again.
     */
    suspend fun sendUnsentOrders() {
        val activeClient = request { apiService.getApi().getActiveUser() }.await()
        val userId = activeClient.result.id
        if(userId != null && userId != 0) {
            request { apiService.getApi().authClient(UserIdClass(0)) }.await()
        }
        val orders = dbRepository.dbService.basketDbApi.getCreatedOrdersFromBd()
        // Holds the client currently authorized during the loop, so authClient is called only when
        // an order needs a different one. For example, orders for clients 5, 5, 0 give
        // authClient(5) once and then authClient(0) before the third order.
        var order_create_under_client_id = 0
        orders.forEach {
            try {
                if (it.isOrderCreateUnderClient) {
                    if (order_create_under_client_id != it.userId) {
                        request { apiService.getApi().authClient(UserIdClass(it.userId)) }.await()
                        order_create_under_client_id = it.userId
                    }
                } else {
                    if (order_create_under_client_id != 0) {
                        request { apiService.getApi().authClient(UserIdClass(0)) }.await()
                        order_create_under_client_id = 0
                    }
                }
                val response = request { apiService.getApi().orderCreateWithProducts(it.toRestObject()) }.await()
                showMessageIfNotEmpty(response.message ?: "", response.result.notFoundProducts)
                // Deletion happens only after creation succeeds, so an order that fails stays in
                // the database and is tried again on the next call.
                dbRepository.dbService.basketDbApi.removeCreateOrderById(it.id)
            } catch (e: Exception) {
                // kotlinx.coroutines.CancellationException is a typealias of this class, so
                // coroutine cancellation stops the loop instead of being shown as an order
                // failure.
                if (e is CancellationException) throw e
                if (e is HttpException) {
                    // An HTTP error with a non-empty body message is shown in a dialog prefixed
                    // with the local order id and sent to Sentry; the loop then goes on to the
                    // next order.
                    e.builder(this).http { code, error ->
                        if(!error.message.isNullOrEmpty()) {
                            error.message?.let { message ->
                                BaseApplication.getInstance().showApplicationDialog(BaseApplication.getInstance().applicationContext.getString(R.string.error_dialog_title), "Заказ #${it.id}: $message")
                                Sentry.captureMessage("$message\nНе удалось выгрузить оффлайн заказ")
                            }
                        }
                    }.handleError()
                } else {
                    // For errors that are not HTTP errors, e.message is shown, or e.toString()
                    // when the message is null, and the exception is sent to Sentry.
                    BaseApplication.getInstance().showApplicationDialog(BaseApplication.getInstance().applicationContext.getString(R.string.error_dialog_title), "Заказ #${it.id}: ${e.message ?: e.toString()}")
                    Sentry.captureException(e)
                }
                println("ssss")
            }
        }
        // restore the client that was active before the upload
        request { apiService.getApi().authClient(UserIdClass(activeClient.result.id ?: 0)) }.await()
    }

    /**
     * The local store keys unsent orders by Int, so the Long id is narrowed.
     */
    suspend fun removeUnsentOrderById(orderId: Long) {
        dbRepository.dbService.basketDbApi.removeCreateOrderById(orderId.toInt())
    }



    /**
     * Each product count is added to the count of the same product in the first cart entry only.
     * For example, order product 12 × 3 with cart product 12 × 2 becomes CartItem(12, 5); products
     * not in the cart add 0. The order's id field is matched against the cart's product_id.
     */
    internal suspend fun repeatUnsentOrderInOffline(orderId: Long) {
        val orderObject = dbRepository.dbService.dbService.basketDao().getItemById(orderId.toInt())
        val cart = dbRepository.dbService.basketDbApi.loadFullCart()
        val product = cart.cartData.firstOrNull()
        val oldProducts = product?.cart?.singleList ?: arrayListOf()
        val cartData = CartChangeRequest()
        orderObject?.toRestObject()?.products?.forEach {
            val oldProduct = oldProducts.firstOrNull { old -> it.id == old.product_id }
            val oldCount = oldProduct?.count ?: 0
            cartData.carts.add(CartItem(it.id, it.count + oldCount))
        }
        dbRepository.dbService.basketDbApi.changeCart(cartData)
    }

    /**
     * Same merge as for unsent orders, matched by product_id. Products missing from the local
     * product table are left out of the cart change and collected instead.
     */
    internal suspend fun repeatOrderInOffline(orderId: Long) {
        val orderObject = dbRepository.dbService.dbService.orderDao().getOrderById(orderId.toString())
        val cartData = CartChangeRequest()
        val notFoundIds = ArrayList<Long>()
        val cart = dbRepository.dbService.basketDbApi.loadFullCart()
        val product = cart.cartData.firstOrNull()
        val oldProducts = product?.cart?.singleList ?: arrayListOf()
        orderObject?.toRestObject()?.products?.forEach {
            val productDB = dbRepository.dbService.dbService.productsDao().getProductsByProductId(it.product_id )
            if(productDB != null) {
                val oldProduct = oldProducts.firstOrNull { old -> it.product_id == old.product_id }
                val oldCount = oldProduct?.count ?: 0
                cartData.carts.add(CartItem(it.product_id, it.count + oldCount))
            } else {
                notFoundIds.add(it.product_id)
            }
        }
        // The ids are listed through ArrayList.toString, so the message receives text such as
        // "[101, 202]".
        if(notFoundIds.isNotEmpty() && prefsService.offlineMode) {
            BaseApplication.getInstance().showApplicationDialog(
                    BaseApplication.getInstance().applicationContext.getString(R.string.offline_repeat_ids_not_found_title),
                    BaseApplication.getInstance().applicationContext.getString(R.string.offline_repeat_ids_not_found_message, notFoundIds.toString()))
        }
        dbRepository.dbService.basketDbApi.changeCart(cartData)
    }

    /**
     * Unlike the offline variant, no existing cart counts are added; each product's own count is
     * sent to the server's changeCart.
     */
    internal suspend fun repeatUnsentOrderInOnline(orderId: Long) {
        val orderObject = dbRepository.dbService.dbService.basketDao().getItemById(orderId.toInt())
        val cartData = CartChangeRequest()
        orderObject?.toRestObject()?.products?.forEach {
            cartData.carts.add(CartItem(it.id, it.count))
        }
        request { repository.changeCart(cartData) }
    }

    /**
     * Does nothing unless offline data has been loaded. Otherwise it fetches the active client id
     * (0 when null) and the full server cart, clears the local cart for that client, and writes
     * every item together with the cartUpdate of the cartInfo entry whose type is "all".
     */
    internal suspend fun synchronizeOfflineCartByOnline() {
        if(!dbRepository.isOfflineLoaded()) return
        val clientId = request { apiService.getApi().getActiveUser() }.await().result.id ?: 0
        val cartData = request { apiService.getApi().cartFullInfoAsync() }.await()
        dbRepository.clearCartByClientId(clientId)
        val cartListRequest = CartChangeRequest()
        var storeId:String? = null
        cartData.result.cartData.forEach { entry ->
            cartListRequest.carts.addAll(entry.cart?.singleList?.map {
                // Every item of one entry gets that entry's store id; storeId is reset to null
                // after each entry so no value carries over. An entry with a null singleList adds
                // nothing.
                storeId = entry.store?.id?.toString()
                CartItem(it.product_id, it.count, storeId)
            } ?: arrayListOf())
            storeId = null
        }
        val cartUpdate = cartData.result.cartInfo.firstOrNull { it.type == "all" }?.cartUpdate
        dbRepository.changeOnlineStateCart(cartListRequest, clientId, cartUpdate)
    }

    /**
     * Shows nothing when the message is blank and the list is empty. With no message, the title
     * switches to the not-found title. For example, one product with sku A1 and count 2 gives a
     * body of the unavailable label, then "sku A1 - 2\n", then two newlines and the description.
     */
    private fun showMessageIfNotEmpty(message: String, notFoundProducts: List<NonFoundProductsItem>?) {
        if (message.isNotBlank() || !notFoundProducts.isNullOrEmpty()) {
            var dialogTitle = Utils.getString(R.string.alert_title_dialog)
            var dialogBody = message
            if (!notFoundProducts.isNullOrEmpty()) {
                if (message.isNotBlank()) {
                    dialogBody += "\n\n"
                } else {
                    dialogTitle = Utils.getString(R.string.dialog_not_found_products_title)
                }
                var unavailable = ""
                for (product in notFoundProducts) unavailable += "sku ${product.sku} - ${product.count}\n"
                dialogBody += "${Utils.getString(R.string.dialog_not_found_products_unavailable)}$unavailable"
                dialogBody += "\n\n${Utils.getString(R.string.dialog_not_found_products_description)}"
            }
            BaseApplication.getInstance().showApplicationDialog(dialogTitle, dialogBody)
        }
    }
}
