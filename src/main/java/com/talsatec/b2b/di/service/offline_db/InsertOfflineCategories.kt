/*
 * For each category filter, getAllCategoryInnerItems builds the rows the category DAO inserts, one
 * insert call per filter.
 */
package com.talsatec.b2b.di.service.offline_db

import com.talsatec.b2b.di.service.data.CategoryFilter

/**
 * Insert categories to DB function
 */

internal suspend fun ConteDataBaseInteractor.insertOfflineCategories(
    offlineCategories: List<CategoryFilter>
) {

    offlineCategories.forEach {
        offlineDb.dbService.categoryDao().insert(getAllCategoryInnerItems(it))
    }
}
