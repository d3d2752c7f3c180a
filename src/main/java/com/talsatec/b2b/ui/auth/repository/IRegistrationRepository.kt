/*
 * Declares the suspend calls a registration flow needs: loading countries, regions and cities for
 * a country, city suggestions for a request, and client types, plus submitting a registration that
 * yields a token response.
 */
package com.talsatec.b2b.ui.auth.repository

import com.talsatec.b2b.di.service.api.requests.CityAutocompleteRequest
import com.talsatec.b2b.di.service.api.requests.RegisterRequest
import com.talsatec.b2b.di.service.api.responses.RegionsAndCitiesResponse
import com.talsatec.b2b.di.service.api.responses.TokenResponse
import com.talsatec.b2b.di.service.data.CityAutocompleteItem
import com.talsatec.b2b.di.service.data.ClientTypes
import com.talsatec.b2b.di.service.data.CountryItem

/**
 * Every member suspends, so callers must run them inside a coroutine or another suspend function.
 */
interface IRegistrationRepository {
    suspend fun getCountries(): List<CountryItem>
    suspend fun getRegionsAndCities(countryID: Int): RegionsAndCitiesResponse
    suspend fun register(registerRequest: RegisterRequest): TokenResponse
    suspend fun getCitiesByRegion(cityAutocompleteRequest: CityAutocompleteRequest): List<CityAutocompleteItem>
    suspend fun getClientsType():List<ClientTypes>
}
