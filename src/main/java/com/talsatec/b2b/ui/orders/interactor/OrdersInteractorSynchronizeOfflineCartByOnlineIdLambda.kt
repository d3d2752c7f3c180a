/*
 * Supplies the active-user request as a one-argument function: invoke ignores the continuation it
 * receives and returns the interactor's getActiveUser() result without awaiting or suspending.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.UserIdClass
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Deferred

internal final class OrdersInteractorSynchronizeOfflineCartByOnlineIdLambda(
    private val interactor: OrdersInteractor
) : Function1<Continuation<in Deferred<BaseResponse<UserIdClass>>>, Any?> {
    override fun invoke(continuation: Continuation<in Deferred<BaseResponse<UserIdClass>>>): Any? {
        return this.interactor.apiService.api.getActiveUser()
    }
}
