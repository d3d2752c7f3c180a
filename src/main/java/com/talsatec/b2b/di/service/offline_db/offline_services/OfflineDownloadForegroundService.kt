/*
 * Runs the offline data download as an Android foreground service. onStartCommand posts an
 * indeterminate progress notification and promotes the service. It then calls doWork, which
 * launches ten repository fetches in parallel on the IO dispatcher, all under one job. When every
 * fetch finishes, the basket and user are synced, a success date is stored and the service stops
 * itself. A failure from a fetch, or onDestroy arriving before success, goes through onError,
 * which cancels running fetches and rolls back the offline data once per instance.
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

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class OfflineDownloadForegroundService : Service(), CoroutineScope, OfflineErrorListener {

    @Inject
    lateinit var dbRepository: ConteDataBaseInteractor

    /**
     * Injection runs during construction, so dbRepository is set before any lifecycle callback or
     * binder call uses it.
     */
    init {
        BaseApplication.getOfflineWorkManagerSubComponent().inject(this)
    }

    /**
     * Becomes true only after every fetch and both final steps complete; onDestroy treats false as
     * an unfinished or failed download.
     */
    private var loadSuccess = false
    /**
     * Read and set only under synchronized in onError, so the rollback starts at most once per
     * service instance.
     */
    private var errorCatch = false
    /**
     * Parent of every coroutine started by doWork; it is never replaced, so after onDestroy
     * cancels it nothing more can be launched in this scope.
     */
    private var job: CompletableJob = Job()
    private var channelId = "running_download"
    private var channelname = "Conte download Service"
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // 1. Build a Notification required for running service in foreground.
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("Загрузка оффлайна")
            .setContentText("Идет загрузка")
            .setProgress(100, 0, true)

        // 2. If android version is O or higher, set a notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                channelId,
                channelname,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
            builder.setChannelId(channelId)
        }

        // 3. Set notification to Service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Для Android 14+ указываем тип службы
            startForeground(
                NOTIFICATION_ID,
                builder.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        } else {
            // Both branches use the same notification ID, so repeated starts update one
            // notification.
            startForeground(
                NOTIFICATION_ID,
                builder.build()
            )
        }

        // 4. Start load process.
        doWork()

        // The system may recreate a killed service and call this again with a null intent, which
        // starts a fresh download run.
        return START_STICKY
    }

    private fun doWork() {
        try {
            // The outer try only covers starting the coroutine; failures inside it reach the inner
            // catch instead.
            launch {
                try {
                    //   Set loadSuccess to false.
                    loadSuccess = false

                    dbRepository.refreshLoadManager()

                    // Each fetch receives the service itself. The async blocks are children of
                    // this coroutine, so one that throws cancels its siblings and makes awaitAll
                    // throw into the catch below.
                    val list = listOf(
                        async { dbRepository.getOfflineTags(this@OfflineDownloadForegroundService) },
                        async { dbRepository.getOfflineClientList(this@OfflineDownloadForegroundService) },
                        async { dbRepository.getManagerClients(this@OfflineDownloadForegroundService) },
                        async {
                            dbRepository.getOfflineCategoriesList(this@OfflineDownloadForegroundService)
                        },
                        async { dbRepository.getOfflineModelItems(this@OfflineDownloadForegroundService) },
                        async { dbRepository.getOfflineOrderList(this@OfflineDownloadForegroundService) },
                        async { dbRepository.getImageFile(this@OfflineDownloadForegroundService) },
                        async {
                            dbRepository.getOfflineClientFilters(this@OfflineDownloadForegroundService)
                        },
                        async {
                            dbRepository.getOfflineCatalogFilters(this@OfflineDownloadForegroundService)
                        },
                        async { dbRepository.getOfflineUserMe(this@OfflineDownloadForegroundService) }
                    )
                    list.awaitAll()
                    // The sync and the success date run only after all ten fetches succeeded, so a
                    // partial download never records a date.
                    dbRepository.syncOnlineBasketAndUser()
                    dbRepository.setSuccessOfflineLoadDate()
                    loadSuccess = true
                    // stopSelf leads to onDestroy; loadSuccess is already true at that point, so
                    // no rollback follows.
                    stopSelf()
                } catch (e: Exception) {
                    // Cancellation is not treated as a download error
                    if (e !is CancellationException) onError()
                    Log.d(this.javaClass.name, e.stackTraceToString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches are cancelled and listeners detached first. onError then runs while the job is still
     * active, which its isActive check needs, and only afterwards is the job cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            coroutineContext.cancelChildren()
            dbRepository.loadManager.listeners.clear()
            if (loadSuccess.not()) onError()
            if (job.isActive) job.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError() {
        try {
            // Each call negates the flag's current value and then sets it to true. The first call
            // therefore gets true and passes, and every later call gets false and skips.
            if (coroutineContext.isActive && synchronized(this) { errorCatch.not().also { errorCatch = true } }) {
                coroutineContext.cancelChildren()
                // The cleanup runs in a separate scope, so cancelChildren above and the job cancel
                // in onDestroy do not stop it.
                CoroutineScope(Dispatchers.IO).launch {
                    // Listeners learn of the error before the load manager is refreshed and the
                    // stored catalog, date and switcher are reset.
                    dbRepository.loadManager.downloadError()
                    dbRepository.refreshLoadManager()
                    dbRepository.cancelAlarmManager()
                    dbRepository.removeAllCatalog()
                    dbRepository.removeSuccessOfflineLoadDate()
                    dbRepository.resetOfflineSwitcher()
                    stopSelf()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Регистрация слушателя действий сервиса.
     * @param listener - Слушатель действий менеджера рабочих процессов.
     **/
    fun registerUpdateListener(listener: DownloadStateManager.UpdateListener):Int {
        // Returns the repository's result unchanged.
        return dbRepository.registerDownloadListener(listener)
    }

    override fun onBind(intent: Intent?): IBinder {
        // A new binder is made for each bind. It only hands back this instance, so callers must
        // live in the same process.
        return LocalBinder()
    }

    inner class LocalBinder : Binder() {
        fun getService(): OfflineDownloadForegroundService = this@OfflineDownloadForegroundService
    }

    companion object {
        const val NOTIFICATION_ID = 1
    }
}
