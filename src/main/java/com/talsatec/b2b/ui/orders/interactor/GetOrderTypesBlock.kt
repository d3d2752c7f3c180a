/*
 * Fetches order types from the repository, returning the response's archive field rather than a
 * result field.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.data.OrderType

class GetOrderTypesBlock(val interactor: OrdersInteractor) {

    suspend operator fun invoke(): List<OrderType> {
        return interactor.repository.getOrderTypesList().archive
    }

}
