package com.talsatec.b2b.di.service.data

/**
 * Both fields are val, so each update needs a new instance.
 */
data class OfflineServiceData(
	val  progress: Int, //последний проград оффлайн обработки
	val  status: OfflineServiceStatus //последний статус к последней итерации
)
