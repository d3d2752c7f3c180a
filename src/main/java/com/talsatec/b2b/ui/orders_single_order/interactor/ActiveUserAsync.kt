/*
 * Fetches the active user through the interactor's API service, suspending until it returns.
 */
package com.talsatec.b2b.ui.orders_single_order.interactor

suspend fun SingleOrderInteractor.activeUserAsync() = apiService.getApi().getActiveUser()
