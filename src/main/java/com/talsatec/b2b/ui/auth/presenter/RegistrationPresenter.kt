/*
 * Drives the registration screen through Moxy. On first attach it fetches countries and client
 * types in parallel. Choosing a country or region then triggers region and city lookups, and the
 * filled form is sent to register. Each network step toggles the progress bar, routes failures to
 * exceptionCatcher and pushes results into the view's spinners. A successful registration stores
 * the returned tokens in prefsService and shows a dialog whose close opens the main activity.
 */
package com.talsatec.b2b.ui.auth.presenter

import android.widget.TextView

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.registrationSubComponent
import com.talsatec.b2b.di.service.api.requests.CityAutocompleteRequest
import com.talsatec.b2b.di.service.api.requests.RegisterRequest
import com.talsatec.b2b.di.service.data.SimpleItem
import com.talsatec.b2b.ui.auth.dialog.ErrorMessageDialogListener
import com.talsatec.b2b.ui.auth.interactor.RegisterInteractor
import com.talsatec.b2b.ui.auth.view.IRegisterView
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.utils.builder

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import moxy.InjectViewState

@InjectViewState
class RegistrationPresenter : BasePresenter<IRegisterView>() {

    @Inject
    lateinit var interactor: RegisterInteractor

    init {
        // Injection runs in init, so interactor is set before onFirstViewAttach or any public
        // method uses it.
        BaseApplication.registrationSubComponent.inject(this)
    }

    override fun onDestroy() {
        // Releases the registration subcomponent when the presenter dies, pairing with the inject
        // call in init.
        BaseApplication.deleteRegistrationSubComponent()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        launch {
            viewState.showProgressBar(true)
            // Both loads start together, and the progress bar stays on until both awaits return.
            // Each load catches its own exception, so one failing does not stop the other from
            // filling its spinner.
            val loadCountries = async { loadCountries() }
            val loadClientsType = async { loadClientsType() }
            loadCountries.await()
            loadClientsType.await()
            viewState.showProgressBar(false)
        }
        super.onFirstViewAttach()
    }

    private suspend fun loadClientsType() {
        try {
            // Each client type becomes a SimpleItem whose id is its position in the list, with its
            // name and code carried over; for example, the third type gets id 2.
            val types = interactor.getClientsType().mapIndexed { index, clientsType ->
                SimpleItem(index, clientsType.name, clientsType.code)
            }.toMutableList()
            viewState.setClientTypeSpinnerItems(types)
        } catch (e: Exception) {
            exceptionCatcher(e)
        }
    }

    private suspend fun loadCountries() {
        try {
            val countries = interactor.getCountries()
            viewState.setCountrySpinnerItems(countries)
        } catch (e: Exception) {
            exceptionCatcher(e)
        }
    }

    fun loadRegionsAndSettings(countryID: Int?) {
        // A null or zero id, such as no country chosen, clears the region spinner without a
        // request. Any other id fetches regions and cities, though only the regions reach the
        // view.
        if (countryID != 0 && countryID != null) {
            launch(coroutineContext) {
                try {
                    viewState.showProgressBar(true)
                    val req = interactor.getRegionsAndCities(countryID)
                    viewState.setRegionSpinnerItems(req.regions)
                } catch (e: Exception) {
                    exceptionCatcher(e)
                } finally {
                    viewState.showProgressBar(false)
                }
            }
        } else {
            viewState.setRegionSpinnerItems(mutableListOf())
        }
    }

    fun loadCitiesByRegion(cityAutocompleteRequest: CityAutocompleteRequest) {
        val regionId = cityAutocompleteRequest.regionId
        // A null or zero region clears the city list instead of sending a query.
        if (regionId != null && regionId != 0) {
            launch(coroutineContext) {
                try {
                    viewState.showProgressBar(true)
                    val cities = interactor.getCitiesByRegion(cityAutocompleteRequest)
                    viewState.setCitySpinnerItems(cities.toMutableList())
                } catch (e: Exception) {
                    exceptionCatcher(e)
                } finally {
                    viewState.showProgressBar(false)
                }
            }
        } else {
            viewState.setCitySpinnerItems(mutableListOf())
        }
    }

    fun changeTextColor(textView: TextView, colorString: String){
        viewState.changeTextColor(textView, colorString)
    }

    fun refreshRegionSpinner() {
        viewState.refreshRegionSpinner()
    }

    fun refreshCitySpinner() {
        viewState.refreshCitySpinner()
    }

    fun refreshClientTypeSpinner() {
        viewState.refreshClientTypeSpinner()
    }

    fun registration(registerRequest: RegisterRequest) {
    launch(coroutineContext) {
    try {
        viewState.showProgressBar(true)
        // A country of 0 is sent as null rather than as an id.
        if (registerRequest.country != null && registerRequest.country == 0) {
            registerRequest.country = null
        }
        if (registerRequest.country != null && registerRequest.country == 0) {
            registerRequest.country = null
        }
        val req = interactor.register(registerRequest)
        // Both tokens are saved before the check below, so they are stored even when one is empty.
        // The dialog and navigation follow only when both are non-empty.
        prefsService.accessToken = req.accessToken.token
        prefsService.refreshToken = req.refreshToken.token
        if (prefsService.accessToken.isNotEmpty() && prefsService.refreshToken.isNotEmpty()){
            viewState.showDialog(object : ErrorMessageDialogListener {
                override fun onClose() {
                    // Navigation waits until the user closes the dialog.
                    viewState.openMainActivityAfterRegistration()
                }
            }, "Внимание",
                "Спасибо за регистрацию ${registerRequest.firstName}!\nВ ближайшее время наши менеджеры рассмотрят вашу заявку. " +
                        "Когда она будет одобрена, вы получите на указанный email-адрес письмо с данными для авторизации.")
        }
    } catch (e: Exception) {
        // Field validation errors go to the form, otherwise the server message is shown in a dialog
        e.builder(this).http { code, response ->
            if (response.result?.errors != null && response.result!!.errors?.isNotEmpty()!!)
                // A non-empty errors list from the HTTP response is shown against the form fields.
                // Otherwise a non-empty message goes to a dialog with an empty title, and with
                // neither, this branch shows nothing.
                response.result?.errors?.let {
                    viewState.showErrors(it)
                } else if (response.message != null && (response.message?.length ?: 0) != 0)
                viewState.showDialog(null, "", response.message.toString())
        }.handleError()
        // exceptionCatcher still runs after handleError for every failure, including HTTP errors
        // already shown above.
        exceptionCatcher(e)
    } finally {
        // The progress bar is hidden on success and failure alike.
        viewState.showProgressBar(false)
    }
    }
}


    fun onOpenMainActivityAfterRegistration(){
        viewState.openMainActivityAfterRegistration()
    }

    fun enableCountrySpinner() {
        viewState.enableCountrySpinner()
    }

    fun enableRegionSpinner() {
        viewState.enableRegionSpinner()
    }

    fun enableCitySpinner() {
        viewState.enableCitySpinner()
    }

    fun enableClientTypeSpinner() {
        viewState.enableClientTypeSpinner()
    }

    fun disableCountrySpinner() {
        viewState.disableCountrySpinner()
    }

    fun disableRegionSpinner() {
        viewState.disableRegionSpinner()
    }

    fun disableCitySpinner() {
        viewState.disableCitySpinner()
    }

    fun setPhoneMask(country: String?) {
        // A null country reaches the view as the text "null", because Kotlin's toString on a null
        // value returns that string.
        viewState.setPhoneMask(country.toString())
    }

    fun disableClientTypeSpinner() {
        viewState.disableClientTypeSpinner()
    }
}
