/*
 * Handles sign-in, password reset, loading the current user and push-token registration, choosing
 * between a remote repository and a local database repository. login and reset pass straight
 * through to AuthRepository. userMe reads the locally stored user only when offline mode is on and
 * the database is loaded; otherwise it goes through the inherited request wrapper. Both push-token
 * methods do nothing in offline mode.
 */
package com.talsatec.b2b.ui.auth.interactor

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.PlatformUtils
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.RemovePushRequest
import com.talsatec.b2b.di.service.api.requests.SendPushTokenRequest
import com.talsatec.b2b.di.service.api.responses.TokenResponse
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.User
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.auth.repository.AuthDbRepository
import com.talsatec.b2b.ui.auth.repository.AuthRepository
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.utils.constants.Constant

import io.sentry.Sentry

class AuthInteractor(
    private val repository: AuthRepository,
    var authDbRepository: AuthDbRepository,
    apiService: ApiService,
    val prefsService: PrefsService
) : BaseInteractor(
    prefsService,
    apiService
) {
    suspend fun login(name: String, password: String): TokenResponse =
        repository.login(name, password)

    suspend fun reset(email: String): BaseResponse<Any> =
        repository.reset(email)


    suspend fun userMe(): User {
        // In offline mode the user comes from the local database once it is loaded
        if (prefsService.offlineMode && authDbRepository.isDataBaseLoaded()) {
            // A missing local user becomes an empty User() rather than null, so callers always
            // receive an object.
            return authDbRepository.userMe()?.toRestObject() ?: User()
        }
        return request { repository.userMe() }
    }

    /**
     * Reads straight from the local database without checking offline mode or whether it is
     * loaded; null when no user is stored.
     */
    suspend fun getOfflineUserId(): Int? =
        authDbRepository.userMe()?.id

    suspend fun isDataBaseLoaded(): Boolean =
        authDbRepository.isDataBaseLoaded()

    suspend fun removePushToken() {
        // Unlike setPushToken, errors from removePush are not caught here and reach the caller.
        if (prefsService.offlineMode) return
        val deleteModel = RemovePushRequest(prefsService.deviceId)
        repository.removePush(deleteModel)
    }

    suspend fun setPushToken() {
        if (prefsService.offlineMode) return
        try {
            if (!prefsService.pushNotificationEnable) return
            // setPushToken sends nothing if notifications are disabled or the stored token is
            // empty.
            if (prefsService.pushToken.length > 0) {
                // The platform label is "android" when PlatformUtils reports Android and "huawei"
                // otherwise; both branches send the same token and device id.
                if (PlatformUtils(BaseApplication.getInstance().applicationContext).isAndroid()){
                    val pushTokenSender = SendPushTokenRequest(
                        prefsService.pushToken,
                        prefsService.deviceId,
                        "android"
                    )
                    repository.sendPushToken(pushTokenSender)
                }else{
                    val pushTokenSender = SendPushTokenRequest(
                        prefsService.pushToken,
                        prefsService.deviceId,
                        "huawei"
                    )
                    repository.sendPushToken(pushTokenSender)
                }

            }
        } catch (e: Exception) {
            // Failures are swallowed so callers continue: printed in debug builds, otherwise
            // reported to Sentry.
            if (Constant.isDebug)
                e.printStackTrace()
            else
                Sentry.captureException(e)
        }
    }

}
