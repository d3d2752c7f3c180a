/*
 * Mutable cart summary; outOfStock and symbol have no defaults, and every numeric field defaults
 * to zero.
 */
package com.talsatec.b2b.di.service.data

data class BasketCartInfo(
    var baseTotalAmount: Float = 0F,
    var totalAmount: Float = 0F,
    var storeId: Int = 0,
    var outOfStock: Int,
    var symbol: String,
    var totalCount: Int? = 0,
    var totalSku: Int? = 0
)
