/*
 * Sends a cart change request through the repository and returns its response, which carries a
 * list of short cart entries.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.ShortCartInfo

suspend fun OrdersInteractor.repeatUnsentOrderInOnlineCall(cartRequest: CartChangeRequest): BaseResponse<List<ShortCartInfo>> =
    repository.changeCart(cartRequest)
