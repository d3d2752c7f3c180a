/*
 * Collects factory functions for the app's main Cicerone fragment screens: tabs, home, catalog,
 * basket, clients, orders, more, the filters and the scanner. Each call returns a new
 * FragmentScreen whose string key names the screen to the router. Its lambda builds the fragment
 * only when the navigator needs it, so the arguments are captured at call time and handed to the
 * fragment factory then.
 */
package com.talsatec.b2b.ui.screens

import com.talsatec.b2b.di.service.data.ProfileDataInfo
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.ui.base.fragment.TabContainerFragment
import com.talsatec.b2b.ui.basket.fragment.BasketFragment
import com.talsatec.b2b.ui.catalog.fragment.CatalogFragment
import com.talsatec.b2b.ui.clients.fragment.ClientsFragment
import com.talsatec.b2b.ui.common.fragment.FullScreenFilterFragment
import com.talsatec.b2b.ui.home.fragment.HomeFragment
import com.talsatec.b2b.ui.more.fragment.MoreFragment
import com.talsatec.b2b.ui.orders.fragment.FullScreenPagingFilterFragment
import com.talsatec.b2b.ui.orders.fragment.OrdersFragment
import com.talsatec.b2b.ui.orders_single_order.fragment.SingleOrderFragment
import com.talsatec.b2b.ui.scanner.fragment.ScannerFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

object Screens {

    fun Tab(tabName: String) =
        FragmentScreen("Tab") { TabContainerFragment.getNewInstance(tabName) }

    fun HomeScreen() =
        FragmentScreen("HomeScreen") { HomeFragment.getInstance() }

    fun CatalogScreen() =
        FragmentScreen("CatalogScreen") { CatalogFragment() }

    fun BasketScreen() =
        FragmentScreen("BasketScreen") { BasketFragment() }

    /**
     * The key here is "Client", unlike the other screens in this object, whose keys match their
     * function names.
     */
    fun ClientsScreen() =
        FragmentScreen("Client") { ClientsFragment.newInstance() }

    fun OrdersScreen() =
        FragmentScreen("OrdersScreen") { OrdersFragment() }

    /**
     * isUnsentOfflineOrder defaults to false, so SingleOrderScreen(42) passes (42, false) to the
     * fragment.
     */
    fun SingleOrderScreen(orderId: Long, isUnsentOfflineOrder: Boolean = false) =
        FragmentScreen("SingleOrderScreen") { SingleOrderFragment.newInstance(orderId, isUnsentOfflineOrder) }

    fun MoreScreen() =
        FragmentScreen("MoreScreen") { MoreFragment() }

    fun FullScreenFilterScreen(
        resultListenerKey: String,
        checkType: FullScreenFilterFragment.Companion.CheckType,
        titleText: String,
        mutableList: List<FilterItem>,
        info: ProfileDataInfo? = null,
        adapterStyle: FullScreenFilterFragment.Companion.AdapterViewStyle =
            FullScreenFilterFragment.Companion.AdapterViewStyle.OnlyName,
        ) = FragmentScreen("FullScreenFilterScreen") {
        // Arguments reach newInstance in a different order from this signature, with adapterStyle
        // before info; info defaults to null and adapterStyle defaults to OnlyName.
        FullScreenFilterFragment.newInstance(
            resultListenerKey, checkType, titleText, mutableList, adapterStyle, info
        )
    }

    fun FullScreenPagingFilterScreen(
        resultListenerKey: String,
        titleText: String,
        clientPosition: Int?,
        clientID: Int?
    ) = FragmentScreen("FullScreenPagingFilterScreen") {
        // clientPosition and clientID may be null and are passed on unchanged.
        FullScreenPagingFilterFragment.newInstance(
            resultListenerKey, titleText, clientPosition, clientID
        )
    }

    fun ScannerScreen() =
        FragmentScreen("ScannerScreen") {
            ScannerFragment()
        }
}
