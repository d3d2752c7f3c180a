/*
 * Room converter pair that stores a nullable SimpleItem in one text column as Gson JSON and reads
 * it back.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.SimpleItem
import com.google.gson.Gson

class SimpleItemConvertor {
    @TypeConverter
    fun fromString(value: String?): SimpleItem?  {
        return Gson().fromJson(value, SimpleItem::class.java)
    }

    @TypeConverter
    fun fromCity(value: SimpleItem?): String? {
        return Gson().toJson(value)
    }
}
