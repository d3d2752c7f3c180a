/*
 * Holds average-size and average-time statistics, each defaulting to StatisticData().
 */
package com.talsatec.b2b.di.service.data

data class OfflineStatisticResponse(
	val average_size: StatisticData? = StatisticData(),
	val average_time: StatisticData? = StatisticData()
)
