/*
 * Authorizes the client with user id 0 and returns the Deferred response without awaiting it.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.data.UserIdClass
import kotlinx.coroutines.Deferred
import com.talsatec.b2b.di.service.data.BaseResponse

suspend fun OrdersInteractor.sendUnsentOrdersUserIdCall(): Deferred<BaseResponse<UserIdClass>> =
    apiService.api.authClient(UserIdClass(0))
