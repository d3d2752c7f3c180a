/*
 * Room type converter that stores a Currency as Gson JSON text and parses it back when read.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.Currency
import com.google.gson.Gson

class CurrencyConverter {

    @TypeConverter
    fun fromString(value: String?) = Gson().fromJson(value, Currency::class.java)

    @TypeConverter
    fun fromCurrency(currency: Currency?) = Gson().toJson(currency)
}
