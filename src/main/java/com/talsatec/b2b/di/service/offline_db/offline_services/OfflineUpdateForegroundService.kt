/*
 * Runs the offline database refresh as a foreground service. Each start command posts an
 * indeterminate progress notification, enters the foreground and launches the update on a
 * coroutine scope made of one job plus the IO dispatcher. The update resets the update manager and
 * clears old state, runs six independent steps concurrently, then updates model items and
 * categories in turn, syncs the basket and records the success date before stopping. Errors,
 * whether caught or reported through the listener callback, reset the update manager and stop the
 * service.
 */
package com.talsatec.b2b.di.service.offline_db.offline_services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class OfflineUpdateForegroundService : Service(), CoroutineScope,
    OfflineErrorListener {
    @Inject
    lateinit var dbRepository: ConteDataBaseInteractor

    /**
     * Parent of every coroutine launched through this scope; cancelling it in onDestroy cancels a
     * running update.
     */
    private var job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    private var channelId = "running_update"
    private var channelname = "Acme Update Service"

    init {
        // Injection runs during construction, so dbRepository is set before any lifecycle callback
        // reads it.
        BaseApplication.getOfflineWorkManagerSubComponent().inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("Обновление оффлайна")
            .setContentText("Идет обновление")
            .setProgress(100, 0, true)
        // Notification channels exist only from API 26 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            val channel = NotificationChannel(
                channelId,
                channelname,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
            notificationBuilder.setChannelId(channelId)
        }
        // From API 34 startForeground takes a foreground service type. Both branches use
        // notification id 1, so repeated starts reuse the same notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(1, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else {
            startForeground(1, notificationBuilder.build())
        }

        // Every start command calls doWork, so a second start while an update runs launches
        // another sequence in the same scope.
        doWork()
        return super.onStartCommand(intent, flags, startId)
    }

    fun doWork(){
        launch {
            // Update start time in unix seconds
            val curtime = System.currentTimeMillis() / 1000
            try {
                dbRepository.refreshUpdateManager()
                dbRepository.removeSuccessOfflineLoadDateForUpdate()
                dbRepository.removeOldData()
                // Independent update steps run concurrently
                coroutineScope { listOf(
                    async {  dbRepository.updateOfflineTags(this@OfflineUpdateForegroundService) },
                    async { dbRepository.getNewOrders(this@OfflineUpdateForegroundService,curtime) },
                    async { dbRepository.getNewClients(this@OfflineUpdateForegroundService,curtime) },
                    async { dbRepository.updateManagerClients(this@OfflineUpdateForegroundService) },
                    async { dbRepository.removeProducts() },
                    async { dbRepository.getUpdateOfflineUserMe(this@OfflineUpdateForegroundService) }
                ).awaitAll() }

                // Runs only after all six concurrent steps finish. If one throws, coroutineScope
                // cancels the others and rethrows into the catch, skipping everything below.
                dbRepository.updateOfflineModelItems(this@OfflineUpdateForegroundService)
                dbRepository.updateOfflineCategoriesList(this@OfflineUpdateForegroundService)

                dbRepository.syncOnlineBasketAndUser(true)

                // Reached only when every earlier step has completed without an exception.
                dbRepository.setSuccessOfflineLoadDate()
                stopSelf()
            } catch (e: Exception) {
               // Resets the update manager and stops the service from a new coroutine in the same
               // scope.
               onError()
                Log.d(javaClass.name, e.stackTraceToString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        // The service job is already cancelled, so the reset runs in a separate IO scope that
        // outlives it.
        CoroutineScope(Dispatchers.IO).launch {
            dbRepository.refreshUpdateManager()
        }
    }


    override fun onError() {
        // Launched in the service scope, so nothing here runs once onDestroy has cancelled the
        // job.
        launch {
            dbRepository.refreshUpdateManager()
            stopSelf()
        }
    }

    fun registerUpdateListener(listener: DownloadStateManager.UpdateListener): Int {
        return dbRepository.registerUpdateListener(listener)
    }

    override fun onBind(p0: Intent?): IBinder? {
        return LocalBinder()
    }

    /**
     * Lets clients bound in the same process call the service directly, for example to register
     * update listeners.
     */
    inner class LocalBinder : Binder() {
        fun getService(): OfflineUpdateForegroundService = this@OfflineUpdateForegroundService
    }

}
