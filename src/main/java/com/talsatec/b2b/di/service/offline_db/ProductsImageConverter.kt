/*
 * Room converter pair that stores a non-null List<ProductsImage> as a Gson JSON array string in
 * one column.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.ProductsImage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ProductsImageConverter {
    @TypeConverter
    fun fromString(value: String): List<ProductsImage> {
        // TypeToken preserves the ProductsImage element type.
        val listType = object : TypeToken<List<ProductsImage>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromList(list: List<ProductsImage>): String {
        return Gson().toJson(list)
    }
}
