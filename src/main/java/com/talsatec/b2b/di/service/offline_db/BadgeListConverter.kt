/*
 * Room type converter that keeps a list of ModelBadge objects in one column as a JSON array
 * string, using Gson both ways.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.ModelBadge
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class BadgeListConverter {
    @TypeConverter
    fun fromString(value: String?): List<ModelBadge>? {
        // The TypeToken keeps the generic element type that erasure drops, so Gson builds
        // ModelBadge objects rather than generic maps.
        val listType: Type = object : TypeToken<List<ModelBadge>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromBadgeList(badgeList: List<ModelBadge>?): String? {
        return Gson().toJson(badgeList)
    }
}
