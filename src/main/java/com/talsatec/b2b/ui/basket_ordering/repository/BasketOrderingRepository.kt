/*
 * Wraps the basket-ordering API calls as suspend functions; each one gets the API from apiService,
 * awaits its deferred reply, and returns that reply's result field, except orderCreate, which
 * returns the whole response.
 */
package com.talsatec.b2b.ui.basket_ordering.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.ManagerClientRequest
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.BasketOrderRequest
import com.talsatec.b2b.di.service.data.ClientForClientsList
import com.talsatec.b2b.di.service.data.FullCartInfo
import com.talsatec.b2b.di.service.data.NewOrderInfoResponse
import com.talsatec.b2b.di.service.data.OrderInfoRequest
import com.talsatec.b2b.di.service.data.UserIdClass

/**
 * Holds no state of its own, so each call goes straight to the API, and a failed await throws to
 * the caller.
 */
class BasketOrderingRepository(val apiService: ApiService) {

    suspend fun orderProceed(): NewOrderInfoResponse{
        // Sends a default-constructed OrderInfoRequest, so no caller data goes into this request.
        return apiService.getApi().orderProceedAsync(OrderInfoRequest()).await().result
    }

    suspend fun orderCreate(
        request: BasketOrderRequest
    ): BaseResponse<Any>{
        // Callers receive the full BaseResponse wrapper here, not just its result.
        return apiService.getApi().orderCreateAsync(request).await()
    }

    suspend fun loadFullCart(): FullCartInfo{
        return apiService.getApi().cartFullInfoAsync().await().result
    }

    suspend fun getClients(): List<ClientForClientsList>{
        return apiService.getApi().getAvailableClients(ManagerClientRequest(false)).await().result
    }

    suspend fun getActiveClientId(): UserIdClass{
        return apiService.getApi().getActiveUser().await().result
    }
}
