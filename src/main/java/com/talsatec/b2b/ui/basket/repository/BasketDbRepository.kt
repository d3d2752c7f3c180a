/*
 * Wraps the offline database service for basket screens. It forwards cart edits and clears to the
 * basket API, and reads clients, models and the last-load marker from DAOs. Each method is a
 * single suspend delegation, and the class keeps no state of its own.
 */
package com.talsatec.b2b.ui.basket.repository

import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.data.FullCartInfo
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ModelEntity
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientEntity

class BasketDbRepository(
    private val dbService: ConteDatabaseService,
) {

    suspend fun changeCart(cartChangeRequest: CartChangeRequest) {
        dbService.getBasketDbApi().changeCart(
            cartChangeRequest = cartChangeRequest
        )
    }

    /**
     * Unlike changeCart, this passes the client id and an optional last-update time, which stays
     * null unless the caller supplies one.
     */
    suspend fun changeOnlineStateCart(
        cartChangeRequest: CartChangeRequest,
        clientId: Int,
        cartLastUpdate: Long? = null,
    ) {
        dbService.getBasketDbApi().changeCart(
            cartChangeRequest = cartChangeRequest,
            currentClientId = clientId,
            cartLastUpdate = cartLastUpdate
        )
    }

    /**
     * Offline data counts as loaded once a last online load date is stored. A null date means no
     * load has been recorded.
     */
    suspend fun isOfflineLoaded() =
        dbService.getDbService().lastOnlineLoadDao().getDate() != null

    suspend fun clearCart(): String {
        return dbService.getBasketDbApi().clearCart()
    }

    suspend fun clearAllCart() {
        dbService.getBasketDbApi().clearAllCart()
    }

    suspend fun clearClientCart(clientId: Int) {
        dbService.getBasketDbApi().clearClientCart(clientId = clientId)
    }

    suspend fun removeClientCart(clientId: Int) {
        dbService.getBasketDbApi().removeClientCart(clientId = clientId)
    }


    suspend fun loadFullCart(): FullCartInfo {
        return dbService.getBasketDbApi().loadFullCart()
    }

    suspend fun getActiveUserId(): Int? =
        dbService.getDbService().activeClientDao().getActiveClientById()?.id

    /**
     * Throws a NullPointerException when no client has this id, whereas getModelById returns null
     * for a missing model.
     */
    suspend fun getClientInfo(id: Int): ClientEntity =
        dbService.getDbService().clientDao().getClientById(clientId = id)!!

    suspend fun getModelById(modelId: Long): ModelEntity? {
        return dbService.getDbService().catalogModelDao().getModelById(id = modelId)
    }
}
