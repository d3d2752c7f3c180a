/*
 * Collects Cicerone screens for the More section and related flows, each keyed by a fixed string
 * equal to its function name. Screens without input construct their fragment directly. Screens
 * that carry data forward it through the fragment's newInstance or instance factory, so the values
 * reach the fragment only when the navigator builds it.
 */
package com.talsatec.b2b.ui.screens

import com.talsatec.b2b.di.service.api.requests.OrdersListRequest
import com.talsatec.b2b.di.service.data.ClientShort
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.di.service.data.OrderStatus
import com.talsatec.b2b.di.service.data.OrderType
import com.talsatec.b2b.di.service.data.ProfileDataInfo
import com.talsatec.b2b.ui.brands.fragment.BrandsFragment
import com.talsatec.b2b.ui.catalog_model_card.fragment.CatalogModelCardFragment
import com.talsatec.b2b.ui.more.fragment.AboutApplicationFragment
import com.talsatec.b2b.ui.more.fragment.ChangePasswordFragment
import com.talsatec.b2b.ui.more.fragment.ConfigurationsFragment
import com.talsatec.b2b.ui.more.fragment.DownloadPriceFragment
import com.talsatec.b2b.ui.orders.fragment.OrdersFilterFragment
import com.talsatec.b2b.ui.profile.fragment.ChangeCityFragment
import com.talsatec.b2b.ui.profile.fragment.ProfileFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

object ScreensMore {
    fun ProfileScreen() = FragmentScreen("ProfileScreen") {
        ProfileFragment()
    }

    fun CityChangeScreen(info: ProfileDataInfo) = FragmentScreen("CityChangeScreen") {
        ChangeCityFragment.newInstance(info)
    }

    fun ChangePasswordScreen() = FragmentScreen("ChangePasswordScreen") {
        ChangePasswordFragment()
    }

    fun ConfigurationsScreen() = FragmentScreen("ConfigurationsScreen") {
        ConfigurationsFragment()
    }

    fun DownloadPriceScreen() = FragmentScreen("DownloadPriceScreen") {
        DownloadPriceFragment()
    }

    fun BrandsCatalogScreen() = FragmentScreen("BrandsCatalogScreen") {
        BrandsFragment()
    }

    /**
     * clientPosition and activeClientId default to null, so callers that do not pick a client can
     * omit them; the request and the three lists are handed over as given.
     */
    fun OrdersFilterScreen(
        resultListenerKey: String,
        ordersListRequest: OrdersListRequest,
        orderTypesList: List<OrderType>,
        orderStatusList: List<OrderStatus>,
        clientList: List<ClientShort>,
        clientPosition: Int? = null,
        activeClientId: Int? = null
    ) = FragmentScreen("OrdersFilterScreen") {
        // Seven positional arguments: any reorder here or in newInstance would swap same-typed
        // values, such as the two Int? parameters, without a compile error.
        OrdersFilterFragment.newInstance(
            resultListenerKey,
            ordersListRequest,
            orderTypesList,
            orderStatusList,
            clientList,
            clientPosition,
            activeClientId,
        )
    }

    fun AboutApplicationScreen() = FragmentScreen("AboutApplicationScreen") {
        AboutApplicationFragment()
    }

    /**
     * The key keeps this lowercase spelling, so lookups by key must match it exactly.
     */
    fun catalogModelCardScreen(modelItem: ModelItem) = FragmentScreen("catalogModelCardScreen") {
        CatalogModelCardFragment.instance(
            modelItem
        )
    }
}
