/*
 * Wraps one API call for catalog filters; invoking it returns the still-pending Deferred, so the
 * caller must await the response itself.
 */
package com.talsatec.b2b.di.service.offline_db

import com.talsatec.b2b.di.service.api.responses.CatalogFiltersResponse
import com.talsatec.b2b.di.service.data.BaseResponse
import kotlinx.coroutines.Deferred

class BrandsLoader (private val interactor: ConteDataBaseInteractor) {

	suspend operator fun invoke(): Deferred<BaseResponse<CatalogFiltersResponse>> = interactor.apiService.api.loadCatalogFiltersAsync(0L, "")

}
