package com.talsatec.b2b.ui.catalog

import android.content.Intent
import android.net.Uri
import com.talsatec.b2b.Session
import com.talsatec.b2b.ui.catalog.CatalogScreens.tap
import com.talsatec.b2b.ui.catalog.CatalogScreens.texts
import com.talsatec.b2b.ui.deepLinks.activity.DeepLinksActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.backend.BackEndStandIn
import standin.start.AppHost

@RunWith(RobolectricTestRunner::class)
class CatalogJobsTest {

    private val backEnd = BackEndStandIn.start()

    @After
    fun stop() = backEnd.stop()

    /** A logged-in client follows a link to the app, as from a browser or a message. */
    private fun follow(link: String) = run {
        CatalogScreens.freshProcess()
        Session.logIn()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), DeepLinksActivity::class.java)
        AppHost.start(intent).also { AppHost.run(1500) }
    }

    @Test
    fun browsesCategoriesAndNestedCategoriesDownToTheModels() {
        val main = CatalogScreens.openCatalog()
        assertTrue(texts(main).containsAll(listOf("Women", "Men", "Kids", "Tights", "Socks")))

        tap(main, "Tights")
        assertTrue(texts(main).containsAll(listOf("Classic tights", "Fashion tights")))

        tap(main, "Classic tights", 1500)
        val shown = texts(main)
        assertTrue(shown.containsAll(listOf("Classic 20 tights", "Classic 40 tights")))
        assertFalse(shown.contains("Fishnet tights"))
    }

    @Test
    fun opensTheCatalogFromALink() {
        val main = follow("https://shop.example/app/catalog/12")

        val shown = texts(main)
        assertTrue(shown.toString(), shown.contains("Cotton socks"))
        assertFalse(shown.contains("Classic 20 tights"))
    }

    @Test
    fun opensTheCatalogByTag() {
        val main = follow("https://shop.example/app/tag/summer-sale")

        val shown = texts(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("Summer sale", "Fishnet tights")))
        assertFalse(shown.contains("Classic 20 tights"))
    }
}
