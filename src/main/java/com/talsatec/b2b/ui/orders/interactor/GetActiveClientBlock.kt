/*
 * Fetches the active client from the repository and returns the response's result field.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.data.UserIdClass

class GetActiveClientBlock(val interactor: OrdersInteractor) {

    suspend operator fun invoke(): UserIdClass {
        return interactor.repository.getActiveClient().result
    }

}
