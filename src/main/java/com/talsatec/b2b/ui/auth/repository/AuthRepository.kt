/*
 * Implements IAuthRepository over the remote API held by ApiService. Each method builds or
 * forwards a request, awaits the call and returns either the unwrapped result or the whole
 * BaseResponse. Login, register, hash, new-password and user calls return only result. Reset and
 * both push-token calls return the BaseResponse itself, so their callers read it directly.
 */
package com.talsatec.b2b.ui.auth.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.LoginRequest
import com.talsatec.b2b.di.service.api.requests.RegisterRequest
import com.talsatec.b2b.di.service.api.requests.RemovePushRequest
import com.talsatec.b2b.di.service.api.requests.ResetPasswordRequest
import com.talsatec.b2b.di.service.api.requests.SendPushTokenRequest
import com.talsatec.b2b.di.service.api.responses.SendHashResponse
import com.talsatec.b2b.di.service.api.responses.TokenResponse
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.User

class AuthRepository(
    private val apiService: ApiService
) : IAuthRepository {

    /**
     * Wraps the name and password into a LoginRequest before sending.
     */
    override suspend fun login(name: String, password: String): TokenResponse {
        return apiService.api.login(
            LoginRequest(name, password)
        ).await().result
    }

    override suspend fun register(registerRequest: RegisterRequest): TokenResponse {
        return apiService.api.register(registerRequest).await().result
    }

    /**
     * Returns the whole BaseResponse rather than its result, unlike login.
     */
    override suspend fun reset(email: String): BaseResponse<Any> {
        return apiService.api.resetPassword(ResetPasswordRequest(email)).await()
    }


    override suspend fun sendHashFromEmail(hash: String): SendHashResponse {
        return apiService.api.sendHashFromEmailToResetPassword(hash).await().result
    }

    /**
     * Makes the same API call as AuthNewPasswordRepository.sendHashFromEmail, passing the three
     * strings in the same order.
     */
    override suspend fun sendNewPassword(hash: String, password: String, password2: String): TokenResponse {
        return apiService.api.sendNewPassword(
            hash,
            password,
            password2
        ).await().result
    }

    override suspend fun userMe(): User {
        return apiService.api.userMe().await().result
    }

    override suspend fun sendPushToken(request: SendPushTokenRequest): BaseResponse<Any> {
        return apiService.api.sendPushToken(request).await()
    }

    override suspend fun removePush(request: RemovePushRequest): BaseResponse<Any> {
        return apiService.api.removePush(request).await()
    }
}
