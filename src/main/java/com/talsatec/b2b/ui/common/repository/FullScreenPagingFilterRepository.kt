/*
 * Fetches one page of clients from the remote API. The call suspends on await until the response
 * arrives, so it must run inside a coroutine.
 */
package com.talsatec.b2b.ui.common.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.ClientsListResponse
import com.talsatec.b2b.di.service.data.ClientsRequest

class FullScreenPagingFilterRepository constructor(private val api: ApiService) {
    suspend fun getClients(request: ClientsRequest): BaseResponse<ClientsListResponse> {
        return api.api.getClientsList(request).await()
    }
}
