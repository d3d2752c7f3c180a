/*
 * Immutable record of a product id, a count and an updatedAt long value.
 */
package com.talsatec.b2b.di.service.api.requests

data class CartMergeItem(
    val productId: Long,
    val count: Int,
    val updatedAt: Long
)
