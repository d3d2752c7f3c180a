/*
 * Room type converter that stores a list of CategoryEntity as a single JSON array string through
 * Gson, with non-null types both ways.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.offline_db.entity.catalog.CategoryEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CategoryListConverter {
    @TypeConverter
    fun fromString(value: String): List<CategoryEntity> {
        // Without this TypeToken, Gson would not know the element type and could not build
        // CategoryEntity objects.
        val listType = object : TypeToken<List<CategoryEntity>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromList(list: List<CategoryEntity>): String {
        return Gson().toJson(list)
    }
}
