/*
 * Declares the suspend contract for an authentication interactor: login, reset by email, a
 * two-step exchange of an emailed hash followed by a new password, and loading the current user.
 */
package com.talsatec.b2b.ui.auth.interactor

import com.talsatec.b2b.di.service.api.responses.SendHashResponse
import com.talsatec.b2b.di.service.api.responses.TokenResponse
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.User

interface IAuthInteractor {
    suspend fun login(name: String, password: String): TokenResponse
    suspend fun sendHashFromEmail(hash: String): SendHashResponse
    suspend fun sendNewPassword(
        hash: String,
        password: String,
        password2: String
    ): TokenResponse

    suspend fun reset(email: String): BaseResponse<Any>
    suspend fun userMe(): User
}
