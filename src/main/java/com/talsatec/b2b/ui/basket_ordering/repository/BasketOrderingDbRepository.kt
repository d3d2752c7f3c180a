/*
 * Serves the basket and ordering screens from the offline database: it reads and changes the cart,
 * creates orders and looks up clients. Most methods pass straight through to basketDbApi or a DAO.
 * orderProceed and orderProceedForClients both load the full cart and pair it with a company list
 * to build a NewOrderInfoResponse. orderProceed reads the active client first, and that row
 * decides whose companies are used.
 */
package com.talsatec.b2b.ui.basket_ordering.repository

import android.util.Log
import com.talsatec.b2b.di.service.UserService
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.data.BasketOrderRequest
import com.talsatec.b2b.di.service.data.FullCartInfo
import com.talsatec.b2b.di.service.data.NewOrderInfoResponse
import com.talsatec.b2b.di.service.data.Store
import com.talsatec.b2b.di.service.data.UserIdClass
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.offline_db.entity.clients.ManagerClientEntity
import com.talsatec.b2b.utils.exceptions.ClientNotFoundOfflineException

class BasketOrderingDbRepository(
    private val dbService: ConteDatabaseService,
    var userService: UserService
) {

    suspend fun orderCreate(request: BasketOrderRequest) {
        dbService.basketDbApi.createOrderWithProducts(request)
    }

    suspend fun changeCart(cartChangeRequest: CartChangeRequest, currentClientId:Int? = null) {
        dbService.basketDbApi.changeCart(cartChangeRequest, currentClientId)
    }

    suspend fun isOfflineLoaded(): Boolean {
        // Offline data counts as loaded once a last-online-load date has been stored.
        return dbService.dbService.lastOnlineLoadDao().getDate() != null
    }

    suspend fun orderProceed(): NewOrderInfoResponse {
        val cart = dbService.basketDbApi.loadFullCart()
        val clientId = getActiveClientId().id
        // An active client must be available in the offline database
        if (clientId != null) {
            // The result is only checked for existence, so an active client whose row is missing
            // stops the method with ClientNotFoundOfflineException instead of giving an empty
            // company list.
            dbService.dbService.clientDao().getClientById(clientId) ?: throw ClientNotFoundOfflineException()
        }
        // Without an active client, the id from userService is used, and a missing row for it
        // gives no companies.
        val id = clientId ?: userService.id
        val client = dbService.dbService.clientDao().getClientById(id)
        val companies = client?.companies?.map { it.toRestObject() }?.toMutableList()
        // The currency comes from the first item of the first cart entry, so an empty cart or an
        // entry with no items gives a blank currency name.
        val store = Store(
            currency = cart.cartData.firstOrNull()?.cart?.singleList?.firstOrNull()?.currency?.name ?: ""
        )
        return NewOrderInfoResponse(store, companies ?: mutableListOf(), cart.cartInfo.toMutableList())
    }

    suspend fun orderProceedForClients(): NewOrderInfoResponse {
        return try {
            val cart = dbService.basketDbApi.loadFullCart()
            val user = dbService.dbService.userDao().getUser()
            // Here companies come from the stored user rather than a client, and a missing user
            // gives an empty list.
            val companies = user?.companies?.map { it.toRestObject() }?.toMutableList() ?: mutableListOf()
            val store = Store(
                currency = cart.cartData.firstOrNull()?.cart?.singleList?.firstOrNull()?.currency?.name ?: ""
            )
            NewOrderInfoResponse(store, companies, cart.cartInfo.toMutableList())
        } catch (e: Exception) {
            // The stack trace is logged and the same exception is rethrown, so callers still see
            // the failure.
            Log.d("orderProceedForClients", e.stackTraceToString())
            throw e
        }
    }

    suspend fun getClients(): List<ManagerClientEntity> {
        return dbService.dbService.managerClientDao().getMangersClients()
    }

    suspend fun loadFullCart(): FullCartInfo {
        return dbService.basketDbApi.loadFullCart()
    }

    suspend fun getActiveClientId():UserIdClass{
        // The wrapped id is null when no active client is stored.
        return UserIdClass(dbService.dbService.activeClientDao().getActiveClientById()?.id)
    }

    suspend fun clearAllCart(){
        dbService.basketDbApi.clearAllCart()
    }

    suspend fun getUserId():Int{
        // Returns 0 when no user row is stored.
        return dbService.dbService.userDao().getUser()?.id ?: 0
    }
}
