/*
 * Exercises the card of one model, Classic 20 tights, reached through the catalog. It covers the
 * card's texts and photos, the full-screen photo pager, the colour slider dialog, count changes by
 * swipe or keypad, and the size, colour and pattern chips. The card is a single RecyclerView, so
 * row and allTexts scroll it position by position and re-lay it out with settle before reading
 * children. A count change is checked three ways: the row's count text, the back end's cart for
 * the client keyed by barcode, and the cart badge.
 */
package com.talsatec.b2b.ui.catalog_model_card

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.talsatec.b2b.AppProcess
import com.talsatec.b2b.R
import com.talsatec.b2b.ui.basket.Screen
import com.talsatec.b2b.ui.basket.Screen.cart
import com.talsatec.b2b.ui.catalog.CatalogScreens
import com.talsatec.b2b.ui.catalog.CatalogScreens.tap
import com.talsatec.b2b.ui.catalog.CatalogScreens.tapIn
import com.talsatec.b2b.ui.catalog.CatalogScreens.texts
import com.talsatec.b2b.ui.catalog.CatalogScreens.settle
import com.talsatec.b2b.ui.catalog.CatalogScreens.textsIn
import com.talsatec.b2b.ui.catalog_model_card.dialog.CatalogModelCardImageSliderDialog
import com.talsatec.b2b.ui.catalog_model_card.fragment.FullScreenModelImagesFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.start.AppHost

@RunWith(RobolectricTestRunner::class)
class CatalogModelCardJobsTest {

    @get:Rule
    val process = AppProcess()
    private val backEnd get() = process.backEnd

    /**
     * Looked up by login on each use, so a test can change this user's flags before openCard.
     */
    private val client get() = backEnd.store.seed.users.first { it.login == "client" }

    /** Barcodes of Classic 20 tights (model 101): colour and size. */
    private val black2 = "4600000101019"
    private val black3 = "4600000101026"
    private val beige2 = "4600000101118"

    /** From the models list of Classic tights, the card of Classic 20 tights. */
    private fun openCard(): MainActivity {
        val main = CatalogScreens.openCatalog()
        tap(main, "Tights")
        tap(main, "Classic tights", 1500)
        tap(main, "Classic 20 tights", 2500)
        return main
    }

    private fun cardList(main: MainActivity) = main.findViewById<RecyclerView>(R.id.model_card_main_rv)!!

    /** Scrolls the card until the row showing this text is on screen, and gives that row. */
    private fun row(main: MainActivity, text: String): View {
        val list = cardList(main)
        // Tries each adapter position in turn, because a RecyclerView holds children only for rows
        // around the scroll position. settle lays the list out at once, so the scrolled-to rows
        // are children when they are searched.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            settle(list)
            AppHost.run(50)
            for (i in 0 until list.childCount) {
                val child = list.getChildAt(i)
                // A child must be shown as well as hold the exact text, so a hidden child still
                // carrying that text is passed over.
                if (child.isShown && textsIn(child).contains(text)) return child
            }
        }
        // Reached when no position brought up a shown row with exactly this text.
        error("no row shows '$text'")
    }

    /** Every text the card shows as it is scrolled from top to bottom. */
    private fun allTexts(main: MainActivity): List<String> {
        val list = cardList(main)
        // A linked set keeps the order in which texts were first seen. It also drops the repeats
        // that come when neighbouring positions bring the same rows back.
        val found = linkedSetOf<String>()
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            settle(list)
            // Unlike row, nothing runs between scrolls, so only what is bound right after settle
            // is collected.
            for (i in 0 until list.childCount) if (list.getChildAt(i).isShown) found += textsIn(list.getChildAt(i))
        }
        return found.toList()
    }

    /** Drags the row sideways with a finger (right: +, left: −) while the screen is drawn. */
    private fun swipe(main: MainActivity, rowText: String, dx: Float) {
        val list = cardList(main)
        val row = row(main, rowText)
        // The centre of the row in the list's coordinates, since the events are sent to the list
        // itself.
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        // The list is drawn into this off-screen bitmap after every move and after the lift, so
        // whatever it does while drawing also happens during the drag.
        val canvas = Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888))
        val t = SystemClock.uptimeMillis()
        // All events share the down time t. Ten moves 16 ms apart each add a tenth of dx, so dx =
        // 300 goes x+30, x+60 and on to x+300, and the lift at t+200 lands on x+dx.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0))
            list.draw(canvas)
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + dx, y, 0))
        list.draw(canvas)
        AppHost.run(300)
    }

    /**
     * Parses the row's count text, so anything other than a plain integer throws.
     */
    private fun countIn(main: MainActivity, barcode: String) =
        row(main, barcode).findViewById<android.widget.TextView>(R.id.product_count_tv)!!.text.toString().toInt()

    /** What the server's cart holds for the logged-in client, by barcode. */
    private fun serverCart(): Map<String, Int> {
        // Every model's products are searched to turn each product id in the cart into its
        // barcode; first throws for an id missing from the seed.
        val products = backEnd.store.seed.models.flatMap { it.products }
        return backEnd.cart("client").mapKeys { (id, _) -> products.first { it.id == id }.barcode }
    }

    private fun selectTab(main: MainActivity, position: Int) {
        // Scrolling to the top first brings the card's first rows back as children, so
        // findViewById on the activity can reach the tab layout.
        cardList(main).scrollToPosition(0)
        settle(cardList(main))
        main.findViewById<TabLayout>(R.id.item_card_model_tab)!!.getTabAt(position)!!.view.performClick()
        AppHost.run(300)
    }

    private fun keypad(main: MainActivity, vararg keys: Int) {
        // Presses the keys in order, then key_ok, so the number entered applies to the rows tapped
        // beforehand; keypad(main, R.id.key_2) enters 2.
        keys.forEach { main.findViewById<View>(it)!!.performClick() }
        main.findViewById<View>(R.id.key_ok)!!.performClick()
        AppHost.run(1500)
    }

    @Test
    fun showsTheModelWithItsProductsAndPhotos() {
        val main = openCard()

        val shown = allTexts(main)
        assertTrue(shown.containsAll(listOf("Classic 20 tights", "8C-01", "Size 2", "Size 5", "Beige", "Black", "Navy")))
        assertTrue(backEnd.store.seed.models.first { it.id == 101L }.products.all { shown.contains(it.barcode) })
        assertFalse("no old price for products without one", shown.contains("0.0 ₽"))

        // Back to the top, so the photo list is attached and its first child exists.
        cardList(main).scrollToPosition(0)
        settle(cardList(main))
        AppHost.run(500)
        val photos = main.findViewById<RecyclerView>(R.id.item_card_model_photos_rv)!!
        // The same count of 7 is expected in the full-screen pager in aPhotoOpensFullScreen.
        assertEquals(1 + 3 * 2, photos.adapter!!.itemCount)
        assertNotNull(photos.getChildAt(0).findViewById<ImageView>(R.id.item_photo_iv)!!.drawable)
    }

    @Test
    fun aPhotoOpensFullScreen() {
        val main = openCard()
        val photos = main.findViewById<RecyclerView>(R.id.item_card_model_photos_rv)!!

        // The first photo child is used without scrolling, since openCard leaves the card at its
        // top.
        photos.getChildAt(0).findViewById<View>(R.id.item_photo_iv)!!.performClick()
        AppHost.run(1000)

        val fullScreen = CatalogScreens.shown<FullScreenModelImagesFragment>(main)
        assertEquals(7, fullScreen.requireView().findViewById<ViewPager2>(R.id.photo_pager_adapter)!!.adapter!!.itemCount)
        // After back, the card's title must be on screen again.
        CatalogScreens.back(main)
        assertTrue(texts(main).contains("Classic 20 tights"))
    }

    @Test
    fun aColourImageOpensTheSliderDialog() {
        val main = openCard()

        row(main, beige2).findViewById<View>(R.id.card_color_iv)!!.performClick()
        AppHost.run(1500)

        // single fails if the slider dialog is missing or present twice.
        val dialog = Screen.fragments(main).filterIsInstance<CatalogModelCardImageSliderDialog>().single()
        assertTrue(dialog.dialog!!.isShowing)
        assertNotNull(dialog.requireView().findViewById<ImageView>(R.id.image_iv)!!.drawable)
    }

    @Test
    fun plusAndMinusReachTheCartAndItsBadge() {
        val main = openCard()

        // Two right swipes of 300 px raise black2 from 0 to 1 to 2; the server cart and the badge
        // must both read 2.
        swipe(main, black2, 300f)
        swipe(main, black2, 300f)
        AppHost.run(1000)
        assertEquals(2, countIn(main, black2))
        assertEquals(mapOf(black2 to 2), serverCart())
        assertEquals(2, Screen.badge(main))

        // A left swipe of the same length takes one off, leaving 1 everywhere.
        swipe(main, black2, -300f)
        AppHost.run(1000)
        assertEquals(1, countIn(main, black2))
        assertEquals(mapOf(black2 to 1), serverCart())
        assertEquals(1, Screen.badge(main))
    }

    @Test
    fun aCountStopsAtTheProductsMaxCount() {
        val main = openCard()

        // On tab 2 a single right swipe brings beige2 straight to 3. On tab 0 a left swipe then
        // takes one off, leaving 2 in the row and on the server.
        selectTab(main, 2)
        swipe(main, beige2, 300f)
        AppHost.run(1000)
        assertEquals(3, countIn(main, beige2))

        selectTab(main, 0)
        swipe(main, beige2, -300f)
        AppHost.run(1000)
        assertEquals(2, countIn(main, beige2))
        assertEquals(mapOf(beige2 to 2), serverCart())
    }

    @Test
    fun addsSeveralSizesAtOnceByThePieceAndByTheBox() {
        val main = openCard()

        // Tapping two rows selects both, so one keypad entry gives each of them 2.
        row(main, black2).performClick()
        row(main, black3).performClick()
        AppHost.run(500)
        keypad(main, R.id.key_2)
        assertEquals(mapOf(black2 to 2, black3 to 2), serverCart())

        // On tab 2, entering 1 for black2 leaves 10 in the cart, not 3, so the count on this tab
        // is not in pieces; black3 keeps its 2.
        selectTab(main, 2)
        row(main, black2).performClick()
        AppHost.run(500)
        keypad(main, R.id.key_1)
        assertEquals(mapOf(black2 to 10, black3 to 2), serverCart())
        assertEquals(10, countIn(main, black2))
    }

    @Test
    fun chipsFilterTheSizesBySizeColourAndPattern() {
        // With merging by SKU on and model 102 given model 101's SKU before the card opens, the
        // card takes in 102's products as well.
        client.mergeModelsWithSku = true
        backEnd.store.seed.models.first { it.id == 102L }.sku = "8C-01"
        val main = openCard()
        val barcodesOf102 = backEnd.store.seed.models.first { it.id == 102L }.products.map { it.barcode }

        // The pattern chip 102 leaves only model 102's sizes: all of its barcodes show and 101's
        // black2 is gone.
        tapIn(row(main, "Colours").findViewById<View>(R.id.pattern_code_list)!!, "102")
        var shown = allTexts(main)
        assertTrue(shown.containsAll(barcodesOf102))
        assertFalse(shown.contains(black2))

        // Colour and size chips narrow further, so only one of the three barcodes checked below is
        // still shown.
        tapIn(row(main, "Colours").findViewById<View>(R.id.color_list)!!, "Grey")
        tapIn(row(main, "Colours").findViewById<View>(R.id.size_list)!!, "3")
        shown = allTexts(main)
        assertTrue(shown.contains("4600000102122"))
        assertFalse(shown.contains("4600000102115"))
        assertFalse(shown.contains("4600000102023"))
    }
}
