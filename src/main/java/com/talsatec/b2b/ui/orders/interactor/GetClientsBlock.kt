/*
 * Sends the request fixed at construction to the repository and returns the client list from the
 * response's result.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.data.ClientsListResponse
import com.talsatec.b2b.di.service.data.ClientsRequest

class GetClientsBlock(val interactor: OrdersInteractor, val request: ClientsRequest) {

    suspend operator fun invoke(): ClientsListResponse {
        return interactor.repository.getClients(request).result
    }

}
