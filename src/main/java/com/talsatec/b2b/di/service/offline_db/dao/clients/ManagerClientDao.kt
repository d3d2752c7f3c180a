/*
 * Caches manager client rows in the local database: bulk insert with replace, lookup by client id,
 * full read and clear.
 */
package com.talsatec.b2b.di.service.offline_db.dao.clients

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talsatec.b2b.di.service.offline_db.entity.clients.ManagerClientEntity

@Dao
interface ManagerClientDao {
    /**
     * Returns at most the first matching row, or null when the client id is absent.
     */
    @Query("SELECT * FROM managers WHERE client_id = :clientId LIMIT 1")
    suspend fun getClientById(clientId: Int): ManagerClientEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<ManagerClientEntity>)

    @Query("DELETE FROM managers")
    suspend fun deleteAll()

    @Query("SELECT * FROM managers")
    suspend fun getMangersClients(): List<ManagerClientEntity>

}
