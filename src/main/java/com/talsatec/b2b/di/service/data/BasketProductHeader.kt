/*
 * Holds one basket product's header fields; only product_id and isUnavailable are read-only.
 */
package com.talsatec.b2b.di.service.data

class BasketProductHeader(
    var img: String,
    var patternCode: String?,
    var name: String,
    var skuMf: String,
    var model_id: Long,
    var storeType: String,
    val product_id: Long,
    val isUnavailable: Boolean
)
