/*
 * Wraps a list of Order items in the order field.
 */
package com.talsatec.b2b.di.service.data

data class ClientsOrdersList (

    val order: List<Order>

)
