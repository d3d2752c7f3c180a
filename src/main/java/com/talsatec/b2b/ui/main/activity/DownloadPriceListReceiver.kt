/*
 * Waits for the DownloadManager completion broadcast of one specific download, then passes the
 * stored file name to cb and detaches the activity's receiver.
 */
package com.talsatec.b2b.ui.main.activity

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Invokes the callback once the given download completes, then unregisters itself.
 */
class DownloadPriceListReceiver(private val downloadId: Long, private val cb: (successFileName: String) -> Unit, private val fileName: String, private val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing intent or extra falls back to -1, so broadcasts without an id are skipped like
        // those for other downloads.
        val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
        if (downloadId == id) {

            cb(fileName)

            // The activity's receiver is unregistered and its field cleared, so one matching
            // broadcast is handled.
            activity.unregisterReceiver(activity.broadCastReceiver)
            activity.broadCastReceiver = null
        }
    }
}
