/*
 * Fetches brand filters and brand pages from the remote API, suspending on each call with await
 * and returning the wrapped response unchanged.
 */
package com.talsatec.b2b.ui.brands.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.BrandsListRequest
import com.talsatec.b2b.di.service.api.responses.BrandFilterResponse
import com.talsatec.b2b.di.service.api.responses.BrandsListResponse
import com.talsatec.b2b.di.service.data.BaseResponse

class BrandsRepository(val apiService: ApiService) {
    suspend fun getBrandsFilters(): BaseResponse<BrandFilterResponse> = apiService.getApi().getBrandsFilters().await()
    /**
     * The request goes to the API unchanged and nothing here catches errors, so any failure from
     * await reaches the caller.
     */
    suspend fun getBrandsList(brandsListRequest: BrandsListRequest): BaseResponse<BrandsListResponse> =
        apiService.getApi().getBrandsList(brandsListRequest).await()
}
