/*
 * Room type converter that writes a ClientSimpleItem as Gson JSON text and reads that text back
 * into the object.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.ClientSimpleItem
import com.google.gson.Gson

class ClientSimpleItemConvertor {
    @TypeConverter
    fun fromString(value: String?): ClientSimpleItem? {
        // A null column string yields null, because Gson returns null for null JSON.
        val gson = Gson()
        return gson.fromJson(value, ClientSimpleItem::class.java)
    }

    @TypeConverter
    fun fromCurrency(value: ClientSimpleItem?): String? {
        val gson = Gson()
        return gson.toJson(value)
    }
}
