/*
 * Room type converter that flattens a list of strings into one comma-separated column and splits
 * it back.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter

class CategoriesConverter {
    @TypeConverter
    fun fromString(value: String?): List<String?>? {
        // Parts are trimmed, so "a, b" reads as [a, b], and saving that list writes "a,b".
        return value?.split(",")?.map { it.trim() }
    }

    @TypeConverter
    fun fromCategories(categories: List<String?>?): String? {
        return categories?.joinToString(",")
    }
}
