/*
 * Room converter pair that stores a nullable ModelSearchFilter as Gson JSON text and rebuilds the
 * object from it.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.ModelSearchFilter
import com.google.gson.Gson

class SearchFilterConverter {
    @TypeConverter
    fun fromString(value: String?): ModelSearchFilter? {
        // Null text gives a null filter.
        return Gson().fromJson(value, ModelSearchFilter::class.java)
    }

    @TypeConverter
    fun fromSearchFilter(filter: ModelSearchFilter?): String? {
        return Gson().toJson(filter)
    }
}
