/*
 * Summarizes a cart with its amounts, count, currency, type and store names. Every field has a
 * default, so an empty constructor call works.
 */
package com.talsatec.b2b.di.service.data

data class ShortCartInfo (
    var baseTotalAmount: Float = 0.0f,
    var totalCount: Int? = 0,
    var totalAmount: Float = 0.0f,
    var currency: com.talsatec.b2b.di.service.data.Currency? = com.talsatec.b2b.di.service.data.Currency(),
    var type: String = "",
    var cartUpdate: Long? = 0L,
    var outOfStock: Int = 0,
    var storeName: String? = null,
    var mainStoreName: String? = null,
    var typeName: String? = null,
)
