/*
 * Stores tag rows in the local Room database, replaces them wholesale and looks them up by slug.
 */
package com.talsatec.b2b.di.service.offline_db.dao.catalog

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.talsatec.b2b.di.service.offline_db.entity.catalog.TagEntity

@Dao
interface TagDao {
    @Query("DELETE FROM tag_entity")
    suspend fun deleteAll()

    @Insert
    suspend fun insertTags(list: List<TagEntity>)

    /**
     * LIKE lets `%` and `_` in the slug act as wildcards, so several tags can match and a list is
     * returned.
     */
    @Query("SELECT * FROM tag_entity WHERE slug like :slug")
    suspend fun getTagBySlug(slug: String): List<TagEntity>
}
