/*
 * Supplies the full-cart request as a one-argument function: invoke ignores the continuation it
 * receives and returns the interactor's cartFullInfoAsync() Deferred without awaiting it.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.FullCartInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Deferred

internal final class OrdersInteractorSynchronizeOfflineCartByOnlineCartLambda(
    private val interactor: OrdersInteractor
) : Function1<Continuation<in Deferred<BaseResponse<FullCartInfo>>>, Any?> {
    override fun invoke(continuation: Continuation<in Deferred<BaseResponse<FullCartInfo>>>): Any? {
        return this.interactor.apiService.api.cartFullInfoAsync()
    }
}
