/*
 * Holds the account-level server calls of the More screen. Each one awaits a single API call
 * through the injected ApiService, and the service itself is exposed for callers that need other
 * endpoints.
 */
package com.talsatec.b2b.ui.more.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.RemovePushRequest
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.OfflineStatisticResponse

class MoreRepository(private val apiService: ApiService) {

    fun getApiService(): ApiService = apiService

    suspend fun deleteAccount(): BaseResponse<Any> {
        return apiService.getApi().deleteAccountAsync().await()
    }

    suspend fun removePush(request: RemovePushRequest): BaseResponse<Any> {
        return apiService.getApi().removePush(request).await()
    }

    /**
     * Unlike the other calls, this returns the statistic response itself, not wrapped in
     * BaseResponse.
     */
    suspend fun getOfflineStatistic(): OfflineStatisticResponse {
        return apiService.getApi().getOfflineStatistic().await()
    }


}
