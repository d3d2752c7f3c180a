/*
 * Drives the city filter screen. It reads the city list held in ProfileService, records the chosen
 * city, and runs autocomplete searches through ProfileInteractor, sending the results to the
 * view's adapter. The three dependencies are injected in init, so they are set before any method
 * is called. Both back actions leave the screen through the Cicerone router.
 */
package com.talsatec.b2b.ui.profile.presenter

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.di.service.UserService
import com.talsatec.b2b.di.service.data.City
import com.talsatec.b2b.di.service.scope_services.ProfileService
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.profile.interactor.ProfileInteractor
import com.talsatec.b2b.ui.profile.view.IFilterView
import com.github.terrakok.cicerone.Router

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState

@InjectViewState
class FilterPresenter(val router: Router) : BasePresenter<IFilterView>() {

    @Inject
    lateinit var interactor: ProfileInteractor

    @Inject
    lateinit var profileService: ProfileService

    @Inject
    lateinit var userService: UserService

    init {
        BaseApplication.proFileSubComponent.inject(this)
    }


    fun getCityList(): List<City> = profileService.citiesList

    fun setCheckedCity(city: City) {
        // ProfileService marks the city by its id, while UserService keeps the whole City object
        // as the new selection.
        profileService.setCheckedCity(city.id)
        userService.newSelectedCity = city
    }

    fun updateCitiesWithAutoComplete(searchName: String) {
        launch(coroutineContext) {
            try {
                viewState.showProgressBar(true)
                // If no country is set, 0 is sent as the country id, and regionId stays null.
                val response = interactor.cityAutocomplete(searchName, userService.country?.id ?: 0)
                viewState.setAdapterItems(response.result)
            } catch (e: Exception) {
                exceptionCatcher(e)
            } finally {
                // This runs after success or failure, so the progress bar is hidden even when the
                // search throws.
                viewState.showProgressBar(false)
            }
        }
    }

    fun goBack() {
        router.exit()
    }

    fun onBackPressed() {
        router.exit()
    }
}
