/*
 * Broadcast receiver that gets its connection-check and preferences dependencies from the
 * application component when it is constructed, and whose onReceive body is empty. Its helper
 * scans the services that the ActivityManager reports as running and answers whether the offline
 * download, uninstall or update service is among them in the foreground.
 */
package com.talsatec.b2b.di.service.offline_db.offline_services

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.di.service.connection_check_system.ConnectionCheckSystem
import com.talsatec.b2b.di.service.prefs.PrefsService

import javax.inject.Inject

class AlarmReceiver : BroadcastReceiver() {

    @Inject
    lateinit var connectionCheckSystem: ConnectionCheckSystem

    @Inject
    lateinit var prefs: PrefsService

    init {
        // Injection runs in the constructor, so appComponent must already exist when the system
        // creates this receiver.
        BaseApplication.appComponent.inject(this)
    }


    override fun onReceive(context: Context?, intent: Intent?) {

    }

     fun isServiceRunningInForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (OfflineDownloadForegroundService::class.java.name ==  service.service.className ||
                OfflineUninstallForegroundService::class.java.name ==  service.service.className ||
                OfflineUpdateForegroundService::class.java.name ==  service.service.className ) {
                // A match on the class name alone is not enough; an instance that is running but
                // not in the foreground is skipped.
                if (service.foreground) {
                    return true
                }

            }
        }
        return false
    }
}
