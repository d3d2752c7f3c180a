/*
 * Tracks the progress of a counted series of requests as a whole-number percent and pushes it to
 * registered listeners, firing onLoadSuccess whenever a computed value is exactly 100.
 */
package com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers

class AdditionalLoadOfflineAlarmManager {

    var listeners: MutableList<DownloadStateManager.UpdateListener> = mutableListOf()

    var countOfCommonRequest = 10
    var countOfLoadedCommonRequests = 0

    fun setCountOfCommonRequests(countOfRequests: Int) {
        countOfCommonRequest = countOfRequests
    }

    fun onLoadCommonRequest() {
        countOfLoadedCommonRequests++
        val totalPercent = getTotalPercent()
        listeners.forEach {
            it.onUpdate(totalPercent)
        }
    }

    fun addUpdateListener(updateListener: DownloadStateManager.UpdateListener):Int {
        listeners.add(updateListener)
        val totalRes = getTotalPercent()
        listeners.forEach {
            it.onUpdate(totalRes)
        }
        return totalRes
    }


    private fun getTotalPercent(): Int {
        val totalRes =
            ((countOfLoadedCommonRequests.toFloat() / countOfCommonRequest.toFloat()) * 100).toInt()
        // Success fires before the onUpdate calls, and fires again on each later call that still
        // computes 100.
        if (totalRes == 100) {
            listeners.forEach {
                it.onLoadSuccess(System.currentTimeMillis())
            }
        }
        return totalRes
    }

    fun refresh() {
        countOfLoadedCommonRequests = 0
    }
}
