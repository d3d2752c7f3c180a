/*
 * Loads clients from the remote API or, when the offlineMode preference is set, from the local
 * database, checking the preference on every call. getAllClientsPosition asks getClientsCount for
 * the count first, then fetches that many clients.
 */
package com.talsatec.b2b.ui.common.interactor

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.data.ClientShort
import com.talsatec.b2b.di.service.data.ClientsRequest
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.ui.common.repository.FullScreenPagingFilterDbRepository
import com.talsatec.b2b.ui.common.repository.FullScreenPagingFilterRepository

class FullScreenPagingFilterInteractor(
    val repository: FullScreenPagingFilterRepository,
    var dbRepository: FullScreenPagingFilterDbRepository,
    val prefsService: PrefsService,
    val apiService: ApiService
): BaseInteractor(prefsService, apiService) {

    /**
     * Both branches convert their rows, via toShort or toRestObject, so callers always get
     * ClientShort objects.
     */
    suspend fun getClients(request: ClientsRequest) : List<ClientShort> {
        return if (!prefsService.offlineMode)
            this.request { repository.getClients(request).result }
                .items
                .map { it.toShort() }
        else dbRepository.getClients(request).map { it.toRestObject() }
    }

    /**
     * Online, the count is read from the result of a ClientsRequest built with default arguments.
     */
    suspend fun getClientsCount() : Int {
        return try {
            if (!prefsService.offlineMode) this.request { repository.getClients(ClientsRequest()).result
                .count }
            else dbRepository.getClientsCount()
        }catch (e: Exception){
            // Any failure counts as zero, so getAllClientsPosition then builds its request with a
            // count of zero.
            0
        }
    }

    // Maps each client id to its position in the full client list
    suspend fun getAllClientsPosition() : HashMap<Int, Int> {
        return request {
            // For ids 7 then 3 the map is {7=0, 3=1}; if an id repeats, toMap keeps its later
            // index.
            getClients(ClientsRequest(0, getClientsCount()))
                .toMutableList()
                .mapIndexed { index, client ->
                    Pair(client.id, index)
                }.toMap(HashMap<Int, Int>())
        }
    }

}
