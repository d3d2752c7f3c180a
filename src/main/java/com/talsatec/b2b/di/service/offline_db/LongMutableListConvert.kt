/*
 * Room converter pair storing a List<Long> column as a Gson JSON array string, for example
 * listOf(1L, 2L) as "[1,2]".
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LongMutableListConvert {

    @TypeConverter
    fun fromString(value: String): List<Long> {
        // TypeToken keeps the Long element type past erasure.
        val listType = object : TypeToken<List<Long>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromList(list: List<Long>): String {
        return Gson().toJson(list)
    }
}
