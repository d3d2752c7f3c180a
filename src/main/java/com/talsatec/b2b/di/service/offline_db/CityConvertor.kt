/*
 * Room type converter that writes a City as Gson JSON text and reads that text back into a City.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.City
import com.google.gson.Gson

class CityConvertor {
    @TypeConverter
    fun fromString(value: String?): City? {
        val gson = Gson()
        return gson.fromJson(value, City::class.java)
    }

    @TypeConverter
    fun fromCity(value: City?): String? {
        // A null City becomes the text null rather than a null column.
        val gson = Gson()
        return gson.toJson(value)
    }
}
