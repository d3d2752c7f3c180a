/*
 * Carries basket order fields as mutable properties with defaults: payment_type 1, confirm 0, and
 * the nullable company and address_existed 0.
 */
package com.talsatec.b2b.di.service.data

data class BasketOrderRequest(
    var payment_type: Int = 1,
    var address_new: String = "",
    var comment: String = "",
    var company: Int? = 0,
    var address_existed: Int? = 0,
    var confirm: Int = 0,
    var cartOrder: Int = 0,
    var outOfStock: Int = 0,
    var userId: Int = 0,
    var new_company_name: String? = null,
    var new_company_tax_number: String? = null
)
