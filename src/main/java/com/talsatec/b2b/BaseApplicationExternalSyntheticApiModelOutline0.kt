/*
 * Forwards platform calls to the objects passed in, one method per call and receiver type, so
 * other code can reach the flags overloads of registerReceiver, typed startForeground and
 * overrideActivityTransition through one object. Each method returns the platform result unchanged
 * and makes no version check, so callers must check the API level first.
 */
package com.talsatec.b2b

import android.app.Notification
import android.app.NotificationChannel
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler

import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineDownloadForegroundService
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUninstallForegroundService
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUpdateForegroundService
import com.talsatec.b2b.ui.main.activity.MainActivity

/** Thin wrappers around platform calls that exist only on newer API levels. */
object BaseApplicationExternalSyntheticApiModelOutline0 {
    fun createNotificationChannel(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    /**
     * The flags go straight to Context.registerReceiver, for example RECEIVER_NOT_EXPORTED on
     * newer releases.
     */
    fun registerReceiver(
        activity: MainActivity, receiver: BroadcastReceiver, filter: IntentFilter, flags: Int
    ): Intent? {
        return activity.registerReceiver(receiver, filter, flags)
    }

    fun registerReceiver(
        activity: MainActivity,
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        permission: String?,
        handler: Handler?,
        flags: Int
    ): Intent? {
        return activity.registerReceiver(receiver, filter, permission, handler, flags)
    }

    fun prepare() {}

    /**
     * The three overloads differ only in service class; type is the foreground service type
     * bitmask passed to Service.startForeground.
     */
    fun startForeground(
        service: OfflineDownloadForegroundService, id: Int, notification: Notification, type: Int
    ) {
        service.startForeground(id, notification, type)
    }

    fun startForeground(
        service: OfflineUninstallForegroundService, id: Int, notification: Notification, type: Int
    ) {
        service.startForeground(id, notification, type)
    }

    fun startForeground(
        service: OfflineUpdateForegroundService, id: Int, notification: Notification, type: Int
    ) {
        service.startForeground(id, notification, type)
    }

    fun overrideActivityTransition(activity: MainActivity, overrideType: Int, enterAnim: Int, exitAnim: Int) {
        activity.overrideActivityTransition(overrideType, enterAnim, exitAnim)
    }
}
