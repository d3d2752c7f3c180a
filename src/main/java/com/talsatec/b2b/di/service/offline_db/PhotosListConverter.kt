/*
 * Room converter pair that keeps a nullable List<ModelPhoto> in a single text column as a Gson
 * JSON array.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.ModelPhoto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PhotosListConverter {
    @TypeConverter
    fun fromString(value: String?): List<ModelPhoto>? {
        // TypeToken keeps the ModelPhoto element type past erasure.
        val listType = object : TypeToken<List<ModelPhoto>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromPhotosList(photos: List<ModelPhoto>?): String?  {
        return Gson().toJson(photos)
    }
}
