/*
 * Room converter pair that stores a nullable Statistic as Gson JSON text in one column and
 * rebuilds it on read.
 */
package com.talsatec.b2b.di.service.offline_db

import androidx.room.TypeConverter
import com.talsatec.b2b.di.service.data.Statistic
import com.google.gson.Gson

class StatisticConverter {
    @TypeConverter
    fun fromString(value: String?): Statistic? {
        return Gson().fromJson(value , Statistic::class.java)
    }

    @TypeConverter
    fun fromStatistic(statistic: Statistic?): String? {
        return Gson().toJson(statistic)
    }
}
