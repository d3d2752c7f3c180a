/*
 * Robolectric tests of the main activity shown after logging in: bottom navigation, the cart
 * badge, the phone confirmation sheets and the switch to technical works. Every test logs in
 * through Waiting.logIn, and some change the back end's store or settings beforehand or partway
 * through. The tests act through AppHost and MainScreen. Checks read both the UI and the store
 * directly, such as the outbox of sent texts or a user's phoneVerified flag.
 */
package com.talsatec.b2b.ui.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.talsatec.b2b.AppProcess
import com.talsatec.b2b.R
import com.talsatec.b2b.ui.basket.Screen
import com.talsatec.b2b.Waiting
import com.talsatec.b2b.ui.auth.activity.AuthActivity
import com.talsatec.b2b.ui.catalog.fragment.CatalogFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.serverTechnicalWorks.activity.ServerTechnicalWorksActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.Req
import standin.start.AppHost
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainJobsTest {

    @get:Rule
    val process = AppProcess()
    /**
     * This is a getter, so each read goes to the rule's current back end rather than to one
     * captured when the test object was built.
     */
    private val backEnd get() = process.backEnd

    private fun nav(main: MainActivity) = main.findViewById<BottomNavigationView>(R.id.nav_view)!!

    @Test
    fun bottomNavigationSwitchesTabsThatKeepTheirOwnBackStacks() {
        val main = Waiting.logIn("manager", "manager123")
        assertEquals("home", MainScreen.tab(main))
        assertTrue(nav(main).menu.findItem(R.id.clients).isVisible)

        AppHost.click(main, R.id.menu_catalog, 1500)
        assertEquals("catalog", MainScreen.tab(main))
        MainScreen.tapText(MainScreen.top(main)!!.requireView(), "Tights", 1500)
        // The fragment opened in the catalog tab is kept so it can be compared after switching
        // away and back. The identity check with === shows that the same instance survived rather
        // than a recreated one.
        val opened = MainScreen.top(main)!!
        assertFalse(opened is CatalogFragment)

        AppHost.click(main, R.id.clients, 1500)
        assertEquals("clients", MainScreen.tab(main))
        AppHost.click(main, R.id.menu_catalog, 500)
        assertEquals("catalog", MainScreen.tab(main))
        assertTrue(MainScreen.top(main) === opened)
    }

    @Test
    fun theCartBadgeShowsTheCartCount() {
        val client = backEnd.store.user(2)!!
        // The cart has two lines of 3 and 2 items, and the badge is expected to show their sum, 3
        // + 2 = 5.
        val lines = """{"carts":[{"id":10101,"count":3},{"id":10411,"count":2}]}"""
        // The cart is written into the store before logging in, so the count must come from what
        // the app loads after login.
        backEnd.store.changeCart(client, Req(JsonParser.parseString(lines).asJsonObject, Headers()))

        val main = Waiting.logIn()

        assertEquals(5, nav(main).getBadge(R.id.menu_basket)!!.number)
        assertFalse(nav(main).menu.findItem(R.id.clients).isVisible)
    }

    /**
     * Takes the digits after "code is" in the newest outbox message. The !! throws if that message
     * has no such text.
     */
    private fun sentCode(): String = Regex("code is (\\d+)").find(backEnd.store.outbox.last())!!.groupValues[1]

    @Test
    fun anUnverifiedPhoneIsSentThenItsCodeResentAndConfirmed() {
        // Sets the store's resend wait to zero before logging in. The second code request below is
        // then expected to produce a second text.
        backEnd.store.settings.phoneCodeResendSeconds = 0
        val main = Waiting.logIn("olga", "olga123")
        val phoneSheet = MainScreen.dialog(main, "PhoneInsertBottomSheetDialog")!!
        phoneSheet.findViewById<TextView>(R.id.phone_number)!!.text = "+375291234567"
        AppHost.tap(phoneSheet.findViewById<View>(R.id.btn_ok)!!, 1500)
        assertTrue(backEnd.store.outbox.last().startsWith("Text to +375291234567"))

        // The code can be asked for again once the sheet's minute has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val codeSheet = MainScreen.dialog(main, "CodeConfirmBottomSheetDialog")!!
        AppHost.tap(codeSheet.findViewById<View>(R.id.code_repeat_btn)!!, 1500)
        // Texts to that number are counted rather than only the last one being checked, which
        // shows that a second code was really sent.
        assertEquals(2, backEnd.store.outbox.count { it.startsWith("Text to +375291234567") })

        codeSheet.findViewById<TextView>(R.id.pin_view)!!.text = sentCode()
        AppHost.tap(codeSheet.findViewById<View>(R.id.btn_ok)!!, 1500)

        assertTrue(backEnd.store.user(3)!!.phoneVerified)
        assertEquals(main.getString(R.string.phone_number_confirm), Screen.toast())
        assertNull(MainScreen.dialog(main, "CodeConfirmBottomSheetDialog"))
    }

    @Test
    fun aWrongPhoneCodeShowsTheServersMessage() {
        val main = Waiting.logIn("olga", "olga123")
        val phoneSheet = MainScreen.dialog(main, "PhoneInsertBottomSheetDialog")!!
        phoneSheet.findViewById<TextView>(R.id.phone_number)!!.text = "+375291234567"
        AppHost.tap(phoneSheet.findViewById<View>(R.id.btn_ok)!!, 1500)
        val codeSheet = MainScreen.dialog(main, "CodeConfirmBottomSheetDialog")!!
        // Picks a code that differs from the one sent: 1111 if the sent code is 0000, otherwise
        // 0000.
        val wrong = if (sentCode() == "0000") "1111" else "0000"

        codeSheet.findViewById<TextView>(R.id.pin_view)!!.text = wrong
        AppHost.tap(codeSheet.findViewById<View>(R.id.btn_ok)!!, 1500)

        assertEquals("The code is wrong", Screen.toast())
        assertFalse(backEnd.store.user(3)!!.phoneVerified)
    }

    @Test
    fun technicalWorksOpenTheirScreenWhichPingsUntilTheServerAnswersThenGoesBackToAuth() {
        val main = Waiting.logIn()
        // Turned on only after logging in, so the login succeeds and opening the basket is the
        // request that meets technical works.
        backEnd.store.settings.technicalWorks = true

        AppHost.click(main, R.id.menu_basket, 0)
        val works = Waiting.next(main)
        assertTrue(works is ServerTechnicalWorksActivity)
        AppHost.run(1500)
        assertNull(MainScreen.started())

        backEnd.store.settings.technicalWorks = false
        // After the flag clears, the app is given 4000 of running time for a ping to get an
        // answer. The screen should then start AuthActivity and finish itself.
        AppHost.run(4000)
        assertEquals(AuthActivity::class.java.name, MainScreen.started()?.component?.className)
        assertTrue(works.isFinishing)
    }
}
