/*
 * Reads and writes the offline database copy of client data: the filters, client lists, single
 * clients, the active client row, and whether an offline load has been recorded. Each call gets
 * the database from dbService.getDbService() and then the DAO it needs, and results come back as
 * database entities rather than network responses.
 */
package com.talsatec.b2b.ui.clients.repository

import com.talsatec.b2b.di.service.data.ClientsRequest
import com.talsatec.b2b.di.service.data.UserIdClass
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.offline_db.entity.clients.ActiveClientEntity
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientEntity
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientFilterEntity

class ClientBdRepository(private val dbService: ConteDatabaseService) {
    suspend fun getFilters(): List<ClientFilterEntity> {
        return dbService.getDbService().clientFiltersDao().getClientFilter()
    }

    suspend fun getClients(clientsRequest: ClientsRequest): List<ClientEntity> {
        val clientDao = dbService.getDbService().clientDao()
        // The DAO builds query text from the request fields, and that text is passed straight back
        // to the same DAO's getClients.
        val sql = clientDao.sqlFromRequest(clientsRequest)
        return clientDao.getClients(sql)
    }

    suspend fun getClientInfo(id: Int): ClientEntity? {
        return dbService.getDbService().clientDao().getClientById(id)
    }

    suspend fun getActiveUserId(): UserIdClass {
        val activeClient = dbService.getDbService().activeClientDao().getActiveClientById()
        // With no active-client row the result is a UserIdClass holding null, so callers get an
        // object here, never null.
        return activeClient?.toRestObject() ?: UserIdClass(null)
    }

    suspend fun isOfflineLoaded(): Boolean {
        val lastDate = dbService.getDbService().lastOnlineLoadDao().getDate()
        // Any stored last-load date counts as loaded, whatever its value.
        return lastDate != null
    }

    suspend fun authClient(id: Int) {
        val userIdClass = UserIdClass(id)
        // authClient and unAuthClient maintain the active-client table that getActiveUserId reads
        // back.
        dbService.getDbService().activeClientDao().insertActiveClient(ActiveClientEntity.fromRestObject(userIdClass))
    }

    suspend fun unAuthClient() {
        dbService.getDbService().activeClientDao().deleteAllActiveClients()
    }

    suspend fun mergeCartToOfflineType() {
        // Delegates to the basket database API with a false flag; what the flag selects is decided
        // inside that API.
        dbService.getBasketDbApi().mergeFromOnline(false)
    }
}
