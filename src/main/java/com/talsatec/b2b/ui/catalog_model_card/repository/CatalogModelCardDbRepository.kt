/*
 * Builds the model card's product list from the local database and answers whether offline data
 * exists. loadProducts reads the model's products, then overlays their counts in two passes: first
 * from the active client's offline basket, then from the cart returned by
 * basketDbApi.loadFullCart, so the second pass wins. Cart edits and clearing are passed straight
 * to basketDbApi.
 */
package com.talsatec.b2b.ui.catalog_model_card.repository

import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.data.ShortCartInfo
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ModelEntity
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ProductsEntity
import com.talsatec.b2b.utils.comporators.MergedSkuProductsComparator

class CatalogModelCardDbRepository(private val dbService: ConteDatabaseService) {

    suspend fun loadProducts(modelId:Long, mergeModelsWithSku: Boolean): List<ProductsEntity> {
        // With merging on, the merged-SKU query result is sorted by MergedSkuProductsComparator;
        // otherwise the plain model query is used unsorted.
        val singleProducts=
        if (!mergeModelsWithSku)
            dbService.dbService.productsDao().getProductsByModelId(modelId)
        else
            dbService.dbService.productsDao().getMergedProductsByModelId(modelId).sortedWith(MergedSkuProductsComparator())

        // With no active client the id falls back to 0, and that id is used for the basket lookup.
        val client=dbService.dbService.activeClientDao().getActiveClientById()?.id?:0

        val offlineCart = dbService.dbService.basketDao().getItemsByClientId(client)
        singleProducts.forEach {
            // the first offline basket item of this product gives the count
            offlineCart.filter { item -> item.product_id == it.id }.firstOrNull()?.let { item ->
                it.count = item.count
            }
        }
        // Runs after the basket pass, so a product with basket count 2 and cart count 3 ends at 3,
        // while products found in neither keep their stored count.
        dbService.basketDbApi.loadFullCart().cartData.forEach {
            singleProducts.forEach {singleProduct->
                it.cart?.singleList?.forEach {singleCartProduct ->
                    if(singleCartProduct.product_id==singleProduct.id)
                        singleProduct.count=singleCartProduct.count
                }
            }
        }
        return singleProducts
    }

    suspend fun changeCart(cartChangeRequest: CartChangeRequest):List<ShortCartInfo> = dbService.basketDbApi.changeCart(cartChangeRequest)
    suspend fun clearAllCart() { dbService.basketDbApi.clearAllCart() }
    suspend fun isOfflineLoaded()= dbService.dbService.lastOnlineLoadDao().getDate()!=null


    suspend fun changeOnlineStateCart(cartChangeRequest: CartChangeRequest, clientId:Int) {
        dbService.basketDbApi.changeCart(cartChangeRequest, clientId)
    }

    suspend fun loadModelByIdAsync(id: Long):ModelEntity?
        = dbService.dbService.catalogModelDao().getModelById(id)




    /**
     * Unlike isOfflineLoaded, a stored date of 0 also counts as not loaded.
     */
    suspend fun isDataBaseLoaded():Boolean {
         return !(dbService.dbService.lastOnlineLoadDao().getDate()?.date==null
                || dbService.dbService.lastOnlineLoadDao().getDate()?.date==0L)
    }
}
