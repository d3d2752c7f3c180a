/*
 * Sends a cart change request through the repository, not the API service.
 */
package com.talsatec.b2b.ui.orders_single_order.interactor

import com.talsatec.b2b.di.service.api.requests.CartChangeRequest

suspend fun SingleOrderInteractor.changeCartOnline(cartChange: CartChangeRequest) = repository.changeCart(cartChange)
