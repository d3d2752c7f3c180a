/*
 * Network counterpart of the offline client repository. Each method calls one endpoint on the API
 * from apiService.getApi() and suspends on await() until the deferred response arrives. If the
 * call fails, the exception is rethrown to the caller. Client ids are wrapped in UserIdClass
 * before sending. Most methods return the whole BaseResponse so callers can check it themselves.
 */
package com.talsatec.b2b.ui.clients.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.ClientsCreateRequest
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.data.ClientTypes
import com.talsatec.b2b.di.service.data.ClientsListResponse
import com.talsatec.b2b.di.service.data.ClientsOrdersList
import com.talsatec.b2b.di.service.data.ClientsRequest
import com.talsatec.b2b.di.service.data.UserIdClass

class ClientsRepository(val apiService: ApiService) {

    suspend fun getFilters(): BaseResponse<ClientsOrdersList> {
        return apiService.getApi().getFiltersList().await()
    }

    suspend fun getClients(clientsRequest: ClientsRequest): BaseResponse<ClientsListResponse> {
        return apiService.getApi().getClientsList(clientsRequest).await()
    }

    suspend fun getClientInfo(id: Int): BaseResponse<Client> {
        return apiService.getApi().getClient(UserIdClass(id)).await()
    }

    suspend fun authClient(id: Int): BaseResponse<UserIdClass> {
        return apiService.getApi().authClient(UserIdClass(id)).await()
    }

    suspend fun getActiveUserId(): BaseResponse<UserIdClass> {
        return apiService.getApi().getActiveUser().await()
    }

    suspend fun getClientsType(): List<ClientTypes> {
        val orders = apiService.getApi().getSettingsRoles().await()
        // Only the result list is returned; the response wrapper's other fields are discarded
        // here.
        return orders.result
    }

    suspend fun clientCreate(clientsCreateRequest: ClientsCreateRequest): BaseResponse<Client> {
        // The request's fields are passed as separate positional arguments in this fixed order, so
        // the order must match the API method's parameters whenever either side changes.
        return apiService.getApi()
            .clientCreateAsync(
                clientsCreateRequest.taxpayerNumber,
                clientsCreateRequest.lastName,
                clientsCreateRequest.firstName,
                clientsCreateRequest.companyName,
                clientsCreateRequest.email,
                clientsCreateRequest.phone,
                clientsCreateRequest.clientType,
                clientsCreateRequest.password
            )
            .await()
    }
}
