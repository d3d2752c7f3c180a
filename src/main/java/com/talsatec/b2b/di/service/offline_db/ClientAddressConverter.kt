/*
 * Room type converter that keeps a list of ClientAddressEntity as one JSON array string via Gson,
 * taking and returning non-null values.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientAddressEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ClientAddressConverter {
    @TypeConverter
    fun fromString(value: String): List<ClientAddressEntity> {
        // The TypeToken carries the full List<ClientAddressEntity> type past erasure, so each
        // element is parsed as that entity.
        val listType = object : TypeToken<List<ClientAddressEntity>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromList(list: List<ClientAddressEntity>): String {
        return Gson().toJson(list)
    }
}
