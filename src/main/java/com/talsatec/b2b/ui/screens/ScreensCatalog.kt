/*
 * Builds Cicerone fragment screens for catalog navigation: nested categories, model lists, the
 * model filter, a model card, and a fullscreen photo and video viewer. Each function captures its
 * arguments and leaves fragment creation to the lambda that the navigator runs, and each screen is
 * keyed by its function's name.
 */
package com.talsatec.b2b.ui.screens

import com.talsatec.b2b.di.service.api.requests.CatalogModelsRequest
import com.talsatec.b2b.di.service.data.CatalogFilters
import com.talsatec.b2b.di.service.data.CategoryFilter
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.di.service.data.ProductsImage
import com.talsatec.b2b.di.service.data.VideoItem
import com.talsatec.b2b.ui.catalog_model_card.fragment.CatalogModelCardFragment
import com.talsatec.b2b.ui.catalog_model_card.fragment.FullScreenModelImagesFragment
import com.talsatec.b2b.ui.catalog_models.fragment.CatalogModelsFilterFragment
import com.talsatec.b2b.ui.catalog_models.fragment.CatalogModelsFragment
import com.talsatec.b2b.ui.catalog_nested_categories.fragment.CatalogNestedCategoriesFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

object ScreensCatalog {

    fun catalogNestedCategoriesScreen(selectedCategory: CategoryFilter) =
        FragmentScreen("catalogNestedCategoriesScreen") {
            CatalogNestedCategoriesFragment.newInstance(selectedCategory)
        }

    fun catalogModelsScreen(
        categoryFilter: CategoryFilter,
        catalogModelsRequest: CatalogModelsRequest,
        openSearch: Boolean? = null,
        isNeedTextDividers: Boolean = true,
    ) =
        FragmentScreen("catalogModelsScreen") {
            // openSearch defaults to null and isNeedTextDividers to true, so
            // catalogModelsScreen(category, request) passes (category, request, null, true).
            CatalogModelsFragment.newInstance(
                categoryFilter, catalogModelsRequest, openSearch, isNeedTextDividers
            )
        }

    fun catalogModelsFilterScreen(
        listenerKey: String,
        request: CatalogModelsRequest?,
        allFilters: CatalogFilters
    ) =
        FragmentScreen("catalogModelsFilterScreen") {
            // request may be null while allFilters is required, and listenerKey is handed to the
            // fragment unchanged.
            CatalogModelsFilterFragment.newInstance(listenerKey, request, allFilters)
        }

    fun catalogModelCardScreen(modelItem: ModelItem? = null, modelId: Long? = null) =
        FragmentScreen("catalogModelCardScreen") { CatalogModelCardFragment.instance(modelItem, modelId) }

    fun catalogFullscreenModelPhotoScreen(
        listOfPhotos: List<ProductsImage>,
        listOfVideos: List<VideoItem>,
        productsVideo: List<VideoItem>,
        clickedPosition: Int
    ) =
        FragmentScreen("catalogFullscreenModelPhotoScreen") {
            FullScreenModelImagesFragment.newInstance(
                listOfPhotos, listOfVideos, productsVideo, clickedPosition
            )
        }
}
