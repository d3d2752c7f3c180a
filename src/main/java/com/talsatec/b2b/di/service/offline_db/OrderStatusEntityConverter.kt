/*
 * Room converter pair that stores a nullable OrderStatusEntity in one text column as Gson JSON and
 * parses it back on read.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.offline_db.entity.orders.OrderStatusEntity
import com.google.gson.Gson

class OrderStatusEntityConverter {
    @TypeConverter
    fun fromString(value: String?): OrderStatusEntity? =
        Gson().fromJson(value, OrderStatusEntity::class.java)

    @TypeConverter
    fun fromCurrency(value: OrderStatusEntity?): String? =
        Gson().toJson(value)
}
