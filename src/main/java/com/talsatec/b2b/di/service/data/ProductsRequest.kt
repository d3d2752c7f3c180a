/*
 * Request parameters: a nullable category string, a model id and a merge_models_with_sku flag.
 */
package com.talsatec.b2b.di.service.data

data class ProductsRequest(
    var category: String?,
    var model: Long,
    var merge_models_with_sku: Boolean
)
