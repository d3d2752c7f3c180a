/*
 * Requests the active user from the API and returns the pending Deferred without awaiting it, so
 * the caller must await.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.UserIdClass
import kotlinx.coroutines.Deferred

suspend fun OrdersInteractor.sendUnsentOrdersActiveUserCall(): Deferred<BaseResponse<UserIdClass>> =
    apiService.getApi().getActiveUser()
