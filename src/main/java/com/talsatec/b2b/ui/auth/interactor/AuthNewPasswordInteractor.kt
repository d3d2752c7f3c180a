/*
 * Forwards the emailed hash and both password entries to AuthNewPasswordRepository and returns the
 * resulting token response unchanged.
 */
package com.talsatec.b2b.ui.auth.interactor

import com.talsatec.b2b.di.service.api.responses.TokenResponse
import com.talsatec.b2b.ui.auth.repository.AuthNewPasswordRepository

class AuthNewPasswordInteractor(
    private val repository: AuthNewPasswordRepository
) {
    suspend fun resetPass(hash: String, password: String, password2: String): TokenResponse =
        repository.sendHashFromEmail(hash, password, password2)

}
