/*
 * Writes a batch of downloaded models into the offline database: first each model's products, then
 * the model rows themselves. A shared counter gives every product a running sort position that
 * carries over between calls, and a shared brand list maps brand names to ids. Items that fail to
 * convert are logged and skipped, but a failure around the model insert is rethrown.
 */
package com.talsatec.b2b.di.service.offline_db

import android.util.Log
import com.talsatec.b2b.di.service.data.ModelOfflineItem
import com.talsatec.b2b.di.service.data.SimpleItemStringId
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ModelEntity
import com.talsatec.b2b.di.service.offline_db.entity.catalog.ProductsEntity
import kotlin.jvm.internal.Ref

class OfflineModelItemsSaver (
	private val interactor: ConteDataBaseInteractor,
	private val productsId: Ref.LongRef,
	private val brands: Ref.ObjectRef<List<SimpleItemStringId>>
) {
	
	suspend operator fun invoke (list: List<ModelOfflineItem>) {
		list.onEach { modelItem ->
			val productEntitiesList = mutableListOf<ProductsEntity>()
			modelItem.products.items.forEach { product ->
				try {
					val productEntity = ProductsEntity.fromRestObject(
						product,
						modelId = modelItem.id,
						images = modelItem.images,
						skuMf = product.skuMf,
						productName = modelItem.name,
						product_sorting = productsId.element,
						modelPatternCode = modelItem.patternCode ?: ""
					)
					// The counter only advances after a successful conversion, so skipped products
					// leave no gaps; starting at 5, three good products get 5, 6 and 7, leaving 8.
					productsId.element += 1L
					productEntitiesList.add(productEntity)
				} catch (exception: Exception) {
					Log.e("updateOfflineModelItems", exception.stackTraceToString())
				}
			}
			// Runs once per model, even when every product of that model failed and the list is
			// empty.
			interactor.offlineDb.dbService.productsDao().insertProducts(productEntitiesList)
		}
		
		try {
			val modelEntities = list.mapNotNull { item ->
				try {
					// An unmatched brand name falls back to an empty id instead of dropping the
					// model.
					val brandId = brands.element.find { it.name == item.brand }?.id ?: ""
					
					ModelEntity.fromRestObject(
						item,
						brandId
					)
				} catch (e: Exception) {
					Log.e("updateOfflineModelItems", e.stackTraceToString())
					null
				}
			}
			interactor.offlineDb.dbService.catalogModelDao().insert(modelEntities)
		} catch (e: Exception) {
			Log.e("updateOfflineModelItems", e.stackTraceToString())
			// Rethrown after logging so the caller learns that the model insert failed.
			throw e
		}
	}
	
}
