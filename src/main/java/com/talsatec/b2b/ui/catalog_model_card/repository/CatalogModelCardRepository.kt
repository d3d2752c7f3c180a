/*
 * Fetches model card data over the remote API: each method starts a deferred request, suspends on
 * await and returns its response.
 */
package com.talsatec.b2b.ui.catalog_model_card.repository

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.di.service.data.ProductResponse
import com.talsatec.b2b.di.service.data.ProductsRequest
import com.talsatec.b2b.di.service.data.ShortCartInfo

class CatalogModelCardRepository (val apiService: ApiService) {

    suspend fun loadProducts(categoryId: String?, modelId: Long, merge_models_with_sku:Boolean): BaseResponse<ProductResponse> = apiService.getApi().loadProductsAsync(ProductsRequest(categoryId, modelId, merge_models_with_sku)).await()
    /**
     * Returns only the response's result list, while the other two methods hand back the whole
     * response.
     */
    suspend fun cartChange(cartChangeRequest: CartChangeRequest): List<ShortCartInfo> = apiService.api.cartRequestChangeAsync(cartChangeRequest).await().result
    /**
     * The id is sent as a string.
     */
    suspend fun loadModelByIdAsync(id: Long): BaseResponse<ModelItem> =apiService.api.loadModelByIdAsync(id.toString()).await()

}
