/*
 * Network counterpart of BasketDbRepository: each method calls one API endpoint through apiService
 * and suspends on await. loadFullCart and getModelById unwrap the response's result field. The
 * other methods return the whole BaseResponse for the caller to inspect.
 */
package com.talsatec.b2b.ui.basket.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.ClearBasketRequest
import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.data.Empty
import com.talsatec.b2b.di.service.data.FullCartInfo
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.di.service.data.ShortCartInfo
import com.talsatec.b2b.di.service.data.UserIdClass

class BasketRepository(val apiService: ApiService) {

    suspend fun loadFullCart():FullCartInfo = apiService.getApi().cartFullInfoAsync().await().result;

    /**
     * The model id is sent to the endpoint as a string, so 42L becomes "42".
     */
    suspend fun getModelById(modelId: Long) : ModelItem = apiService.getApi().loadModelByIdAsync(modelId.toString()).await().result

    suspend fun clearCart(clearBasketRequest: ClearBasketRequest) : BaseResponse<List<Empty>> = apiService.getApi().clearBasket(clearBasketRequest).await()

    suspend fun changeCart(cartChangeRequest: CartChangeRequest) : BaseResponse<List<ShortCartInfo>> = apiService.getApi().cartRequestChangeAsync(cartChangeRequest).await()

    suspend fun getActiveUserId(): BaseResponse<UserIdClass> = apiService.getApi().getActiveUser().await()

    /**
     * Wraps the id in UserIdClass, the same type that getActiveUserId returns inside its response.
     */
    suspend fun getClientInfo(id: Int): BaseResponse<Client> = apiService.getApi().getClient(userIdClass = UserIdClass(id)).await()
}
