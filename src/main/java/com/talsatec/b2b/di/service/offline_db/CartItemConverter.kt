/*
 * Room type converter that keeps a list of OrderCartItem as one JSON array string through Gson;
 * both directions take and return non-null types.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.offline_db.entity.basket.OrderCartItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CartItemConverter {
    @TypeConverter
    fun fromString(value: String): List<OrderCartItem> {
        // The anonymous TypeToken subclass records List<OrderCartItem>, so Gson knows the element
        // class at runtime.
        val listType = object : TypeToken<List<OrderCartItem>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromList(list: List<OrderCartItem>): String {
        return Gson().toJson(list)
    }
}
