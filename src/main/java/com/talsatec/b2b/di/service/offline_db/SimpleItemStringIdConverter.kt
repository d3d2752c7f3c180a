/*
 * Room converter pair that stores a nullable SimpleItemStringId as Gson JSON text and parses that
 * text back into the object.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.SimpleItemStringId
import com.google.gson.Gson

class SimpleItemStringIdConverter {
    @TypeConverter
    fun fromString(value: String?): SimpleItemStringId? {
        return Gson().fromJson(value, SimpleItemStringId::class.java)
    }

    @TypeConverter
    fun fromSimpleItemStringId(item: SimpleItemStringId?): String? {
        return Gson().toJson(item)
    }
}
