/*
 * Loads the full cart from the repository and returns it unchanged.
 */
package com.talsatec.b2b.ui.orders.interactor

import com.talsatec.b2b.di.service.data.FullCartInfo

suspend fun OrdersInteractor.repeatOrderCartCall(): FullCartInfo =
    repository.loadFullCart()
