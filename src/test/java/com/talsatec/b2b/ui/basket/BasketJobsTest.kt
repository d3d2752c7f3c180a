/*
 * Tests the basket tab. Each test fills the server's cart through Screen's back-end helpers, logs
 * in, opens the basket, then taps, swipes or types as a user would. It checks both the server's
 * cart, as product id to count, and the texts the list shows. The tall screen qualifier lays out
 * more rows at once; Screen.row still scrolls when a row is below them.
 */
package com.talsatec.b2b.ui.basket

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.AppProcess
import com.talsatec.b2b.R
import com.talsatec.b2b.Waiting
import com.talsatec.b2b.ui.basket.Screen.actAs
import com.talsatec.b2b.ui.basket.Screen.cart
import com.talsatec.b2b.ui.basket.Screen.at
import com.talsatec.b2b.ui.basket.Screen.fillCart
import com.talsatec.b2b.ui.basket.Screen.has
import com.talsatec.b2b.ui.basket.dialog.ClearCartDialog
import com.talsatec.b2b.ui.basket.fragment.BasketFragment
import com.talsatec.b2b.ui.catalog_model_card.fragment.CatalogModelCardFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.start.AppHost

/** The basket tab: what the cart shows and how its products change. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class BasketJobsTest {

    @get:Rule
    val process = AppProcess()
    private val backEnd get() = process.backEnd

    /**
     * Clicks the Cart tab and waits 1500 ms so the list has loaded before the fragment is
     * returned.
     */
    private fun openBasket(login: String = "client", password: String = "client123"): Pair<MainActivity, BasketFragment> {
        val main = Waiting.logIn(login, password)
        AppHost.click(main, R.id.menu_basket, 1500)
        return main to Screen.shown(main)
    }

    /**
     * An extension property, so each test can write basket.list for the basket's RecyclerView.
     */
    private val BasketFragment.list get() = requireView().at<RecyclerView>(R.id.basket_rv)

    @Test
    fun showsTheStoresProductsAndTotalsOfTheActiveClientsCart() {
        // The manager acts for sergey before the basket opens, so the cart shown is the one for
        // that active client.
        backEnd.actAs("manager", "sergey")
        backEnd.fillCart("manager", 10101L to 2, 10701L to 1)

        val (_, basket) = openBasket("manager", "manager123")

        val texts = Screen.texts(basket.requireView())
        // contains needs the exact text, including the two spaces after "Cart".
        assertTrue(texts.contains("Cart  Volkov Market"))
        assertTrue(texts.containsAll(listOf("Classic 20 tights", "8C-01-black-2", "Men's boxer briefs", "MU-77-navy-M")))
        // Sergey's 10% off 2 x 190; the outlet keeps its price.
        assertTrue(texts.containsAll(listOf("342 ₽", "310 ₽")))
        assertTrue(texts.any { "Outlet warehouse" in it })
    }

    @Test
    fun changesAQuantityOnTheKeypad() {
        backEnd.fillCart("client", 10101L to 2)
        val (_, basket) = openBasket()

        // Tapping the row's main container opens the keypad used below.
        AppHost.tap(Screen.row(basket.list, "8C-01-black-2").at(R.id.item_basket_nested_main_container), 1000)
        // Keys 1, 5 and OK enter 15; each tap waits 300 ms so it is handled before the next.
        for (key in listOf(R.id.key_1, R.id.key_5, R.id.key_ok)) AppHost.tap(basket.requireView().at(key), 300)
        AppHost.run(1500)

        // The count 15 replaces the earlier 2 rather than adding to it.
        assertEquals(mapOf(10101L to 15), backEnd.cart("client"))
        assertTrue(Screen.texts(Screen.row(basket.list, "8C-01-black-2")).contains("15"))
    }

    @Test
    fun swipingAProductDownToNoneTakesItOut() {
        backEnd.fillCart("client", 10101L to 1, 10102L to 2)
        val (_, basket) = openBasket()

        // A negative dx drags left, by 80% of the list width.
        Screen.swipe(basket.list, Screen.row(basket.list, "8C-01-black-2"), -basket.list.width * 0.8f)
        AppHost.run(2500)

        // 10101 had count 1 and is gone after the swipe; 10102 keeps its 2.
        assertEquals(mapOf(10102L to 2), backEnd.cart("client"))
        assertTrue("8C-01-black-2" !in Screen.texts(basket.list))
    }

    @Test
    fun deleteAllTakesEveryProductOfTheModelOut() {
        // 10101 and 10102 are expected to belong to the model "Classic 20 tights" and are both
        // removed; 10201 must survive.
        backEnd.fillCart("client", 10101L to 2, 10102L to 1, 10201L to 4)
        val (_, basket) = openBasket()

        AppHost.tap(Screen.row(basket.list, "Classic 20 tights").at(R.id.products_delete_all), 1500)

        assertEquals(mapOf(10201L to 4), backEnd.cart("client"))
        assertTrue("Classic 20 tights" !in Screen.texts(basket.list))
    }

    @Test
    fun clearingAStoreSectionAsksFirstThenEmptiesOnlyThatSection() {
        backEnd.fillCart("client", 10101L to 2, 10104L to 1)
        val (main, basket) = openBasket()

        val inStock = Screen.rows(basket.list)
        // The section title is read before clearing, so the test can check afterwards that it has
        // gone.
        val title = inStock.first { it.has(R.id.title_available_tv) }.at<TextView>(R.id.title_available_tv).text.toString()
        AppHost.tap(inStock.first { it.has(R.id.remove_all_basket_btn) }.at(R.id.remove_all_basket_btn))
        val dialog = Screen.shown<ClearCartDialog>(main)
        AppHost.tap(dialog.requireView().at(R.id.btn_ok), 1500)

        // 10104 (shown as 8C-01-black-5) sits in a section the clear does not touch and keeps its
        // count.
        assertEquals(mapOf(10104L to 1), backEnd.cart("client"))
        val texts = Screen.texts(basket.list)
        assertTrue(title !in texts && "8C-01-black-2" !in texts && "8C-01-black-5" in texts)
        assertEquals("The cart was cleared", Screen.toast())
        // One product with count 1 is left, and the badge must show 1.
        assertEquals(1, Screen.badge(main))
    }

    @Test
    fun tappingAModelOpensItsCard() {
        backEnd.fillCart("client", 10201L to 1)
        val (main, basket) = openBasket()

        // Waits 2000 ms for the model card to open.
        AppHost.tap(Screen.row(basket.list, "Classic 40 tights").at(R.id.product_card_cl), 2000)

        val card = Screen.shown<CatalogModelCardFragment>(main)
        assertTrue(Screen.texts(card.requireView()).contains("Classic 40 tights"))
    }
}
