/*
 * Room converter pair that stores a non-null List<ProductInSingleOrder> as one Gson JSON array
 * string and parses it back.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.ProductInSingleOrder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ProductInSingleOrderListConvert {
    @TypeConverter
    fun fromString(value: String): List<ProductInSingleOrder> {
        // The generic TypeToken lets Gson create ProductInSingleOrder elements despite erasure.
        val listType = object : TypeToken<List<ProductInSingleOrder>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromList(list: List<ProductInSingleOrder>): String {
        return Gson().toJson(list)
    }
}
