/*
 * Converts fetched order list items into entities and stores them in one batch insert; items that
 * fail to convert are logged at debug level and left out.
 */
package com.talsatec.b2b.di.service.offline_db

import android.util.Log
import com.talsatec.b2b.di.service.data.OrderListItem
import com.talsatec.b2b.di.service.offline_db.entity.orders.OrderEntity

class OfflineOrderListSaver (private val interactor: ConteDataBaseInteractor) {
    suspend operator fun invoke(list: List<OrderListItem>) {
        val entityList = mutableListOf<OrderEntity>()
        list.forEach { item ->
            try {
                entityList.add(OrderEntity.fromRestObject(item))
            } catch (e:Exception) {
                Log.d("getOfflineOrderList", e.stackTraceToString())
            }
        }
        // Runs even when every item failed, passing an empty list.
        interactor.offlineDb.dbService.orderDao().insertList(entityList)
    }
}
