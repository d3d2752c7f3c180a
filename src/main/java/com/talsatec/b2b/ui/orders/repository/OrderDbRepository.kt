/*
 * Reads orders, filter values, clients and cart state from the offline database held by
 * ConteDatabaseService. It also turns locally stored, unsent baskets into SingleOrderResponse
 * objects shaped like server orders. Most methods hand the call straight to one DAO or to
 * basketDbApi. getUnsentOrders combines several DAOs to resolve each basket's client, products,
 * total, company and address. The repository keeps no state of its own between calls.
 */
package com.talsatec.b2b.ui.orders.repository

import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.api.requests.OrdersListRequest
import com.talsatec.b2b.di.service.api.responses.SingleOrderResponse
import com.talsatec.b2b.di.service.data.Address
import com.talsatec.b2b.di.service.data.ClientShort
import com.talsatec.b2b.di.service.data.ClientsRequest
import com.talsatec.b2b.di.service.data.Company
import com.talsatec.b2b.di.service.data.Currency
import com.talsatec.b2b.di.service.data.FullCartInfo
import com.talsatec.b2b.di.service.data.ModelImages
import com.talsatec.b2b.di.service.data.OrderStatus
import com.talsatec.b2b.di.service.data.ProductInSingleOrder
import com.talsatec.b2b.di.service.data.RepeatOrderRequest
import com.talsatec.b2b.di.service.data.SingleOrder
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ProductsEntity
import com.talsatec.b2b.di.service.offline_db.entity.orders.ClientEntity
import com.talsatec.b2b.di.service.offline_db.entity.orders.OrderEntity
import com.talsatec.b2b.di.service.offline_db.entity.orders.OrderStatusEntity
import com.talsatec.b2b.utils.Utils

class OrderDbRepository(val dbService: ConteDatabaseService) {

    /**
     * The SQL text that sqlFromRequest builds from the request filters is run by getOrders on the
     * order DAO.
     */
    suspend fun getOrdersList(request: OrdersListRequest): List<OrderEntity> =
        dbService.dbService.orderDao().run {
            getOrders(sqlFromRequest(request))
        }

    /**
     * Uses the same kind of request-built SQL as getOrdersList, but through the count query, so
     * paging and the list stay consistent.
     */
    suspend fun getOrderCount(request: OrdersListRequest): Int =
        dbService.dbService.orderDao().run {
            getOrdersCount(sqlFromRequestCount(request))
        }.toInt()

    suspend fun getOrderStatuses(): List<OrderStatusEntity> =
        dbService.dbService.orderFiltersDao().getOrdersStatuses()

    suspend fun getOrdersClients(request: ClientsRequest): List<ClientEntity> =
        dbService.dbService.orderFiltersDao().getOrdersClients(request.offset, request.length)

    suspend fun getActiveClient(): Int? =
        dbService.dbService.activeClientDao().getActiveClientById()?.id

    /**
     * The non-null assertion throws if no client row exists for this id, so callers must pass an
     * id known to be stored.
     */
    suspend fun getClientInfo(id: Int): com.talsatec.b2b.di.service.offline_db.entity.clients.ClientEntity =
        dbService.dbService.clientDao().getClientById(id)!!

    /**
     * A prompt comes back only when the caller has not yet chosen whether to clear the cart and
     * the cart is non-empty. For example, cart entries holding 3 and 2 items give 5 and a prompt,
     * while any non-null clearCart gives null.
     */
    suspend fun prepareForRepeatOrderDialog(repeatOrderRequest: RepeatOrderRequest): String? {
        val cartItems = loadFullCart().cartData.sumOf { it.cart?.singleList?.size ?: 0 }
        return if (repeatOrderRequest.clearCart == null && cartItems != 0) "В вашей корзине уже находится $cartItems товаров. Удалить их или оставить перед добавлением товаров из заказа?"
        else null
    }

    suspend fun getUnsentOrders(isRoleClientOrPurchaseManager: Boolean): List<SingleOrderResponse> {
        val offlineOrdersResponse = ArrayList<SingleOrderResponse>()
        val orders = dbService.dbService.basketDao().getAllItemsDESC()
        val user = dbService.dbService.userDao().getUser()
        // Each basket row becomes one order, in the DESC order returned by getAllItemsDESC.
        orders.forEach { it ->
            var client = dbService.dbService.clientDao().getClientById(it.userId)
            // For client or purchase-manager roles, the logged-in user is shown as the client.
            // Otherwise the basket's userId is looked up in the client table and then in the
            // manager-client table. In the first case, the client variable still only holds the
            // client-table result, which later supplies the discount, currency and companies.
            val clientShort: ClientShort? =  when(isRoleClientOrPurchaseManager) {
                true -> {
                    user?.parseToClientShort()
                }
                else -> {
                    if (client == null) {
                        client =
                            dbService.dbService.managerClientDao().getClientById(it.userId)?.parseToClientEntity()
                    }
                    client?.toRestObject()?.toShort()
                }
            }
            val products = mutableListOf<ProductInSingleOrder>()
            it.products.forEach { cartProduct ->
                var product = dbService.dbService.productsDao().getProductsByProductId(cartProduct.id)
                // An unknown product still appears in the order as a placeholder with empty images
                // and sorting 999, and its price comes from the entity defaults.
                if (product == null) {
                    product = ProductsEntity(
                        id = cartProduct.id,
                        images = ModelImages(),
                        product_sorting = 999
                    )
                }
                // The quantity always comes from the basket, not from the catalog row.
                product.count = cartProduct.count

                products.add(product.toProductInSingleOrder())
            }

            // Outlet models are not discounted
            val total = if (client != null && client.discount != 0f) {
                // Example: with a discount of 10, price 200 and count 3, a regular model gives 600
                // * 0.9 = 540, while an outlet model stays at 600.
                val discount = client.discount
                products.map { product ->
                    val price = product.price * product.count
                    if (dbService.dbService.catalogModelDao().getModelById(product.model_id)?.isOutlet == true)
                        price
                    else price * (1 - discount / 100)
                }.sum()
            } else {
                products.map { product -> product.price * product.count }.sum()
            }

            val address: Address
            // A non-zero company id is matched by id among the companies of the user or client,
            // and otherwise by new_company_name in the else branch.
            val company: Company = if(it.company != null && it.company != 0) {
                val clientCompany = (if(isRoleClientOrPurchaseManager) user?.companies?.firstOrNull { comp -> comp.id == it.company } else client?.companies?.firstOrNull { comp -> comp.id == it.company })
                if(clientCompany != null) {
                    address =
                        if(it.address_existed != 0 && it.address_existed != null) {
                            clientCompany.addresses.firstOrNull { address -> address.id == it.address_existed }?.let { addr -> Address(addr.data, addr.code, null, addr.id.toLong())} ?: Address()

                        } else {
                            clientCompany.addresses.firstOrNull { address -> address.data == it.address_new }?.let { addr -> Address(addr.data, addr.code, null, addr.id.toLong())} ?: Address(it.address_new)
                        }

                    // A non-empty new_company_name replaces the stored company name in the output.
                    Company(
                        companyName = it.new_company_name.takeIf { !it.isNullOrEmpty() } ?: clientCompany.name,
                        id = clientCompany.id.toString(),
                        ogrn = clientCompany.ogrn.toString(),
                        taxpayerNumber = clientCompany.taxpayerNumber.toString()
                    )
                }
                else {
                    // If the referenced company id is not found, both company and address are left
                    // empty.
                    address = Address()
                    Company()
                }
            } else {
                val clientCompany = (if(isRoleClientOrPurchaseManager) user?.companies?.firstOrNull { comp -> comp.name == it.new_company_name } else client?.companies?.firstOrNull { comp -> comp.name == it.new_company_name })
                if(clientCompany != null) {
                    address =
                        if(it.address_existed != 0 && it.address_existed != null) {
                            clientCompany.addresses.firstOrNull { address -> address.id == it.address_existed }?.let { addr -> Address(addr.data, addr.code, null, addr.id.toLong())} ?: Address()
                        } else {
                            clientCompany.addresses.firstOrNull { address -> address.data == it.address_new }?.let { addr -> Address(addr.data, addr.code, null, addr.id.toLong())} ?: Address(it.address_new)
                        }

                    Company(
                        companyName = clientCompany.name,
                        id = clientCompany.id.toString(),
                        ogrn = clientCompany.ogrn.toString(),
                        taxpayerNumber = clientCompany.taxpayerNumber.toString()
                    )
                }
                else {
                    // If no company has this name, the typed name and address text are kept as
                    // they are, and a null name becomes an empty string.
                    address = Address(it.address_new)
                    Company(it.new_company_name.takeIf { !it.isNullOrEmpty() } ?: "")
                }
            }

            // The basket id serves as both id and extId, and its date as both timestamps.
            // discountAmount is 0 because the discount is already folded into amount. The status
            // is a fixed not-sent label.
            val order = SingleOrder(
                id = it.id.toLong(),
                extId = it.id.toLong(),
                creationTime = it.date,
                updateTime = it.date,
                amount = total,
                discountAmount = 0f,
                comment = it.comment,
                currency = client?.currency ?: Currency(),
                client = clientShort ?: ClientShort(-1, "Клиент не найден в офлайн базе"),
                status = OrderStatus(null, Utils.getString(R.string.not_sent_order_status), "#4D4D4D"),
                company = company,
                address = address,
                type = null,
                isReserved = false,
            )
            // The product list is copied into a new mutable list for the response.
            offlineOrdersResponse.add(SingleOrderResponse(order = order, products = products.toMutableList()))

        }
        return offlineOrdersResponse
    }

    private suspend fun loadFullCart(): FullCartInfo {
        return dbService.basketDbApi.loadFullCart()
    }

    suspend fun isOfflineLoaded(): Boolean {
        // Offline data counts as loaded once a last-online-load date has been stored.
        return dbService.dbService.lastOnlineLoadDao().getDate() != null
    }

    /**
     * Returns whatever string basketDbApi.clearCart produces.
     */
    suspend fun clearCart(): String {
        return dbService.basketDbApi.clearCart()
    }

    suspend fun clearCartByClientId(clientId: Int) {
        dbService.basketDbApi.clearClientCart(clientId)
    }
    /**
     * Passes the change, the target client and the caller's last-known cart update time on to
     * basketDbApi.changeCart unchanged.
     */
    suspend fun changeOnlineStateCart(cartChangeRequest: CartChangeRequest, clientId: Int, cartLastUpdate: Long?) {
        dbService.basketDbApi.changeCart(cartChangeRequest, clientId, cartLastUpdate)
    }
}
