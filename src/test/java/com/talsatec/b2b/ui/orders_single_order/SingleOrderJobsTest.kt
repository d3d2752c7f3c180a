/*
 * Robolectric tests of the single order screen. Each test starts through the AppProcess rule, logs
 * in with the given login, opens the orders tab and taps one order's row by way of openOrder. It
 * then acts on that order's screen. Results are checked in two places: the back end's store (the
 * seeded orders, the active client and the cart) and the texts and views the screen shows.
 */
package com.talsatec.b2b.ui.orders_single_order

import android.app.DownloadManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.AppProcess
import com.talsatec.b2b.R
import com.talsatec.b2b.ui.common.fragment.BottomSheetFilterFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.orders.OrdersScreen
import com.talsatec.b2b.ui.basket.Screen.at
import com.talsatec.b2b.ui.basket.Screen.cart
import com.talsatec.b2b.ui.basket.Screen.row
import com.talsatec.b2b.ui.basket.Screen.texts
import com.talsatec.b2b.ui.orders.OrdersScreen.top
import com.talsatec.b2b.ui.orders.fragment.OrdersFragment
import com.talsatec.b2b.ui.orders_single_order.fragment.SingleOrderFragment
import standin.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SingleOrderJobsTest {

    @get:Rule
    val process = AppProcess()
    /**
     * A getter, so process.backEnd is read each time it is used rather than once when the test
     * object is built.
     */
    private val backEnd get() = process.backEnd

    /** Opens the orders tab, taps the order's row and gives the single order screen. */
    private fun openOrder(login: String, password: String, number: Long): Pair<MainActivity, View> {
        val main = OrdersScreen.open(login, password)
        // The order's row is found by its text, "#" plus the number (for example "#1003"). After
        // the tap the newest SingleOrderFragment must exist: top ends in last(), which throws on
        // an empty list.
        AppHost.tap(row(top<OrdersFragment>(main).requireView().at(R.id.orders_rv), "#$number"), 2500)
        return main to top<SingleOrderFragment>(main).requireView()
    }

    /**
     * Reads the status straight from the store's seeded orders, so a change the back end made is
     * seen here. first throws if no seeded order has that id.
     */
    private fun status(number: Long) = backEnd.store.seed.orders.first { it.id == number }.status

    /**
     * Finds the seeded user by login and takes the "id" entry of what the store reports as that
     * user's active user.
     */
    private fun activeClientOf(login: String) =
        backEnd.store.activeUser(backEnd.store.seed.users.first { it.login == login })["id"]

    @Test
    fun singleOrderShowsItsDetailsAndProducts() {
        val (_, order) = openOrder("client", "client123", 1003)

        // The message on each assertion is the whole list of texts, so a failure shows what the
        // screen did hold.
        val shown = texts(order)
        assertTrue(shown.toString(), shown.containsAll(listOf("Order #1003", "Reserved with changes", "Moscow, Tverskaya st. 1", "Call before delivery")))
        // The adapter is forced non-null; a missing adapter fails the test with a
        // NullPointerException rather than with a failed assertion.
        assertTrue(order.at<RecyclerView>(R.id.single_order_rv).adapter!!.itemCount > 0)
    }

    @Test
    fun managerActsAsTheOrdersClientAndLeavesIt() {
        val (_, order) = openOrder("manager", "manager123", 1004)
        // The client switcher must be visible for the manager before the auth switcher is tapped.
        assertEquals(View.VISIBLE, order.at<View>(R.id.client_switcher).visibility)

        // The same auth_switcher is tapped twice: the first tap must make client id 3 active for
        // order 1004, and the second must bring the id back to 0.
        AppHost.tap(order.at(R.id.auth_switcher), 1500)
        assertEquals(3, activeClientOf("manager"))

        AppHost.tap(order.at(R.id.auth_switcher), 1500)
        assertEquals(0, activeClientOf("manager"))
    }

    @Test
    fun managerChangesTheOrdersStatus() {
        val (main, order) = openOrder("manager", "manager123", 1005)

        AppHost.tap(order.at(R.id.change_order_status_btn), 1500)
        val sheet = top<BottomSheetFilterFragment>(main).requireView()
        // The option is picked by its shown text, "Cancelled". The store must then hold
        // "cancelled", and the order screen must show the new text.
        AppHost.tap(row(sheet.at(R.id.bottom_filter_recycler), "Cancelled"), 2000)

        assertEquals("cancelled", status(1005))
        assertTrue(texts(order).contains("Cancelled"))
    }

    @Test
    fun clientConfirmsTheReserve() {
        val (_, order) = openOrder("client", "client123", 1003)

        AppHost.tap(order.at(R.id.status_confirm_btn_ok), 2000)

        // Confirming must store "confirmedClient" and hide the whole confirmation container.
        assertEquals("confirmedClient", status(1003))
        assertEquals(View.GONE, order.at<View>(R.id.status_confirmation_container).visibility)
    }

    @Test
    fun managerCancelsTheReserve() {
        // Uses the same order 1003 as clientConfirmsTheReserve, but logs in as the manager and
        // taps the cancel button of the confirmation.
        val (_, order) = openOrder("manager", "manager123", 1003)

        AppHost.tap(order.at(R.id.status_confirm_btn_cancel), 2000)

        assertEquals("cancelled", status(1003))
    }

    @Test
    fun downloadsTheOrderFileThroughTheDownloadManager() {
        val (main, order) = openOrder("client", "client123", 1002)

        AppHost.tap(order.at(R.id.order_download_btn), 2000)

        // An empty Query matches every download, so exactly one download must have been queued by
        // the tap.
        val downloads = (main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).query(DownloadManager.Query())
        assertEquals(1, downloads.count)
        downloads.moveToFirst()
        // getColumnIndex gives -1 for a column that is not there, and getString would then throw.
        // The URI is then fetched and its body must begin with the header line "Order;1002".
        val url = downloads.getString(downloads.getColumnIndex(DownloadManager.COLUMN_URI))
        assertTrue(URL(url).readText().startsWith("Order;1002\n"))
    }

    @Test
    fun repeatsTheOrderFromItsScreen() {
        val (_, order) = openOrder("client", "client123", 1002)

        AppHost.tap(order.at(R.id.repeat_btn), 2000)

        // The cart is a map of product id to quantity. Repeating order 1002 must give these three
        // products and counts, and nothing else.
        assertEquals(mapOf(10501L to 4, 10502L to 4, 10601L to 10), backEnd.cart("client"))
    }
}
