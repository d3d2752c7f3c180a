/*
 * Reads locally stored data for the main screen: the cart summary, the current user, a client by
 * id and the last online load time. Each suspend call goes straight to the DAO or basket API held
 * by dbService.
 */
package com.talsatec.b2b.ui.main.repository

import com.talsatec.b2b.di.service.data.ShortCartInfo
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientEntity
import com.talsatec.b2b.di.service.offline_db.entity.user.UserEntity

class MainDbRepository(private val dbService: ConteDatabaseService) {
    suspend fun cartInfo(): List<ShortCartInfo> {
        return dbService.basketDbApi.loadFullCart().cartInfo
    }

    suspend fun userMe(): UserEntity {
        return dbService.dbService.userDao().getUser()
    }

    suspend fun getClientInfo(id: Int): ClientEntity? {
        return dbService.dbService.clientDao().getClientById(id)
    }

    /**
     * Yields null when no last-load record exists, because the safe call stops before reading
     * date.
     */
    suspend fun getOfflineDate(): Long? {
        return dbService.dbService.lastOnlineLoadDao().getDate()?.date
    }
}
