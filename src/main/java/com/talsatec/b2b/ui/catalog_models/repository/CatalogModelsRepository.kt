/*
 * Fetches catalog filters, models, cart info and user settings from the network. Each method calls
 * one endpoint on apiService.api and suspends in await() until the deferred call completes. The
 * BaseResponse wrapper is returned unchanged, and any exception raised by await() passes straight
 * to the caller.
 */
package com.talsatec.b2b.ui.catalog_models.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.CatalogModelsRequest
import com.talsatec.b2b.di.service.api.responses.CatalogFiltersResponse
import com.talsatec.b2b.di.service.api.responses.CatalogModelsResponse
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.ShortCartInfo
import com.talsatec.b2b.di.service.data.UserSettings

class CatalogModelsRepository(
    private val apiService: ApiService
) {

    /**
     * productTag defaults to an empty string and is passed to the endpoint unchanged.
     */
    suspend fun loadFilters(categoryId: Long, productTag: String = ""): BaseResponse<CatalogFiltersResponse> = apiService.api.loadCatalogFiltersAsync(categoryId, productTag).await()

    suspend fun loadModels(catalogModelsRequest: CatalogModelsRequest): BaseResponse<CatalogModelsResponse> = apiService.api.loadCatalogModelsAsync(catalogModelsRequest).await()

    suspend fun loadCartInfo(): BaseResponse<List<ShortCartInfo>> = apiService.api.cartShortInfoAsync().await()

    /**
     * The payload type is Any, so callers can rely only on the BaseResponse wrapper itself.
     */
    suspend fun setSettings(userSettings: UserSettings): BaseResponse<Any> = apiService.api.setUserSettings(userSettings).await()

}
