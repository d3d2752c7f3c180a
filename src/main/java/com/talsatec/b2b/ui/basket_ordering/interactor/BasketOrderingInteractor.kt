/*
 * Routes basket and ordering calls either to the local database repository or to the remote
 * repository, checking the offline-mode preference on every call. Remote calls go through the
 * inherited request helper. After an order is created online, and only if offline data has been
 * loaded, the server cart is read again and copied into the local database.
 */
package com.talsatec.b2b.ui.basket_ordering.interactor

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.api.requests.CartItem
import com.talsatec.b2b.di.service.data.BasketOrderRequest
import com.talsatec.b2b.di.service.data.ClientForClientsList
import com.talsatec.b2b.di.service.data.FullCartInfo
import com.talsatec.b2b.di.service.data.NewOrderInfoResponse
import com.talsatec.b2b.di.service.data.UserIdClass
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.ui.basket_ordering.repository.BasketOrderingDbRepository
import com.talsatec.b2b.ui.basket_ordering.repository.BasketOrderingRepository

class BasketOrderingInteractor(
    val repository: BasketOrderingRepository,
    val dbRepository: BasketOrderingDbRepository,
    var prefsService: PrefsService,
    apiService: ApiService
) : BaseInteractor(prefsService, apiService) {
    suspend fun orderProceed(): NewOrderInfoResponse {
        return if (prefsService.offlineMode) {
            // In offline mode, users with the client or purchase-manager role get a separate
            // database variant of order preparation.
            if (prefsService.isRoleClientOrPurchaseManager()) {
                dbRepository.orderProceedForClients()
            } else {
                dbRepository.orderProceed()
            }
        } else {
            request { repository.orderProceed() }
        }
    }

    suspend fun getCart(): FullCartInfo {
        return if (prefsService.offlineMode) {
            dbRepository.loadFullCart()
        } else {
            request { repository.loadFullCart() }
        }
    }

    suspend fun orderCreate(request: BasketOrderRequest) {
        if (prefsService.offlineMode) {
            dbRepository.orderCreate(request)
            return
        }
        request { repository.orderCreate(request) }

        // Without loaded offline data there is no local cart to keep in step, so the sync is
        // skipped.
        if (!dbRepository.isOfflineLoaded()) return
        // Mirror the server cart into the offline database
        val clientId = request { repository.getActiveClientId() }.id ?: 0
        val fullCart = request { repository.loadFullCart() }
        // The local cart is cleared first, so items that are no longer on the server do not stay
        // behind.
        dbRepository.clearAllCart()

        val list = arrayListOf<CartItem>()
        // Each store's items are flattened into one list, tagged with that store's id as a string,
        // or null when the store or its id is missing. A store entry with no cart adds nothing.
        fullCart.cartData.forEach {
            it.cart?.singleList?.forEach { orderComposition ->
                list.add(
                    CartItem(
                        orderComposition.product_id,
                        orderComposition.count,
                        it.store?.id?.toString()
                    )
                )
            }
        }

        dbRepository.changeCart(CartChangeRequest(list), clientId)
    }

    suspend fun getClientList(): List<ClientForClientsList> {
        return if (prefsService.offlineMode) {
            // Database entities are mapped to the REST type, so callers get the same type in both
            // modes.
            dbRepository.getClients().map { it.toRestObject() }.toMutableList()
        } else {
            request { repository.getClients() }
        }
    }

    suspend fun getActiveClientId(): UserIdClass {
        return if (prefsService.offlineMode) {
            dbRepository.getActiveClientId()
        } else {
            request { repository.getActiveClientId() }
        }
    }
}
