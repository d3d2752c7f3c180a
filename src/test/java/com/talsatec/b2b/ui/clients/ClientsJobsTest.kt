/*
 * Exercises a manager's clients tab: search, sort order, paging and acting as a client and back,
 * both on the server and in the offline database. It also covers the client card and the
 * new-client form with its save and leave paths. Each test logs in as the manager, opens the tab
 * and works the views through the Screen helpers. Results are checked against the seed users, the
 * manager's active user record, or what the list shows.
 */
package com.talsatec.b2b.ui.clients

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.AppProcess
import com.talsatec.b2b.R
import com.talsatec.b2b.Waiting
import com.talsatec.b2b.di.service.data.Order
import com.talsatec.b2b.ui.basket.Screen
import com.talsatec.b2b.ui.basket.Screen.actAs
import com.talsatec.b2b.ui.basket.Screen.at
import com.talsatec.b2b.ui.basket.Screen.fillCart
import com.talsatec.b2b.ui.basket.fragment.BasketFragment
import com.talsatec.b2b.ui.client_item.fragment.ClientCardFragment
import com.talsatec.b2b.ui.clients.fragment.ClientsFragment
import com.talsatec.b2b.ui.clients_add_client.dialog.ExitAlertDialog
import com.talsatec.b2b.ui.clients_add_client.fragment.AddClientFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.utils.commons.CustomDialog
import com.talsatec.b2b.di.service.offline_db.OfflineDevice
import com.talsatec.b2b.di.service.offline_db.ConteDataBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.UserS
import standin.start.AppHost

/** The clients tab of a manager. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ClientsJobsTest {

    @get:Rule
    val process = AppProcess()
    private val backEnd get() = process.backEnd

    private fun openClients(): Pair<MainActivity, ClientsFragment> {
        val main = Waiting.logIn("manager", "manager123")
        AppHost.click(main, R.id.clients, 1500)
        return main to Screen.shown(main)
    }

    /**
     * An extension getter, so each use looks the list up again in the fragment's current view.
     */
    private val ClientsFragment.list get() = requireView().at<RecyclerView>(R.id.clients_rv)

    /** Opens the new client form from the clients tab and fills in the name and the company. */
    private fun newClientForm(): Pair<MainActivity, View> {
        val (main, clients) = openClients()
        // The add button sits in the list's first child, a row ahead of the clients; the paging
        // check counts that row too.
        AppHost.tap(clients.list.getChildAt(0).at(R.id.add_client_btn), 1500)
        val form = Screen.shown<AddClientFragment>(main).requireView()
        form.at<EditText>(R.id.add_client_lastname_et).setText("Sokolova")
        form.at<EditText>(R.id.add_client_firstname_et).setText("Maria")
        form.at<EditText>(R.id.add_client_company_name_et).setText("Sokolova Retail")
        return main to form
    }

    @Test
    fun searchFindsAClient() {
        val (_, clients) = openClients()
        val search = clients.requireView().at<EditText>(R.id.client_search_et)

        AppHost.tap(clients.requireView().at(R.id.search_btn))
        search.setText("Kovalenko")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.run(1500)

        val names = Screen.texts(clients.list)
        assertTrue(names.contains("Olga Kovalenko"))
        assertTrue(!names.contains("Ivan Petrov") && !names.contains("Sergey Volkov"))
    }

    @Test
    fun theSortFilterReordersTheList() {
        val (_, clients) = openClients()
        // Keeps only the three known names, in the order the list shows them, so other rows don't
        // affect the comparison.
        val names = { Screen.texts(clients.list).filter { it in setOf("Ivan Petrov", "Olga Kovalenko", "Sergey Volkov") } }
        assertEquals(listOf("Ivan Petrov", "Olga Kovalenko", "Sergey Volkov"), names())

        val spinner = clients.list.getChildAt(0).at<Spinner>(R.id.filter_spinner)
        // Finds the Name Z-A entry by its Order name rather than a fixed index; first throws if no
        // entry has that name.
        spinner.setSelection((0 until spinner.count).first { (spinner.adapter.getItem(it) as Order).name == "Name Z-A" })
        AppHost.run(1500)

        assertEquals(listOf("Sergey Volkov", "Olga Kovalenko", "Ivan Petrov"), names())
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        // Adds 22 clients of manager 1, ids 101 to 122, while holding the store's lock.
        synchronized(backEnd.store) {
            for (i in 1..22) backEnd.store.seed.users.add(UserS(id = 100 + i, login = "c$i", email = "c$i@example.com", firstName = "Client", lastName = "No $i", managerId = 1, accessedHoursAgo = 100 + i))
        }
        val (_, clients) = openClients()

        clients.list.scrollToPosition(20)
        AppHost.run(1500)

        // The first row plus 25 clients are in the adapter after the scroll.
        assertEquals(1 + 25, clients.list.adapter!!.itemCount)
    }

    @Test
    fun switchingToAClientGivesItsCartAndOrdersThenBack() {
        // While the manager acts as sergey, product 10101 goes into the cart seven times; acting
        // then ends, so the tab opens with no active client.
        backEnd.actAs("manager", "sergey")
        backEnd.fillCart("manager", 10101L to 7)
        backEnd.actAs("manager", null)
        val (main, clients) = openClients()

        AppHost.tap(Screen.row(clients.list, "Sergey Volkov").at<SwitchCompat>(R.id.auth_switcher), 1500)
        // The manager's active user now has id 4, and that client leads the list.
        assertEquals(4, backEnd.store.activeUser(backEnd.store.seed.users.first { it.login == "manager" })["id"])
        assertTrue(Screen.texts(clients.list.getChildAt(0)).contains("Sergey Volkov"))

        AppHost.click(main, R.id.menu_basket, 1500)
        assertTrue(Screen.texts(Screen.shown<BasketFragment>(main).requireView()).contains("8C-01-black-2"))
        AppHost.click(main, R.id.menu_orders, 2000)
        val orders = AppHost.texts(main)
        // Orders are those of the active client: one text holds 1005 and none holds 1001.
        assertTrue(orders.any { "1005" in it } && orders.none { "1001" in it })

        AppHost.click(main, R.id.clients, 1500)
        val list = Screen.shown<ClientsFragment>(main).list
        // The first row's un_auth switch ends acting, after which the active id reads 0.
        AppHost.tap(list.getChildAt(0).at<SwitchCompat>(R.id.un_auth_switcher), 1500)
        assertEquals(0, backEnd.store.activeUser(backEnd.store.seed.users.first { it.login == "manager" })["id"])
    }

    @Test
    fun withAnOfflineDatabaseTheSwitchIsKeptInItsCopy() {
        // After the database is downloaded, the switch is checked in its active client table
        // rather than on the server.
        OfflineDevice.onLte()
        val main = Waiting.logIn("manager", "manager123")
        AppHost.click(main, R.id.title_settings_btn, 1500)
        OfflineDevice.download(main)
        // A lambda, so each call reads the table again; it gives null when there is no active
        // client row.
        val activeClient = { runBlocking { ConteDataBase.getInstance(main).activeClientDao().getActiveClientById()?.id } }

        AppHost.click(main, R.id.clients, 1500)
        val clients = Screen.shown<ClientsFragment>(main)
        AppHost.tap(Screen.row(clients.list, "Sergey Volkov").at<SwitchCompat>(R.id.auth_switcher), 1500)
        assertEquals(4, activeClient())

        AppHost.tap(clients.list.getChildAt(0).at<SwitchCompat>(R.id.un_auth_switcher), 1500)
        assertEquals(null, activeClient())
    }

    @Test
    fun theClientCardShowsTheActiveClient() {
        backEnd.actAs("manager", "olga")
        val (main, clients) = openClients()

        AppHost.tap(clients.list.getChildAt(0).at(R.id.open_client_card), 1000)

        val card = Screen.texts(Screen.shown<ClientCardFragment>(main).requireView())
        assertTrue(card.containsAll(listOf("Olga Kovalenko", "Owner", "olga@example.com", "+375290000003", "Retail chain")))
        // One text starts with a date in dd.mm.yyyy form followed by a space.
        assertTrue(card.any { Regex("^\\d\\d\\.\\d\\d\\.\\d{4} ").containsMatchIn(it) })
    }

    @Test
    fun addingAClientSavesItOnTheServer() {
        val (main, form) = newClientForm()
        form.at<EditText>(R.id.phone_number).setText("7712345678")
        form.at<EditText>(R.id.add_client_password_et).setText("secret1")
        val types = form.at<Spinner>(R.id.client_type_spiner)
        // Index 2 of the type spinner; the saved user must get clientType retail_chain.
        types.setSelection(2)
        AppHost.run(300)
        AppHost.tap(form.at(R.id.add_client_save_btn), 1500)

        val created = backEnd.store.seed.users.last()
        // With no email typed, the email is built from the phone number: 7712345678 gives
        // 7712345678@client-mail.example.
        assertEquals(listOf("Maria", "Sokolova", "7712345678@client-mail.example", "retail_chain", "Sokolova Retail"),
            listOf(created.firstName, created.lastName, created.email, created.clientType, created.companies.single().name))
        val done = Screen.shown<CustomDialog>(main)
        // OK on the done dialog returns to the list, which must now show the new client.
        AppHost.tap(done.requireView().at(R.id.btn_ok), 1500)
        assertTrue(Screen.texts(Screen.shown<ClientsFragment>(main).list).contains("Maria Sokolova"))
    }

    @Test
    fun aClientLeftWithoutATypeIsSavedWithTheEmailTypedForIt() {
        val (_, form) = newClientForm()
        // The phone is typed, then an email, then the phone again; the saved email must be the one
        // typed, not one built from the phone.
        form.at<EditText>(R.id.phone_number).setText("771")
        form.at<EditText>(R.id.add_client_email_et).setText("77@corp.example")
        form.at<EditText>(R.id.phone_number).setText("7712345678")
        form.at<EditText>(R.id.add_client_password_et).setText("secret1")
        // A type is picked, then the choice is taken back.
        val types = form.at<Spinner>(R.id.client_type_spiner)
        types.setSelection(2)
        AppHost.run(300)
        types.setSelection(0)
        AppHost.run(300)
        AppHost.tap(form.at(R.id.add_client_save_btn), 1500)

        val created = backEnd.store.seed.users.last()
        // With the choice taken back to index 0, clientType is saved as null.
        assertEquals(listOf("Maria", "77@corp.example", null), listOf(created.firstName, created.email, created.clientType))
    }

    @Test
    fun leavingTheNewClientFormWithInputAsksFirst() {
        val (main, clients) = openClients()
        AppHost.tap(clients.list.getChildAt(0).at(R.id.add_client_btn), 1500)
        Screen.shown<AddClientFragment>(main).requireView().at<EditText>(R.id.add_client_firstname_et).setText("Maria")

        // Back with unsaved input opens an ExitAlertDialog, whose OK returns to the clients list.
        main.onBackPressed()
        AppHost.run(500)
        val ask = Screen.shown<ExitAlertDialog>(main)
        AppHost.tap(ask.requireView().at(R.id.btn_ok), 1000)

        assertTrue(Screen.shown<ClientsFragment>(main).isVisible)
    }
}
