/*
 * Room type converter that stores a FullCartStore column as Gson JSON text and parses that text
 * back into the object when reading.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.FullCartStore
import com.google.gson.Gson

class FullCartStoreConvertor {

    @TypeConverter
    fun fromString(value: String?): FullCartStore? {
        return Gson().fromJson(value, FullCartStore::class.java)
    }

    @TypeConverter
    fun fromCity(value: FullCartStore?): String? {
        return Gson().toJson(value)
    }
}
