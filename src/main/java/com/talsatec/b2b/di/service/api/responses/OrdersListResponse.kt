/*
 * Holds order list items together with a countFilter value.
 */
package com.talsatec.b2b.di.service.api.responses

import com.talsatec.b2b.di.service.data.OrderListItem

class OrdersListResponse (
  val countFilter: Int,
  val items: List<OrderListItem>
)
