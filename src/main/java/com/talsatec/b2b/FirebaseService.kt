/*
 * Handles Firebase Cloud Messaging events. Incoming pushes either go to the Carrot SDK or, when
 * the data payload has a title and body, become a local notification that opens DeepLinksActivity.
 * When the token changes, the service injects its dependencies, passes the token to Carrot, then
 * stores it and registers it with the backend in the background.
 */
package com.talsatec.b2b

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.SendPushTokenRequest
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.deepLinks.activity.DeepLinksActivity
import com.talsatec.b2b.utils.constants.Constant
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.carrotquest_sdk.android.Carrot

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirebaseService : FirebaseMessagingService() {

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var prefsService: PrefsService

    /**
     * Every notification shares this one channel ID, and the channel's visible name comes from the
     * push type.
     */
    val CHANNEL_ID = Constant.applicationId


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Pushes that the Carrot SDK recognizes are handed to it, and only other messages are read
        // from the data payload here.
        if (Carrot.isCarrotPush(remoteMessage)) {
                Carrot.sendFirebasePushNotification(remoteMessage, this)
        } else {
            val id = remoteMessage.data["id"]
            val title = remoteMessage.data["title"]
            val body = remoteMessage.data["body"]
            val link = remoteMessage.data["link"]
            val pushType = remoteMessage.data["type"]
            Log.d(
                "onMessageReceived",
                "-----------------------------------------$title $body $link"
            )

            // Messages without a title or body are dropped. A missing or non-numeric id falls back
            // to the send time in milliseconds.
            if (title != null && body != null) {
                showNotification(
                    time = remoteMessage.sentTime,
                    id?.toLongOrNull() ?: remoteMessage.sentTime,
                    title,
                    body,
                    link,
                    pushType
                )
            }
        }
    }

    private fun showNotification(
        time: Long,
        id: Long,
        title: String,
        message: String,
        link: String?,
        pushType: String?
    ) {

        // A tap opens DeepLinksActivity, which receives the push id, link and type as extras.
        val intent = Intent(this, DeepLinksActivity::class.java)
        intent.putExtra("push_id", id)
        intent.putExtra("push_link", link)
        intent.putExtra("push_type", pushType)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The send time truncated to Int is the request code, so pushes with different truncated
        // times get separate PendingIntents rather than sharing one set of extras.
        val pendingIntent = PendingIntent.getActivity(this, time.toInt(), intent, PendingIntent.FLAG_MUTABLE)

        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val largeIcon = BitmapFactory.decodeResource(this.resources, R.drawable.ic_launcher_foreground)

        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(alarmSound)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)

        notificationBuilder.setLargeIcon(largeIcon)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O onward. The channel is created on every notification
        // with IMPORTANCE_HIGH, named after the push type or a default label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                pushType ?: "B2B.cafe Default Notification Channel",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
            notificationBuilder.setChannelId(CHANNEL_ID)
        }

        // The Long id is truncated to Int, and a notification with the same Int id replaces the
        // one already shown.
        notificationManager.notify(id.toInt(), notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        try {
            // apiService and prefsService are injected only here, before the coroutine uses them.
            // If injection fails, the stack trace is printed and the later use throws inside the
            // coroutine's catch.
            BaseApplication.appComponent.inject(this)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        try {
           Carrot.sendFcmToken(token)
        } catch (e: Exception) {
            Log.d("Conte_Carrot_logout", e.stackTraceToString())
        }

        // The token is saved locally first, then sent with the device id and the platform
        // "android". await surfaces request failures in the catch, which only prints them.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                prefsService.setPushToken(token)
                val async = apiService.api.sendPushToken(
                    SendPushTokenRequest(
                        token,
                        prefsService.getDeviceId(),
                        "android"
                    )
                )
                async.await()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        super.onNewToken(token)
    }

}
