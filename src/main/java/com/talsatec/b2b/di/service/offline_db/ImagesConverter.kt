/*
 * Room type converter mapping ModelImages to Gson JSON text and back, so the image data fits one
 * text column.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.ModelImages
import com.google.gson.Gson

class ImagesConverter {

    @TypeConverter
    fun fromString(value: String?): ModelImages? {
        return Gson().fromJson(value, ModelImages::class.java)
    }

    @TypeConverter
    fun fromImages(images: ModelImages?): String? {
        return Gson().toJson(images)
    }
}
