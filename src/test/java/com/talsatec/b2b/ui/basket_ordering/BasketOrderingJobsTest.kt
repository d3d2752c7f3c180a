/*
 * Tests checkout from the basket. Each test fills the server's cart, logs in and presses the first
 * checkout button in the basket list. It then fills the ordering screen through its bottom-sheet
 * pickers and submits. Finally it reads the last order the server stored for a client id, and the
 * server's cart. Covers a client's order, a manager choosing the client, a server refusal and a
 * short-stock confirmation round.
 */
package com.talsatec.b2b.ui.basket_ordering

import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.AppProcess
import com.talsatec.b2b.R
import com.talsatec.b2b.Waiting
import com.talsatec.b2b.ui.basket.Screen
import com.talsatec.b2b.ui.basket.Screen.cart
import com.talsatec.b2b.ui.basket.Screen.at
import com.talsatec.b2b.ui.basket.Screen.fillCart
import com.talsatec.b2b.ui.basket.Screen.has
import com.talsatec.b2b.ui.basket.fragment.BasketFragment
import com.talsatec.b2b.ui.basket_ordering.dialog.BasketOrderingDialogFragment
import com.talsatec.b2b.ui.basket_ordering.fragment.BasketOrderingFragment
import com.talsatec.b2b.ui.common.fragment.BottomSheetFilterFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.start.AppHost

/** Checkout: the order's data, then placing it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class BasketOrderingJobsTest {

    @get:Rule
    val process = AppProcess()
    private val backEnd get() = process.backEnd

    /** Logs in, opens the basket and taps the first section's checkout button. */
    private fun checkout(login: String = "client", password: String = "client123"): Pair<MainActivity, BasketOrderingFragment> {
        val main = Waiting.logIn(login, password)
        AppHost.click(main, R.id.menu_basket, 1500)
        val list = Screen.shown<BasketFragment>(main).requireView().at<RecyclerView>(R.id.basket_rv)
        // Only the rows laid out now are searched; the first footer holding a checkout button
        // belongs to the first section.
        val footer = Screen.rows(list).first { it.has(R.id.checkout_order_btn) }
        AppHost.tap(footer.at(R.id.checkout_order_btn), 2000)
        // The fragment type for shown is inferred from the declared return type.
        return main to Screen.shown(main)
    }

    /** Opens a picker of the checkout screen and taps the row with this text. */
    private fun pick(main: MainActivity, ordering: BasketOrderingFragment, catcher: Int, text: String) {
        // catcher is the view whose tap opens the picker sheet.
        AppHost.tap(ordering.requireView().at(catcher))
        val sheet = Screen.shown<BottomSheetFilterFragment>(main)
        AppHost.tap(Screen.row(sheet.requireView().at(R.id.bottom_filter_recycler), text), 1000)
    }

    /**
     * Takes the store's lock, as Screen's back-end helpers do, and returns the client's most
     * recent order; it fails if there is none.
     */
    private fun orderOf(clientId: Int) = synchronized(backEnd.store) { backEnd.store.seed.orders.last { it.clientId == clientId } }

    @Test
    fun placingAnOrderEmptiesTheCartAndListsTheOrder() {
        backEnd.fillCart("client", 10101L to 2)
        val (main, ordering) = checkout()

        pick(main, ordering, R.id.delivery_click_cather, "Podolsk, Industrialnaya st. 8")
        pick(main, ordering, R.id.delivery_click_type_cather, main.getString(R.string.pre_pay))
        AppHost.type(main, R.id.ordering_comment_tv, "Leave at the gate")
        AppHost.tap(ordering.requireView().at(R.id.ordering_ok_btn), 2500)

        // The orders of the "client" login are expected under client id 2.
        val order = orderOf(2)
        // The picked Podolsk address is expected to give company 1 and address 2, pre-pay to give
        // payment type 2, and the line keeps the cart's count of 2.
        assertEquals(listOf(1 to 2, 2 to 2), listOf(order.companyId to order.addressId, order.paymentType to order.lines.single().count))
        assertEquals("Leave at the gate", order.comment)
        assertEquals(emptyMap<Long, Int>(), backEnd.cart("client"))
        assertEquals(main.getString(R.string.fragment_basket_ordering_order_sent_toast), Screen.toast())
        AppHost.click(main, R.id.menu_orders, 2000)
        // The orders tab must show the new order's id somewhere in its texts.
        assertTrue(AppHost.texts(main).any { "${order.id}" in it })
    }

    @Test
    fun aManagerPicksTheClientTheOrderIsFor() {
        backEnd.fillCart("manager", 10201L to 3)
        val (main, ordering) = checkout("manager", "manager123")

        // Choosing Olga Kovalenko files the order under client id 3. The test expects company 2
        // and address 3 without an address pick, and the cart's count of 3.
        pick(main, ordering, R.id.client_click_cather, "Olga Kovalenko")
        AppHost.tap(ordering.requireView().at(R.id.ordering_ok_btn), 2500)

        val order = orderOf(3)
        assertEquals(listOf(2, 3, 3), listOf(order.companyId, order.addressId, order.lines.single().count))
        assertEquals(emptyMap<Long, Int>(), backEnd.cart("manager"))
    }

    @Test
    fun aRefusalShowsTheServersMessage() {
        backEnd.fillCart("client", 10101L to 2)
        val (main, ordering) = checkout()
        pick(main, ordering, R.id.delivery_click_cather, "Moscow, Tverskaya st. 1")
        // Meanwhile the cart was emptied on another device: the server refuses with 400.
        backEnd.fillCart("client", 10101L to 0)

        // The ordering screen still holds the old cart, so it submits a part the server now finds
        // empty.
        AppHost.tap(ordering.requireView().at(R.id.ordering_ok_btn), 2000)

        // The toast carries the server's own message, not an app string.
        assertEquals("There is nothing to order in this part of the cart", Screen.toast())
    }

    @Test
    fun aShortStockAnswerAsksThenSendsAgainWithConfirmation() {
        // The dialog below reports 4 in stock for this product, so ordering 6 triggers the
        // short-stock answer.
        backEnd.fillCart("client", 10301L to 6)
        val (main, ordering) = checkout()
        pick(main, ordering, R.id.delivery_click_cather, "Moscow, Tverskaya st. 1")

        AppHost.tap(ordering.requireView().at(R.id.ordering_ok_btn), 2000)
        val dialog = Screen.shown<BasketOrderingDialogFragment>(main)
        val message = Screen.texts(dialog.requireView())
        assertTrue(message.any { "8C-11-black-2: 6 ordered, 4 in stock" in it })
        // OK sends the order again with confirmation; the stored line then keeps all 6 and the
        // cart empties.
        AppHost.tap(dialog.requireView().at(R.id.btn_ok), 2500)

        assertEquals(6, orderOf(2).lines.single { it.productId == 10301L }.count)
        assertEquals(emptyMap<Long, Int>(), backEnd.cart("client"))
    }
}
