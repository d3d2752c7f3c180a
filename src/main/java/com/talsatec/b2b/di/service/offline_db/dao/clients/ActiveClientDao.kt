/*
 * Holds the single active client row in the local database: it is read, replaced on insert and
 * cleared.
 */
package com.talsatec.b2b.di.service.offline_db.dao.clients

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talsatec.b2b.di.service.offline_db.entity.clients.ActiveClientEntity

@Dao
interface ActiveClientDao {
    /**
     * Takes no id and returns the first stored row, or null when the table is empty.
     */
    @Query("SELECT * FROM activeClient LIMIT 1")
    suspend fun getActiveClientById(): ActiveClientEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActiveClient(activeClient: ActiveClientEntity)

    @Query("DELETE FROM activeClient")
    suspend fun deleteAllActiveClients()
}
