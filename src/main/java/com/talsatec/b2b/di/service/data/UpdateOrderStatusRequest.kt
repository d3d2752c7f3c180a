/*
 * Carries an order id and its new status string.
 */
package com.talsatec.b2b.di.service.data

class UpdateOrderStatusRequest(val id: Long, val status: String)
