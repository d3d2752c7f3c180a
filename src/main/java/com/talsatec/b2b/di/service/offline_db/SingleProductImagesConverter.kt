/*
 * Room converter pair that stores a nullable SingleProductImages object as Gson JSON text and
 * parses it back.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.SingleProductImages
import com.google.gson.Gson

class SingleProductImagesConverter {
    @TypeConverter
    fun fromString(value: String?): SingleProductImages? {
        return Gson().fromJson(value, SingleProductImages::class.java)
    }

    @TypeConverter
    fun toJson(singleProductImages: SingleProductImages?): String? {
        return Gson().toJson(singleProductImages)
    }
}
