/*
 * Room type converter that stores an Address as Gson JSON text and parses that text back into an
 * Address.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.Address
import com.google.gson.Gson

class AddressConverter {
    @TypeConverter
    fun fromString(value: String?): Address? {
        val gson = Gson()
        return gson.fromJson(value, Address::class.java)
    }

    /**
     * Gson writes a null Address as the text null, not as a null column value.
     */
    @TypeConverter
    fun fromCurrency(value: Address?): String? {
        val gson = Gson()
        return gson.toJson(value)
    }
}
