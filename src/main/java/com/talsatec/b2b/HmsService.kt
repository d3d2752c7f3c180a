/*
 * Turns Huawei push tokens and data messages into backend registration and system notifications. A
 * new token is saved in PrefsService and sent with the device id and the tag "huawei" on an IO
 * coroutine. An incoming message's JSON data is parsed by Gson into ConteNotification. Only
 * messages with both a title and a body reach showNotification, whose notification opens
 * DeepLinksActivity with the push id, link and type as extras. In this class the injected services
 * are filled only in onNewToken.
 */
package com.talsatec.b2b

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import androidx.core.app.NotificationCompat

import com.talsatec.b2b.di.service.api.requests.SendPushTokenRequest
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.deepLinks.activity.DeepLinksActivity
import com.talsatec.b2b.utils.constants.Constant
import com.google.gson.Gson
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

import io.sentry.Sentry

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HmsService : HmsMessageService() {
    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var prefsService: PrefsService

    /**
     * Every notification uses one channel whose id is the application id, whatever its type.
     */
    val CHANNEL_ID = Constant.applicationId

    override fun onNewToken(token: String) {
        try {
            // The system creates this service, so its Dagger fields are filled by hand here. If
            // this fails, reading prefsService below throws inside the coroutine and that catch
            // handles it.
            BaseApplication.appComponent.inject(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // super.onNewToken runs right after this launch and does not wait for the request.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                prefsService.pushToken = token
                // The token is stored before the request, so it stays saved even when sending
                // fails.
                apiService.api.sendPushToken(SendPushTokenRequest(token, prefsService.deviceId, "huawei")).await()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val map: ConteNotification? = try {
            // Fields missing from the JSON become null. Malformed JSON is reported to Sentry and
            // the message is dropped.
            Gson().fromJson(remoteMessage.data, ConteNotification::class.java)
        } catch (e: Exception) {
            Sentry.captureException(e)
            null
        }

        // A message without a title or body shows nothing. An id of "42" becomes 42, while a
        // missing or non-numeric id falls back to 0.
        if (map?.title != null && map.body != null) {
            showNotification(
                sentTime =  remoteMessage.sentTime,
                notificationId = map.id?.toLongOrNull() ?: 0,
                title =             map.title,
                message =           map.body,
                link =              map.link,
                notificationType =  map.type
            )
        }
    }

    private fun showNotification(
        sentTime: Long,
        notificationId: Long,
        title: String?,
        message: String?,
        link: String?,
        notificationType: String?
    ) {
        val intent = Intent(this, DeepLinksActivity::class.java).apply {
            putExtra("push_id",     notificationId)
            putExtra("push_link",   link)
            putExtra("push_type",   notificationType)
            // очищаем задачу перед запуском DeepLinksActivity
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        // The request code is the low 32 bits of the send time. Messages sent at different times
        // therefore get separate pending intents rather than reusing one with older extras.
        val pendingIntent = PendingIntent.getActivity(
            this,
            sentTime.toInt(),
            intent,
            PendingIntent.FLAG_MUTABLE
        )

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val largeBitmap: Bitmap? = BitmapFactory.decodeResource(resources, R.drawable.ic_launcher_foreground)

        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setLargeIcon(largeBitmap)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Android 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Android 8.0 and later need a channel. Creating it again with an existing id keeps
            // its importance but renames it to this message's type, or to the default text when
            // the type is null.
            val channel = NotificationChannel(CHANNEL_ID, notificationType ?: "B2B.cafe Default Notification Channel", importance)

            notificationManager.createNotificationChannel(channel)

            builder.setChannelId(CHANNEL_ID)
        }

        // The id is cut to Int, so messages with the same id replace each other's notification.
        // That includes all messages whose id fell back to 0.
        notificationManager.notify(notificationId.toInt(), builder.build())
    }

    class ConteNotification(
        val id: String?,
        val title: String?,
        val body: String?,
        val type: String?,
        val link: String?
    ): Parcelable {
        /**
         * Fields are written in the same order createFromParcel reads them. Changing one order
         * without the other swaps the fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeString(body)
            parcel.writeString(type)
            parcel.writeString(link)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up to rebuild parcelled instances.
         */
        companion object CREATOR : Parcelable.Creator<ConteNotification> {
            override fun createFromParcel(parcel: Parcel): ConteNotification {
                return ConteNotification(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ConteNotification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
