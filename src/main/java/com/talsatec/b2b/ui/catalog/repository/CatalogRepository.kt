/*
 * Fetches the category filters from the remote API, awaits the deferred call and returns the
 * wrapped response as is.
 */
package com.talsatec.b2b.ui.catalog.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.CategoryFilter

class CatalogRepository(val apiService: ApiService) {

    suspend fun loadCategories(): BaseResponse<List<CategoryFilter>> =
        apiService.api.loadProductFilters().await()
}
