/*
 * Identifies an order to repeat; clearCart is null unless it is given.
 */
package com.talsatec.b2b.di.service.data

data class RepeatOrderRequest (val id: Int, val clearCart: Int? = null)
