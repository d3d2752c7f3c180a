/*
 * Holds an order list item in storable form and converts it back either to the list-item shape or
 * to a single-order response. fromRestObject wraps the client and status in their own entity types
 * and keeps the other fields as they are. toRestObject unwraps them again. A round trip therefore
 * returns the same values, except that a null discount or comment comes back as 0f or an empty
 * string.
 */
package com.talsatec.b2b.di.service.offline_db.entity.orders

import com.talsatec.b2b.di.service.api.responses.SingleOrderResponse
import com.talsatec.b2b.di.service.data.Address
import com.talsatec.b2b.di.service.data.ClientShort
import com.talsatec.b2b.di.service.data.Company
import com.talsatec.b2b.di.service.data.Currency
import com.talsatec.b2b.di.service.data.OrderListItem
import com.talsatec.b2b.di.service.data.OrderStatus
import com.talsatec.b2b.di.service.data.OrderType
import com.talsatec.b2b.di.service.data.ProductInSingleOrder
import com.talsatec.b2b.di.service.data.SingleOrder

/**
 * This is a plain class, not a data class, so two entities with equal fields are not equal and
 * there is no generated copy.
 */
class OrderEntity(
	var extId: Long,
	var creationTime: Long?,
	var updateTime: Long?,
	var amount: Float?,
	var currency: Currency?,
	var client: ClientEntity?,
	var status: OrderStatusEntity?,
	var company: Company?,
	var address: Address?,
	var skuCount: Int,
	var productsCount: Int?,
	var products: List<ProductInSingleOrder>? = null,
	var discountAmount: Float = 0f,
	var comment: String = ""
){


	/**
	 * Every null is replaced with an empty default, so the response never holds nulls. The id is
	 * always 0, type is always empty and isReserved is always false, because the entity stores none of
	 * them.
	 */
	fun toSingleOrderResponse() = SingleOrderResponse(
			SingleOrder(
					id = 0,
					extId = extId,
					creationTime = creationTime ?: 0,
					updateTime = updateTime ?: 0,
					amount = amount ?: 0f,
					discountAmount = discountAmount,
					comment = comment,
					currency = currency ?: Currency(),
					client = client?.toRestObject() ?: ClientShort(0, ""),
					status = status?.toRestObject() ?: OrderStatus(),
					company = company ?: Company(),
					address = address ?: Address(),
					type = OrderType(),
					isReserved = false
			),
			products = products ?: ArrayList()
	)

	/**
	 * Every nullable field stays nullable here, unlike in toSingleOrderResponse; client and status
	 * go through their own toRestObject and stay null when absent.
	 */
	fun toRestObject() = OrderListItem(
			extId = extId,
			creationTime = creationTime,
			updateTime = updateTime,
			amount = amount,
			currency = currency,
			client = client?.toRestObject(),
			status = status?.toRestObject(),
			company = company,
			address = address,
			skuCount = skuCount,
			productsCount = productsCount,
			products = products,
			discountAmount = discountAmount,
			comment = comment
	)


	/**
	 * The arguments are positional in constructor order up to products, so reordering the
	 * constructor parameters could silently swap same-typed ones such as creationTime and
	 * updateTime.
	 */
	companion object {
		// discountAmount and comment are copied as well; a missing value becomes 0f or an
		// empty comment.
		fun fromRestObject(it: OrderListItem) = OrderEntity(
				it.extId, it.creationTime, it.updateTime,
				it.amount,
				it.currency,
				it.client?.let{ clientShort -> ClientEntity.fromRestObject(clientShort) },
				it.status?.let{ orderStatus -> OrderStatusEntity.fromRestObject(orderStatus) },
				it.company, it.address, it.skuCount, it.productsCount, it.products,
				discountAmount = it.discountAmount ?: 0f,
				comment = it.comment ?: ""
		)
	}

}
