/*
 * Sends the same user-id-0 authorization request as sendUnsentOrdersUserIdCall and returns the
 * unawaited Deferred.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.UserIdClass
import kotlinx.coroutines.Deferred

suspend fun OrdersInteractor.sendUnsentOrdersZeroUserIdCall(): Deferred<BaseResponse<UserIdClass>> =
    apiService.api.authClient(UserIdClass(0))
