/*
 * Runs sendUnsentOrders again from the start and returns its result.
 */
package com.talsatec.b2b.ui.orders.interactor

suspend fun OrdersInteractor.sendUnsentOrdersResume(): Any? =
    sendUnsentOrders()
