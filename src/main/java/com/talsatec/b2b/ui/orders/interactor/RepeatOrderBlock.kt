/*
 * Repeats the order with the given id through the repository and returns the raw response.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.RepeatOrderRequest

class RepeatOrderBlock(val interactor: OrdersInteractor, private val id: Long) {

    suspend operator fun invoke(): BaseResponse<Any> {
        // toInt keeps only the Long id's low 32 bits.
        return interactor.repository.repeatOrder(RepeatOrderRequest(id.toInt()))
    }

}
