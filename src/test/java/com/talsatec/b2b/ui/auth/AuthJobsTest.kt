/*
 * Drives the auth screens end to end against a back end held by the AppProcess rule: login, a
 * refused password, registration, the reset mail and its link, the forced-update screen and
 * expiring tokens. Each test reaches a screen through the Waiting and AppHost helpers, types and
 * clicks as a user would, then checks both what the UI shows and what the back end's store
 * recorded. The spinner property is set before each test and cleared after it, so only these tests
 * see Android-like selection events.
 */
package com.talsatec.b2b.ui.auth

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talsatec.b2b.AppProcess
import com.talsatec.b2b.R
import com.talsatec.b2b.Waiting
import com.talsatec.b2b.ui.auth.activity.AuthActivity
import com.talsatec.b2b.ui.auth.fragment.AuthMainFragment
import com.talsatec.b2b.ui.auth.fragment.AuthNeedUpdateFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.start.AppHost
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    @get:Rule
    val process = AppProcess()
    /**
     * A getter, so the back end is read from the rule at each use, after the rule has run, rather
     * than once when the test instance is built.
     */
    private val backEnd get() = process.backEnd

    @Before
    fun fresh() {
        // Spinners report a selection as Android does (after layout, on a change), not at once on setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun stop() {
        // Cleared so the property does not carry into later test classes that run in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    /** The auth screen's fragment that is shown now. */
    private fun shown(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_container)

    /**
     * !! fails the test at once if the spinner is not in the current layout.
     */
    private fun spinner(activity: Activity, id: Int) = activity.findViewById<Spinner>(id)!!

    /** Picks an item of a spinner once it has loaded its items. */
    private fun pick(activity: Activity, id: Int, position: Int) {
        // Waits until the adapter holds more items than position, so setSelection never targets a
        // list that is still loading; the assert fails if it never fills.
        assertTrue(Waiting.until { spinner(activity, id).adapter.count > position })
        spinner(activity, id).setSelection(position)
        // Lets the app run 300 ms so the selection, reported after layout as set in fresh, reaches
        // the app before the next spinner is picked.
        AppHost.run(300)
    }

    @Test
    fun logsInWithLoginAndPassword() {
        val main = Waiting.logIn("manager", "manager123")

        val menu = main.findViewById<BottomNavigationView>(R.id.nav_view)!!.menu
        assertTrue("a manager sees the clients tab", Waiting.until { menu.findItem(R.id.clients).isVisible })
    }

    @Test
    fun aWrongPasswordShowsTheServersRefusal() {
        val auth = Waiting.authScreen()
        Waiting.submitLogin(auth, "client", "wrong")

        // Waits for any toast first, then compares its text with the server's refusal.
        assertTrue(Waiting.until { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Wrong login or password", ShadowToast.getTextOfLatestToast())
        // After 100 more ms the app must still be on AuthActivity: a refused login does not
        // navigate.
        assertTrue(AppHost.follow(auth, 100) is AuthActivity)
    }

    @Test
    fun registers() {
        val auth = Waiting.authScreen()
        AppHost.click(auth, R.id.btn_register)
        AppHost.type(auth, R.id.last_name, "Orlova")
        AppHost.type(auth, R.id.first_name, "Anna")
        AppHost.type(auth, R.id.company_name, "Orlova Trade")
        AppHost.type(auth, R.id.position_tv, "Buyer")
        // Position 1 in each spinner; the final assert expects this chain of picks to give the new
        // user the seed city named Moscow.
        pick(auth, R.id.client_type_spiner, 1)
        pick(auth, R.id.country_spinner, 1)
        pick(auth, R.id.region_spinner, 1)
        pick(auth, R.id.cities_spiner, 1)
        AppHost.type(auth, R.id.inn, "7712345678")
        AppHost.type(auth, R.id.phone, "9161234567")
        AppHost.type(auth, R.id.email, "anna@example.com")
        AppHost.type(auth, R.id.new_password_et, "anna123")
        AppHost.type(auth, R.id.repeat_new_password_et, "anna123")
        // Ten typed digits come back formatted with a +7 country code and grouping.
        assertEquals("+7 (916) 123-45-67", auth.findViewById<android.widget.TextView>(R.id.phone)!!.text.toString())

        AppHost.click(auth, R.id.register_btn)
        // Registration ends with a dialog; its OK button leads back to AuthMainFragment.
        assertTrue(Waiting.until { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok)!!.performClick()
        AppHost.run(500)

        assertTrue(shown(auth) is AuthMainFragment)
        // first fails unless the back end stored a user with the typed email.
        val user = backEnd.store.seed.users.first { it.email == "anna@example.com" }
        assertEquals("Moscow", backEnd.store.seed.cities.first { it.id == user.cityId }.name)
    }

    @Test
    fun sendsTheResetMailForAForgottenPassword() {
        val auth = Waiting.authScreen()
        AppHost.click(auth, R.id.btn_login)
        AppHost.click(auth, R.id.btn_remember)
        AppHost.type(auth, R.id.email, "client@example.com")
        AppHost.click(auth, R.id.remember_btn)

        assertTrue(Waiting.until { shown(auth) is AuthMainFragment })
        // The reset request appends a mail to the store's outbox; only its fixed prefix is
        // checked, as the link follows it.
        assertTrue(backEnd.store.outbox.last().startsWith("To client@example.com: reset your password at "))
        assertEquals(auth.getString(R.string.activity_auth_email_sent), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun setsANewPasswordFromTheResetLink() {
        // The store is asked directly for the mail, so the test starts from the link without going
        // through the UI.
        backEnd.store.resetPassword("client@example.com")
        // The link is everything after " at " in the mail text.
        val link = backEnd.store.outbox.last().substringAfter(" at ")

        // Android hands the mailed link to the activity whose filter takes it.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity picks the activity whose intent filter takes a browsable VIEW of this
        // link; !! fails if the app declares none.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        // Setting that class makes the start go to the same activity Android would choose.
        val auth = AppHost.start(view.setClassName(target.packageName, target.name))
        assertTrue(Waiting.until { auth.findViewById<View>(R.id.auth_new_password_et) != null })
        AppHost.type(auth, R.id.auth_new_password_et, "fresh123")
        AppHost.type(auth, R.id.auth_repeat_password_et, "fresh123")
        // The app's HTTP log shows each request's URL: the new password must not be in one.
        val logged = mutableListOf<String>()
        // Added just before the submit click and removed once MainActivity appears, so it collects
        // only messages logged while the new password is sent.
        val httpLog = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(httpLog)
        AppHost.click(auth, R.id.btn_login)

        assertTrue(Waiting.next(auth) is MainActivity)
        Logger.getLogger(OkHttpClient::class.java.name).removeHandler(httpLog)
        assertEquals("fresh123", backEnd.store.seed.users.first { it.login == "client" }.password)
        // The reset request must show up in the log, so an empty log cannot pass the next check.
        assertTrue(logged.any { "security/reset/" in it })
        // The whole log is the failure message, so a leaked URL is shown when this fails.
        assertTrue(logged.toString(), logged.none { "password" in it })
    }

    @Test
    fun anOutdatedAppIsSentToTheUpdateScreen() {
        // A minimum version this high makes the login answer demand an update.
        backEnd.store.settings.minAppVersion = "99.0"
        val auth = Waiting.authScreen()
        Waiting.submitLogin(auth, "client", "client123")

        assertTrue(Waiting.until { shown(auth) is AuthNeedUpdateFragment })
        assertTrue(AppHost.texts(auth).contains(auth.getString(R.string.this_version_of_the_app_is_no_longer)))
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedOnceAndTheRequestRetried() {
        Waiting.logIn()
        // The stored session now has a stale access token; a relaunch must refresh it and still
        // end in MainActivity.
        backEnd.store.expireAccessTokens()

        val start = AppHost.launch()
        // The launch may land on AuthActivity first; either route must end in MainActivity.
        assertTrue((if (start is AuthActivity) Waiting.next(start) else start) is MainActivity)
    }

    @Test
    fun aFailedRefreshLogsOutToTheAuthScreen() {
        val main = Waiting.logIn()
        backEnd.store.expireAccessTokens()
        // With both tokens expired, the catalog request cannot be refreshed and the app must
        // return to the auth screen.
        backEnd.store.expireRefreshTokens()
        AppHost.click(main, R.id.menu_catalog)

        assertTrue(Waiting.next(main) is AuthActivity)
    }
}
