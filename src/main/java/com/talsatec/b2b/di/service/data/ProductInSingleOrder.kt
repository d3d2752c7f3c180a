/*
 * Describes one product line of an order: identifiers, naming, amount and price, current and old
 * counts, currency, images and available stock. Only count, isSelected, isUnavailable, storeType
 * and priceClient can change after construction. isSelected defaults to false, storeType to an
 * empty string, and both price fields to 0f.
 */
package com.talsatec.b2b.di.service.data

class ProductInSingleOrder(
	val id: Long,
	val model_id: Long,
	val product_id: Long,
	val patternCode: String?,
	val sku: String,
	val skuMf: String,
	val name: String,
	val color: String,
	val colorSrc: String,
	val size: String,
	val amount: Float,
	val price: Float,
	var count: Int,
	val oldCount: Int,
	val currency: Currency,
	val images: SingleProductImages,
	val maxCountAvailable: Int,
	var isSelected: Boolean = false,
	var isUnavailable: Boolean,
	var storeType: String = "",
	var priceClient: Float = 0f,
	val retailPrice: Float = 0f
)
