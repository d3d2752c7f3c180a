/*
 * Room converter pair storing a nullable List<Int> as comma-joined text, for example [3, 7] as
 * "3,7".
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter

class TagEntityConverter {
    @TypeConverter
    fun listToIntList(data: String?): List<Int>?{
        // Empty segments are filtered out before toInt, so "3,,7" reads as [3, 7].
        return data?.split(",")?.filter { it.isNotEmpty() }?.map { it.toInt() }
    }

    @TypeConverter
    fun intListToString(data: List<Int>?): String?{
        return data?.joinToString(",")
    }
}
