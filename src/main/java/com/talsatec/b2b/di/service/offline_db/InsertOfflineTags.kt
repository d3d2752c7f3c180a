package com.talsatec.b2b.di.service.offline_db

import com.talsatec.b2b.di.service.offline_db.entity.catalog.TagEntity

/**
 * Insert tags to DB function
 */

internal suspend fun ConteDataBaseInteractor.insertOfflineTags(
    offlineTags: List<TagEntity>
) = offlineDb.dbService.tagDao().insertTags(offlineTags)
