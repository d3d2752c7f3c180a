/*
 * Stores category filters in the offline database with one insert call per category, rather than a
 * single batch.
 */
package com.talsatec.b2b.di.service.offline_db

import android.util.Log

import com.talsatec.b2b.di.service.data.CategoryFilter

suspend fun ConteDataBaseInteractor.insertCategoriesList(categoryList:List<CategoryFilter>) {
    categoryList.forEach { cat ->
        try {
            offlineDb.dbService.categoryDao().insert(getAllCategoryInnerItems(cat))
        } catch (e: Exception) {
            // A failure on one category is only logged, so the remaining categories are still
            // inserted.
            Log.d("getOfflineCategoriesList", e.stackTraceToString())
        }
    }
}
