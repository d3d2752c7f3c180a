/*
 * Loads stored brand rows for offline use, fetching the database and its branded DAO from the
 * service on each call.
 */
package com.talsatec.b2b.ui.brands.repository

import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.offline_db.entity.branded.BrandedEntity

class BrandsDbRepository(val dbService: ConteDatabaseService) {
    suspend fun getBrandsList(): List<BrandedEntity> = dbService.getDbService().brandedDao().getBranded()
}
