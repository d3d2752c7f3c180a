/*
 * Serves catalog filters, models, cart totals and user settings. When offline mode is on it reads
 * from the local database repository; otherwise it calls the remote repository through the
 * inherited request wrapper. Online filter results have their lists sorted by name. Online model
 * results can also get local image and photo fields, taken from stored model entities by
 * changeImagePathsToLocal with help from emptyToNullModelImage.
 */
package com.talsatec.b2b.ui.catalog_models.interactor

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.CatalogModelsRequest
import com.talsatec.b2b.di.service.api.responses.CatalogFiltersResponse
import com.talsatec.b2b.di.service.api.responses.CatalogModelsResponse
import com.talsatec.b2b.di.service.data.ModelImages
import com.talsatec.b2b.di.service.data.UserSettings
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ModelEntity
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.ui.catalog_models.repository.CatalogModelsDBRepository
import com.talsatec.b2b.ui.catalog_models.repository.CatalogModelsRepository

class CatalogModelsInteractor(
    val repository: CatalogModelsRepository,
    val dbRepository: CatalogModelsDBRepository,
    val prefsService: PrefsService,
    apiService: ApiService
) : BaseInteractor(prefsService, apiService) {
    suspend fun loadFilters(
        categoryId: Long,
        productTag: String = ""
    ): CatalogFiltersResponse {
        // In offline mode filters come from the database, and productTag is not used.
        if (prefsService.getOfflineMode()) {
            return dbRepository.loadFilters(categoryId)
        }
        val baseResponse =
            request { repository.loadFilters(categoryId, productTag) }
        // Each of the five filter lists is sorted by name, and the !! means a response lacking
        // filters or any of these lists throws a NullPointerException.
        baseResponse.result.filters!!.filtered_brands =
            baseResponse.result.filters!!.filtered_brands!!.sortedBy { it.name }
        baseResponse.result.filters!!.filtered_sizes =
            baseResponse.result.filters!!.filtered_sizes!!.sortedBy { it.name }
        baseResponse.result.filters!!.filtered_colors =
            baseResponse.result.filters!!.filtered_colors!!.sortedBy { it.name }
        baseResponse.result.filters!!.filtered_density =
            baseResponse.result.filters!!.filtered_density!!.sortedBy { it.name }
        baseResponse.result.filters!!.filtered_skuMf =
            baseResponse.result.filters!!.filtered_skuMf!!.sortedBy { it.name }
        return baseResponse.result
    }

    suspend fun loadModels(catalogModelRequest: CatalogModelsRequest): CatalogModelsResponse {
        if (prefsService.getOfflineMode()) {
            return dbRepository.loadModels(catalogModelRequest)
        }
        val baseResponse =
            request { repository.loadModels(catalogModelRequest) }

        val catalogModelsResponse = baseResponse.result

        // Local paths are applied only when offline support is enabled and the database is loaded;
        // otherwise the remote response is returned as received.
        if (!prefsService.getOfflineSupport() || !dbRepository.isDataBaseLoaded()) {
            return catalogModelsResponse
        }

        // Colour splitting counts only when both search fields are null or empty; for example,
        // isSplitByColor true with search "" stays true, but any search text makes it false.
        val isSplitByColor =
            catalogModelRequest.isSplitByColor && catalogModelRequest.search.isNullOrEmpty() && catalogModelRequest.catalogSearch.isNullOrEmpty()

        return changeImagePathsToLocal(catalogModelsResponse, isSplitByColor)
    }

    suspend fun loadTotalAmount() =
        request { repository.loadCartInfo() }

    suspend fun setUserSettings(userSettings: UserSettings) {
        // In offline mode the settings are not sent and nothing is reported to the caller.
        if (prefsService.getOfflineMode()) {
            return
        }

        request { repository.setSettings(userSettings) }
    }

    private suspend fun changeImagePathsToLocal(
        catalogModelsResponse: CatalogModelsResponse,
        isSplitByColor: Boolean
    ): CatalogModelsResponse {
        var modelEntity: ModelEntity? = null
        catalogModelsResponse.items?.forEach { item ->
            // The stored entity is reused while consecutive items share the same id
            if (modelEntity == null || item.id != modelEntity?.id) {
                // An item with a null id is looked up as id 0.
                modelEntity = dbRepository.getModelById(item.id ?: 0)
            }
            if (isSplitByColor) {
                // Picks the item's photo whose original equals the item's own original image, and
                // item.photos must be non-null here.
                val currentPhoto = item.photos!!.firstOrNull { it?.original == item.images?.original }
                currentPhoto?.colorCodes?.let { colorCodes ->
                    val correspondingPhoto = modelEntity?.photos?.firstOrNull {
                        // Two colour code lists match when each contains every code of the other,
                        // so order does not matter: [red, blue] matches [blue, red].
                        it?.colorCodes != null && it.colorCodes!!.containsAll(colorCodes) && colorCodes.containsAll(it.colorCodes!!)
                    }
                    // If no stored photo matches, the item's localImage and localPhoto are left as
                    // they were.
                    correspondingPhoto?.let { photo ->
                        item.localImage = ModelImages(photo.original, photo.original)
                        item.localPhoto = modelEntity?.photos ?: item.photos
                    }
                }
            } else {
                // A stored image whose original and thumb_grid are both empty falls back to the
                // remote images.
                item.localImage = emptyToNullModelImage(modelEntity?.images) ?: item.images
                item.localPhoto = modelEntity?.photos ?: item.photos
            }
        }
        return catalogModelsResponse
    }

    /**
     * Returns null for a null image or one whose original and thumb_grid are both null or empty;
     * any other image is returned as given.
     */
    private fun emptyToNullModelImage(image: ModelImages?): ModelImages? {
        return if (image == null) null
        else if (image.original.isNullOrEmpty() && image.thumb_grid.isNullOrEmpty()) null
        else image
    }
}
