/*
 * Sends a basket-clearing request built from the cart info through the interactor's repository.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.data.CartForFullCartInfo
import com.talsatec.b2b.di.service.data.ClearBasketRequest

class ClearCartBlock(val interactor: OrdersInteractor,
                     val info: CartForFullCartInfo) {

    suspend operator fun invoke() {
        // A null store passes a null id.
        val request = ClearBasketRequest(info.store?.id, info.outOfStock)
        interactor.repository.clearCart(request)
    }

}
