/*
 * Stores an order status and copies all five fields to and from OrderStatus in the same order.
 */
package com.talsatec.b2b.di.service.offline_db.entity.orders

import com.talsatec.b2b.di.service.data.OrderStatus

class OrderStatusEntity(
        var id: Long? = 0,
        var name: String? = "",
        var color: String? = "#6A8C74",
        var code: String? = "",
        var textColor: String? = null
){

	fun toRestObject() = OrderStatus(id, name, color, code, textColor)

	companion object {
		// All five arguments are passed explicitly, so the constructor defaults never replace
		// nulls that come from OrderStatus.
		fun fromRestObject(status: OrderStatus): OrderStatusEntity{
			return OrderStatusEntity(
					status.id,
					status.name,
					status.color,
					status.code,
					status.textColor
			)
		}
	}

}
