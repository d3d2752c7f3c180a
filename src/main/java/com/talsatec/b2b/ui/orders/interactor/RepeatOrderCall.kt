/*
 * Asks the repository to repeat an order described by the given request and returns its response
 * unchanged.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.RepeatOrderRequest

suspend fun OrdersInteractor.repeatOrderCall(repeatOrderRequest: RepeatOrderRequest): BaseResponse<Any> =
    repository.repeatOrder(repeatOrderRequest)
