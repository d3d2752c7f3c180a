/*
 * Under Robolectric and an AppProcess rule, checks that after logging in through the auth screen,
 * the next AppHost.launch() lands on MainActivity.
 */
package com.talsatec.b2b

import com.talsatec.b2b.ui.main.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.start.AppHost

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val process = AppProcess()

    @Test
    fun logsInThroughTheAuthScreenAndTheNextStartGoesStraightToMain() {
        Waiting.logIn()

        assertTrue(AppHost.launch() is MainActivity)
    }
}
