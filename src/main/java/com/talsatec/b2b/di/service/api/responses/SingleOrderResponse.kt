/*
 * Holds one order with its products and can total their counts.
 */
package com.talsatec.b2b.di.service.api.responses

import com.talsatec.b2b.di.service.data.ProductInSingleOrder
import com.talsatec.b2b.di.service.data.SingleOrder

class SingleOrderResponse (
  val order: SingleOrder,
  val products: List<ProductInSingleOrder> = arrayListOf()
) {

  /**
   * Sums product counts rather than entries, so counts of 2 and 3 give 5 and an empty list gives
   * 0.
   */
  fun getProductsCount(): Int {
    var totalCount = 0
    products.forEach { product ->
      totalCount += product.count
    }
    return totalCount
  }
}
