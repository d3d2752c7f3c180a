/*
 * Wraps the profile-related network calls in suspend functions, so callers must run them inside a
 * coroutine. Each method takes the API from apiService on every call, sends one request and awaits
 * its deferred reply. getLanguages and userMe unwrap the reply's result field and return only the
 * payload. getCities, userEdit and cityAutocomplete return the whole BaseResponse, so the caller
 * can inspect it beyond the payload.
 */
package com.talsatec.b2b.ui.profile.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.CityAutocompleteRequest
import com.talsatec.b2b.di.service.api.requests.EditUserRequest
import com.talsatec.b2b.di.service.api.responses.RegionsAndCitiesResponse
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.CityAutocompleteItem
import com.talsatec.b2b.di.service.data.Language
import com.talsatec.b2b.di.service.data.User

class ProfileRepository constructor(private val apiService: ApiService) {

    suspend fun getCities(countryId: Int): BaseResponse<RegionsAndCitiesResponse> = apiService.getApi()
        .loadRegionsAndCities(countryId)
        .await()


    suspend fun getLanguages(): List<Language> = apiService.getApi()
        .loadLanguages()
        .await().result


    suspend fun userEdit(clientForEditRequest: EditUserRequest): BaseResponse<Any> = apiService.getApi()
        .userEdit(clientForEditRequest)
        .await()

    suspend fun userMe(): User = apiService.getApi()
        .userMe()
        .await().result


    /**
     * When countryId and regionId are omitted, they go into CityAutocompleteRequest as null, and
     * searchName is passed as given.
     */
    suspend fun cityAutocomplete(searchName: String, countryId: Int? = null, regionId: Int? = null): BaseResponse<List<CityAutocompleteItem>> =
        apiService.getApi()
            .cityAutocomplete(CityAutocompleteRequest(searchName, countryId, regionId))
            .await()

}
