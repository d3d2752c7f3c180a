/*
 * Fetches order statuses from the repository and returns the list in the response's result field.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.data.OrderStatus

class GetOrderStatusesBlock(val interactor: OrdersInteractor) {

    suspend operator fun invoke(): List<OrderStatus> {
        return interactor.repository.getOrderStatusesList().result
    }

}
