/*
 * Converts downloaded catalog models into database rows in two passes. The first pass turns each
 * model's products into product rows and inserts them model by model, numbering them with a sort
 * index shared through productIndex so the numbering continues across calls. The second pass
 * builds one model row per model, looking up the brand id by name, and inserts them together. A
 * product or model that fails to convert is logged and skipped.
 */
package com.talsatec.b2b.di.service.offline_db

import android.util.Log
import com.talsatec.b2b.di.service.data.ModelOfflineItem
import com.talsatec.b2b.di.service.data.SimpleItemStringId
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ModelEntity
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ProductsEntity
import kotlin.jvm.internal.Ref

/**
 * Update models(with products) of categories and add too DB
 *
 * @param offlineCatalogItems list model items
 * @param productIndex for insert in to room DB
 * @param brandsList brands list with ids
 */

internal suspend fun ConteDataBaseInteractor.updateOfflineModelItems(
    offlineCatalogItems: List<ModelOfflineItem>,
    productIndex: Ref.LongRef,
    brandsList: Ref.ObjectRef<List<SimpleItemStringId>>
) {

    offlineCatalogItems.forEach {

        val currentProductEntities = arrayListOf<ProductsEntity>()

        it.products.items.forEach { product ->
            try {

                currentProductEntities.add(
                    ProductsEntity.fromRestObject(
                        product,
                        modelId = it.id,
                        images = it.images,
                        skuMf = product.skuMf,
                        productName = it.name,
                        product_sorting = productIndex.element,
                        it.patternCode ?: ""
                    )
                )

                // The index advances only after a successful conversion; starting at 10 with three
                // products where the second fails, the rows get 10 and 11 and the next model
                // starts at 12.
                productIndex.element++

            } catch (e: Exception) {
                Log.e("updateOfflineModelItems", e.stackTraceToString())
            }
        }

        offlineDb.dbService.productsDao().insertProducts(currentProductEntities)
    }

    try {

        val entities = arrayListOf<ModelEntity>()
        offlineCatalogItems.forEach {

            try {

                // When no brand has a matching name, the model is stored with an empty brand id.
                val id =
                    brandsList.element.firstOrNull { brand -> brand.name == it.brand }?.id ?: ""

                entities.add(
                    ModelEntity.fromRestObject(
                        it,
                        id
                    )
                )

            } catch (e: Exception) {
                Log.e("updateOfflineModelItems", e.stackTraceToString())
            }
        }

        offlineDb.dbService.catalogModelDao().insert(entities)


    } catch (e: Exception) {
        // A failed model insert is logged and rethrown; the product rows inserted earlier remain.
        Log.e("updateOfflineModelItems", e.stackTraceToString())
        throw e
    }
}
