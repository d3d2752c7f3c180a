/*
 * Splits an order's products into available, unavailable and delayed lists and derives combined
 * views from them each time they are read.
 */
package com.talsatec.b2b.di.service.data

class ProductsInSingleOrder(
	val inAvailable: List<ProductInSingleOrder>,
	val unavailable: List<ProductInSingleOrder>,
	val delayAvailable: List<ProductInSingleOrder>
) {

	/**
	 * Built anew by concatenation on every read, in that order.
	 */
	val singleList: List<ProductInSingleOrder>
		get() = inAvailable + unavailable + delayAvailable

	val singleListCount: Int
		get() = singleList.size

	/**
	 * Sums item counts rather than lines. For example, counts 2 and 3 give 5, while
	 * singleListCount gives 2.
	 */
	val productsCount: Int
		get() = singleList.sumOf { it.count }
}
