/*
 * Builds the Cicerone screen that opens ClientCardFragment for one client with the details it
 * shows; the fragment is created only when the navigator runs the lambda.
 */
package com.talsatec.b2b.ui.screens

import com.talsatec.b2b.di.service.data.ClientTypes
import com.talsatec.b2b.ui.client_item.fragment.ClientCardFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

object ScreensClient {
    fun clientCardScreen(
        fullName: String,
        position: String,
        mail: String,
        number: String,
        lastActive: String,
        countOfOrders: String,
        sumOfOrders: String,
        clientTypes: ClientTypes?,
        currentSymbol: String,
    ) = FragmentScreen("clientCardScreen") {
        // Arguments are positional, so their order must match newInstance's parameters;
        // clientTypes may be null.
        ClientCardFragment.newInstance(
            fullName,
            position,
            mail,
            number,
            lastActive,
            countOfOrders,
            sumOfOrders,
            clientTypes,
            currentSymbol
        )
    }
}
