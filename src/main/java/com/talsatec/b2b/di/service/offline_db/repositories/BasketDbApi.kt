/*
 * Keeps an offline shopping cart and a queue of created orders in the local database reached
 * through ConteDatabaseService, and works out cart totals from the stored rows. Every cart edit
 * goes through changeCart. It upserts one row per requested product and then recalculates totals
 * over all of that client's rows. Clearing, merging and order creation each build a
 * CartChangeRequest and send it back through changeCart. loadFullCart groups the active client's
 * rows by store and returns one overall summary plus one summary per store. In both places the
 * client's percentage discount applies to every model except outlet models, and when no active
 * client is found the code uses client id 0 and skips discounts.
 */
package com.talsatec.b2b.di.service.offline_db.repositories

import android.util.Log
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.api.requests.CartItem
import com.talsatec.b2b.di.service.data.BasketOrderRequest
import com.talsatec.b2b.di.service.data.CartForFullCartInfo
import com.talsatec.b2b.di.service.data.CartProducts
import com.talsatec.b2b.di.service.data.Currency
import com.talsatec.b2b.di.service.data.FullCartInfo
import com.talsatec.b2b.di.service.data.FullCartStore
import com.talsatec.b2b.di.service.data.ModelImages
import com.talsatec.b2b.di.service.data.ProductInSingleOrder
import com.talsatec.b2b.di.service.data.ShortCartInfo
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.offline_db.entity.basket.BasketOrderCreateEntity
import com.talsatec.b2b.di.service.offline_db.entity.basket.BasketOrderItemsEntity
import com.talsatec.b2b.di.service.offline_db.entity.basket.OrderCartItem
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ProductsEntity
import com.talsatec.b2b.utils.Utils

class BasketDbApi(private val api: ConteDatabaseService) {
    suspend fun getCreatedOrdersFromBd(): List<BasketOrderCreateEntity> =
        api.dbService.basketDao().getAllItems()

    suspend fun removeCreateOrderById(id: Int) {
        api.dbService.basketDao().deleteOrderCreateById(id)
    }

    suspend fun removeCreatedOrders() {
        api.dbService.basketDao().deleteAllOrdersWithProducts()
    }

    suspend fun changeCart(
        cartChangeRequest: CartChangeRequest,
        currentClientId: Int? = null,
        cartLastUpdate: Long? = null
    ): MutableList<ShortCartInfo> {
        // Any exception in the whole edit is logged and turned into a list holding one default
        // ShortCartInfo, so this method never throws to its callers.
        try {
            val cartDao = api.dbService.basketDao()
            val productsDao = api.dbService.productsDao()
            val activeClientDao = api.dbService.activeClientDao()
            val modelDao = api.dbService.catalogModelDao()
            val clientDao = api.dbService.clientDao()
            // The client is chosen in this order: an explicit currentClientId, then the active
            // client, then 0.
            val clientId = if (currentClientId != null) {
                currentClientId
            } else {
                val activeClient = activeClientDao.getActiveClientById()
                activeClient?.id ?: 0
            }
            // For client 0 no client is loaded, so currentClient stays null and only the
            // undiscounted branch below can run.
            val currentClient =
                if (clientId == 0) null else clientDao.getClientById(clientId)

            cartChangeRequest.carts.forEach { cartItem ->
                // Products missing from the offline catalog get a placeholder entity
                val persistProduct = productsDao.getProductsByProductId(cartItem.id)
                    ?: ProductsEntity(
                        id = cartItem.id,
                        images = ModelImages(),
                        product_sorting = 999
                    )
                // The timestamp is in seconds. mergeFromOnline passes the cart's previous
                // timestamp here so that rebuilding the cart does not make it look freshly edited.
                val lastCartUpdate = cartLastUpdate ?: (System.currentTimeMillis() / 1000)
                val persistEntity = BasketOrderItemsEntity.fromProductEntity(
                    item = persistProduct,
                    clientId = clientId,
                    store = cartItem.store?.toIntOrNull(),
                    count = cartItem.count,
                    product_sorting = persistProduct.product_sorting,
                    cartUpdate = lastCartUpdate
                )

                // A count of 0 is written as a row rather than deleted, so zeroed products stay
                // stored until removeZeroProducts runs or a reader filters them out.
                cartDao.insertOrReplace(persistEntity)
            }
            Log.d("BasketDbApi_changeCart", cartChangeRequest.toString())
            var totalPrice: Float = 0f
            var totalDiscountPrice: Float = 0f
            var totalCount: Int = 0
            // Totals are taken over every row the client has, not only the products in this
            // request.
            val allItems = cartDao.getItemsByClientId(clientId).toMutableList()
            allItems.forEach { item ->
                if (currentClient != null && currentClient.discount != 0f) {
                    val itemModel = modelDao.getModelById(item.model_id)
                    if (itemModel != null && itemModel.isOutlet) {
                        totalDiscountPrice += item.price * item.count
                    } else {
                        // The discount is a percentage held as a Float, so dividing by 100 gives a
                        // fraction. Example: a 10 discount with price 100 and count 2 adds 180
                        // here, while totalPrice still gets 200; an outlet model would add the
                        // full 200.
                        totalDiscountPrice += item.price * item.count * (1 - (currentClient.discount / 100))
                    }
                } else {
                    totalDiscountPrice += item.price * item.count
                }
                totalPrice += item.price * item.count
                totalCount += item.count
            }
            return mutableListOf(
                ShortCartInfo(
                    baseTotalAmount = totalPrice,
                    totalCount = totalCount,
                    totalAmount = totalDiscountPrice,
                    currency = allItems.firstOrNull()?.currency ?: Currency(),
                    type = "all",
                    outOfStock = 0
                )
            )
        } catch (e: Exception) {
            Log.e("BasketDbApi_changeCart", e.message.toString())
            return mutableListOf(ShortCartInfo())
        }

    }

    suspend fun removeZeroProducts() {
        api.dbService.basketDao().deleteProductWithZeroCount()
    }

    suspend fun clearClientCart(clientId: Int) {
        val cartDao = api.dbService.basketDao()
        val cartItems = cartDao.getItemsByClientId(clientId).toMutableList()
        // Each row is zeroed rather than deleted. The store is passed as text because CartItem
        // carries it that way, and changeCart parses it back with toIntOrNull.
        val request = CartChangeRequest()
        cartItems.forEach { product ->
            request.carts.add(CartItem(product.product_id, 0, product.store.toString()))
        }
        changeCart(request, currentClientId = clientId)
    }

    suspend fun removeClientCart(clientId: Int) {
        val cartDao = api.dbService.basketDao()
        // Unlike clearClientCart, this deletes the client's rows outright and recalculates
        // nothing.
        cartDao.deleteProductsByClient(clientId)
    }

    suspend fun loadAllBaskets(): List<BasketOrderItemsEntity> {
        return api.dbService.basketDao().getAllBasketProducts()
    }

    suspend fun loadFullCart(isFilterZeroCountProducts: Boolean = true): FullCartInfo {
        val cartDao = api.dbService.basketDao()
        val activeClientDao = api.dbService.activeClientDao()
        val modelDao = api.dbService.catalogModelDao()
        val clientDao = api.dbService.clientDao()
        val activeClient = activeClientDao.getActiveClientById()
        val currentClientId = activeClient?.id ?: 0

        val currentClient =
            if (currentClientId == 0) null else clientDao.getClientById(currentClientId)
        // Rows with model id 0 get a localized placeholder name. Only the copy in this result
        // changes; the stored row keeps its own name.
        val allItems = cartDao.getItemsByClientId(currentClientId).toMutableList().map { item ->
            if (item.model_id == 0L) {
                item.copy(name = Utils.getString(R.string.offline_not_found_product_name))
            } else {
                item
            }
        }.toMutableList()
        // This is the newest row timestamp, or -1 for an empty cart; it is copied into every
        // ShortCartInfo below.
        val cartLastUpdate = allItems.maxByOrNull { it.cartUpdate }?.cartUpdate ?: -1L
        val result = FullCartInfo(
            cartData = mutableListOf(),
            cartInfo = mutableListOf()
        )
        // With filtering off, zero-count rows are grouped and added to inAvailable too.
        val productList = if (isFilterZeroCountProducts) {
            allItems.filter { it.count != 0 }.toMutableList()
        } else {
            allItems
        }
        var totalPrice = 0f
        var totalDiscountPrice = 0f
        var totalCount = 0
        val cartData = mutableListOf<CartForFullCartInfo>()
        // Rows are grouped by store id, with groups kept in the order their store first appears.
        // Rows with a null store share one group whose store id is null.
        productList.forEach { item ->
            var findElement = cartData.find {
                it.store?.id == item.store && currentClientId == item.clientId
            }
            if (findElement == null) {
                findElement =
                    CartForFullCartInfo(
                        store = FullCartStore(item.store),
                        outOfStock = 0,
                        cart = CartProducts()
                    )
                cartData.add(findElement)
            }
            // When filtering is on, productList already excludes zero counts, so this inner check
            // never skips anything.
            if (isFilterZeroCountProducts) {
                if (item.count != 0) {
                    findElement.cart?.inAvailable?.add(item.toRestObject())
                }
            } else {
                findElement.cart?.inAvailable?.add(item.toRestObject())
            }

            if (currentClient != null && currentClient.discount != 0f) {
                val itemModel = modelDao.getModelById(item.model_id)
                if (itemModel != null && itemModel.isOutlet) {
                    totalDiscountPrice = totalDiscountPrice + item.price * item.count
                } else {
                    totalDiscountPrice += item.price * item.count * (1 - (currentClient.discount / 100))
                }
            } else {
                totalDiscountPrice += item.price * item.count
            }
            totalPrice += item.price * item.count
            totalCount += item.count
        }
        // The first cartInfo entry always has type "all" and covers every listed row; one entry
        // per store group follows.
        result.cartInfo.add(
            ShortCartInfo(
                baseTotalAmount = totalPrice,
                totalCount = totalCount,
                totalAmount = totalDiscountPrice,
                currency = productList.firstOrNull()?.currency ?: Currency(),
                type = "all",
                cartUpdate = cartLastUpdate,
                0
            )
        )
        // Per-store totals use the same discount rule as the overall total, but read
        // element.cart?.singleList instead of the inAvailable list filled above.
        cartData.forEach { element ->
            var elementPrice = 0f
            var elementDiscountPrice = 0f
            var elementCount = 0
            element.cart?.singleList?.forEach { item ->
                if (currentClient != null && currentClient.discount != 0f) {
                    val model = modelDao.getModelById(item.model_id)
                    if (model != null && model.isOutlet) {
                        elementDiscountPrice += item.price * item.count
                    } else {
                        elementDiscountPrice += item.price * item.count * (1 - (currentClient.discount / 100))
                    }
                } else {
                    elementDiscountPrice += item.price * item.count
                }
                elementPrice += item.price * item.count
                elementCount += item.count
            }
            result.cartInfo.add(
                ShortCartInfo(
                    baseTotalAmount = elementPrice,
                    totalCount = elementCount,
                    totalAmount = elementDiscountPrice,
                    currency = element.cart?.singleList?.firstOrNull()?.currency,
                    type = "${element.store?.id}_${element.outOfStock}",
                    cartUpdate = cartLastUpdate,
                    outOfStock = element.outOfStock ?: 0
                )
            )
        }
        result.cartData = cartData
        return result
    }

    suspend fun clearAllCart() {
        val cartDao = api.dbService.basketDao()
        val activeClientDao = api.dbService.activeClientDao()
        val activeClient = activeClientDao.getActiveClientById()
        val currentClientId = activeClient?.id ?: 0
        // This is the same zeroing as clearClientCart, but changeCart is called without a client
        // id, so it resolves the active client again on its own.
        val cartItems = cartDao.getItemsByClientId(currentClientId).toMutableList()
        val request = CartChangeRequest()
        cartItems.forEach { item ->
            request.carts.add(CartItem(item.product_id, 0, item.store.toString()))
        }
        changeCart(request)
    }

    suspend fun removeCurrentCart() {
        val activeClientDao = api.dbService.activeClientDao()
        val activeClient = activeClientDao.getActiveClientById()
        val currentClientId = activeClient?.id ?: 0
        // The delete goes through api.basketDbApi rather than this instance, so it uses whichever
        // BasketDbApi the service holds.
        api.basketDbApi.removeClientCart(currentClientId)
    }

    suspend fun mergeFromOnline(isFilterZeroCountProducts: Boolean = true) {
        val allItems = loadFullCart(isFilterZeroCountProducts)
        val idsList = mutableListOf<Long>()
        val singleList = mutableListOf<ProductInSingleOrder>()
        // The same product found in several stores is folded into one entry by adding up counts.
        // Example: product 7 with count 2 in store 1 and count 3 in store 2 becomes one item with
        // count 5. The first item found is itself mutated and reused.
        allItems.cartData.forEach { element ->
            element.cart?.singleList?.forEach { item ->
                if (idsList.contains(item.product_id)) {
                    val findItem = singleList.find {
                        it.product_id == item.product_id
                    }
                    findItem?.let {
                        findItem.count += item.count
                    }
                } else {
                    singleList.add(item)
                    idsList.add(item.product_id)
                }

            }
        }
        // The old rows must be deleted before re-adding, because the new CartItems carry no store
        // and would not replace the per-store rows.
        removeCurrentCart()
        val cartItems = mutableListOf<CartItem>()
        singleList.forEach { item ->
            cartItems.add(CartItem(item.product_id, item.count))
        }
        val request = CartChangeRequest(
            cartItems
        )
        // Every entry already carries the same cartLastUpdate, so this returns that shared value;
        // for an empty cart it is -1.
        val responseCartData = allItems.cartInfo.maxByOrNull {
            it.cartUpdate ?: 0
        }
        changeCart(request, cartLastUpdate = responseCartData?.cartUpdate)
    }

    suspend fun clearCart(): String {
        // Uses loadFullCart's default filtering, so only products with nonzero counts are zeroed.
        val allItems = loadFullCart()
        val singleList = mutableListOf<CartItem>()
        allItems.cartData.forEach { element ->
            element.cart?.singleList?.forEach { item ->
                singleList.add(CartItem(item.product_id, 0))
            }
        }
        val request = CartChangeRequest(
            singleList
        )
        changeCart(request)
        // Returns a fixed user-facing message whether or not changeCart succeeded.
        return "Заказ очищен, пора начинать собирать новый"
    }

    suspend fun createOrderWithProducts(request: BasketOrderRequest) {
        val activeClientDao = api.dbService.activeClientDao()
        val activeClient = activeClientDao.getActiveClientById()
        val currentClientId = activeClient?.id ?: 0
        val cartDao = api.dbService.basketDao()
        // This snapshots the active client's nonzero rows as product id and count pairs before
        // anything else changes.
        val basketProducts = cartDao.getItemsByClientId(currentClientId).map {
            OrderCartItem(
                it.product_id, it.count
            )
        }.filter { it.count != 0 }
        // The third argument is true only when an active client exists.
        val order = BasketOrderCreateEntity.fromRestObject(
            request, basketProducts, currentClientId != 0
        )
        // The order is stored before the cart is emptied, so the products are kept in the order
        // even if zeroing fails.
        cartDao.insertOrder(order)
        val cartItems = mutableListOf<CartItem>()
        // The bought products are then set to count 0 without a store, through the same changeCart
        // path as other edits.
        basketProducts.forEach { product ->
            cartItems.add(CartItem(product.id, 0))
        }
        val cartRequest = CartChangeRequest(
            cartItems
        )
        changeCart(cartRequest)
    }

}
