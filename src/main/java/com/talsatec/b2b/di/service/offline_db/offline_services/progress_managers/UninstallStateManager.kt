/*
 * Counts finished uninstall steps against an expected total, 18 unless set, and reports the
 * truncated percent to listeners.
 */
package com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers

class UninstallStateManager {

    var listeners: MutableList<DownloadStateManager.UpdateListener> = mutableListOf()

    var countOfCommonRequest = 18f
    var countOfLoadedCommonRequests = 0f

    fun setCountOfCommonRequests(countOfRequests: Int) {
        countOfCommonRequest = countOfRequests.toFloat()
    }

    fun onLoadCommonRequest() {
        countOfLoadedCommonRequests++
        val totalPercent = getTotalPercent()
        listeners.forEach { it.onUpdate(totalPercent) }
    }

    fun addUpdateListener(updateListener: DownloadStateManager.UpdateListener):Int {
        listeners.add(updateListener)
        // Unlike the other managers, registering here only returns the current percent and sends
        // no onUpdate.
        return getTotalPercent()
    }


    private fun getTotalPercent(): Int {
        // For example, 9 of 18 steps gives 0.5 * 100 = 50.
        val percent = (countOfLoadedCommonRequests / countOfCommonRequest) * 100
        val totalRes = (percent).toInt()
        if (totalRes == 100) {
            listeners.forEach {
                it.onLoadSuccess(System.currentTimeMillis())
            }
        }
        return totalRes
    }

    fun refresh() {
        // Only the done count resets, and the expected total keeps its last value.
        countOfLoadedCommonRequests = 0f
    }
}
