/*
 * Robolectric tests of the home screen reached after Waiting.logIn: its banners, its slider and
 * its search field. home takes the fragment on top of the visible tab through MainScreen.top, and
 * banners and slider find views inside it by id. modelsShown lets the app run, asserts that the
 * catalog tab shows a CatalogModelsFragment, and returns that fragment's texts. Banners and search
 * are expected to move to the catalog tab, while a slide with an outside link is expected to start
 * a VIEW intent.
 */
package com.talsatec.b2b.ui.home

import android.content.Intent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.AppProcess
import com.talsatec.b2b.R
import com.talsatec.b2b.ui.basket.Screen
import com.talsatec.b2b.Waiting
import com.talsatec.b2b.ui.catalog_models.fragment.CatalogModelsFragment
import com.talsatec.b2b.ui.home.fragment.HomeFragment
import com.talsatec.b2b.ui.main.MainScreen
import com.talsatec.b2b.ui.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.start.AppHost

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    @get:Rule
    val process = AppProcess()

    /**
     * The cast throws if the top of the visible tab is null or is any fragment but HomeFragment,
     * so callers must be on the home tab.
     */
    private fun home(main: MainActivity) = MainScreen.top(main) as HomeFragment

    private fun banners(main: MainActivity) = home(main).requireView().findViewById<ViewGroup>(R.id.main_banners_container)!!

    private fun slider(main: MainActivity) = home(main).requireView().findViewById<RecyclerView>(R.id.slider_rv)!!

    /** The models list now on top of the catalog tab, with the models it shows. */
    private fun modelsShown(main: MainActivity): List<String> {
        // Lets the app run first, so the switch to the catalog tab and its list can settle before
        // they are checked.
        AppHost.run(1500)
        assertEquals("catalog", MainScreen.tab(main))
        val list = MainScreen.top(main)
        assertTrue("on top: $list", list is CatalogModelsFragment)
        return Screen.texts(list!!.requireView())
    }

    @Test
    fun homeLoadsItsBannersAndSlider() {
        val main = Waiting.logIn()

        assertEquals(3, banners(main).childCount)
        assertEquals(3, slider(main).adapter!!.itemCount)
    }

    @Test
    fun bannersAndSlidesOpenWhatTheirLinksSay() {
        val main = Waiting.logIn()

        AppHost.tap(banners(main).getChildAt(2)!!)
        assertTrue(modelsShown(main).containsAll(listOf("Cotton socks", "Men's sport socks")))

        // Each next banner is tapped after going back to the home tab, because the previous tap
        // left the catalog tab showing.
        AppHost.click(main, R.id.menu_home, 1500)
        AppHost.tap(banners(main).getChildAt(1)!!)
        assertTrue(modelsShown(main).contains("Fishnet tights"))

        AppHost.click(main, R.id.menu_home, 1500)
        // Scrolling first lets the RecyclerView lay out the third slide, so
        // findViewHolderForAdapterPosition can return its holder.
        slider(main).scrollToPosition(2)
        AppHost.run(200)
        AppHost.tap(slider(main).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.slider_image)!!)
        val browser = MainScreen.started()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/wholesale-terms", browser.dataString)
    }

    @Test
    fun searchFromHomeOpensTheCatalogModelsForTheText() {
        val main = Waiting.logIn()
        val field = home(main).requireView().findViewById<EditText>(R.id.home_search_field)!!

        field.setText("tights")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val shown = modelsShown(main)
        assertTrue("shown: $shown", shown.containsAll(listOf("tights", "Classic 20 tights", "Classic 40 tights")))
        assertTrue(shown.none { it == "Cotton socks" })
    }
}
