/*
 * Room converter pair that stores a nullable OrderStatus as Gson JSON text and parses it back.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.OrderStatus
import com.google.gson.Gson

class OrderStatusConverter {
    /**
     * Null column text gives a null status.
     */
    @TypeConverter
    fun fromString(value: String?): OrderStatus? =
        Gson().fromJson(value, OrderStatus::class.java)
    @TypeConverter
    fun fromCurrency(value: OrderStatus?): String? = Gson().toJson(value)
}
