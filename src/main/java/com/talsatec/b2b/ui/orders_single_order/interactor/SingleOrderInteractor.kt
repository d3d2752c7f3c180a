package com.talsatec.b2b.ui.orders_single_order.interactor

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.api.requests.CartItem
import com.talsatec.b2b.di.service.api.responses.SingleOrderResponse
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.ClearBasketRequest
import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.di.service.data.OrderStatus
import com.talsatec.b2b.di.service.data.RepeatOrderRequest
import com.talsatec.b2b.di.service.data.Currency
import com.talsatec.b2b.di.service.data.SimpleItemStringId
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.ui.orders_single_order.repository.SingleOrderDbRepository
import com.talsatec.b2b.ui.orders_single_order.repository.SingleOrderRepository
import com.talsatec.b2b.utils.exceptions.ModelNotFoundException
import com.talsatec.b2b.utils.exceptions.SingleOrderNotFoundException

class SingleOrderInteractor(
    val repository: SingleOrderRepository,
    var db: SingleOrderDbRepository,
    var prefsService: PrefsService,
    var apiService: ApiService,
) : BaseInteractor(prefsService, apiService) {

    @Throws(SingleOrderNotFoundException::class)
    suspend fun getUnsentOrder(orderId: Long): SingleOrderResponse {
        // The role flag is passed through and affects which unsent order the local lookup returns.
        val roleClient = prefsService.isRoleClientOrPurchaseManager
        return db.getUnsentOrder(orderId, roleClient)
            ?: throw SingleOrderNotFoundException()
    }

    suspend fun getOrder(orderId: Long): SingleOrderResponse {
        return if (prefsService.offlineMode.not()) {
            request {
                repository.getOrder(orderId).result
            }
        } else {
            // Offline, a missing order throws instead of returning null, just as getUnsentOrder
            // does.
            db.getOrder(orderId)?.toSingleOrderResponse()
                ?: throw SingleOrderNotFoundException()
        }
    }

    suspend fun downloadOrder(orderId: Long): String {
        return request { repository.downloadOrder(orderId) }.result.file
    }

    suspend fun getActiveClient() = if (prefsService.offlineMode) {
        db.getActiveUserId()
    } else {
        request {
            repository.getActiveClient().result
        }
    }

    suspend fun getClientInfo(clientId: Int): Client {
        return if (prefsService.offlineMode.not()) {
            request { repository.getClient(clientId).result }
        } else {
            //сначала ищем в пользователях, если не нашли ищем в менеджере, если не нашли отдаем пустой объект
            val user = db.getClientInfo(clientId)?.toRestObject()
            if (user != null) {
                user
            } else {
                val manager = db.getManagerClient(clientId)?.parseToClientEntity()?.toRestObject()
                // When neither users nor managers have the id, a placeholder with that id and
                // empty fields is returned, so callers never get null.
                manager ?: Client(
                    clientId,
                    "",
                    "",
                    "",
                    mutableListOf(),
                    "",
                    "",
                    "",
                    null,
                    null,
                    "",
                    SimpleItemStringId(),
                    Currency(),
                    false,
                    null,
                    0L,
                    "",
                    null,
                    null,
                    null,
                    0f,
                    emptyList()
                )
            }
        }
    }

    suspend fun authClient(clientId: Int) {
        if (prefsService.offlineMode) {
            db.authClient(clientId)
        } else {
            request { repository.activeClient(clientId) }
            // The server call comes first, and the local copy is switched only when offline data
            // has been loaded.
            if (db.isOfflineLoaded().not()) {
                return
            }
            db.authClient(clientId)
        }
    }

    suspend fun unAuthClient(){
        if (prefsService.offlineMode) {
            db.unAuthClient()
        } else {
            // 0 is sent as the client id to clear the active client on the server.
            request { repository.activeClient(0) }
            if (db.isOfflineLoaded().not()) {
                return
            }
            db.unAuthClient()
        }
    }

    @Throws(ModelNotFoundException::class)
    suspend fun getModelByID(modelId: Long): ModelItem =
        if (prefsService.offlineMode.not()) {
            request { this.repository.getModelById(modelId) }.result
        } else {
            // Offline lookup throws ModelNotFoundException when the model is not in the local
            // database.
            db.loadModelById(modelId)?.toRestObject() ?: throw ModelNotFoundException("Модель не найдена в базе")
        }

    suspend fun getAllowedStatuses(orderId: Long): BaseResponse<List<OrderStatus>> {
        return request { this.repository.getAllowedStatuses(orderId) }
    }

    suspend fun updateOrderStatus(orderId: Long, status: String): BaseResponse<Any> {
        return request { this.repository.updateOrderStatus(orderId, status) }
    }

    suspend fun confirmReserve(orderId: Long): BaseResponse<Any> {
        return request { this.repository.confirmReserve(orderId) }
    }

    suspend fun cancelReserve(orderId: Long): BaseResponse<Any> {
        return request { this.repository.cancelOrder(orderId) }
    }

    /**
     * Returns a question when a non-empty cart needs the user's decision, and null after the
     * repeat has already run.
     */
    suspend fun prepareForRepeatOrderDialog(orderId: Long, isUnsentOrder: Boolean = false): String? {
        if (prefsService.offlineMode) {
            val currentCart = db.dbService.basketDbApi.loadFullCart()
            // A non-empty offline cart returns the question without repeating anything;
            // repeatOrder then does the work.
            if (currentCart.cartData.isNotEmpty()) {
                //спрашиваем пользователя - очищать ли текущую корзину
                return BaseApplication.instance.applicationContext.getString(R.string.offline_repeat_dialog_question_text)
            } else {
                //пробуем повторить заказ
                if (isUnsentOrder) {
                    repeatUnsentOrderInOffline(orderId)
                } else {
                    repeatOrderInOffline(orderId)
                }
                return null
            }
        } else {
            //в онлайне при повторе заказа корзина не очищается - поэтому сколько бы вы ни нажали заказать - товары дублируются
            //поэтому пробуем загрузить корзину - если она имеет данные - просим пользователя очистить корзину самостоятельно и тогда ее повторить

            //делаем немного иначе - на случай повтора незавершенного заказа, сначала получаем корзину
            if (isUnsentOrder) {
                val cartInfo = request { this.repository.loadFullCart() }
                if (cartInfo.cartData.isNotEmpty()) {
                    //спрашиваем пользователя - очищать ли текущую корзину
                    return BaseApplication.instance.applicationContext.getString(R.string.offline_repeat_dialog_question_text)
                } else {
                    //пробуем повторить заказ
                    repeatUnsentOrderInOnline(orderId)
                    //т.к. в онлайне работаем с сервером - надо синхронизировать оффлайн корзину
                    synchronizeOfflineCartByOnline()
                    return null
                }
            } else {
                // The order id is narrowed to Int for the request; ids beyond the Int range will
                // not round-trip.
                val result = request { this.repository.repeatOrder(RepeatOrderRequest(orderId.toInt())) }
                // A null message is treated as success, and only then is the offline cart synced.
                if (result.message == null) {
                    //т.к. в онлайне работаем с сервером - надо синхронизировать оффлайн корзину
                    synchronizeOfflineCartByOnline()
                }
                // Null means the repeat went through; any other value is text for the caller to
                // show.
                return result.message // возвращаем ошибку сервера
            }
        }
    }

    suspend fun repeatOrder(repeatOrderRequest: RepeatOrderRequest, isUnsentOrder: Boolean = false) {
        if (prefsService.offlineMode) {
            // Only 1 clears the cart first; any other value keeps it, and repeated counts are
            // added to the existing ones.
            if (repeatOrderRequest.clearCart == 1) {
                //сначала чистим корзину
                db.dbService.basketDbApi.clearCart()
            }
            //потом пытаемся ее наполнить
            if (!isUnsentOrder) {
                repeatOrderInOffline(repeatOrderRequest.id.toLong())
            } else {
                repeatUnsentOrderInOffline(repeatOrderRequest.id.toLong())
            }
        } else {
            if (isUnsentOrder) {
                //сначала чистим корзину
                if (repeatOrderRequest.clearCart == 1) {
                    //загружаем корзину - потом будем ее удалять по одному элементу
                    val currentCart = request { this.repository.loadFullCart() }
                    // One clear request per store entry; the store id is passed even when it is
                    // null.
                    currentCart.cartData.forEach {
                        request { this.repository.clearCart(ClearBasketRequest(it.store?.id, it.outOfStock)) }
                    }
                }
                //потом пытаемся ее наполнить
                repeatUnsentOrderInOnline(repeatOrderRequest.id.toLong())
            } else {
                request { this.repository.repeatOrder(repeatOrderRequest) }
            }
            //в онлайне делаем повтор через сервер - соответственно, после отработки повтора - загружаем данные в оффлайн базу
            synchronizeOfflineCartByOnline()
        }
    }

    /**
     * Метод наполняет корзину оффлайн из уже загруженного ранее незавершенного заказа
     */
    private suspend fun repeatUnsentOrderInOffline(orderId: Long) {
        val unsentOrderFromDb = db.dbService.dbService.basketDao().getItemById(orderId.toInt())
        val currentCart = db.dbService.basketDbApi.loadFullCart()
        val currentCartFirstProducts = currentCart.cartData.firstOrNull()
        // Only the first cart entry is searched for existing counts, so an item held in another
        // store's entry is not summed. For example, 2 in the old order and 3 in that first entry
        // gives a request for 5.
        val itemsFromCurrentCart = currentCartFirstProducts?.cart?.singleList ?: mutableListOf()
        val cartRequest = CartChangeRequest()
        // If no unsent order exists for this id, the request stays empty and changeCart still runs
        // with it.
        unsentOrderFromDb?.toRestObject()?.products?.forEach { productFromOldOrder ->
            //пытаемся найти объект в корзине, чтобы сложить их количество
            val itemFromCart = itemsFromCurrentCart.firstOrNull { it.product_id == productFromOldOrder.id }
            //добавляем сумму значений старый заказ + повтор
            cartRequest.carts.add(
                CartItem(
                    productFromOldOrder.id,
                    productFromOldOrder.count + (itemFromCart?.count ?: 0)
                )
            )
        }
        //в данном случае обновляем корзину через методы оффлайн БД
        db.dbService.basketDbApi.changeCart(cartRequest)
    }

    /**
     * Метод наполняет корзину оффлайн из загруженного ранее заказа
     */
    private suspend fun repeatOrderInOffline(orderId: Long) {
        val orderFromDb = db.dbService.dbService.orderDao().getOrderById(orderId.toString())
        val currentCart = db.dbService.basketDbApi.loadFullCart()
        val currentCartFirstProducts = currentCart.cartData.firstOrNull()
        val itemsFromCurrentCart = currentCartFirstProducts?.cart?.singleList ?: mutableListOf()
        //создаем список продуктов, которые надо добавить в корзину
        val cartRequest = CartChangeRequest()
        //создаем список кодов продуктов, которые не были найдены в оффлайн базе - никуда не добавляем их, т.к. не понятно - куда
        val notFoundedProductsIds = mutableListOf<Long>()
        // Products missing from the local product table are skipped and listed in a dialog; the
        // products that were found are still applied to the cart below.
        orderFromDb?.toRestObject()?.products?.forEach { productFromOldOrder ->
            //производим поиск продукта в БД
            val productFromDB = db.dbService.dbService.productsDao().getProductsByProductId(productFromOldOrder.product_id)
            if (productFromDB != null) {
                //пытаемся найти объект в корзине, чтобы сложить их количество
                val itemFromCart = itemsFromCurrentCart.firstOrNull { it.product_id == productFromOldOrder.product_id }
                //добавляем сумму значений старый заказ + повтор
                cartRequest.carts.add(
                    CartItem(
                        productFromOldOrder.product_id,
                        productFromOldOrder.count + (itemFromCart?.count ?: 0)
                    )
                )
            } else {
                //если продукт не найден среди уже загруженных в базу, то записываем его ID для дальнейшего оповещения пользователя
                notFoundedProductsIds.add(productFromOldOrder.product_id)
            }
        }
        // The dialog is raised before changeCart runs, so it does not wait for or block the cart
        // update.
        if (notFoundedProductsIds.isNotEmpty()) {
            BaseApplication.instance.showApplicationDialog(
                BaseApplication.instance.applicationContext.getString(R.string.offline_repeat_ids_not_found_title),
                BaseApplication.instance.applicationContext.getString(R.string.offline_repeat_ids_not_found_message, notFoundedProductsIds.toString())
            )
        }
        //в данном случае обновляем корзину через методы оффлайн БД
        db.dbService.basketDbApi.changeCart(cartRequest)
    }

    /**
     * Метод наполняет онлайн корзину из незавершенного заказа, сохраненного в оффлайн базе
     */
    private suspend fun repeatUnsentOrderInOnline(orderId: Long) {
        val unsentOrderFromDb = db.dbService.dbService.basketDao().getItemById(orderId.toInt())
        val cartRequest = CartChangeRequest() //создаем список продуктов, которые надо добавить в корзину
        // Counts are sent as stored, without adding what is already in the online cart.
        unsentOrderFromDb?.toRestObject()?.products?.forEach { product ->
            cartRequest.carts.add(
                CartItem(
                    product.id,
                    product.count
                )
            )
        }
        request { this.repository.changeCart(cartRequest) }
    }

    /**
     * Skipped when no offline data is loaded, so there is no local cart to mirror. The online cart
     * is fetched before the local one is cleared, so a failed fetch leaves the local cart
     * untouched.
     */
    private suspend fun synchronizeOfflineCartByOnline() {
        if (db.isOfflineLoaded().not()) {
            return
        }
        //для начала - берем ID клиента
        val clientID: Int =
            request { this.apiService.getApi().getActiveUser() }.await().result.id ?: 0
        //потом удаляем у него все данные
        val fullCartOnlineResponse = request { this.apiService.getApi().cartFullInfoAsync() }.await()
        db.clearCart()
        //проверяем нет ли там данные - если таковые имеются - добавляем их в корзину оффлайн
        val items = mutableListOf<CartItem>()
        fullCartOnlineResponse.result.cartData.forEach { cartData ->
            cartData.cart?.singleList?.forEach {
                items.add(
                    CartItem(
                        it.product_id,
                        it.count,
                        cartData.store?.id?.toString()
                    )
                )
            }
        }
        // This rebuilds the local cart from every store entry of the online cart, not just the
        // first.
        db.changeOnlineStateCart(CartChangeRequest(items), clientID)
    }
}
