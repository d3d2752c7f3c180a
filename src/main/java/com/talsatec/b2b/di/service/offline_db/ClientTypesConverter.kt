/*
 * Room type converter that saves a ClientTypes value as Gson JSON text and rebuilds it from that
 * text.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.ClientTypes
import com.google.gson.Gson

class ClientTypesConverter {
    @TypeConverter
    fun fromString(value: String?): ClientTypes? {
        val gson = Gson()
        return gson.fromJson(value, ClientTypes::class.java)
    }

    @TypeConverter
    fun fromClientTypes(clientTypes: ClientTypes?): String? {
        // Gson serializes a null ClientTypes as the text null.
        val gson = Gson()
        return gson.toJson(clientTypes)
    }
}
