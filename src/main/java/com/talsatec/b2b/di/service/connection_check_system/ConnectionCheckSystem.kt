/*
 * Polls connectivity every three seconds on an IO coroutine and tells registered
 * ConnectionListener objects, on the main thread, whether the app should act online. Building an
 * instance injects its dependencies and starts the loop at once. When offline support is on and a
 * nonzero load date exists, the loop grades the real Wi-Fi or cellular link and passes the verdict
 * to connectionChange. connectionChange acts only when the verdict differs from the shared
 * hasConnection field: going offline merges offline products, and coming online pings until one
 * succeeds, then syncs baskets, client and orders. A one-shot initial callback fires after the
 * first pass.
 */
package com.talsatec.b2b.di.service.connection_check_system

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.mainSubComponent
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineDownloadForegroundService
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUninstallForegroundService
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUpdateForegroundService
import com.talsatec.b2b.di.service.prefs.PrefsService

import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Being a CoroutineScope lets every bare launch here inherit job plus Dispatchers.IO.
 */
class ConnectionCheckSystem : CoroutineScope {
    @Inject
    lateinit var interactor: ConnectionCheckInteractor

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var prefsService: PrefsService

    /**
     * The polling loop runs while this job is active, and after a failure it restarts only if the
     * job is still active.
     */
    private var job = Job()
    /**
     * Parent of the coroutines that connectionChange launches, kept apart from the polling job.
     */
    private var connectionChangeJob = Job()
    /**
     * The getter reads job on each call, so it picks up the Job that init assigns.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    private val connectivityManager =
        BaseApplication.instance.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val telephonyManager =
        BaseApplication.instance.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    private val wifiManager =
        BaseApplication.instance.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    /**
     * Marks a SecurityException from TelephonyManager. It matches none of the network-type
     * constants listed in checkMobileNetworkType, so it reaches its own branch there.
     */
    private val securityExceptionCode = -2
    // The loop walks the listeners on the IO dispatcher while screens add and remove themselves on
    // the main thread: a copy-on-write list keeps that walk from failing.
    var listeners: MutableList<ConnectionListener> = CopyOnWriteArrayList()
    /**
     * Null means no verdict yet. connectionChange treats null as a change in either direction, so
     * the first verdict always runs its full branch.
     */
    private var hasConnection: Boolean? = null
    private var initialCallBack: (() -> Unit)? = null

    /**
     * True while connectionFound's sync sequence runs. A second call in that time returns at once.
     */
    var mergingCartsInProgress: Boolean = false

    fun addConnectionListener(listener: ConnectionListener) {
        listeners.add(listener)
    }

    fun removeConnectionListener(listener: ConnectionListener) {
        listeners.remove(listener)
    }

    fun setInitialCallBack(initialCallBack: (() -> Unit)? = null) {
        this.initialCallBack = initialCallBack
    }

    /**
     * Unlike the loop, this invokes the callback without clearing it, so it can fire again.
     */
    fun activateInitialCallBack() {
        initialCallBack?.invoke()
    }

    init {
        // Injection must come before the loop starts, because the loop reads prefsService and
        // interactor, and lateinit fields throw if read before they are set.
        BaseApplication.mainSubComponent.inject(this)
        // Replaces the Jobs made by the field initializers before anything is launched on them.
        job = Job()
        connectionChangeJob = Job()
        startConnectionChecking()
    }

    fun checkCurrentConnection(): Boolean? {
        return hasConnection
    }

    private fun startConnectionChecking() {
        launch(coroutineContext) {
            try {
                while (job.isActive) {
                    // Stays true when offline support is off, so the loop reports online without
                    // inspecting the network.
                    var hasSomeConnection = true
                    if (prefsService.offlineSupport == true) {
                        val loadSuccessDate = interactor.getLoadSuccessDate()
                        // A stored date of 0L is taken as connected, the same as a null date.
                        if (loadSuccessDate != null && loadSuccessDate == 0L) {
                            hasSomeConnection = true
                        } else {
                            val date = interactor.getLoadSuccessDate()
                            // with offline data present the real network state is checked instead
                            hasSomeConnection = if (date != null) {
                                // On Q and above, the transport is read from NetworkCapabilities.
                                // No active network, or a transport that is neither Wi-Fi nor
                                // cellular, counts as offline.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    connectivityManager.getNetworkCapabilities(
                                        connectivityManager.activeNetwork
                                    )?.let {
                                        if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                            getWifiQuality(it.signalStrength)
                                        } else if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                            checkMobileNetworkType()
                                        } else {
                                            connectionChange(false)
                                        }
                                    } ?: run { connectionChange(false) }
                                } else {
                                    // Before Q, the older NetworkInfo type and the Wi-Fi RSSI from
                                    // WifiManager are used.
                                    val activeNetwork = connectivityManager.activeNetworkInfo
                                    if (activeNetwork == null) {
                                        connectionChange(false)
                                    } else {
                                        when (activeNetwork.type) {
                                            ConnectivityManager.TYPE_MOBILE -> checkMobileNetworkType()
                                            ConnectivityManager.TYPE_WIFI -> {
                                                getWifiQuality(wifiManager.connectionInfo.rssi)
                                            }

                                            else -> connectionChange(false)
                                        }
                                    }
                                }
                                // The network branches report through connectionChange, so false
                                // here stops the loop from also announcing online.
                                false
                            } else {
                                true
                            }
                        }
                    }
                    // This path notifies every tick, whatever hasConnection held before, and never
                    // runs connectionFound.
                    if (hasSomeConnection) {
                        hasConnection = true
                        listeners.forEach {
                            withContext(Dispatchers.Main) {
                                it.onConnectionChange(true)
                            }
                        }
                    }
                    // The callback runs after the first completed pass and is then cleared, so it
                    // fires once.
                    initialCallBack.let {
                        it?.invoke()
                        initialCallBack = null
                    }
                    delay(3000)
                }
            } catch (ex: Exception) {
                initialCallBack.let {
                    it?.invoke()
                    initialCallBack = null
                }
                ex.printStackTrace()
                if (job.isActive) {
                    delay(3000)
                    startConnectionChecking()
                }
            }
        }
    }


    /**
     * The level is in dBm. For example, -70 counts as connected, while -80, -95 or null count as
     * offline.
     */
    private suspend fun getWifiQuality(level: Int?) {
        if (level != null && level > -80) {
            connectionChange(true)
        } else {
            connectionChange(false)
        }
    }

    private suspend fun checkMobileNetworkType() {
        var networkType: Int?
        try {
            networkType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                telephonyManager.dataNetworkType
            } else {
                telephonyManager.networkType
            }
        } catch (securityException: SecurityException) {
            // The sentinel sends the when below to the security branch instead of a network type.
            networkType = securityExceptionCode;
        }
        when (networkType) {
            // The 2G, 3G and unknown types listed here are all graded as a poor connection.
            TelephonyManager.NETWORK_TYPE_1xRTT /* 7 */,
            TelephonyManager.NETWORK_TYPE_CDMA /* 4 */,
            TelephonyManager.NETWORK_TYPE_EDGE /* 2 */,
            TelephonyManager.NETWORK_TYPE_EHRPD /* 14 */,
            TelephonyManager.NETWORK_TYPE_EVDO_0 /* 5 */,
            TelephonyManager.NETWORK_TYPE_GPRS /* 1 */,
            TelephonyManager.NETWORK_TYPE_UNKNOWN /* 0 */,
            TelephonyManager.NETWORK_TYPE_EVDO_A /* 6 */,
            TelephonyManager.NETWORK_TYPE_EVDO_B /* 12 */,
            TelephonyManager.NETWORK_TYPE_UMTS /* 3 */,
            TelephonyManager.NETWORK_TYPE_IDEN /* 11 */,
            TelephonyManager.NETWORK_TYPE_HSPA /* 8 */,
            TelephonyManager.NETWORK_TYPE_HSUPA /* 9 */,
            TelephonyManager.NETWORK_TYPE_HSDPA /* 10 */ -> {
                connectionChange(false) // poor network connection
            }
            TelephonyManager.NETWORK_TYPE_HSPAP /* 15 */, TelephonyManager.NETWORK_TYPE_TD_SCDMA /* 17 */ -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.let {
                        // The bandwidth is in kbps. For example, 80 leads to a timed ping, 3000
                        // counts as offline and 6000 counts as online.
                        val bandwidthKbps = it.linkDownstreamBandwidthKbps
                        if (bandwidthKbps < 100) {
                            try {
                                val dateBegin = System.currentTimeMillis()
                                // The ping round trip is timed. For example, 1200 ms counts as
                                // online, while 1600 ms is too slow.
                                interactor.apiService.api.ping().await()
                                try {
                                    val currentPing = System.currentTimeMillis() - dateBegin;
                                    if (currentPing > 1500) {
                                        connectionChange(false) //  too slow connection
                                    } else {
                                        connectionChange(true) //  good network connection
                                    }
                                    // Returning skips the one-second delay once a verdict is made.
                                    return
                                } catch (ex: Exception) {
                                }
                            } catch (ex: Exception) {
                            }
                            // This line is reached only when the ping throws. No verdict is
                            // reported, so the next tick tries again.
                            delay(1000);
                        } else if (bandwidthKbps >= 5000) {
                            connectionChange(true) //  good network connection
                        } else {
                            connectionChange(false) //  bandwidth not high enough
                        }
                    } ?: run {
                        connectionChange(false) //  undefined network
                    }
                } else {
                    connectionChange(false)
                }

            }
            // onSecurityException runs on the IO thread and not on Main. Listeners are told the
            // app is online, but hasConnection is left unchanged.
            securityExceptionCode -> {
                listeners.forEach {
                    it.onSecurityException()
                    withContext(Dispatchers.Main) {
                        it.onConnectionChange(true)
                    }
                }
            }
            TelephonyManager.NETWORK_TYPE_LTE /* 13 */ -> {
                connectionChange(true)
            }
            else -> {
                connectionChange(true)
            }
        }
    }

    private fun connectionChange(networkExists: Boolean) {
        // While an offline download, uninstall or update service runs in the foreground, or
        // offline synchronization is flagged, the verdict is dropped. A later tick will report it
        // again.
        if (!isServiceRunningInForeground(context) && BaseApplication.instance.offlineSynchronizationFlow.value != true) {
            // The loop does not wait for this coroutine, which runs on IO under
            // connectionChangeJob.
            launch(connectionChangeJob) {
                if (!networkExists) {
                    // Only a change from online or unknown to offline acts. A repeated offline
                    // verdict returns without doing anything.
                    if (hasConnection == null || hasConnection == true) {
                        BaseApplication.instance.offlineSyncInProgress(true)
                        try {
                            // The state is set before the merge starts, so later offline verdicts
                            // are ignored while the merge runs.
                            hasConnection = false
                            interactor.mergeOfflineProductsToSingle()
                            listeners.forEach {
                                withContext(Dispatchers.Main) {
                                    it.onConnectionChange(false)
                                }
                            }
                        } finally {
                            BaseApplication.instance.offlineSyncInProgress(false)
                        }
                    } else {
                        return@launch
                    }
                } else {
                    // Only a change from offline or unknown to online acts.
                    if (hasConnection == null || hasConnection == false) {
                        BaseApplication.instance.offlineSyncInProgress(true)
                        try {
                            hasConnection = true
                            // This call can block for a long time, because connectionFound retries
                            // the ping until one succeeds. Listeners hear about the change only
                            // after it returns.
                            connectionFound()
                            listeners.forEach {
                                withContext(Dispatchers.Main) {
                                    it.onConnectionChange(true)
                                }
                            }
                        } finally {
                            BaseApplication.instance.offlineSyncInProgress(false)
                        }
                    } else {
                        return@launch
                    }
                }
            }
        }
    }

    fun isServiceRunningInForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Returns true on the first of the three offline services that is found running in the
        // foreground.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if ((OfflineDownloadForegroundService::class.java.name == service.service.className ||
                        OfflineUninstallForegroundService::class.java.name == service.service.className
                        || OfflineUpdateForegroundService::class.java.name == service.service.className)
                        && service.foreground) {
                return true
            }
        }
        return false
    }

    private suspend fun connectionFound() {
        // The flag makes overlapping runs return early. It is cleared in the finally block below.
        if (!mergingCartsInProgress)
            mergingCartsInProgress = true
        else
            return
        try {
            // Blocks until a ping succeeds, and then the steps run in order. A step that fails
            // doesn't skip the ones after it, and finally still clears the flag.
            tryPingWhileDone()
            runStep { interactor.mergeBaskets() }
            runStep { interactor.unAuthFromClient() }
            runStep { interactor.sendUnsentOrders() }
            runStep { interactor.saveActiveClientOfflineToOnline() }
        } catch (e: Exception) {
            Log.d("connectionFound", e.stackTraceToString())
        } finally {
            mergingCartsInProgress = false
        }
    }

    /** Logs a failed step; a cancellation still ends the whole run. */
    private suspend fun runStep(step: suspend () -> Unit) {
        try {
            step()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.d("connectionFound", e.stackTraceToString())
        }
    }

    /**
     * Retries straight away with no delay. Each failure adds another nested call, and the function
     * returns only once testPing succeeds.
     */
    private suspend fun tryPingWhileDone() {
        try {
            interactor.testPing()
        } catch (e: Exception) {
            tryPingWhileDone()
        }
    }
}
