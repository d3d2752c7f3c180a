/*
 * Supplies brand filter options and paged brand lists to the presenter. Each call goes to the
 * repository and unwraps the result field of the reply. Each call is also wrapped in the base
 * class's request helper.
 */
package com.talsatec.b2b.ui.brands.interactor

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.BrandsListRequest
import com.talsatec.b2b.di.service.api.responses.BrandFilterItem
import com.talsatec.b2b.di.service.api.responses.BrandsListResponse
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.ui.brands.repository.BrandsRepository

class BrandsInteractor(val repository: BrandsRepository,
                       apiService: ApiService,
                       val prefsService: PrefsService) : BaseInteractor(prefsService, apiService) {

    suspend fun getBrandsFilters(): List<BrandFilterItem> = request {
        // Only the brands list of the filter reply is returned to the caller.
        repository.getBrandsFilters().result.brands
    }

    suspend fun getBrandsList(brandsListRequest: BrandsListRequest): BrandsListResponse = request {
        repository.getBrandsList(brandsListRequest).result
    }
}
