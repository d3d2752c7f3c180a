/*
 * Room DAO for the branded table, with a replace-on-conflict bulk insert, a full read and a full
 * delete.
 */
package com.talsatec.b2b.di.service.offline_db.dao.branded

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talsatec.b2b.di.service.offline_db.entity.branded.BrandedEntity

@Dao
interface BrandedDao {
    /**
     * Blocking rather than suspend; Room rejects it on the main thread by default.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<BrandedEntity>)

    @Query("SELECT * FROM branded")
    suspend fun getBranded(): List<BrandedEntity>

    @Query("DELETE FROM branded")
    suspend fun deleteAll()
}
