package com.talsatec.b2b

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import io.carrotquest_sdk.android.Carrot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.start.AppHost

@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    @get:Rule
    val process = AppProcess()
    private val backEnd get() = process.backEnd

    /**
     * first throws if no seeded user has this login. Comparing values to a one-item list also
     * fails if any extra token was stored.
     */
    private fun pushTokensOf(login: String) = backEnd.store.seed.users.first { it.login == login }.pushTokens.values

    private fun notifications() = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    ).allNotifications

    @Test
    fun aFirebaseTokenIsStoredAndSentAtTheNextLogIn() {
        val auth = Waiting.authScreen()
        // The token arrives while logged out. It is expected to be kept and sent only once the
        // login that follows succeeds.
        Robolectric.buildService(FirebaseService::class.java).create().get().onNewToken("fcm-token")
        AppHost.run(500)
        Waiting.submitLogin(auth, "client", "client123")
        Waiting.next(auth)

        assertEquals(listOf("fcm-token"), pushTokensOf("client").toList())
    }

    @Test
    fun anHmsTokenIsSentWhileLoggedIn() {
        Waiting.logIn()
        Robolectric.buildService(HmsService::class.java).create().get().onNewToken("hms-token")
        AppHost.run(500)

        assertEquals(listOf("hms-token"), pushTokensOf("client").toList())
    }

    @Test
    fun aMessageBecomesANotificationWhoseTapOpensItsLink() {
        Waiting.logIn("manager", "manager123")
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setData(
            mapOf("id" to "7", "title" to "Order 1004", "body" to "The order is new", "link" to "http://127.0.0.1:18080/app/order/one/1004")
        ).build()
        Robolectric.buildService(FirebaseService::class.java).create().get().onMessageReceived(message)

        val notification = notifications().single()
        assertEquals("Order 1004", notification.extras.getString(Notification.EXTRA_TITLE))
        // Starts the app with the notification's saved intent, as a tap would. It then waits up to
        // 10 s for SingleOrderFragment on the visible tab.
        val main = AppHost.start(shadowOf(notification.contentIntent).savedIntent)
        assertTrue(Waiting.until { Waiting.screen(main).second?.javaClass?.simpleName == "SingleOrderFragment" })
    }

    @Test
    fun anHmsMessageBecomesANotification() {
        Robolectric.buildService(HmsService::class.java).create().get().onMessageReceived(
            com.huawei.hms.push.RemoteMessage("""{"id":"8","title":"Sale","body":"Summer sale","link":"http://127.0.0.1:18080/app/tag/summer-sale"}""", 1000L)
        )

        val notification = notifications().single()
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE))
        // No login happens here, so the link is checked only as the push_link extra of the saved
        // intent.
        assertEquals("http://127.0.0.1:18080/app/tag/summer-sale", shadowOf(notification.contentIntent).savedIntent.getStringExtra("push_link"))
    }

    @Test
    fun aChatPushGoesToTheChat() {
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setData(mapOf("carrotquest" to "1", "title" to "Support", "body" to "An answer")).build()
        Robolectric.buildService(FirebaseService::class.java).create().get().onMessageReceived(message)

        // The chat push must produce no notification of the app's own, and the same message object
        // must be the last one Carrot recorded.
        assertTrue(notifications().isEmpty())
        assertEquals(message, Carrot.pushes.last())
    }
}
