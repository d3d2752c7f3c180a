// Stand-in for the support-chat SDK's Carrot entry point (not served by any registry here). There is
// no chat service here: it keeps what it is told (setup, user properties, auth, push token), no push
// is shown (pushes keeps the chat's pushes handed to it), and openChat shows a plain dialog saying there
// is no chat service.
package io.carrotquest_sdk.android

import android.app.AlertDialog
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import io.carrotquest_sdk.android.models.UserProperty

object Carrot {
    var apiKey: String? = null
        private set
    var appId: String? = null
        private set
    var notificationIcon: Int = 0
        private set
    val userProperties: MutableMap<String, String> = mutableMapOf()
    var userId: String? = null
        private set
    var userAuthKey: String? = null
        private set
    var fcmToken: String? = null
        private set
    var parentActivityClassName: String? = null
        private set

    fun setup(context: Context, apiKey: String, appId: String) {
        this.apiKey = apiKey
        this.appId = appId
    }

    fun setNotificationIcon(iconId: Int) {
        notificationIcon = iconId
    }

    fun setUserProperty(property: UserProperty) {
        when (property.operation) {
            UserProperty.Operation.UPDATE_OR_CREATE -> userProperties[property.key] = property.value
        }
    }

    fun auth(userId: String, userAuthKey: String) {
        this.userId = userId
        this.userAuthKey = userAuthKey
    }

    fun sendFcmToken(token: String) {
        fcmToken = token
    }

    fun setParentActivityClassName(className: String) {
        parentActivityClassName = className
    }

    fun deInit() {
        apiKey = null
        appId = null
        notificationIcon = 0
        userProperties.clear()
        userId = null
        userAuthKey = null
        fcmToken = null
        parentActivityClassName = null
    }

    /** The chat's pushes handed over by sendFirebasePushNotification, oldest first. */
    val pushes: MutableList<RemoteMessage> = mutableListOf()

    // The chat service marks its pushes with a "carrotquest" data field.
    fun isCarrotPush(message: RemoteMessage): Boolean = message.data.containsKey("carrotquest")

    fun sendFirebasePushNotification(message: RemoteMessage, context: Context) {
        pushes += message
    }

    fun openChat(context: Context) {
        AlertDialog.Builder(context)
            .setTitle("Support chat")
            .setMessage("There is no chat service here.")
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
