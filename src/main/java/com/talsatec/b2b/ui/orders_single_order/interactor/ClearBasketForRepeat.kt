/*
 * Empties the cart through the repository, using the current full cart info.
 */
package com.talsatec.b2b.ui.orders_single_order.interactor

import com.talsatec.b2b.di.service.data.CartForFullCartInfo
import com.talsatec.b2b.di.service.data.ClearBasketRequest

/**
 * The store id is sent as null when the cart has no store.
 */
suspend fun SingleOrderInteractor.clearBasketForRepeat(fullCartInfo: CartForFullCartInfo) {
    repository.clearCart(
        ClearBasketRequest(
            fullCartInfo.store?.id,
            fullCartInfo.outOfStock
        )
    )
}
