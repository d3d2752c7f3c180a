/*
 * Authorizes the client with the user id stored on an unsent basket order. It returns the Deferred
 * response without awaiting it.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.UserIdClass
import com.talsatec.b2b.di.service.offline_db.entity.basket.BasketOrderCreateEntity
import kotlinx.coroutines.Deferred

suspend fun OrdersInteractor.sendUnsentOrdersEntityUserIdCall(order: BasketOrderCreateEntity): Deferred<BaseResponse<UserIdClass>> =
    apiService.api.authClient(UserIdClass(order.userId))
