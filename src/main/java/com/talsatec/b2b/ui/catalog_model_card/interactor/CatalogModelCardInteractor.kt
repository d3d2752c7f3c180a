/*
 * Loads a model's products, loads a model and changes the cart, choosing by
 * prefsService.offlineMode between the network repository and the local database repository. After
 * an online cart change, if offline data is loaded, the full server cart is fetched and replaces
 * the local cart.
 */
package com.talsatec.b2b.ui.catalog_model_card.interactor

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.api.requests.CartItem
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.di.service.data.Product
import com.talsatec.b2b.di.service.data.ShortCartInfo
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import com.talsatec.b2b.ui.catalog_model_card.repository.CatalogModelCardDbRepository
import com.talsatec.b2b.ui.catalog_model_card.repository.CatalogModelCardRepository
import com.talsatec.b2b.utils.exceptions.ModelNotFoundException

class CatalogModelCardInteractor(

    val repository: CatalogModelCardRepository,
    val dbRepository: CatalogModelCardDbRepository,
    var prefsService: PrefsService,
    var apiService: ApiService

) : BaseInteractor(prefsService, apiService) {

    suspend fun loadProducts(categoryId: String?, modelId: Long, mergeModelsWithSku: Boolean): List<Product> {
        return if (!prefsService.offlineMode) {
            val response = request { repository.loadProducts(categoryId, modelId, mergeModelsWithSku) }
            response.result.items
        } else {
            // Entries whose toRestObject throws are dropped, so one bad row doesn't fail the whole
            // list; categoryId isn't used here.
            dbRepository.loadProducts(modelId, mergeModelsWithSku).mapNotNull {
                try {
                    it.toRestObject()
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    suspend fun changeCart(cartChangeRequest: CartChangeRequest, forceOfflineChange: Boolean = false): List<ShortCartInfo> {

        // forceOfflineChange sends the change to the local database even when online.
        return if (!prefsService.offlineMode && !forceOfflineChange) {

            val result = request { repository.cartChange(cartChangeRequest) }

            // With no offline data loaded there is nothing to mirror, so the server result is
            // returned straight away.
            if (!dbRepository.isOfflineLoaded())
                return result

            // The user id falls back to 0 when the server gives null.
            val id = request { apiService.api.getActiveUser() }.await().result.id ?: 0

            val allCart = request { apiService.api.cartFullInfoAsync() }.await()

            // The local cart is cleared first so items removed on the server don't linger locally.
            dbRepository.clearAllCart()

            dbRepository.changeOnlineStateCart(CartChangeRequest(
                allCart.result.cartData.flatMap { cartResultData ->
                    cartResultData.cart?.singleList?.map {
                        // Every item of each store's cart becomes a CartItem carrying that store's
                        // id as text, or null when the store is missing; a cart without singleList
                        // adds nothing.
                        CartItem(it.product_id, it.count, cartResultData.store?.id?.toString())
                    } ?: listOf()
                }.toMutableList()
            ), id)

            // The result of the original change is returned, not the refreshed full cart.
            return result

        } else { // Режим оффлайн

            if (!dbRepository.isOfflineLoaded())
                return listOf()

            dbRepository.changeCart(cartChangeRequest)
        }
    }

    @Throws(ModelNotFoundException::class)
    suspend fun loadModelByModelId(id: Long): ModelItem {
        return if (!prefsService.offlineMode)
            request { repository.loadModelByIdAsync(id) }.result
        else {
            // A null lookup becomes ModelNotFoundException.
            dbRepository.loadModelByIdAsync(id)?.toRestObject() ?: throw ModelNotFoundException("Модель не найдена в базе")
        }
    }
}
