/*
 * Requests catalog filters from the API with a zero id and an empty string, returning the pending
 * response without awaiting it.
 */
package com.talsatec.b2b.di.service.offline_db

import com.talsatec.b2b.di.service.api.responses.CatalogFiltersResponse
import com.talsatec.b2b.di.service.data.BaseResponse
import kotlinx.coroutines.Deferred

/**
 * Load brands
 */

internal fun ConteDataBaseInteractor.loadCatalogFiltersBrands(): Deferred<BaseResponse<CatalogFiltersResponse>> {

    return apiService.api.loadCatalogFiltersAsync(0L, "")
}
