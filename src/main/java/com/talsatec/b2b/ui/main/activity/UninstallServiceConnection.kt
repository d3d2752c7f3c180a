/*
 * Binds to the offline uninstall foreground service and mirrors its deletion progress into the
 * application-wide offlineDeleteProgress field. On connect it takes the service from its local
 * binder and registers an UpdateListener via registerUninstallListener, and each callback replaces
 * the field with a new OfflineServiceData. Disconnecting sets the field to null, which readers
 * must treat as no progress.
 */
package com.talsatec.b2b.ui.main.activity

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.di.service.data.OfflineServiceData
import com.talsatec.b2b.di.service.data.OfflineServiceStatus
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUninstallForegroundService
import com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers.DownloadStateManager

class UninstallServiceConnection : ServiceConnection {
    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        // With a null binder no listener is registered and nothing is published.
        if (service != null) {
            // The cast expects this service's LocalBinder; another binder type would throw.
            val mService = (service as OfflineUninstallForegroundService.LocalBinder).getService()
            mService.registerUninstallListener(object : DownloadStateManager.UpdateListener {
                override fun onUpdate(state: Int) {
                    BaseApplication.instance.offlineDeleteProgress = OfflineServiceData(state, OfflineServiceStatus.IN_PROGRESS)
                }

                override fun onLoadSuccess(date: Long) {
                    // Success and failure both carry 100, so the status alone distinguishes them.
                    BaseApplication.instance.offlineDeleteProgress = OfflineServiceData(100, OfflineServiceStatus.SUCCESS)
                }

                override fun onError() {
                    BaseApplication.instance.offlineDeleteProgress = OfflineServiceData(100, OfflineServiceStatus.FAIL)
                }
            })
        }
    }

    override fun onServiceDisconnected(className: ComponentName?) {
        BaseApplication.instance.offlineDeleteProgress = null
    }
}
