/*
 * Converts REST order list items to OrderEntity rows, then writes them to the offline order table
 * with a single insertList call.
 */
package com.talsatec.b2b.di.service.offline_db

import android.util.Log

import com.talsatec.b2b.di.service.data.OrderListItem
import com.talsatec.b2b.di.service.offline_db.entity.orders.OrderEntity

import java.util.ArrayList

suspend fun ConteDataBaseInteractor.insertNewOrders(orderList:List<OrderListItem>){
    val orderItemList = ArrayList<OrderEntity>()
    orderList.forEach {
        try {
            orderItemList.add(OrderEntity.fromRestObject(it))
        } catch (e: Exception) {
            // An order that fails conversion is dropped and logged, and the rest are still
            // inserted together.
            Log.d("getNewOrders", e.stackTraceToString())
        }
    }
    // Called after the loop, so the batch holds only orders that converted.
    offlineDb.dbService.orderDao().insertList(orderItemList)
}
