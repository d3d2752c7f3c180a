/*
 * Robolectric tests of the orders list: paging, filters and repeating an order. Each test may seed
 * the back end's store first, then opens the orders tab through OrdersScreen.open with an account.
 * Views are found with the at, row and texts helpers from the basket Screen. Order rows are
 * recognised by text starting with #, which orderNumbers keeps in list order.
 */
package com.talsatec.b2b.ui.orders

import android.widget.DatePicker
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.talsatec.b2b.AppProcess
import com.talsatec.b2b.R
import com.talsatec.b2b.ui.basket.Screen.at
import com.talsatec.b2b.ui.basket.Screen.cart
import com.talsatec.b2b.ui.basket.Screen.row
import com.talsatec.b2b.ui.basket.Screen.texts
import com.talsatec.b2b.ui.orders.OrdersScreen.top
import com.talsatec.b2b.ui.orders.dialog.RepeatDialog
import com.talsatec.b2b.ui.orders.fragment.FullScreenPagingFilterFragment
import com.talsatec.b2b.ui.orders.fragment.OrdersFilterFragment
import com.talsatec.b2b.ui.orders.fragment.OrdersFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.LineS
import standin.backend.OrderS
import standin.start.AppHost
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class OrdersJobsTest {

    @get:Rule
    val process = AppProcess()
    private val backEnd get() = process.backEnd

    private fun orderNumbers(list: RecyclerView) = texts(list).filter { it.startsWith("#") }

    @Test
    fun ordersListPagesAsItScrolls() {
        // Time in seconds since the epoch, the unit createdAt and updatedAt take here, as the day
        // * 1000 in the date filter test shows.
        val now = System.currentTimeMillis() / 1000
        (1101L..1124L).forEach { id ->
            backEnd.store.seed.orders.add(OrderS(id, clientId = 3, lines = mutableListOf(LineS(10401, 1, 0, 100f))).apply { createdAt = now; updatedAt = now })
        }
        val main = OrdersScreen.open("manager", "manager123")
        val list = top<OrdersFragment>(main).requireView().at<RecyclerView>(R.id.orders_rv)
        // The 24 orders from 1101 to 1124 are all created now, and the list is expected to begin
        // with the highest, #1124.
        assertEquals("#1124", orderNumbers(list).first())

        // Three scrolls to the current last item, each followed by a run, let the list request
        // further pages until #1001 ends it.
        repeat(3) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            AppHost.run(800)
        }

        assertEquals("#1001", orderNumbers(list).last())

        // An order opened from the paged list and left again keeps the list as it was.
        val shown = top<OrdersFragment>(main).adapter.items.map { it.extId }
        AppHost.tap(row(list, "#1001"), 1500)
        @Suppress("DEPRECATION")
        main.onBackPressed()
        AppHost.run(1500)
        assertEquals(shown, top<OrdersFragment>(main).adapter.items.map { it.extId })
    }

    @Test
    fun filtersByStatusAndCreationDate() {
        // The extra order 1100 gets the same creation time as order 1003, so both fall on the
        // chosen day and only the status filter can separate them.
        val day = backEnd.store.seed.orders.first { it.id == 1003L }.createdAt
        backEnd.store.seed.orders.add(OrderS(1100, clientId = 3, lines = mutableListOf(LineS(10401, 1, 0, 100f))).apply { createdAt = day; updatedAt = day })
        val main = OrdersScreen.open("manager", "manager123")
        val orders = top<OrdersFragment>(main).requireView()
        AppHost.tap(orders.at(R.id.orders_filter_btn), 1500)

        val filter = top<OrdersFilterFragment>(main).requireView()
        AppHost.tap(row(filter.at(R.id.filter_status_rv), "New"), 1500)
        AppHost.tap(filter.at(R.id.orders_filter_creationDate_container), 1500)
        // createdAt is in seconds, so it is multiplied by 1000 for the Calendar. Its year, month
        // and day are then set on the DatePicker, taken as the first child of
        // SingleDateAndTimePicker.
        val created = Calendar.getInstance().apply { timeInMillis = day * 1000 }
        (filter.at<SingleDateAndTimePicker>(R.id.date_picker_created).getChildAt(0) as DatePicker)
            .updateDate(created.get(Calendar.YEAR), created.get(Calendar.MONTH), created.get(Calendar.DAY_OF_MONTH))
        // Lets the picker's change reach the filter before OK is tapped.
        AppHost.run(1200)
        AppHost.tap(filter.at(R.id.orders_filter_ok_btn), 2000)

        assertEquals(listOf("#1100"), orderNumbers(top<OrdersFragment>(main).requireView().at(R.id.orders_rv)))
    }

    @Test
    fun filtersByClientChosenOnTheClientsScreen() {
        val main = OrdersScreen.open("manager", "manager123")
        val orders = top<OrdersFragment>(main).requireView()
        AppHost.tap(orders.at(R.id.orders_filter_btn), 1500)
        AppHost.tap(top<OrdersFilterFragment>(main).requireView().at(R.id.order_client_click), 2000)

        val clients = top<FullScreenPagingFilterFragment>(main).requireView()
        // Choosing a client on the full-screen list returns to the filter with that client set.
        AppHost.tap(row(clients.at(R.id.filter_recycler), "Olga Kovalenko"), 2000)
        AppHost.tap(top<OrdersFilterFragment>(main).requireView().at(R.id.orders_filter_ok_btn), 2000)

        assertEquals(listOf("#1004"), orderNumbers(top<OrdersFragment>(main).requireView().at(R.id.orders_rv)))
    }

    @Test
    fun repeatOrderPutsItsProductsInTheCart() {
        val main = OrdersScreen.open("client", "client123")
        val list = top<OrdersFragment>(main).requireView().at<RecyclerView>(R.id.orders_rv)

        AppHost.tap(row(list, "#1003").at(R.id.repeat_btn), 1500)
        // Only the set of product ids is compared, so the counts repeated from #1003 are not
        // checked.
        assertEquals(setOf(10201L, 10311L, 10703L), backEnd.cart("client").keys)

        AppHost.tap(row(list, "#1002").at(R.id.repeat_btn), 1500)
        // Repeating #1002 needs OK in a RepeatDialog. The whole cart map of ids and counts is then
        // compared, so the items from #1003 must be gone rather than merged in.
        AppHost.tap(top<RepeatDialog>(main).requireView().at(R.id.btn_ok), 1500)
        assertEquals(mapOf(10501L to 4, 10502L to 4, 10601L to 10), backEnd.cart("client"))
    }
}
