/*
 * Reconciles data stored offline with the server once it can be reached. It pings, reads the last
 * successful load date, restores or clears the client active on the server, merges offline baskets
 * client by client and uploads stored orders. Many steps switch the server's active client through
 * authClient, so call order matters. Basket merging and order upload authorize as each stored
 * client in turn, and basket merging then re-authorizes the user that was active at its start.
 * Each server call is wrapped in request and awaited, so failures surface as exceptions in the
 * suspending caller.
 */
package com.talsatec.b2b.di.service.connection_check_system

import android.util.Log
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.api.requests.CartItem
import com.talsatec.b2b.di.service.api.requests.CartMergeItem
import com.talsatec.b2b.di.service.api.requests.CartMergeRequest
import com.talsatec.b2b.di.service.data.NonFoundProductsItem
import com.talsatec.b2b.di.service.data.UserIdClass
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.builder
import io.sentry.Sentry
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class ConnectionCheckInteractor constructor(
    val db: ConteDatabaseService,
    val apiService: ApiService,
    val prefsService: PrefsService
) :
    BaseInteractor(prefsService, apiService) {
    /**
     * Completes only when the ping call succeeds, and any failure from await reaches the caller.
     */
    suspend fun testPing() {
        apiService.run {
            api.ping().await()
        }
    }

    /**
     * Yields null when no last-load record is stored, or when the stored record has no date.
     */
    suspend fun getLoadSuccessDate() =
        db.run {
            val date = dbService.lastOnlineLoadDao().getDate()
            date?.date
        }

    /**
     * Sends the locally stored active client, or id 0 when none is stored. Client and
     * purchase-manager roles skip this. Only HttpException is caught and logged, so any other
     * failure propagates.
     */
    suspend fun saveActiveClientOfflineToOnline() {
        if (prefsService.isRoleClientOrPurchaseManager())
            return

        try {
            val activeClient = db.dbService.activeClientDao().getActiveClientById()

            if (activeClient != null) {
                request {
                    apiService.api.authClient(activeClient.toRestObject())
                }.await()
            } else {
                request {
                    apiService.api.authClient(UserIdClass(0))
                }.await()
            }
        } catch (e: HttpException) {
            Log.d("saveActiveClientOfflineToOnline", e.stackTraceToString())
        }
    }

    /**
     * Asks the server for its active user and resets it to 0 only when the id is non-null and
     * nonzero. For example, a reported id of 15 triggers authClient(0), while null or 0 returns
     * early.
     */
    suspend fun unAuthFromClient() {
        if (prefsService.isRoleClientOrPurchaseManager()) return

        val response = request { apiService.api.getActiveUser() }.await()
        val userId = response.result.id

        userId ?: return
        if (response.result.id == 0) return

        request {
            apiService.api.authClient(UserIdClass(0))
        }.await()
    }

    /**
     * Each clientId group is sent to offlineCartMerge while authorized as that client. The local
     * cart for the client is then replaced by the server's merged cart. For example, rows for
     * clients 5, 5 and 7 with active user 7 make two groups, authorize as 5 and then 7, and set
     * the flag.
     */
    suspend fun mergeBaskets() {
        val offlineBaskets = db.basketDbApi.loadAllBaskets() //unsync basket
        var isActiveClientIsWithServer = false
        // Read before the loop because the loop changes the server's active client. A null id
        // becomes 0.
        val userId = request { apiService.api.getActiveUser() }.await().result.id ?: 0

        val result = offlineBaskets.groupBy { it.clientId }

        result.forEach {
            if (it.key == userId) isActiveClientIsWithServer = true

            request {
                apiService.api.authClient(UserIdClass(it.key))
            }.await()


            val cartItems = ArrayList<CartMergeItem>()

            it.value.forEach { get ->
                cartItems.add(
                    CartMergeItem(
                        get.product_id,
                        get.count,
                        get.cartUpdate
                    )
                )
            }

            val offlineResponse =
                request { apiService.api.offlineCartMerge(CartMergeRequest(cartItems)) }.await()

            // Runs only after the merge response arrives, so a failed merge request leaves the
            // client's local rows in place.
            db.basketDbApi.removeClientCart(it.key)

            var mergedCartItems = ArrayList<CartItem>()


            // Flattens every store's cart into items tagged with the store id as a string, or null
            // when the store is missing.
            offlineResponse.result.cartData.forEach { cd ->
                cd.cart?.singleList?.forEach { orderProduct ->
                    mergedCartItems.add(
                        CartItem(
                            orderProduct.product_id,
                            orderProduct.count,
                            cd.store?.id?.toString()
                        )
                    )
                }
            }


            db.basketDbApi.changeCart(
                CartChangeRequest(mergedCartItems),
                it.key,
                0
            )
        }


        // Restores the user that was active before the loop authorized other clients.
        request {
            apiService.api.authClient(UserIdClass(userId))
        }.await()

        db.basketDbApi.removeZeroProducts()

        // Runs only when no offline group belonged to the user active at the start.
        if (!isActiveClientIsWithServer) {
            val onlineCart =
                request { apiService.api.cartFullInfoAsync() }.await()

            var onlineCartItems = ArrayList<CartItem>()


            onlineCart.result.cartData.forEach { cd ->
                cd.cart?.singleList?.forEach { orderProduct ->
                    onlineCartItems.add(
                        CartItem(
                            orderProduct.product_id,
                            orderProduct.count,
                            cd.store?.id?.toString()
                        )
                    )
                }
            }
        }
    }

    suspend fun mergeOfflineProductsToSingle() {
        db.basketDbApi.mergeFromOnline()
    }

    suspend fun sendUnsentOrders() {
        // A shared flag stops a second concurrent upload, and every exit in the shown code except
        // a propagating exception resets it.
        if (BaseApplication.sendingOfflineOrdersInProgress) return
        BaseApplication.sendingOfflineOrdersInProgress = true

        val offlineOrders = db.basketDbApi.getCreatedOrdersFromBd()

        // Holds the client id currently authorized for upload. Starting at 0 means no authClient
        // call is made before the first order placed without a client.
        var lastId: Int = 0

        // Authorization changes only when the target differs from lastId. For example, orders
        // under client 3, client 3 and then no client call authClient(3) once and authClient(0)
        // once.
        loop@for (order in offlineOrders) {
            try {

                if (order.isOrderCreateUnderClient) {
                    if (lastId != order.userId) {
                        request {
                            apiService.api.authClient(UserIdClass(order.userId))
                        }.await()
                        lastId = order.userId
                    }
                } else if (lastId != 0) {
                    request {
                        apiService.api.authClient(UserIdClass(0))
                    }.await()
                    lastId = 0
                }


                // The stored order is deleted only after this call succeeds and any message is
                // shown. On failure it stays for a later attempt.
                val response =
                    request { apiService.api.orderCreateWithProducts(order.toRestObject()) }.await()


                //Анализируем ответ
                val message = response.message ?: ""
                // A response without a result throws here. The catch then handles it, and the
                // order stays stored.
                showMessageIfNotEmpty(
                    message,
                    response.result.notFoundProducts
                )

                //Всё прошло успешно, удаляем отправленный заказ
                db.basketDbApi.removeCreateOrderById(order.id)
            } catch (httpError: Exception) {
                // A cancellation ends the upload. Any other failure reaches the user and Sentry,
                // and the loop continues.
                if (httpError is CancellationException) {
                    // Resets the flag before rethrowing so later calls are not blocked.
                    BaseApplication.sendingOfflineOrdersInProgress = false
                    throw httpError
                }
                // An HTTP error shows a dialog and reports to Sentry only when its message is
                // non-empty, and the builder then handles it. Any other error shows its message,
                // or its toString when the message is null.
                when (httpError) {
                    is HttpException -> httpError.builder(this@ConnectionCheckInteractor)
                        .http { code, exception ->
                            if (!exception.message.isNullOrEmpty())
                                exception.message?.let {
                                    BaseApplication.instance.showApplicationDialog(
                                        BaseApplication.instance.applicationContext.getString(R.string.error_dialog_title),
                                        "Заказ #${order.id}: $it"
                                    )
                                    Sentry.captureMessage(it + "\nНе удалось выгрузить оффлайн заказ")
                                }
                        }
                        .handleError()
                    else -> {
                        BaseApplication.instance.showApplicationDialog(
                            BaseApplication.instance.applicationContext.getString(R.string.error_dialog_title),
                            "Заказ #${order.id}: ${httpError.message ?: httpError.toString()}"
                        )
                        Sentry.captureException(httpError)
                    }
                }
                println("ssss")
            }
        }

        BaseApplication.sendingOfflineOrdersInProgress = false
    }

    /**
     * Builds one dialog from the server message and the list of products that were not found.
     */
    private fun showMessageIfNotEmpty(
        message: String,
        notFoundProducts: List<NonFoundProductsItem>?
    ) {
        // Nothing is shown when the message is blank and the list is null or empty.
        if (message.isBlank() && (notFoundProducts == null || notFoundProducts.isEmpty())) return

        var title = Utils.getString(R.string.alert_title_dialog)
        var textMessage = message

        // For example, message "OK" with one product of sku 12 and count 3 gives "OK", a blank
        // line, the unavailable text, "sku 12 - 3", two newlines and the description, under the
        // alert title. With a blank message the not-found title is used instead.
        if (notFoundProducts != null && notFoundProducts.isNotEmpty()) {
            if (message.isNotBlank()) {
                textMessage += "\n\n"
            } else {
                title = Utils.getString(R.string.dialog_not_found_products_title)
            }
            textMessage += Utils.getString(R.string.dialog_not_found_products_unavailable)

            notFoundProducts.forEach { product ->
                textMessage += "sku ${product.sku} - ${product.count}\n"
            }

            textMessage += "\n\n"
            textMessage += Utils.getString(R.string.dialog_not_found_products_description)
        }

        BaseApplication.instance.showApplicationDialog(title, textMessage)
    }
}
