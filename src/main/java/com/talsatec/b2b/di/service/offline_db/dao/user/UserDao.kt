/*
 * Reads, clears and stores the cached user. getUser takes one row through LIMIT 1, and insertList
 * replaces any row that has the same primary key.
 */
package com.talsatec.b2b.di.service.offline_db.dao.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talsatec.b2b.di.service.offline_db.entity.user.UserEntity

@Dao
interface UserDao {
    @Query("SELECT * FROM user_entity LIMIT 1")
    suspend fun getUser(): UserEntity
    @Query("DELETE FROM user_entity")
    suspend fun deleteAll()
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(user: UserEntity)
}
