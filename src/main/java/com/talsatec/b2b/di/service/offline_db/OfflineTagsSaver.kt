/*
 * Stores already-built tag entities in the offline database with a single DAO insert, without
 * conversion.
 */
package com.talsatec.b2b.di.service.offline_db

import com.talsatec.b2b.di.service.offline_db.entity.catalog.TagEntity

class OfflineTagsSaver (private val interactor: ConteDataBaseInteractor) {

	suspend operator fun invoke (list: List<TagEntity>) {
		interactor.offlineDb.dbService.tagDao().insertTags(list)
	}

}
