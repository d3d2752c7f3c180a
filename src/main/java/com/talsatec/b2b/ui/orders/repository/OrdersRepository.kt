/*
 * Exposes order, client and cart server calls as suspend functions, each handing its argument to
 * one method on the api object of the injected ApiService and suspending on await for the reply.
 * Nothing is cached or kept between calls, so each call reaches the service again. Errors raised
 * while awaiting are not caught here and pass to the caller.
 */
package com.talsatec.b2b.ui.orders.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.api.requests.OrdersListRequest
import com.talsatec.b2b.di.service.api.responses.OrdersListResponse
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.ClearBasketRequest
import com.talsatec.b2b.di.service.data.ClientsListResponse
import com.talsatec.b2b.di.service.data.ClientsRequest
import com.talsatec.b2b.di.service.data.Empty
import com.talsatec.b2b.di.service.data.FullCartInfo
import com.talsatec.b2b.di.service.data.OrderStatus
import com.talsatec.b2b.di.service.data.OrderTypesItem
import com.talsatec.b2b.di.service.data.RepeatOrderRequest
import com.talsatec.b2b.di.service.data.ShortCartInfo
import com.talsatec.b2b.di.service.data.UserIdClass

class OrdersRepository(private val apiService: ApiService) {

    suspend fun getOrdersList(ordersRequest: OrdersListRequest): BaseResponse<OrdersListResponse> {
        return apiService.api.loadOrdersList(ordersRequest).await()
    }

    suspend fun getOrderStatusesList(): BaseResponse<List<OrderStatus>> {
        return apiService.api.loadOrderStatuses().await()
    }

    /**
     * Unlike most calls here, it unwraps the reply and returns only its result field, dropping the
     * rest of the wrapper.
     */
    suspend fun getOrderTypesList(): OrderTypesItem {
        return apiService.api.loadOrderTypes().await().result
    }

    suspend fun getActiveClient(): BaseResponse<UserIdClass> {
        return apiService.api.getActiveUser().await()
    }

    suspend fun repeatOrder(repeatOrderRequest: RepeatOrderRequest): BaseResponse<Any> {
        return apiService.api.repeatOrder(repeatOrderRequest).await()
    }

    // Clients
    suspend fun getClients(request: ClientsRequest): BaseResponse<ClientsListResponse> {
        return apiService.api.getClientsList(request).await()
    }

    /**
     * Like getOrderTypesList, it returns only the unwrapped result rather than the BaseResponse.
     */
    suspend fun loadFullCart(): FullCartInfo {
        return apiService.api.cartFullInfoAsync().await().result
    }

    /**
     * Returns the whole wrapper so the caller can check the outcome, whose result is typed as a
     * list of Empty.
     */
    suspend fun clearCart(clearBasketRequest: ClearBasketRequest): BaseResponse<List<Empty>> {
        return apiService.api.clearBasket(clearBasketRequest).await()
    }

    suspend fun changeCart(cartChangeRequest: CartChangeRequest): BaseResponse<List<ShortCartInfo>> {
        return apiService.api.cartRequestChangeAsync(cartChangeRequest).await()
    }
}
