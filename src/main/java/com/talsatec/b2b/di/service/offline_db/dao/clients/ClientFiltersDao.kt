/*
 * Stores the client filter list in the local database, replaced on insert, read in full and
 * cleared.
 */
package com.talsatec.b2b.di.service.offline_db.dao.clients

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientFilterEntity

@Dao
interface ClientFiltersDao {
    /**
     * Rows with an existing primary key are overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertClientFilter(filters: List<ClientFilterEntity>)

    @Query("SELECT * FROM client_filters")
    suspend fun getClientFilter(): List<ClientFilterEntity>

    @Query("DELETE FROM client_filters")
    suspend fun deleteAll()
}
