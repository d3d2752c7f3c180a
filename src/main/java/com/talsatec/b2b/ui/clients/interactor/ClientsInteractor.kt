/*
 * Sends each client operation either to the remote repository, through BaseInteractor's request
 * wrapper, or to the local database repository, checking prefsService.offlineMode on every call.
 * Offline reads are converted with toRestObject, so callers get the same REST-shaped types in both
 * modes. Online auth changes are copied into the local database only when offline data has been
 * loaded, and then the cart is merged. Client creation and client types have no offline branch.
 */
package com.talsatec.b2b.ui.clients.interactor

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.ClientsCreateRequest
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.data.ClientTypes
import com.talsatec.b2b.di.service.data.ClientsListResponse
import com.talsatec.b2b.di.service.data.ClientsRequest
import com.talsatec.b2b.di.service.data.Order
import com.talsatec.b2b.di.service.data.Currency
import com.talsatec.b2b.di.service.data.SimpleItemStringId
import com.talsatec.b2b.di.service.data.UserIdClass
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.ui.clients.repository.ClientBdRepository
import com.talsatec.b2b.ui.clients.repository.ClientsRepository

class ClientsInteractor(
    val repository: ClientsRepository,
    val dbRepository: ClientBdRepository,
    val prefsService: PrefsService,
    apiService: ApiService
) : BaseInteractor(prefsService, apiService) {

    suspend fun getFilterList(): List<Order> {
        return if (!prefsService.offlineMode) request { repository.getFilters() }.result.order
        else dbRepository.getFilters().map { it.toRestObject() }
    }

    suspend fun getClientList(clientsRequest: ClientsRequest): ClientsListResponse {
        return if (!prefsService.offlineMode) {
            request { repository.getClients(clientsRequest) }.result
        } else {
            val clients = dbRepository.getClients(clientsRequest).map { it.toRestObject() }
            // Offline, the count is just the size of the local result: 12 matching rows give
            // ClientsListResponse(12, clients), not a server-side total.
            ClientsListResponse(clients.size, clients)
        }
    }

    suspend fun getActiveUserId(): UserIdClass? {
        return if (prefsService.offlineMode) dbRepository.getActiveUserId()
        else request { repository.getActiveUserId() }.result
    }

    suspend fun getClientInfoById(id: Int): Client {
        return if (!prefsService.offlineMode) {
            request { repository.getClientInfo(id) }.result
        } else {
            // Callers never receive null here; the placeholder keeps the requested id and stamps
            // the current time.
            dbRepository.getClientInfo(id)?.toRestObject() ?: Client(
                // заглушка, если клиента нет в оффлайн-базе
                id,
                "Клиент не найден в оффлайне",
                null,
                null,
                mutableListOf(),
                "#FFFFFF",
                "",
                "",
                null,
                null,
                null,
                SimpleItemStringId(
                    "",
                    ""
                ),
                Currency(),
                false,
                null,
                System.currentTimeMillis(),
                "",
                null,
                null,
                null,
                null,
                emptyList(),
            )
        }
    }

    suspend fun authClient(id: Int){
        if (prefsService.offlineMode) dbRepository.authClient(id)
        else {
            // Online, the server call runs first. If no offline data is loaded, the method returns
            // early and skips the cart merge; otherwise the local auth state is updated to match
            // the server.
            request { repository.authClient(id) }.run {
                if (dbRepository.isOfflineLoaded()) {
                    dbRepository.authClient(id)
                } else return
            }
        }
        // Reached in offline mode, or online after the local copy was updated.
        dbRepository.mergeCartToOfflineType()
    }

    suspend fun unAuthClient(){
        if (prefsService.offlineMode) dbRepository.unAuthClient()
        else {
            // Unauthorizing online reuses the authClient endpoint with id 0.
            request { repository.authClient(0) }.run {
                if (dbRepository.isOfflineLoaded()) {
                    dbRepository.unAuthClient()
                } else return
            }
        }
        dbRepository.mergeCartToOfflineType()
    }

    /**
     * There is no offlineMode check, so creation is always attempted through the remote
     * repository.
     */
    suspend fun clientCreate(clientsCreateRequest: ClientsCreateRequest): BaseResponse<Client> {
        return request { repository.clientCreate(clientsCreateRequest) }
    }

    /**
     * This call has no offlineMode check and is not wrapped in request, unlike the other remote
     * calls.
     */
    suspend fun getClientsType(): List<ClientTypes> = repository.getClientsType()
}
