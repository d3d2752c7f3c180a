/*
 * Wraps a list of Product items with a separate integer count.
 */
package com.talsatec.b2b.di.service.data

class ProductResponse (
    val count: Int,
    val items: List<Product>
)
