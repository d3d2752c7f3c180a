/*
 * Holds one order: its ids, creation and update times, amounts, comment, and nested client,
 * status, company and address objects.
 */
package com.talsatec.b2b.di.service.data

/**
 * Only type can be null, and no field has a default, so every value must be given.
 */
class SingleOrder(
    val id: Long,
    val extId: Long,
    val creationTime: Long,
    val updateTime: Long,
    val amount: Float,
    val discountAmount: Float,
    val comment: String,
    val currency: com.talsatec.b2b.di.service.data.Currency,
    val client: com.talsatec.b2b.di.service.data.ClientShort,
    val status: com.talsatec.b2b.di.service.data.OrderStatus,
    val company: com.talsatec.b2b.di.service.data.Company,
    val address: com.talsatec.b2b.di.service.data.Address,
    val type: com.talsatec.b2b.di.service.data.OrderType?,
    val isReserved: Boolean
)
