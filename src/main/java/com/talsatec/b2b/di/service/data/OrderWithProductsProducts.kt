/*
 * Holds an id and a count, with no serialization logic.
 */
package com.talsatec.b2b.di.service.data

class OrderWithProductsProducts(
	val id: Long,
	val count: Int
)
