/*
 * Robolectric tests of the client's profile. Each test logs in with Waiting.logIn() and no
 * arguments, then goes from the home toolbar to More and on to Profile. It edits a field there and
 * taps the update button. It then checks user 2 in the back end's store, plus a toast or the
 * restarted activity where the test needs it.
 */
package com.talsatec.b2b.ui.profile

import com.talsatec.b2b.AppProcess
import com.talsatec.b2b.R
import com.talsatec.b2b.ui.basket.Screen
import com.talsatec.b2b.Waiting
import com.talsatec.b2b.ui.common.fragment.FullScreenFilterFragment
import com.talsatec.b2b.ui.main.MainScreen
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.more.fragment.MoreFragment
import com.talsatec.b2b.ui.profile.fragment.ChangeCityFragment
import com.talsatec.b2b.ui.profile.fragment.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.start.AppHost

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    /**
     * Put on the getter, where JUnit looks for rules.
     */
    @get:Rule
    val process = AppProcess()
    private val backEnd get() = process.backEnd

    /** Logs in as the client and opens its profile from the More screen (home toolbar). */
    private fun openProfile(): MainActivity {
        val main = Waiting.logIn()
        MainScreen.tap(main, R.id.title_settings_btn)
        // Each step asserts which screen is on top, so a tap that went elsewhere fails here rather
        // than in a later step.
        assertTrue(MainScreen.top(main) is MoreFragment)
        MainScreen.tap(main, R.id.profile_container, 1000)
        assertTrue(MainScreen.top(main) is ProfileFragment)
        return main
    }

    @Test
    fun theProfileIsEditedAndSaved() {
        val main = openProfile()

        MainScreen.type(main, R.id.profile_user_first_name_et, "Ivan-Paul")
        MainScreen.type(main, R.id.profile_user_position_et, "Chief buyer")
        MainScreen.tap(main, R.id.profile_update_btn, 1500)

        // The store gives a nullable user. !! fails the test at once if user 2 is not there.
        val client = backEnd.store.user(2)!!
        assertEquals("Ivan-Paul", client.firstName)
        assertEquals("Chief buyer", client.position)
        assertEquals("The profile was saved", Screen.toast())
    }

    @Test
    fun aCityIsFoundByItsNameChosenAndSaved() {
        val main = openProfile()

        MainScreen.tap(main, R.id.user_city_container)
        assertTrue(MainScreen.top(main) is ChangeCityFragment)
        // Before any search, the city list must already show at least Moscow and Podolsk.
        assertTrue(Screen.texts(MainScreen.top(main)!!.requireView()).containsAll(listOf("Moscow", "Podolsk")))
        MainScreen.type(main, R.id.filter_search_et, "Peter")
        // The matching row is tapped only after AppHost.run(2500), so the search result must be on
        // screen by then.
        AppHost.run(2500)
        // Picking the city must close the city screen and return to the profile. The save that
        // follows must store city id 3.
        MainScreen.tapText(MainScreen.top(main)!!.requireView(), "Saint Petersburg, Leningrad region")
        assertTrue(MainScreen.top(main) is ProfileFragment)
        MainScreen.tap(main, R.id.profile_update_btn, 1500)

        assertEquals(3, backEnd.store.user(2)!!.cityId)
    }

    @Test
    fun aChangedLanguageIsSavedAndRestartsTheActivityInIt() {
        val main = openProfile()

        MainScreen.tap(main, R.id.user_language_container)
        assertTrue(MainScreen.top(main) is FullScreenFilterFragment)
        MainScreen.tapText(MainScreen.top(main)!!.requireView(), "Russian")
        assertTrue(MainScreen.top(main) is ProfileFragment)
        MainScreen.tap(main, R.id.profile_update_btn, 1500)

        // Russian is stored as language id 2.
        assertEquals(2, backEnd.store.user(2)!!.languageId)
        // The activity after main must be a new MainActivity, not main itself, and its first
        // locale must be "ru".
        val restarted = Waiting.next(main)
        assertTrue(restarted is MainActivity && restarted !== main)
        assertEquals("ru", restarted.resources.configuration.locales[0].language)
    }
}
