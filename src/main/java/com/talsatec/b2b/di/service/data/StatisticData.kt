/*
 * Holds nine nullable float values, each defaulting to zero, with no parceling or logic of its
 * own.
 */
package com.talsatec.b2b.di.service.data

data class StatisticData(
    val categories: Float? = 0F,
    val catalogs: Float? = 0F,
    val image: Float? = 0F,
    val preview: Float? = 0F,
    val icon_color: Float? = 0F,
    val users: Float? = 0F,
    val orders_without_product: Float? = 0F,
    val orders_with_product: Float? = 0F,
    val branded_catalog: Float? = 0F
)
