/*
 * Combines image-loading progress and catalog-request progress into one weighted percent and
 * notifies UpdateListener instances of changes, success and errors. Each update path recomputes
 * the total, which itself fires onLoadSuccess at exactly 100, then sends onUpdate to every
 * listener. An error resets both parts before calling onError.
 */
package com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers

import android.util.Log

class DownloadStateManager {

    var listeners: MutableList<UpdateListener> = mutableListOf()


    // вес каждого этапа при расчете процентов загрузки
    var imageLoadingWeight = 50f
    // состояние текущего этапа загрузки картинок
    var imageLoadingState = 0


    // вес запросов каталога
    var commonRequestsLoadingWeight = 50f
    // количество запросов всего и текущие загруженные запросы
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

    fun downloadError() {
        // State is zeroed before listeners hear of the error, so the next computed percent starts
        // from 0.
        refresh()
        listeners.forEach {
            it.onError()
        }
    }

    fun addUpdateListener(updateListener: UpdateListener):Int {
        listeners.add(updateListener)
        val totalRes = getTotalPercent()
        listeners.forEach {
            it.onUpdate(totalRes)
        }
        return totalRes
    }

    fun updateImageLoadingState(percent: Int) {
        // Repeating the same percent sends nothing.
        if (imageLoadingState != percent) {
            imageLoadingState = percent
            val totalPercent = getTotalPercent()
            listeners.forEach {
                it.onUpdate(totalPercent)
            }
        }
    }


    private fun getTotalPercent(): Int {
        val imagePercent = (imageLoadingState.toFloat()*imageLoadingWeight)/100
        // For example, images at 40 and 5 of 10 requests give 40*50/100 = 20 plus 50*50/100 = 25,
        // so the total is 45.
        val requestPercent = (((countOfLoadedCommonRequests.toFloat() / countOfCommonRequest.toFloat()) * 100)*commonRequestsLoadingWeight)/100

        Log.d("getTotalPercent", "imagePercent $imagePercent requestPercent $requestPercent")
        val totalRes =
            (imagePercent + requestPercent).toInt()

        // Only an exact 100 counts, so a sum that truncates to 99 or overshoots past 100 does not
        // signal success.
        if (totalRes == 100) {
            listeners.forEach {
                it.onLoadSuccess(System.currentTimeMillis())
            }
        }

        return totalRes
    }

    fun refresh() {
        imageLoadingState = 0
        countOfLoadedCommonRequests = 0
    }

    interface UpdateListener {
        fun onUpdate(percent: Int)

        fun onLoadSuccess(date:Long)

        fun onError()
    }
}
