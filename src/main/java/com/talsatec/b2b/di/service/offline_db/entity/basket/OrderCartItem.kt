/*
 * OrderCartItem pairs a product id with a count and copies both, by name, into a new
 * OrderWithProductsProducts.
 */
package com.talsatec.b2b.di.service.offline_db.entity.basket

import com.talsatec.b2b.di.service.data.OrderWithProductsProducts

data class OrderCartItem(var id: Long,
                         var count: Int) {
    fun toOrderWithProductsProducts(): OrderWithProductsProducts {
        return OrderWithProductsProducts(
                id = id,
                count = count
        )
    }
}
