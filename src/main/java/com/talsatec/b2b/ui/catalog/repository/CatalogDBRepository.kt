/*
 * Reads the category tree from the offline database, with each category and its children, through
 * the injected service's category DAO.
 */
package com.talsatec.b2b.ui.catalog.repository

import com.talsatec.b2b.di.service.data.CategoryFilter
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService

class CatalogDBRepository(val dbService: ConteDatabaseService) {

    suspend fun loadCategories(): List<CategoryFilter> =
        dbService.dbService.categoryDao().getAllCategoriesWithChilds()
}
