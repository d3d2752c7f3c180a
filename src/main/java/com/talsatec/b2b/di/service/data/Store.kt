/*
 * Holds prepayment settings and a currency string for a store.
 */
package com.talsatec.b2b.di.service.data

data class Store(
    val prepaymentAvailable: Boolean = false,
    val prepaymentDiscount: Int = 0,
    val prepaymentDiscountType: Int = 0,
    val currency: String = ""
)
