/*
 * Builds Cicerone fragment screens for basket ordering and a model card, and each fragment is
 * created only when the navigator runs its lambda.
 */
package com.talsatec.b2b.ui.screens

import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.ui.basket_ordering.fragment.BasketOrderingFragment
import com.talsatec.b2b.ui.catalog_model_card.fragment.CatalogModelCardFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

object ScreenBasket {

    fun BasketOrderingScreen(cartData: Int, outOfStock: Int) = FragmentScreen("BasketOrderingScreen") {
        BasketOrderingFragment.newInstance(cartData, outOfStock)
    }

    /**
     * Uses the same key as ScreensCatalog.catalogModelCardScreen but passes only the model item.
     */
    fun catalogModelCardScreen(modelItem: ModelItem) = FragmentScreen("catalogModelCardScreen") {
        CatalogModelCardFragment.instance(modelItem)
    }
}
