/*
 * Wraps the More-options server calls. Each suspend method gets the API from the injected
 * ApiService, calls one endpoint with the caller's request, and awaits the reply. It returns the
 * server's BaseResponse unchanged.
 */
package com.talsatec.b2b.ui.more.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.ChangePasswordRequest
import com.talsatec.b2b.di.service.api.requests.RemovePushRequest
import com.talsatec.b2b.di.service.api.requests.SendPushTokenRequest
import com.talsatec.b2b.di.service.api.responses.DownloadStringFileResponse
import com.talsatec.b2b.di.service.api.responses.TokenResponse
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.UserSettings

class MoreOptionRepository(val apiService: ApiService) {
    /**
     * Unlike the other calls here, this one returns a TokenResponse body. Nothing here catches a
     * failure from await, so it reaches the caller.
     */
    suspend fun changePassword(changePasswordRequest: ChangePasswordRequest): BaseResponse<TokenResponse> {
        return apiService.getApi().changePassword(changePasswordRequest).await()
    }

    suspend fun sendPushToken(sendPushTokenRequest: SendPushTokenRequest): BaseResponse<Any> {
        return apiService.getApi().sendPushToken(sendPushTokenRequest).await()
    }

    suspend fun removePush(removePushRequest: RemovePushRequest): BaseResponse<Any> {
        return apiService.getApi().removePush(removePushRequest).await()
    }

    /**
     * Only asks the server for the price list reference wrapped in DownloadStringFileResponse; no
     * file content is fetched by this method.
     */
    suspend fun downloadPrice(): BaseResponse<DownloadStringFileResponse> {
        return apiService.getApi().getPriceListUrl().await()
    }
    suspend fun setSettings(userSettings: UserSettings): BaseResponse<Any> {
        return apiService.getApi().setUserSettings(userSettings).await()
    }
}
