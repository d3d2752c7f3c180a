// Stand-in for the com.huawei.hms push service's HmsMessageService (not served by any registry here).
// That push service is not on this machine, so nothing delivers tokens or messages to it; subclasses
// get the two callbacks to override.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class HmsMessageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}
}
