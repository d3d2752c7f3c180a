/*
 * Returns the repository's full cart as is, with no result field to unwrap.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.data.FullCartInfo

class LoadFullCartBlock(val interactor: OrdersInteractor) {

    suspend operator fun invoke(): FullCartInfo {
        return interactor.repository.loadFullCart()
    }

}
