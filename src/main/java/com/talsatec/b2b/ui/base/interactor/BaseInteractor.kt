/*
 * Runs a suspending API call on the IO dispatcher and, when it fails with HTTP 401, refreshes the
 * tokens and repeats the call. Concurrent callers coordinate through BaseApplication: the caller
 * for which needRefresh() returns true calls the refresh endpoint, stores both new tokens in
 * PrefsService and clears refreshUpdating, while the others poll that flag every second and then
 * retry. A blank refresh token or a 401 after refreshing comes out as RefreshTokenExpireException,
 * and other errors pass through unchanged.
 */
package com.talsatec.b2b.ui.base.interactor

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.utils.exceptions.RefreshTokenExpireException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.HttpException

abstract class BaseInteractor(
    private val prefsService: PrefsService,
    private val apiService: ApiService
) {
    /**
     * After a successful refresh the block runs a second time, so any side effects it has happen
     * twice in that case.
     */
    suspend fun <T> request(
        block: suspend () -> T
    ): T {
        return withContext(Dispatchers.IO) {
            try {
                block()
            } catch (e: HttpException) {
                if (e.code() == 401) {
                    val refreshToken = prefsService.refreshToken
                    // An empty or whitespace-only refresh token ends the session at once, and the
                    // shared flag is reset before throwing.
                    if (refreshToken.isBlank()) {
                        BaseApplication.refreshUpdating = false
                        throw RefreshTokenExpireException()
                    }
                    // True only while this caller holds the refresh flag.
                    var holdsFlag = false
                    try {
                        if (BaseApplication.needRefresh().also { holdsFlag = it }) {
                            val response =
                                apiService.api.refreshToken(refreshToken)
                                    .await().result
                            prefsService.accessToken = response.accessToken.token
                            prefsService.refreshToken = response.refreshToken.token
                            BaseApplication.refreshUpdating = false
                            // This is cleared right after the flag is released, so a failure in
                            // the retried block below cannot reset a flag that another caller may
                            // have taken since.
                            holdsFlag = false
                            block()
                        } else {
                            // Another request is already refreshing the token; wait for it to finish
                            while (BaseApplication.refreshUpdating)
                                delay(1000)

                            // An empty refresh token here means the tokens were cleared, as
                            // exceptionCatcher does on RefreshTokenExpireException, so retrying
                            // would be pointless.
                            val token = prefsService.refreshToken
                            if (token.isEmpty())
                                throw RefreshTokenExpireException()
                            else
                                block()
                        }
                    } catch (e: Exception) {
                        if (e is RefreshTokenExpireException)
                            throw e
                        // Only the caller holding the flag releases it; a waiting caller, also a
                        // cancelled one, leaves another caller's refresh alone.
                        if (holdsFlag)
                            BaseApplication.refreshUpdating = false
                        // A 401 from the refresh endpoint or from the retried block means the new
                        // tokens did not help, so it is reported as an expired session.
                        if (e is HttpException && e.code() == 401)
                            throw RefreshTokenExpireException()
                        else
                            throw e
                    }
                } else {
                    throw e
                }
            }
        }
    }
}
