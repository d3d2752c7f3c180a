/*
 * Reads and writes the offline database for the single-order screen, and mainly rebuilds an unsent
 * cart as an order response. getUnsentOrder loads the cart, resolves the client, fills in each
 * cart line from the catalog, totals prices with the client's discount and then matches the
 * company and address. The other methods hand single lookups to the DAOs, or cart changes to
 * basketDbApi. The class holds no state beyond the injected dbService.
 */
package com.talsatec.b2b.ui.orders_single_order.repository

import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.api.responses.SingleOrderResponse
import com.talsatec.b2b.di.service.data.Address
import com.talsatec.b2b.di.service.data.ClientShort
import com.talsatec.b2b.di.service.data.Company
import com.talsatec.b2b.di.service.data.Currency
import com.talsatec.b2b.di.service.data.ModelImages
import com.talsatec.b2b.di.service.data.OrderStatus
import com.talsatec.b2b.di.service.data.ProductInSingleOrder
import com.talsatec.b2b.di.service.data.SingleOrder
import com.talsatec.b2b.di.service.data.UserIdClass
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ModelEntity
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ProductsEntity
import com.talsatec.b2b.di.service.offline_db.entity.clients.ActiveClientEntity
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientEntity
import com.talsatec.b2b.di.service.offline_db.entity.clients.ManagerClientEntity
import com.talsatec.b2b.di.service.offline_db.entity.orders.OrderEntity
import com.talsatec.b2b.utils.Utils

class SingleOrderDbRepository(
    var dbService: ConteDatabaseService
) {

    /**
     * The order DAO takes the id as a string, so the Long is converted before the lookup.
     */
    suspend fun getOrder(id: Long): OrderEntity? {
        return dbService.dbService.orderDao().getOrderById(id.toString())
    }

    /**
     * Returns null when no cart row matches the id. The role flag decides whether the client and
     * company list come from the stored user or from the cart's userId.
     */
    suspend fun getUnsentOrder(id: Long, isRoleClientOrPurchaseManager: Boolean): SingleOrderResponse? {
        val cartEntity = dbService.dbService.basketDao().getItemById(id.toInt())
        // This is a var because the manager-client fallback below may replace it. It also drives
        // the discount, so even for the client role the discount comes from the client table and
        // not from userDetails.
        var clientEntity = cartEntity?.userId?.let { dbService.dbService.clientDao()
            .getClientById(it) }
        val userDetails = dbService.dbService.userDao().getUser()
        // Если это покупатель или менеджер закупок у которого свой e-commerce
        val client = if (isRoleClientOrPurchaseManager) {
            // For this role the client shown in the order is built from the stored user, not from
            // clientEntity.
            userDetails?.parseToClientShort()
        } else {
            // Если это менеджер сограсно списку клиентов, если Кте, но заказ НЕ по конкретному покупателю
            if (clientEntity == null) {
                // Если это менеджер сограсно списку клиентов, если Кте, но конкретному покупателю
                clientEntity = dbService.dbService
                    .managerClientDao()
                    .getClientById(cartEntity?.userId ?: -1)
                    ?.parseToClientEntity()
            }
            // When there is no cart, the manager-client fallback above searches with -1, and the
            // method still returns null at the end.
            clientEntity?.toRestObject()?.toShort()
        }
        val products = mutableListOf<ProductInSingleOrder>()
        // A cart line whose product is not in the catalog gets a placeholder with a resource name,
        // empty images and modelId 999, so it still appears in the order.
        cartEntity?.products?.forEach { product ->
            val fullProduct = dbService.dbService.productsDao().getProductsByProductId(product.id)
                ?: ProductsEntity(
                    product.id,
                    name = Utils.getString(R.string.offline_not_found_product_name),
                    images = ModelImages(),
                    modelId = 999,
                    product_sorting = 999
                )
            // The quantity comes from the cart line, so the totals below use the cart count and
            // not any count stored with the catalog product.
            fullProduct.count = product.count
            products.add(fullProduct.toProductInSingleOrder())
        }
        // discountedTotalPrice is the amount to pay and discountedPrice is the saving. For
        // example, price 100, count 2 and discount 15 add 170 to the first and 30 to the second.
        // With no client or a zero discount, the full 200 is added and nothing is saved.
        var discountedTotalPrice: Float = 0f
        var discountedPrice: Float = 0f
        products.forEach {
            // Если клиент существует и скидка не равно нулю, то вычисляем цены со скидкой/аутлет
            if (clientEntity != null && clientEntity.discount != 0f) {
                // Аутлет
                val model = dbService.dbService.catalogModelDao().getModelById(it.model_id)
                val totalPrice = it.price * it.count
                // For outlet models the discount is not applied: the full line total is added and
                // the saving stays unchanged. The model is fetched once per product inside the
                // loop.
                if (model != null && model?.isOutlet!!) {
                    discountedTotalPrice += totalPrice
                } else {
                    // Не аутлет
                    discountedTotalPrice += totalPrice * (1f-clientEntity.discount / 100f)
                    discountedPrice += (totalPrice - (totalPrice * (1f-clientEntity.discount / 100f)))
                }
            } else {
                // Если клиент не существует, то цены обычные.
                discountedTotalPrice += it.price * it.count
            }
        }
        // Заказ по конкретному покупателю
        return if (cartEntity != null) {
            // Вытаскиваем компании из User
            val companyInfoFromClient = if (isRoleClientOrPurchaseManager) {
                userDetails?.companies
            } else {
                clientEntity?.companies
            }
            // A stored company of 0 is treated the same as null, so the match falls back to the
            // company name.
            val hasCompanyId = cartEntity.company != null && cartEntity.company != 0
            // Если компания есть - ищем по ID, если компании нет или ID = 0 - по названию
            val companyInfo = if (hasCompanyId) {
                companyInfoFromClient?.firstOrNull { it.id == cartEntity.company }
            } else {
                companyInfoFromClient?.firstOrNull { it.name == cartEntity.new_company_name }
            }
            // For a matched company, the cart's new_company_name replaces the company's own name
            // only when an id was stored and that name is non-empty. If nothing matches, a Company
            // is built from new_company_name alone, or from an empty string when it is null.
            val company = companyInfo?.let {
                Company(
                    companyName = if (hasCompanyId && cartEntity.new_company_name.isNullOrEmpty().not())
                        cartEntity.new_company_name ?: "" else it.name,
                    id = it.id.toString(),
                    ogrn = it.ogrn.toString(),
                    taxpayerNumber = it.taxpayerNumber.toString()
                )
            } ?: Company(
                cartEntity.new_company_name ?: ""
            )
            // Создаем адрес
            val address = companyInfo?.let { info ->
                if (cartEntity.address_existed != null && cartEntity.address_existed != 0) {
                    info.addresses.firstOrNull { address ->
                        address.id == cartEntity.address_existed
                    }
                } else {
                    info.addresses.firstOrNull { it.data == cartEntity.address_new }
                }?.let { Address(it.data, it.code, null, it.id.toLong()) }
            } ?: Address(cartEntity.address_new)
            // The currency is taken from the first product, so an empty cart gets a default
            // Currency().
            val currency = products.firstOrNull()?.currency ?: Currency()
            // The cart has no separate external id or update time, so its id and date fill both
            // fields. The status is a fixed "not sent" label shown in grey.
            SingleOrderResponse(
                order = SingleOrder(
                    id = cartEntity.id.toLong(),
                    extId = cartEntity.id.toLong(),
                    creationTime = cartEntity.date,
                    updateTime = cartEntity.date,
                    amount = discountedTotalPrice,
                    discountAmount = discountedPrice,
                    comment = cartEntity.comment,
                    currency = currency,
                    client = client ?: ClientShort(0, ""),
                    status = OrderStatus(name = Utils.getString(R.string.not_sent_order_status), color = "#4D4D4D"),
                    company = company,
                    address = address,
                    type = null,
                    isReserved = false
                ), products = products.toMutableList()
            )
            // Заказ без конкретного покупателя
        } else null
    }

    suspend fun getActiveUserId(): UserIdClass {
        // Returns UserIdClass(null) when no active client row exists.
        return dbService.dbService.activeClientDao().getActiveClientById()?.toRestObject() ?: UserIdClass(null)
    }

    suspend fun authClient(id: Int) {
        // The chosen client id is stored as the active client; unAuthClient deletes every
        // active-client row.
        dbService.dbService.activeClientDao().insertActiveClient(ActiveClientEntity.fromRestObject(UserIdClass(id)))
    }

    suspend fun unAuthClient() {
        dbService.dbService.activeClientDao().deleteAllActiveClients()
    }

    suspend fun loadModelById(id: Long): ModelEntity? {
        return dbService.dbService.catalogModelDao()
            .getModelById(id)
    }

    suspend fun getClientInfo(id: Int): ClientEntity? {
        return dbService.dbService
            .clientDao()
            .getClientById(id)
    }

    suspend fun getManagerClient(id: Int): ManagerClientEntity? {
        return dbService.dbService.managerClientDao().getClientById(id)
    }

    suspend fun isOfflineLoaded(): Boolean {
        // Offline data counts as loaded as soon as a last online-load date has been stored.
        return dbService.dbService.lastOnlineLoadDao().getDate() != null
    }

    /**
     * Clearing and changing the cart go through basketDbApi instead of calling a DAO directly.
     */
    suspend fun clearCart(): String {
        return dbService.basketDbApi.clearCart()
    }

    suspend fun changeOnlineStateCart(cartChangeRequest: CartChangeRequest, clientId: Int) {
        dbService.basketDbApi.changeCart(cartChangeRequest, clientId)
    }
}
