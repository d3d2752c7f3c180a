/*
 * Exercises a category's models list: going back, paging, sorting, the whole-catalog search and
 * the list and grid styles. It also covers the display switches whose state is read back from the
 * seed client and the filter screen's model count. Order on screen is judged from where titles
 * sit, taken from getLocationOnScreen.
 */
package com.talsatec.b2b.ui.catalog_models

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.AppProcess
import com.talsatec.b2b.R
import com.talsatec.b2b.ui.catalog.CatalogScreens
import com.talsatec.b2b.ui.catalog.CatalogScreens.back
import com.talsatec.b2b.ui.catalog.CatalogScreens.tap
import com.talsatec.b2b.ui.catalog.CatalogScreens.tapSwitchOf
import com.talsatec.b2b.ui.catalog.CatalogScreens.texts
import com.talsatec.b2b.ui.catalog.CatalogScreens.viewWithText
import com.talsatec.b2b.ui.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BadgeS
import standin.backend.ModelS
import standin.backend.ProductS
import standin.start.AppHost

@RunWith(RobolectricTestRunner::class)
class CatalogModelsJobsTest {

    @get:Rule
    val process = AppProcess()
    private val backEnd get() = process.backEnd

    /** Catalog, Women: Tights, then Classic tights: the models list of that category. */
    private fun classicTights(): MainActivity {
        val main = CatalogScreens.openCatalog()
        tap(main, "Tights")
        tap(main, "Classic tights", 1500)
        return main
    }

    /**
     * Fills a two-element array with the on-screen x at index 0 and y at index 1 of the view
     * showing this text.
     */
    private fun screenOf(main: MainActivity, text: String) = IntArray(2).also { viewWithText(main, text).getLocationOnScreen(it) }

    @Test
    fun backFromTheModelsListReturnsToTheCategory() {
        val main = classicTights()

        back(main)

        assertTrue(texts(main).containsAll(listOf("Classic tights", "Fashion tights")))
        assertFalse(texts(main).contains("Classic 20 tights"))
    }

    @Test
    fun pagesTheModelsListAsItScrolls() {
        // Thirty models in category 12 with ids 9001 to 9030, each with one white size-23 product,
        // so the last title shows only after further pages load.
        repeat(30) { i ->
            backEnd.store.seed.models += ModelS(
                id = 9001L + i, name = "Knee socks %02d".format(i + 1), sku = "KS-%02d".format(i + 1), categoryId = 12, brandId = 1,
                price = 50f, products = mutableListOf(ProductS(id = 900100L + i, color = "white", size = "23", stock = 5)),
            )
        }
        val main = CatalogScreens.openCatalog()
        tap(main, "Socks", 1500)
        val list = main.findViewById<RecyclerView>(R.id.catalog_models_adapter)!!

        // As on the brands screen, the second scroll reaches the end of what the first one loaded.
        CatalogScreens.scrollToEnd(list)
        CatalogScreens.scrollToEnd(list)

        assertTrue(texts(main).contains("Knee socks 30"))
    }

    @Test
    fun sortsTheModelsList() {
        val main = classicTights()
        // Before sorting, Classic 20 is above Classic 40 or on the same row.
        assertTrue(screenOf(main, "Classic 20 tights")[1] <= screenOf(main, "Classic 40 tights")[1])

        AppHost.click(main, R.id.sorting_container_bar)
        tap(main, "Dearer first", 1500)

        assertEquals("Dearer first", main.findViewById<TextView>(R.id.current_sorting_name_bar)!!.text.toString())
        val dearer = screenOf(main, "Classic 40 tights")
        val cheaper = screenOf(main, "Classic 20 tights")
        // Classic 40 must come first after Dearer first: on a higher row, or on the same row of a
        // grid and further left.
        assertTrue(dearer[1] < cheaper[1] || dearer[1] == cheaper[1] && dearer[0] < cheaper[0])
    }

    @Test
    fun searchesTheWholeCatalogAndGoesBack() {
        val main = CatalogScreens.openCatalog()
        main.findViewById<View>(R.id.search_click_performer)!!.performClick()
        AppHost.run(1500)

        val input = main.findViewById<TextView>(R.id.search_input_text)!!
        // Sets the text, then sends the search editor action as the keyboard's search key would.
        input.text = "socks"
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.run(1500)

        val shown = texts(main)
        assertTrue(shown.containsAll(listOf("Cotton socks", "Men's sport socks", "By relevance")))
        assertFalse(shown.contains("Classic 20 tights"))

        back(main)
        assertTrue(texts(main).containsAll(listOf("Women", "Tights", "Socks")))
    }

    @Test
    fun switchesBetweenListAndGrid() {
        // A badge colour the app can't read is passed over in either style.
        backEnd.store.seed.models.first { it.id == 101L }.badges += BadgeS("sale", "-5%", mutableListOf("pale red"))
        val main = classicTights()

        val list = main.findViewById<RecyclerView>(R.id.catalog_models_adapter)!!
        // Climbs from the title up to the list's direct child, the whole row or tile holding it,
        // and returns that child's width.
        fun rowWidth(): Int {
            var view: View = viewWithText(main, "Classic 20 tights")
            while (view.parent !== list) view = view.parent as View
            return view.width
        }

        AppHost.click(main, R.id.btn_style_grid_bar)
        tap(main, "Таблицей")
        // A list row is wider than three quarters of the list; with integer division, a 400 px
        // list needs more than 300.
        assertTrue(rowWidth() > list.width * 3 / 4)
        assertTrue(texts(main).contains("-5%"))

        AppHost.click(main, R.id.btn_style_grid_bar)
        tap(main, "Плиткой, по 4")
        // Four tiles across must each be at most half the list's width.
        assertTrue(rowWidth() <= list.width / 2)
    }

    @Test
    fun displayOptionsSplitByColourAndMergeWithTheSku() {
        val main = classicTights()
        val client = backEnd.store.seed.users.first { it.login == "client" }

        AppHost.click(main, R.id.btn_kt_style)
        // tapSwitchOf climbs from the label until a parent holds a switch, and flips it. The
        // effect is read back from the seed client's flags.
        tapSwitchOf(main, "Split models by colour", 1500)

        assertTrue(client.splitModelsByColor)
        assertTrue(texts(main).toString(), texts(main).containsAll(listOf("Beige", "Black")))

        tapSwitchOf(main, "Merge models with their SKUs")
        assertTrue(client.mergeModelsWithSku)
    }

    @Test
    fun filtersNarrowTheListAndShowTheCount() {
        val main = classicTights()

        AppHost.click(main, R.id.btn_catalog_header_filter_bar, 1500)
        // Opening the filters counts 2 models. Size 5 leaves 1, Grey leaves 0, and tapping 5 again
        // clears it and gives 1, so only Classic 40 remains after Show.
        assertTrue(texts(main).contains("Show 2 models"))

        tap(main, "5", 1500)
        assertTrue(texts(main).contains("Show 1 models"))

        AppHost.click(main, R.id.catalog_color_filter_tv, 1500)
        tap(main, "Grey")
        back(main, 1500)
        assertTrue(texts(main).contains("Show 0 models"))

        tap(main, "5", 1500)
        tap(main, "Show 1 models", 1500)
        val shown = texts(main)
        assertTrue(shown.contains("Classic 40 tights"))
        assertFalse(shown.contains("Classic 20 tights"))
    }
}
