/*
 * Robolectric tests of the More screen, opened from the home toolbar, and the screens it leads to:
 * password change, configurations, downloading and sharing the price list, account deletion, log
 * out and about. openMore logs in and taps the settings button, and confirm taps OK in the newest
 * dialog fragment of the top screen. Results are checked in the back end's store, in PrefsService,
 * and in the toasts, dialogs and intents the app produces. Where the platform would do the work,
 * as with DownloadManager, the test does that part by hand through Robolectric shadows.
 */
package com.talsatec.b2b.ui.more

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import com.talsatec.b2b.AppProcess
import com.talsatec.b2b.R
import com.talsatec.b2b.ui.basket.Screen
import com.talsatec.b2b.Waiting
import com.talsatec.b2b.di.service.offline_db.ConteDataBase
import com.talsatec.b2b.di.service.offline_db.entity.offlinestate.LastOnlineLoadEntity
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.auth.activity.AuthActivity
import com.talsatec.b2b.ui.main.MainScreen
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.more.fragment.AboutApplicationFragment
import com.talsatec.b2b.ui.more.fragment.ChangePasswordFragment
import com.talsatec.b2b.ui.more.fragment.ConfigurationsFragment
import com.talsatec.b2b.ui.more.fragment.DownloadPriceFragment
import com.talsatec.b2b.ui.more.fragment.MoreFragment
import com.talsatec.b2b.utils.constants.Constant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.start.AppHost
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MoreJobsTest {

    @get:Rule
    val process = AppProcess()
    private val backEnd get() = process.backEnd

    /**
     * A getter, so each use fetches the running test's Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Logs in and opens the More screen from the home toolbar. */
    private fun openMore(login: String = "client", password: String = "client123"): MainActivity {
        val main = Waiting.logIn(login, password)
        MainScreen.tap(main, R.id.title_settings_btn)
        assertTrue(MainScreen.top(main) is MoreFragment)
        return main
    }

    /** Taps OK in the dialog the More screen shows. */
    private fun confirm(main: MainActivity) {
        // The last DialogFragment among the top screen's child fragments is taken as the one just
        // shown. last() throws if there is none.
        val dialog = MainScreen.top(main)!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        AppHost.tap(dialog.requireDialog().findViewById<View>(R.id.btn_ok)!!, 1500)
    }

    @Test
    fun thePasswordIsChangedAndTheNewTokensAreStored() {
        val main = openMore()
        MainScreen.tap(main, R.id.tv_change_password)
        assertTrue(MainScreen.top(main) is ChangePasswordFragment)

        MainScreen.type(main, R.id.old_password_et, "client123")
        MainScreen.type(main, R.id.new_password_et, "client456")
        MainScreen.type(main, R.id.repeat_password_et, "client456")
        MainScreen.tap(main, R.id.change_password_btn, 1500)

        assertEquals("client456", backEnd.store.user(2)!!.password)
        // authenticate on the token saved in PrefsService returns user 2, so the token stored
        // after the change belongs to the same account.
        assertEquals(2, backEnd.store.authenticate(PrefsService(app).accessToken).id)
        assertTrue(MainScreen.top(main) is MoreFragment)
    }

    @Test
    fun anEmptyPasswordFieldIsRefusedBeforeAnythingIsSent() {
        val main = openMore()
        MainScreen.tap(main, R.id.tv_change_password)

        MainScreen.type(main, R.id.old_password_et, "client123")
        // Only the old password is typed, so the new and repeat fields are empty when the button
        // is tapped.
        MainScreen.tap(main, R.id.change_password_btn, 1000)

        assertEquals(main.getString(R.string.fragment_change_password_new_password_toast), Screen.toast())
        assertEquals("client123", backEnd.store.user(2)!!.password)
    }

    @Test
    fun configurationsTurnPushOffAndOnAndSaveTheDisplaySettings() {
        val main = openMore()
        MainScreen.tap(main, R.id.tv_app_option)
        assertTrue(MainScreen.top(main) is ConfigurationsFragment)
        val client = backEnd.store.user(2)!!
        // Push tokens are keyed by this device id, so each toggle is checked as that key leaving
        // or returning.
        val device = PrefsService(app).deviceId
        val push = MainScreen.top(main)!!.requireView().findViewById<CompoundButton>(R.id.swicher_push)!!
        assertTrue(push.isChecked)

        AppHost.tap(push, 1000)
        assertFalse(client.pushTokens.containsKey(device))
        AppHost.tap(push, 1000)
        assertTrue(client.pushTokens.containsKey(device))

        MainScreen.tap(main, R.id.kt_view_switcher, 1000)
        assertTrue(client.mergeModelsWithSku)

        // A change the server doesn't take leaves the stored setting as it was.
        backEnd.store.settings.technicalWorks = true
        AppHost.tap(push, 1000)
        assertTrue(client.pushTokens.containsKey(device))
        assertTrue(PrefsService(app).pushNotificationEnable)
    }

    @Test
    fun thePriceListIsDownloadedAndShared() {
        val main = openMore()
        MainScreen.tap(main, R.id.tv_download_price, 1500)
        assertTrue(MainScreen.top(main) is DownloadPriceFragment)
        MainScreen.tap(main, R.id.download_btn)

        // The platform's part: fetch the file to where the app asked, then report the download complete.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // The test does not know the request id, so it takes the first id from 0 to 9 that has a
        // request. first throws if none does.
        val id = (0L..9L).first { downloads.getRequest(it) != null }
        val request = shadowOf(downloads.getRequest(id))
        File(request.destination.path!!).writeBytes(URL(request.uri.toString()).readBytes())
        // The status is set before the broadcast is sent, so the download already reads as
        // successful when the broadcast arrives.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        AppHost.run(500)
        assertEquals(main.getString(R.string.fragment_more_download_price_downloaded_toast), Screen.toast())

        MainScreen.tap(main, R.id.share_btn)
        val chooser = MainScreen.started()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra with only a key is deprecated on newer API levels, hence the
        // suppression. The chooser carries the send intent under EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val file = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared URI goes through the app's content provider under the sheets path and keeps
        // the downloaded file's name, which is the last segment of the request URI.
        assertEquals("content://com.talsatec.b2b.provider/sheets/${request.uri.lastPathSegment}", file.toString())
        // Reading the URI back shows that it resolves to the downloaded price list, whose first
        // line begins with these column names.
        assertTrue(String(app.contentResolver.openInputStream(file)!!.readBytes()).startsWith("sku;name;colour;size"))
    }

    @Test
    fun theAccountIsDeleted() {
        val main = openMore()

        MainScreen.tap(main, R.id.tv_delete_account)
        confirm(main)

        assertNull(backEnd.store.user(2))
        // The message is expected in the newest dialog fragment of the activity itself, not of the
        // More screen as in confirm.
        val message = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireDialog()
        assertTrue(Screen.texts(message.window!!.decorView).contains("The account was deleted"))
    }

    @Test
    fun logOutRemovesThePushTokenClearsTheSessionAndGoesBackToAuth() {
        val main = openMore()
        val client = backEnd.store.user(2)!!
        val device = PrefsService(app).deviceId
        // Puts a token under this device's id, so log out has one to remove.
        client.pushTokens[device] = "token"

        MainScreen.tap(main, R.id.tv_quit, 1000)

        assertFalse(client.pushTokens.containsKey(device))
        // An empty access token is how the cleared session is checked.
        assertEquals("", PrefsService(app).accessToken)
        assertEquals(AuthActivity::class.java.name, MainScreen.started()?.component?.className)
    }

    @Test
    fun logOutIsRefusedWhileAnOfflineDatabaseExists() {
        val main = openMore()
        // A last online load row is what this test uses for an existing offline database.
        // runBlocking finishes the insert before log out is tapped.
        runBlocking { ConteDataBase.getInstance(app).lastOnlineLoadDao().insert(LastOnlineLoadEntity(date = System.currentTimeMillis())) }

        MainScreen.tap(main, R.id.tv_quit, 1000)

        assertEquals(main.getString(R.string.can_not_logut_with_offline_toast), Screen.toast())
        // The token is still stored and no activity was started, so both the session and the
        // screen stayed as they were.
        assertTrue(PrefsService(app).accessToken.isNotEmpty())
        assertNull(MainScreen.started())
    }

    @Test
    fun aboutShowsTheVersionAndTheSupportChatOpensItsScreen() {
        val main = openMore()

        MainScreen.tap(main, R.id.tv_about_application)
        assertTrue(MainScreen.top(main) is AboutApplicationFragment)
        assertTrue(Screen.texts(MainScreen.top(main)!!.requireView()).any { it.endsWith(Constant.versionName) })
        @Suppress("DEPRECATION")
        main.onBackPressed()
        AppHost.run(500)
        MainScreen.tap(main, R.id.carrot_chat_btn)

        val chat = ShadowAlertDialog.getLatestAlertDialog()!!
        assertTrue(chat.isShowing)
        // The tap is expected to show an alert with this message rather than a chat screen.
        assertEquals("There is no chat service here.", shadowOf(chat).message.toString())
    }
}
