/*
 * Three outcomes of an offline processing step: running, succeeded, failed.
 */
package com.talsatec.b2b.di.service.data

enum class OfflineServiceStatus {
	IN_PROGRESS,
	SUCCESS,
	FAIL
}
