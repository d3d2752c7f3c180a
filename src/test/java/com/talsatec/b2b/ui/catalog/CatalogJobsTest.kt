/*
 * Walks the catalog from its top categories through Tights and Classic tights down to a models
 * list, checking at each step which texts are on screen.
 */
package com.talsatec.b2b.ui.catalog

import com.talsatec.b2b.AppProcess
import com.talsatec.b2b.ui.catalog.CatalogScreens.tap
import com.talsatec.b2b.ui.catalog.CatalogScreens.texts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The catalog's categories. Opening the catalog from a link is DeepLinksTest.opensTheCatalogByLink,
 * by tag HomeJobsTest.bannersAndSlidesOpenWhatTheirLinksSay (its tag banner).
 */
@RunWith(RobolectricTestRunner::class)
class CatalogJobsTest {

    @get:Rule
    val process = AppProcess()

    @Test
    fun browsesCategoriesAndNestedCategoriesDownToTheModels() {
        val main = CatalogScreens.openCatalog()
        assertTrue(texts(main).containsAll(listOf("Women", "Men", "Kids", "Tights", "Socks")))

        tap(main, "Tights")
        assertTrue(texts(main).containsAll(listOf("Classic tights", "Fashion tights")))

        // This tap opens the models list of the subcategory. Fishnet tights must be absent, which
        // shows that the list holds only Classic tights and not every model under Tights.
        tap(main, "Classic tights", 1500)
        val shown = texts(main)
        assertTrue(shown.containsAll(listOf("Classic 20 tights", "Classic 40 tights")))
        assertFalse(shown.contains("Fishnet tights"))
    }
}
