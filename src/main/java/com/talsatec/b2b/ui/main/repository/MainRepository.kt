/*
 * Fetches data for the main screen through apiService.api: the current user, the cart summary, a
 * model by link, user settings, a client, and phone verification steps. Each method awaits the
 * deferred call, then returns that response's result field.
 */
package com.talsatec.b2b.ui.main.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.data.ModelByLinkRequest
import com.talsatec.b2b.di.service.data.PhoneCodeVerifyRequest
import com.talsatec.b2b.di.service.data.PhoneVerifyRequest
import com.talsatec.b2b.di.service.data.PhoneVerifyResponse
import com.talsatec.b2b.di.service.data.UserIdClass

class MainRepository(val apiService: ApiService) {

    suspend fun updateUser() = apiService.api.userMe().await().result
    suspend fun cartInfo() = apiService.api.cartShortInfoAsync().await().result
    suspend fun getModelByLink(link: String) = apiService.api.getModelByLink(ModelByLinkRequest(link)).await().result
    suspend fun getUserSettings() = apiService.api.getUserSettings().await().result
    /**
     * Unlike its neighbours, this returns the whole awaited response rather than its result, so
     * callers must unwrap it themselves.
     */
    suspend fun getClientInfo(id: Int) = apiService.api.getClient(UserIdClass(id)).await()
    suspend fun setPhone(request: PhoneVerifyRequest): PhoneVerifyResponse {
        return apiService.api.setPhone(request).await().result
    }

    suspend fun setPhoneCode(request: PhoneCodeVerifyRequest): Any? {
        return apiService.api.setPhoneCode(request).await().result
    }

    /**
     * Takes the same request type as setPhone but calls the resend endpoint instead.
     */
    suspend fun resendPhoneCode(request: PhoneVerifyRequest) : PhoneVerifyResponse {
        return apiService.api.setResendCode(request).await().result
    }
}
