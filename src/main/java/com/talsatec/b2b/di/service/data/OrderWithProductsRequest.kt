/*
 * Carries an update timestamp and a withProducts flag that defaults to 1.
 */
package com.talsatec.b2b.di.service.data

data class OrderWithProductsRequest(
    var withProducts: Int = 1,
    var updateDate: Long,
)
