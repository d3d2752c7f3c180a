/*
 * Loads catalog category filters, choosing the local database when preferences say offline mode is
 * on and otherwise the remote repository, wrapped in the inherited request helper.
 */
package com.talsatec.b2b.ui.catalog.interactor

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.data.CategoryFilter
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.ui.catalog.repository.CatalogDBRepository
import com.talsatec.b2b.ui.catalog.repository.CatalogRepository

class CatalogInteractor(
    val repository: CatalogRepository,
    val dbRepository: CatalogDBRepository,
    val prefsService: PrefsService,
    apiService: ApiService
) : BaseInteractor(prefsService, apiService) {

    suspend fun loadCategories(): List<CategoryFilter> {
        if (prefsService.offlineMode) {
            // Offline mode never touches the network; toMutableList returns a new list built from
            // the database result.
            return dbRepository.loadCategories().toMutableList()
        }

        val response = request {
            repository.loadCategories()
        }

        return response.result
    }
}
