/*
 * Authorizes the client with the id from an earlier response. A null id falls back to 0, the same
 * id the zero-id calls send.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.UserIdClass
import kotlinx.coroutines.Deferred

suspend fun OrdersInteractor.sendUnsentOrdersResultUserIdCall(result: BaseResponse<UserIdClass>): Deferred<BaseResponse<UserIdClass>> =
    apiService.api.authClient(UserIdClass(result.result.id ?: 0))
