/*
 * Carries order fields plus a required products list with no default; confirm defaults to 1 here,
 * and there are no cartOrder or outOfStock fields.
 */
package com.talsatec.b2b.di.service.data

data class BasketOrderWithProductsRequest(
    var payment_type: Int = 1,
    var address_new: String = "",
    var comment: String = "",
    var company: Int? = 0,
    var address_existed: Int? = 0,
    var confirm: Int = 1,
    var userId: Int = 0,
    var new_company_name: String? = null,
    var new_company_tax_number: String? = null
    , var products: List<OrderWithProductsProducts>
)
