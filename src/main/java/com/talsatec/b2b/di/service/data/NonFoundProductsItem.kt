/*
 * Each field is nullable but defaults to 0, "-" or 0 when omitted.
 */
package com.talsatec.b2b.di.service.data

data class NonFoundProductsItem(
    val id: Long? = 0,
    val sku: String? = "-",
    val count: Int? = 0
)
