/*
 * Converts an unsent basket order to its REST form with toRestObject and sends it to the
 * order-create-with-products endpoint. It returns the Deferred response without awaiting it.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.api.responses.CreateWithProductsResponse
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.offline_db.entity.basket.BasketOrderCreateEntity
import kotlinx.coroutines.Deferred

suspend fun OrdersInteractor.sendUnsentOrdersResponseCall(order: BasketOrderCreateEntity): Deferred<BaseResponse<CreateWithProductsResponse>> =
    apiService.api.orderCreateWithProducts(order.toRestObject())
