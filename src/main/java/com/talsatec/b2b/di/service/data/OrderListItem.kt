/*
 * Order summary holding ids, times, amount, client, status, company and address. Products default
 * to null, discountAmount to 0f.
 */
package com.talsatec.b2b.di.service.data

class OrderListItem(
	val extId: Long,
	val creationTime: Long?,
	val updateTime: Long?,
	val amount: Float?,
	val currency: Currency?,
	val client: ClientShort?,
	val status: OrderStatus?,
	val company: Company?,
	val address: Address?,
	val skuCount: Int,
	val productsCount: Int?,
	val products: List<ProductInSingleOrder>? = null,
	var discountAmount: Float = 0f,
	var comment: String = ""
)
