/*
 * Foreground service that wipes the offline data. Each start posts an indeterminate progress
 * notification, promotes the service to the foreground, then launches the removal steps on an IO
 * coroutine and stops the service when they end. Bound clients get the instance through
 * LocalBinder and can register a progress listener, which is handed straight to the repository.
 * The repository is injected in the constructor, so it is set before onStartCommand or any
 * binding.
 */
package com.talsatec.b2b.di.service.offline_db.offline_services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.offline_db.ConteDataBaseInteractor
import com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers.DownloadStateManager

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OfflineUninstallForegroundService : Service(), CoroutineScope {

    /**
     * Coroutines run on the IO dispatcher as children of job, so they belong to this service's
     * scope.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO


    @Inject
    lateinit var dbRepository: ConteDataBaseInteractor
    private val job: CompletableJob = Job()
    private val channelId = "running_uninstall"
    private val channelname = "Conte Uninstall Service"

    init {
        BaseApplication.getOfflineWorkManagerSubComponent().inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A progress maximum of 100 with indeterminate set to true shows an animated bar without a
        // percentage.
        val startedNotification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("Удаление оффлайна")
            .setContentText("Идет удаление")
            .setProgress(100, 0, true)

        // Channels exist only from API 26, and the channel is created before the notification is
        // bound to its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val chan = NotificationChannel(
                channelId, channelname,
                NotificationManager.IMPORTANCE_HIGH
            )

            notificationManager.createNotificationChannel(chan)
            startedNotification.setChannelId(channelId)
        }

        // From API 34 the foreground call states the service type explicitly, while older releases
        // use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                1,
                startedNotification.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            startForeground(1, startedNotification.build())
        }

        // doWork only launches the coroutine and returns at once, so onStartCommand does not wait
        // for the removal to finish.
        doWork()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return LocalBinder()
    }

    inner class LocalBinder : Binder() {
         fun getService(): OfflineUninstallForegroundService =
            this@OfflineUninstallForegroundService
    }

    /**
     * Delegates to the repository and returns whatever integer it gives back for the new listener.
     */
    fun registerUninstallListener(updateListener: DownloadStateManager.UpdateListener): Int {
        return dbRepository.registerUninstallListener(updateListener)
    }


    /**
     * Steps run in order in one coroutine; stopSelf is reached once the steps finish or one
     * of them throws.
     */
    fun doWork() {
        launch {
            try {
                dbRepository.resetOfflineSwitcher()
                dbRepository.refreshUninstallManager()
                dbRepository.cancelAlarmManager()
                dbRepository.removeAllCatalog()
                dbRepository.removeImages()
                dbRepository.removeSuccessOfflineLoadDate()
            } catch (e: Exception) {
                Log.e("OfflineUninstall", "Uninstall step failed", e)
            } finally {
                stopSelf()
            }
        }
    }
}
