/*
 * Room type converter that saves a CartProducts value as Gson JSON text and restores it from that
 * text.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.CartProducts
import com.google.gson.Gson

class CartProductsConverter {
    @TypeConverter
    fun fromString(value: String?): CartProducts? {
        // A null input string gives a null result, because Gson returns null for null JSON.
        val gson = Gson()
        return gson.fromJson(value, CartProducts::class.java)
    }

    @TypeConverter
    fun fromClientTypes(clientTypes: CartProducts?): String? {
        val gson = Gson()
        return gson.toJson(clientTypes)
    }
}
