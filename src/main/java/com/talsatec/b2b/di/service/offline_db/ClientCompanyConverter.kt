/*
 * Room type converter that keeps a list of ClientCompanyEntity as one JSON array string via Gson,
 * taking and returning non-null values.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientCompanyEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ClientCompanyConverter {
    @TypeConverter
    fun fromString(value: String): List<ClientCompanyEntity> {
        // The TypeToken carries the full List<ClientCompanyEntity> type past erasure, so each
        // element is parsed as that entity.
        val listType = object : TypeToken<List<ClientCompanyEntity>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromList(list: List<ClientCompanyEntity>): String {
        return Gson().toJson(list)
    }
}
