/*
 * Drives the profile screen. On first attach it loads cities and languages and shows the current
 * user. It validates and saves edits, then navigates with the Cicerone router. Pending city and
 * language choices live in userService.newSelectedCity and newSelectedLanguage, which this
 * presenter sets, reads when saving, and clears on destroy. attachView must run before
 * goToLangFragment or updateProfile, because both read context.
 */
package com.talsatec.b2b.ui.profile.presenter

import android.content.Context

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.UserService
import com.talsatec.b2b.di.service.api.requests.EditUserRequest
import com.talsatec.b2b.di.service.data.ProfileDataInfo
import com.talsatec.b2b.di.service.data.Language
import com.talsatec.b2b.di.service.data.User
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.di.service.scope_services.ProfileService
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.common.fragment.FullScreenFilterFragment.Companion.CheckType
import com.talsatec.b2b.ui.profile.fragment.ProfileFragment
import com.talsatec.b2b.ui.profile.interactor.ProfileInteractor
import com.talsatec.b2b.ui.profile.view.IProfileView
import com.talsatec.b2b.ui.screens.Screens
import com.talsatec.b2b.ui.screens.ScreensMore
import com.talsatec.b2b.utils.Utils
import com.github.terrakok.cicerone.Router

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState

@InjectViewState
class ProfilePresenter(val router: Router) : BasePresenter<IProfileView>() {

    init {
        BaseApplication.getProFileSubComponent().inject(this)
    }

    @Inject lateinit var profileService: ProfileService
    @Inject lateinit var userService: UserService
    @Inject lateinit var interactor: ProfileInteractor

    /**
     * Taken from the fragment in attachView. Being lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Both loads run as separate coroutines. The finally block of either one hides the progress
     * bar.
     */
    override fun onFirstViewAttach() {
        loadCities()
        loadLanguages()
        super.onFirstViewAttach()
    }

    fun onBackPressed() {
        router.exit()
    }

    /**
     * Clearing the pending choices lets the next profile screen start from the user's saved city
     * and language.
     */
    override fun onDestroy() {
        BaseApplication.deleteProfileSubComponent()
        userService.newSelectedCity = null
        userService.newSelectedLanguage = null
        super.onDestroy()
    }

    fun refreshInfo(info: ProfileDataInfo) {
        viewState.refreshInfo(info)
    }

    fun goToCityFragment(info: ProfileDataInfo) {
        router.navigateTo(ScreensMore.CityChangeScreen(info = info))
    }

    fun goToLangFragment(info: ProfileDataInfo) {
        router.navigateTo(Screens.FullScreenFilterScreen(
            resultListenerKey = "profile_language_key",
            checkType = CheckType.SingleChoice,
            titleText = context.getString(R.string.fragment_profile_title),
            mutableList = profileService.languageList,
            info = info
        ))
    }

    override fun attachView(view: IProfileView) {
        // The cast only works for a ProfileFragment; any other IProfileView implementation throws
        // ClassCastException.
        context = (view as ProfileFragment).requireContext()
        // When country or its code is null, toString() passes the text "null".
        viewState.setPhoneMask(userService.country?.code.toString())
        viewState.updateProfileView(userService.toProfileUser())
        super.attachView(view)
    }

    /**
     * The pending city and language overwrite the user's fields before validation, so this happens
     * even when validation fails.
     */
    fun updateProfile(user: User) {
        viewState.showProgressBar(true)
        user.apply {
            city = userService.newSelectedCity
            language = userService.newSelectedLanguage
        }
        launch {
            try {
                if (isUserCorrect(user)) {
                    // Phone spaces are removed, so "+7 900 123" becomes "+7900123". A null email
                    // is sent as "".
                    val request = EditUserRequest(
                        firstName = user.firstName,
                        lastName = user.lastName,
                        email = user.email ?: "",
                        phone = user.phone?.replace(" ", ""),
                        position = user.position,
                        city_id = userService.newSelectedCity?.id,
                        language_id = userService.newSelectedLanguage?.id
                    )
                    val response = interactor.saveUserProfile(request)
                    // Only code 200 counts as success. Other codes end with no toast, just the
                    // progress bar hidden in finally.
                    if (response.code == 200) {
                        viewState.onToast(str = response.message)
                        // Refetches the user so userService holds the server's saved version
                        // rather than the local edit.
                        val newUser = interactor.userMe()
                        userService.updateUser(newUser)
                        // если языки разные
                        val appLanguage = prefsService.getCurrentLanguage()
                        val userLanguage = newUser.language?.code
                        // Runs when the saved language code differs from the app's. For example,
                        // app "en" with user "ru" stores "ru", reloads the language list and
                        // resets the activity.
                        if (appLanguage != userLanguage) {
                            prefsService.setCurrentLanguage(userLanguage)
                            loadLanguages()
                            viewState.resetActivity()
                        }
                    }
                }
            } catch (e: Exception) { exceptionCatcher(e) }
            finally { viewState.showProgressBar(false) }
        }
    }

    private fun loadCities() {
        launch {
            try {
                // A missing country requests id 0. A missing city marks the city with id "".
                val response = interactor.getCities(userService.country?.id ?: 0)
                profileService.citiesList = response.cities
                profileService.setCheckedCity(userService.city?.id ?: "")
            } catch (e: Exception) { exceptionCatcher(e) }
            finally { viewState.showProgressBar(false) }
        }
    }

    private fun loadLanguages() {
        launch {
            try {
                val response = interactor.getLanguages()
                // Numeric ids become strings for FilterItem, so id 3 becomes "3".
                val list = response.map { FilterItem(it.id.toString(), it.name) }.toMutableList()
                setLanguageResult(list)
            } catch (e: Exception) { exceptionCatcher(e) }
            finally { viewState.showProgressBar(false) }
        }
    }

    /**
     * Checks run in order. The first failure shows its toast and returns false. A null email is
     * tested as "".
     */
    private fun isUserCorrect(user: User): Boolean {
        with(user) {
            if (firstName.isBlank()) {
                viewState.onToast(str = context.getString(R.string.fragment_profile_is_empty_first_name))
                return false
            }
            if (lastName.isBlank()) {
                viewState.onToast(str = context.getString(R.string.fragment_profile_is_empty_second_name))
                return false
            }
            if (!Utils.isEmail(email ?: "")) {
                viewState.onToast(str = context.getString(R.string.fragment_profile_is_wrong_email))
                return false
            }
        }
        return true
    }

    /**
     * A checked item becomes the pending language, with a non-numeric id mapped to 0. With nothing
     * checked, the item whose id equals the saved language id is marked (saved id 2 checks "2"),
     * and the saved language becomes the pending one.
     */
    public fun setLanguageResult(list: MutableList<FilterItem>) {
        val checkedItem = list.firstOrNull { it.checked }
        if (checkedItem != null) {
            userService.newSelectedLanguage = Language(
                id = checkedItem.id.toIntOrNull() ?: 0,
                name = checkedItem.name,
                code = checkedItem.code
            )
        } else {
            list.forEach {
                it.checked = (userService.language != null) && it.id.toInt() == userService.language?.id
            }
            userService.newSelectedLanguage = userService.language
        }
        // goToLangFragment passes this stored list to the filter screen, so the checked flags set
        // here carry over.
        profileService.languageList = list
        viewState.updateProfileView(userService.toProfileUser())
    }

}
