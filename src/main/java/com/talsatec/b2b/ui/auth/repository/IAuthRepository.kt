/*
 * Declares the suspend operations for account access: login, registration, the password-reset
 * calls by email, hash and new password, the current user, and push-token sending and removal.
 * Login, register and sendNewPassword yield a TokenResponse. The other calls yield a domain type
 * or a BaseResponse.
 */
package com.talsatec.b2b.ui.auth.repository

import com.talsatec.b2b.di.service.api.requests.RegisterRequest
import com.talsatec.b2b.di.service.api.requests.RemovePushRequest
import com.talsatec.b2b.di.service.api.requests.SendPushTokenRequest
import com.talsatec.b2b.di.service.api.responses.SendHashResponse
import com.talsatec.b2b.di.service.api.responses.TokenResponse
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.User

interface IAuthRepository {
    suspend fun login(name: String, password: String): TokenResponse

    suspend fun register(registerRequest: RegisterRequest): TokenResponse

    /**
     * Returns a BaseResponse rather than a payload, as sendPushToken and removePush also do.
     */
    suspend fun reset(email: String): BaseResponse<Any>

    suspend fun sendHashFromEmail(hash: String): SendHashResponse

    suspend fun sendNewPassword(hash: String, password: String, password2: String): TokenResponse

    suspend fun userMe(): User

    suspend fun sendPushToken(request: SendPushTokenRequest): BaseResponse<Any>

    suspend fun removePush(request: RemovePushRequest): BaseResponse<Any>
}
