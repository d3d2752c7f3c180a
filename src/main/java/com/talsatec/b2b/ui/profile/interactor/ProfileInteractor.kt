/*
 * Turns ProfileRepository's profile calls into suspend functions, each run inside the request
 * block inherited from BaseInteractor, which also receives the API and prefs services.
 * FilterPresenter uses cityAutocomplete.
 */
package com.talsatec.b2b.ui.profile.interactor

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.EditUserRequest
import com.talsatec.b2b.di.service.api.responses.RegionsAndCitiesResponse
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.CityAutocompleteItem
import com.talsatec.b2b.di.service.data.Language
import com.talsatec.b2b.di.service.data.User
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.ui.profile.repository.ProfileRepository

class ProfileInteractor(
    private val profileRepository: ProfileRepository,
    apiService: ApiService,
    prefsService: PrefsService
) : BaseInteractor(prefsService, apiService) {

    suspend fun getCities(countryId: Int): RegionsAndCitiesResponse =
        request {
            profileRepository.getCities(
                countryId
            ).result
        }

    suspend fun getLanguages(): List<Language> = request {
        profileRepository.getLanguages()
    }

    suspend fun saveUserProfile(editUserRequest: EditUserRequest): BaseResponse<Any> = request {
        profileRepository.userEdit(editUserRequest)
    }

    suspend fun userMe(): User = request {
        profileRepository.userMe()
    }

    /**
     * countryId and regionId default to null, so a search by name alone passes both to the
     * repository as null.
     */
    suspend fun cityAutocomplete(
        searchName: String,
        countryId: Int? = null,
        regionId: Int? = null
    ): BaseResponse<List<CityAutocompleteItem>> = request {
        profileRepository.cityAutocomplete(searchName, countryId, regionId)
    }
}
