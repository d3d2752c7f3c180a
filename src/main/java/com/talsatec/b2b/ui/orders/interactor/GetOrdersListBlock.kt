/*
 * Sends the orders-list request fixed at construction to the repository and unwraps its result.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.api.requests.OrdersListRequest
import com.talsatec.b2b.di.service.api.responses.OrdersListResponse

class GetOrdersListBlock(val interactor: OrdersInteractor,
                         val ordersListRequest: OrdersListRequest
) {

    /**
     * Each call resends the same request object.
     */
    suspend operator fun invoke(): OrdersListResponse {
        return interactor.repository.getOrdersList(ordersListRequest).result
    }

}
