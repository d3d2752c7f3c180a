/*
 * Turns order, client, model, status and cart operations into suspend calls on apiService.api.
 * Each function builds any request wrapper it needs, makes one API call and awaits the returned
 * deferred, so errors from the call reach the caller. The repository holds no state besides
 * apiService, so calls can run in any order.
 */
package com.talsatec.b2b.ui.orders_single_order.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.data.AllowedStatusesRequest
import com.talsatec.b2b.di.service.data.ClearBasketRequest
import com.talsatec.b2b.di.service.data.ClientsRequest
import com.talsatec.b2b.di.service.data.RepeatOrderRequest
import com.talsatec.b2b.di.service.data.UpdateOrderStatusRequest
import com.talsatec.b2b.di.service.data.UserIdClass

class SingleOrderRepository(val apiService: ApiService) {

    suspend fun getOrder(id: Long) = apiService.api.getOrder(id).await()

    suspend fun downloadOrder(id: Long) = apiService.api.orderDownload(id).await()

    suspend fun getActiveClient() = apiService.api.getActiveUser().await()

    /**
     * The Int id is wrapped in UserIdClass, as authClient also does below.
     */
    suspend fun getClient(id: Int) = apiService.api.getClient(UserIdClass(id)).await()

    suspend fun activeClient(id: Int) = apiService.api.authClient(UserIdClass(id)).await()

    /**
     * The Long id is sent as its decimal string, so 42 is sent as "42".
     */
    suspend fun getModelById(modelId: Long) = apiService.api.loadModelByIdAsync(modelId.toString()).await()

    suspend fun getAllowedStatuses(orderId: Long) = apiService.api.getAllowedStatusesAsync(AllowedStatusesRequest(orderId)).await()

    suspend fun updateOrderStatus(id: Long, status: String) = apiService.api.updateOrderStatusAsync(UpdateOrderStatusRequest(id, status)).await()

    suspend fun confirmReserve(orderId: Long) = apiService.api.confirmReserveAsync(orderId).await()

    suspend fun cancelOrder(orderId: Long) = apiService.api.cancelOrderAsync(orderId).await()

    suspend fun repeatOrder(repeatOrderRequest: RepeatOrderRequest) = apiService.api.repeatOrder(repeatOrderRequest).await()

    suspend fun getClients(request: ClientsRequest) = apiService.api.getClientsList(request).await()

    /**
     * Unlike the other calls, this one returns only the result field, not the whole awaited
     * response.
     */
    suspend fun loadFullCart() = apiService.api.cartFullInfoAsync().await().result

    suspend fun clearCart(clearBasketRequest: ClearBasketRequest) = apiService.api.clearBasket(clearBasketRequest).await()

    suspend fun changeCart(cartChangeRequest: CartChangeRequest) = apiService.api.cartRequestChangeAsync(cartChangeRequest).await()

}
