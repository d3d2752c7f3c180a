/*
 * Passes each "more options" repository call (password change, push token registration or removal,
 * user settings, price file download) through the request wrapper inherited from BaseInteractor.
 * The push calls read the stored push token and device id from prefsService, which is kept as a
 * property and also handed to the base class.
 */
package com.talsatec.b2b.ui.more.interactor

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.PlatformUtils
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.ChangePasswordRequest
import com.talsatec.b2b.di.service.api.requests.RemovePushRequest
import com.talsatec.b2b.di.service.api.requests.SendPushTokenRequest
import com.talsatec.b2b.di.service.api.responses.DownloadStringFileResponse
import com.talsatec.b2b.di.service.api.responses.TokenResponse
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.UserSettings
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.ui.more.repository.MoreOptionRepository
import com.talsatec.b2b.utils.constants.Constant
import io.sentry.Sentry
import java.util.concurrent.CancellationException

class MoreOptionInteractor(
    val repository: MoreOptionRepository,
    val prefsService: PrefsService,
    apiService: ApiService
) : BaseInteractor(prefsService, apiService) {

    /**
     * The three strings go positionally into ChangePasswordRequest; nothing here checks that new
     * and repeat match.
     */
    suspend fun changePassword(
        old: String,
        new: String,
        repeat: String
    ): BaseResponse<TokenResponse> =
        request { repository.changePassword(ChangePasswordRequest(old, new, repeat)) }

    // Registers or removes this device's push token; failures are reported, then thrown on.
    suspend fun pushNotificationsChange(state: Boolean) {
        try {
            if (state) {
                val token = prefsService.pushToken
                val deviceId = prefsService.deviceId
                // Platform type is rebuilt from the application singleton's context on each
                // enable, so BaseApplication.instance must already be set.
                val platformType = PlatformUtils(BaseApplication.instance.applicationContext).platform
                request { repository.sendPushToken(SendPushTokenRequest(token, deviceId, platformType)) }
            } else {
                // Removal sends only the device id, so it targets whatever token the server holds
                // for this device.
                request { repository.removePush(RemovePushRequest(prefsService.deviceId)) }
            }
        } catch (error: Exception) {
            // Coroutine cancellations and debug builds only print the stack trace; every other
            // failure goes to Sentry. The error is rethrown, so the caller keeps its old push flag.
            if (!Constant.isDebug && error !is CancellationException) {
                Sentry.captureException(error)
            } else {
                error.printStackTrace()
            }
            throw error
        }
    }
    suspend fun setUserSettings(userSettings: UserSettings): BaseResponse<Any> =
        request { repository.setSettings(userSettings) }

    /**
     * Unlike the other calls, this returns only the result field of the repository response rather
     * than the whole wrapper.
     */
    suspend fun downloadPriceUrl(): DownloadStringFileResponse = request {
        repository.downloadPrice().result
    }

}
