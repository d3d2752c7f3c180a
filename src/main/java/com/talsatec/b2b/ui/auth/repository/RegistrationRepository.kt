/*
 * Implements IRegistrationRepository by passing each call to the API object from ApiService,
 * awaiting the reply and returning only its result field, so return types are inferred from those
 * results.
 */
package com.talsatec.b2b.ui.auth.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.CityAutocompleteRequest
import com.talsatec.b2b.di.service.api.requests.RegisterRequest

class RegistrationRepository(private val apiService: ApiService) :
    IRegistrationRepository {

    /**
     * getApi() is invoked on every call, and nothing here catches errors, so a failure from the
     * request or from await reaches the caller.
     */
    override suspend fun getCountries() = apiService.getApi().loadCountries().await().result
    override suspend fun getRegionsAndCities(countryID: Int) = apiService.getApi().loadRegionsAndCities(countryID).await().result
    override suspend fun register(registerRequest: RegisterRequest) = apiService.getApi().register(registerRequest).await().result
    override suspend fun getCitiesByRegion(cityAutocompleteRequest: CityAutocompleteRequest) = apiService.getApi().cityAutocomplete(cityAutocompleteRequest).await().result
    override suspend fun getClientsType()= apiService.getApi().getSettingsRoles().await().result
}
