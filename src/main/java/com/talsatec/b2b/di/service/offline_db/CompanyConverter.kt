/*
 * Room type converter that stores a Company as Gson JSON text and parses that text back into a
 * Company.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.Company
import com.google.gson.Gson

class CompanyConverter {
    @TypeConverter
    fun fromString(value: String?): Company? {
        // A null stored string comes back as a null Company, because Gson returns null for null
        // input.
        val gson = Gson()
        return gson.fromJson(value, Company::class.java)
    }

    @TypeConverter
    fun fromCurrency(value: Company?): String? {
        val gson = Gson()
        return gson.toJson(value)
    }
}
