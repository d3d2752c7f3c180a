/*
 * Drives the brands screen through the UI and checks the texts it shows. The cases covered are a
 * brand chip in the filter row, a brand picked on the filter screen, and a seeded list long enough
 * to need more than one page. Each test logs in, opens the screen through More and Brands, and
 * reads it with the CatalogScreens helpers.
 */
package com.talsatec.b2b.ui.brands

import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.AppProcess
import com.talsatec.b2b.R
import com.talsatec.b2b.Waiting
import com.talsatec.b2b.ui.catalog.CatalogScreens
import com.talsatec.b2b.ui.catalog.CatalogScreens.tap
import com.talsatec.b2b.ui.catalog.CatalogScreens.tapIn
import com.talsatec.b2b.ui.catalog.CatalogScreens.texts
import com.talsatec.b2b.ui.main.activity.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BrandedS
import standin.start.AppHost

@RunWith(RobolectricTestRunner::class)
class BrandsJobsTest {

    @get:Rule
    val process = AppProcess()
    /**
     * A getter, so each use reads the back end through the rule's process for the current test.
     */
    private val backEnd get() = process.backEnd

    /** From the home screen: More, then Brands. */
    private fun openBrands(): MainActivity {
        val main = Waiting.logIn()
        AppHost.click(main, R.id.title_settings_btn, 1000)
        AppHost.click(main, R.id.tv_brand_catalog, 1500)
        return main
    }

    @Test
    fun brandChipsFilterTheBrandedCatalogs() {
        val main = openBrands()
        assertTrue(texts(main).containsAll(listOf("Northwind", "Aurora", "Kestrel", "Northwind lookbook", "Aurora collection")))

        // tapIn searches only inside the chip list, so the same brand name shown elsewhere on the
        // screen can't take the tap.
        tapIn(main.findViewById(R.id.brands_filter_rv)!!, "Aurora", 1500)

        val shown = texts(main)
        assertTrue(shown.contains("Aurora collection"))
        assertFalse(shown.contains("Northwind lookbook"))
    }

    @Test
    fun theBrandFiltersScreenNarrowsTheList() {
        val main = openBrands()

        AppHost.click(main, R.id.brands_filter_tv, 1000)
        tap(main, "Kestrel", 1500)

        // Only texts inside the brands list are read, so labels elsewhere on the screen don't
        // count.
        val list = main.findViewById<RecyclerView>(R.id.brands_rv)!!
        val shown = CatalogScreens.textsIn(list)
        assertTrue(shown.toString(), shown.contains("Kestrel sport"))
        assertFalse(shown.contains("Aurora collection"))
    }

    @Test
    fun theBrandedCatalogsPageAsTheListScrolls() {
        // Adds thirty catalogs of brand 2 with ids 100 to 129, orders 10 to 39 and names Aurora
        // season 01 to Aurora season 30, so the last one appears only when later pages arrive.
        repeat(30) { i -> backEnd.store.seed.brandedCatalogs += BrandedS(id = 100 + i, brandId = 2, name = "Aurora season %02d".format(i + 1), order = 10 + i) }
        val main = openBrands()
        val list = main.findViewById<RecyclerView>(R.id.brands_rv)!!

        // scrollToEnd takes the item count at the time of each call, so the second scroll reaches
        // the end of whatever the first one brought in.
        CatalogScreens.scrollToEnd(list)
        CatalogScreens.scrollToEnd(list)

        assertTrue(texts(main).contains("Aurora season 30"))
    }
}
