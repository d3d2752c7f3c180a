/*
 * Wraps the API service for this screen: ping awaits the API's ping call and returns its
 * BaseResponse unchanged.
 */
package com.talsatec.b2b.ui.serverTechnicalWorks.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.data.BaseResponse

class ServerTechnicalRepository(
    val apiService: ApiService
) {

    suspend fun ping(): BaseResponse<Any> {
        return apiService.api.ping().await()
    }

}
