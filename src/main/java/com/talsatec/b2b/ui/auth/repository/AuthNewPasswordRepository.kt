/*
 * Sends the emailed hash, the new password and its repeat to the API, awaits the call and returns
 * only its token result.
 */
package com.talsatec.b2b.ui.auth.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.responses.TokenResponse

class AuthNewPasswordRepository(
    private val apiService: ApiService
) {

    suspend fun sendHashFromEmail(hash: String, password: String, password2: String): TokenResponse {
        return apiService.api.sendNewPassword(
            hash,
            password,
            password2
        ).await().result
    }

}
