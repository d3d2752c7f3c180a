/*
 * Reads clients for the order filters from the local database one page at a time, using the
 * request's offset and length, and reports how many clients there are in total.
 */
package com.talsatec.b2b.ui.common.repository

import com.talsatec.b2b.di.service.data.ClientsRequest
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.offline_db.entity.orders.ClientEntity

class FullScreenPagingFilterDbRepository constructor(private var dbService: ConteDatabaseService) {
    suspend fun getClients(request: ClientsRequest): List<ClientEntity> {
        // Only offset and length are taken from the request, so any other fields it carries do not
        // affect this query.
        return dbService.dbService.orderFiltersDao().getOrdersClients(request.offset, request.length);
    }

    suspend fun getClientsCount(): Int {
        return dbService.dbService.orderFiltersDao().getOrdersClientsCount()
    }
}
