/*
 * Routes each basket operation to the local database repository or to the server, chosen by
 * prefsService.offlineMode on every call. In online mode, the methods that read or change the cart
 * first talk to the server. Then, if an offline copy is loaded, they rebuild the local cart from
 * the server's cart so the two match. The rebuild flattens each store's line items into one
 * CartChangeRequest tagged with the active user's id. The lookup methods only pick a source and
 * convert database records to the REST types.
 */
package com.talsatec.b2b.ui.basket.interactor

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.api.requests.CartItem
import com.talsatec.b2b.di.service.data.ClearBasketRequest
import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.data.FullCartInfo
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.ui.basket.repository.BasketDbRepository
import com.talsatec.b2b.ui.basket.repository.BasketRepository
import com.talsatec.b2b.utils.exceptions.ModelNotFoundException

class BasketInteractor constructor(
    val repository: BasketRepository,
    var dbRepository: BasketDbRepository,
    val prefsService: PrefsService,
    val apiService: ApiService
) :
    BaseInteractor(prefsService, apiService) {
    /**
     * Offline mode returns the database cart unchanged; online mode returns the server response,
     * after refreshing the local copy as a side effect.
     */
    suspend fun getCart(): FullCartInfo {
        return if (prefsService.offlineMode)
            dbRepository.loadFullCart()
        else {
            val response = request { repository.loadFullCart() }

            // The local resync only happens when an offline dataset has been loaded; otherwise the
            // server result is returned without touching the database.
            if (dbRepository.isOfflineLoaded()) {
                // A null user id falls back to 0, so the local cart is then stored and removed
                // under agent 0.
                val agentId = request { apiService.api.getActiveUser() }.await().result.id ?: 0
                //Очищаю Офлайн корзину для клиента
                dbRepository.removeClientCart(agentId)
                //Пересоздаю
                val requestBody =
                    CartChangeRequest(carts = response.cartData.mapNotNull {
                        // Stores whose cart or singleList is null are dropped by mapNotNull. For
                        // example, store 5 with items A×2 and B×1, plus a store with no cart,
                        // flatten to [A count 2 store "5", B count 1 store "5"].
                        it.cart?.singleList?.map { order ->
                            CartItem(
                                id = order.product_id,
                                count = order.count,
                                store = it.store?.id?.toString()
                            )
                        }
                    }.flatten().toMutableList())
                // The update marker comes from the cartInfo entry of type "all"; null is passed if
                // there is no such entry.
                dbRepository.changeOnlineStateCart(
                    requestBody,
                    agentId,
                    response.cartInfo.firstOrNull { it.type == "all" }?.cartUpdate
                )
            }
            response
        }
    }

    /**
     * Returns the server's message online, or whatever the database clear returns offline.
     */
    suspend fun clearCart(clearBasketRequest: ClearBasketRequest): String? {
        return if (prefsService.offlineMode) {
            dbRepository.clearCart()
        } else {
            val response = request { repository.clearCart(clearBasketRequest) }

            if (dbRepository.isOfflineLoaded()) {
                val agentId = request { apiService.api.getActiveUser() }.await().result.id ?: 0
                // The cart is fetched again after clearing because the clear response carries only
                // a message and not the remaining cart.
                val curCart = request { apiService.api.cartFullInfoAsync() }.await().result

                // Unlike getCart, which removes only this agent's cart, this wipes the entire
                // local cart before rebuilding it.
                dbRepository.clearAllCart()
                //Пересоздаю
                val requestBody =
                    CartChangeRequest(carts = curCart.cartData.mapNotNull {
                        it.cart?.singleList?.map { order ->
                            CartItem(
                                id = order.product_id,
                                count = order.count,
                                store = it.store?.id?.toString()
                            )
                        }
                    }.flatten().toMutableList())
                dbRepository.changeOnlineStateCart(requestBody, agentId)
            }
            response.message
        }
    }

    /**
     * forceOfflineChange writes only to the database even while online, and the server is not
     * called in that case.
     */
    suspend fun changeCart(
        cartChangeRequest: CartChangeRequest,
        forceOfflineChange: Boolean = false
    ) {
        if (prefsService.offlineMode || forceOfflineChange) {
            dbRepository.changeCart(cartChangeRequest)
        } else {
            request { repository.changeCart(cartChangeRequest) }

            if (dbRepository.isOfflineLoaded()) {
                val agentId = request { apiService.api.getActiveUser() }.await().result.id ?: 0
                val curCart = request { apiService.api.cartFullInfoAsync() }.await().result

                dbRepository.clearAllCart()
                //Пересоздаю
                val requestBody =
                    CartChangeRequest(carts = curCart.cartData.mapNotNull {
                        it.cart?.singleList?.map { order ->
                            CartItem(
                                id = order.product_id,
                                count = order.count,
                                store = it.store?.id?.toString()
                            )
                        }
                    }.flatten().toMutableList())
                dbRepository.changeOnlineStateCart(requestBody, agentId)
            }
        }
    }

    suspend fun getActiveUserId(): Int? {
        return if (prefsService.offlineMode) {
            dbRepository.getActiveUserId()
        } else {
            // Online, the id comes from the server response, so it may be null.
            val response = request { repository.getActiveUserId() }
            response.result.id
        }
    }

    suspend fun getClientInfoById(id: Int): Client {
        return if (prefsService.offlineMode) {
            // The database record is converted to the REST Client type so both branches return the
            // same type.
            dbRepository.getClientInfo(id).toRestObject()
        } else {
            request { repository.getClientInfo(id) }.result
        }
    }

    /**
     * ModelNotFoundException is thrown only in offline mode, when the database has no model with
     * that id.
     */
    @Throws(ModelNotFoundException::class)
    suspend fun getModelByID(modelId: Long): ModelItem {
        return if (prefsService.offlineMode) {
            dbRepository.getModelById(modelId)?.toRestObject()
                ?: throw ModelNotFoundException("Модель не найдена в базе")
        } else {
            request { repository.getModelById(modelId) }
        }
    }
}
