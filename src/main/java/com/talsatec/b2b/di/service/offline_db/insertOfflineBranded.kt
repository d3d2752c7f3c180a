/*
 * Maps every REST brand item to a BrandedEntity and inserts the whole list in one DAO call.
 */
package com.talsatec.b2b.di.service.offline_db

import com.talsatec.b2b.di.service.api.responses.BrandItem
import com.talsatec.b2b.di.service.offline_db.entity.branded.BrandedEntity

suspend fun ConteDataBaseInteractor.insertOfflineBranded(brandList:List<BrandItem>) {
    // No try/catch here, so a conversion exception propagates and nothing is inserted.
    offlineDb.dbService.brandedDao().insert(brandList.map { BrandedEntity.fromRestObject(it) })
}
