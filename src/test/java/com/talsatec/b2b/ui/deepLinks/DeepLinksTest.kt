/*
 * Robolectric tests that open links through DeepLinksActivity and check where each one lands. open
 * wraps a link in a VIEW intent aimed at that activity and returns what AppHost.start gives back,
 * and opens waits until Waiting.screen reports the expected tab name and top fragment class name.
 * After logging in, a link lands in a main-screen tab with its query applied as a filter. A link
 * opened without logging in yields the auth activity instead.
 */
package com.talsatec.b2b.ui.deepLinks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.talsatec.b2b.AppProcess
import com.talsatec.b2b.Waiting
import com.talsatec.b2b.ui.auth.activity.AuthActivity
import com.talsatec.b2b.ui.deepLinks.activity.DeepLinksActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.start.AppHost

@RunWith(RobolectricTestRunner::class)
class DeepLinksTest {

    @get:Rule
    val process = AppProcess()

    private val site = "http://127.0.0.1:18080"

    /** Opens a link as Android would: DeepLinksActivity gets it as intent data. */
    private fun open(link: String): Activity = AppHost.start(
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), DeepLinksActivity::class.java)
    )

    /**
     * The null-safe calls make a missing top fragment compare as null, so that state never matches
     * instead of throwing.
     */
    private fun opens(main: Activity, tab: String, screen: String): Boolean =
        Waiting.until { Waiting.screen(main).let { it.first == tab && it.second?.javaClass?.simpleName == screen } }

    @Test
    fun opensTheOrdersListWithTheLinksFilters() {
        Waiting.logIn("manager", "manager123")
        val main = open("$site/app/order/list?client=4")

        assertTrue(opens(main, "orders", "OrdersFragment"))
        assertTrue(Waiting.until { AppHost.texts(main).contains("#1005") })
        assertFalse("orders of other clients are filtered out", AppHost.texts(main).contains("#1004"))
    }

    @Test
    fun opensTheCatalogByLink() {
        Waiting.logIn()
        val main = open("$site/app/catalog/112?brands=2")

        assertTrue(opens(main, "catalog", "CatalogModelsFragment"))
        assertTrue(Waiting.until { AppHost.texts(main).contains("Fishnet tights") })
        assertFalse("models of other categories are left out", AppHost.texts(main).contains("Cotton socks"))
    }

    @Test
    fun withoutAStoredTokenTheLinkGoesToTheAuthScreen() {
        assertTrue(open("$site/app/order/one/1004") is AuthActivity)
    }
}
