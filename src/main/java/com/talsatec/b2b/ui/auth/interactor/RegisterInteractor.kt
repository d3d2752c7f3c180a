/*
 * Passes each registration step straight to RegistrationRepository without extra logic: loading
 * countries and client types, fetching regions and cities for a chosen country, autocompleting
 * cities, and submitting the registration. Every method suspends, so it must run inside a
 * coroutine, and repository errors reach the caller unchanged.
 */
package com.talsatec.b2b.ui.auth.interactor

import com.talsatec.b2b.di.service.api.requests.CityAutocompleteRequest
import com.talsatec.b2b.di.service.api.requests.RegisterRequest
import com.talsatec.b2b.di.service.api.responses.RegionsAndCitiesResponse
import com.talsatec.b2b.di.service.api.responses.TokenResponse
import com.talsatec.b2b.di.service.data.CityAutocompleteItem
import com.talsatec.b2b.di.service.data.ClientTypes
import com.talsatec.b2b.di.service.data.CountryItem
import com.talsatec.b2b.ui.auth.repository.RegistrationRepository

class RegisterInteractor(
    private val repository: RegistrationRepository
) {

    suspend fun getCountries(): List<CountryItem> =
        repository.getCountries()

    suspend fun getClientsType(): List<ClientTypes> =
        repository.getClientsType()

    /**
     * countryID is passed through as given, with no check here.
     */
    suspend fun getRegionsAndCities(countryID: Int): RegionsAndCitiesResponse =
        repository.getRegionsAndCities(countryID)

    /**
     * The returned TokenResponse is not stored by this class.
     */
    suspend fun register(registerRequest: RegisterRequest): TokenResponse =
        repository.register(registerRequest)

    suspend fun getCitiesByRegion(cityAutocompleteRequest: CityAutocompleteRequest): List<CityAutocompleteItem> =
        repository.getCitiesByRegion(cityAutocompleteRequest)

}
