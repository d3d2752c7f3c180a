package com.talsatec.b2b

import com.talsatec.b2b.ui.main.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackEndStandIn
import standin.start.AppHost

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val backEnd = BackEndStandIn.start()

    @After
    fun stop() = backEnd.stop()

    @Test
    fun logsInThroughTheAuthScreenAndTheNextStartGoesStraightToMain() {
        Session.logIn()

        assertTrue(AppHost.launch() is MainActivity)
    }
}
