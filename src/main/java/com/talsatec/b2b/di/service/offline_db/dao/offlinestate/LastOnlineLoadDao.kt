/*
 * Reads, clears and writes the stored last-online-load record. getDate returns null when the table
 * is empty. insert with REPLACE overwrites any row that has the same primary key.
 */
package com.talsatec.b2b.di.service.offline_db.dao.offlinestate

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talsatec.b2b.di.service.offline_db.entity.offlinestate.LastOnlineLoadEntity

@Dao
interface LastOnlineLoadDao {
    @Query("SELECT * FROM last_online_load_date LIMIT 1")
    suspend fun getDate(): LastOnlineLoadEntity?
    @Query("DELETE FROM last_online_load_date")
    suspend fun remove()
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: LastOnlineLoadEntity)
}
