/*
 * Room type converter that serializes a Language to a Gson JSON string for storage and
 * deserializes it when the column is read.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.Language
import com.google.gson.Gson

/**
 * Room DB convertors
 */

class LanguageConvertor {

    @TypeConverter
    fun fromString(value: String?): Language? {

        return Gson().fromJson(value, Language::class.java)
    }

    @TypeConverter
    fun fromCity(value: Language?): String? {

        return Gson().toJson(value)
    }
}
