/*
 * Runs the actions of the "more" settings screen: password change, notification toggles, user
 * settings and the price-file download. The lateinit dependencies are filled in the init block, so
 * they are ready once the constructor returns. Network calls run in coroutines that send failures
 * to exceptionCatcher, and most of them toggle the progress bar. The local notification flags are
 * read and written directly through prefsService. Price download takes two steps:
 * prepareLinkForDownload fills priceLink, then downloadPrice passes it to a callback or restarts
 * preparation while it is still null.
 */
package com.talsatec.b2b.ui.more.presenter

import android.content.Context
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.moreSubComponent
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.UserService
import com.talsatec.b2b.di.service.data.UserSettings
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.more.interactor.MoreOptionInteractor
import com.talsatec.b2b.ui.more.view.IMoreOptionView
import com.talsatec.b2b.ui.screens.Screens
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class MoreOptionPresenter(val router: Router) : BasePresenter<IMoreOptionView>() {

    @Inject
    lateinit var interactor: MoreOptionInteractor

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var context: Context

    /**
     * Stays null until a download-URL request succeeds, and nothing here clears it.
     */
    var priceLink: String? = null
    /**
     * True while prepareLinkForDownload's request is running, which blocks a second request from
     * starting.
     */
    var inProgress: Boolean = false

    init {
        // Injection has to happen here, before any method reads interactor, userService or
        // context, or those lateinit reads would throw.
        BaseApplication.moreSubComponent.inject(this)
    }

    fun onBackPressed(){
        router.exit()
    }

    fun changePassword(old: String, new: String, repeat: String){
        launch(coroutineContext) {
            try {
                viewState.showProgressBar(true)
                val response = interactor.changePassword(old, new, repeat)
                // Both new tokens are stored before navigating away, so later requests use the
                // credentials returned by the password change.
                prefsService.setAccessToken(response.result.accessToken.token)
                prefsService.setRefreshToken(response.result.refreshToken.token)
                response.message?.also {
                    // A null or empty message shows no toast.
                    if (it.isNotEmpty())  viewState.onToast(str = it)
                }
                router.backTo(Screens.MoreScreen())
            } catch (e: Exception) {
                exceptionCatcher(e)
            } finally {
                // Runs on both success and failure, so the spinner is always hidden.
                viewState.showProgressBar(false)
            }
        }
    }

    fun pushState(): Boolean {
        return prefsService.pushNotificationEnable
    }

    fun setSettings(userSettings: UserSettings){
        // Unlike the other server calls, this one shows no progress bar.
        launch() {
            try {
                interactor.setUserSettings(userSettings)
            } catch (e: Exception) {
                exceptionCatcher(e)
            }
        }

    }

    fun setPushState(state: Boolean){
        launch(coroutineContext) {
            try {
                viewState.showProgressBar(true)
                interactor.pushNotificationsChange(state)
                // The preference is written only after the server call succeeds, so a failure
                // leaves the local flag unchanged.
                prefsService.pushNotificationEnable = state
            } catch (e: Exception) {
                exceptionCatcher(e)
            } finally {
                viewState.showProgressBar(false)
            }
        }
    }

    fun promotionsState(): Boolean{
        return prefsService.promotionsNotificationEnable
    }

    fun setPromotionState(state: Boolean){
        // The promotion and news flags are stored only locally, with no interactor call.
        prefsService.promotionsNotificationEnable = state
    }

    fun newsState(): Boolean{
        return prefsService.newsNotificationEnable
    }

    fun getKtState(): Boolean {
        return prefsService.mergeModelsWithSku
    }

    fun setNewsState(state: Boolean){
        prefsService.newsNotificationEnable = state
    }

    fun prepareLinkForDownload(isNeedShowDialogError: Boolean = true){
        // Skip if a price link request is already running
        if (!inProgress) {
            launch(coroutineContext) {
                inProgress = true
                try {
                    val result = interactor.downloadPriceUrl()
                    priceLink = result.file
                } catch (ex: Exception) {
                    // When the flag is false, failures are swallowed with no dialog or
                    // exceptionCatcher call.
                    if(isNeedShowDialogError) {
                        exceptionCatcher(ex, timeOutException = {
                            viewState.showDialog(
                                BaseApplication.appComponent.context.resources.getString(R.string.alert),
                                "Подготовка прайса займет 5-10 минут, по прошествии времени нажмите кнопку еще раз"
                            )
                        })
                    }
                } finally {
                    // Reset in finally so a failed request doesn't block later attempts.
                    inProgress = false
                }
            }
        }
    }


    fun downloadPrice(cb: (String) -> Unit) {
        launch(coroutineContext) {
            try {
                viewState.showProgressBar(true)
                priceLink?.let {
                    cb(it)
                } ?: kotlin.run {
                    viewState.onToast(str = "Подготовка еще не завершена")
                    // Retries silently, because the toast above has already told the user. The
                    // spinner is hidden right after, since this call only starts a coroutine.
                    prepareLinkForDownload(false)
                    viewState.showProgressBar(false)
                }
            } catch (e: Exception) {
                viewState.showProgressBar(false)
                exceptionCatcher(e)
            }
        }
    }
}
