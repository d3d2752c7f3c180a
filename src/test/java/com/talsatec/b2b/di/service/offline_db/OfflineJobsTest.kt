package com.talsatec.b2b.di.service.offline_db

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import com.talsatec.b2b.AppProcess
import com.talsatec.b2b.R
import com.talsatec.b2b.Waiting
import com.talsatec.b2b.ui.basket.Screen.cart
import com.talsatec.b2b.di.service.offline_db.entity.offlinestate.LastOnlineLoadEntity
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineDownloadForegroundService
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUninstallForegroundService
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUpdateForegroundService
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.utils.custom_view.ConteProgressBar
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.TagS
import standin.start.AppHost

/** The offline database is downloaded, updated and deleted from More. */
@RunWith(RobolectricTestRunner::class)
class OfflineJobsTest {

    @get:Rule
    val process = AppProcess()
    private val backEnd get() = process.backEnd
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = ConteDataBase.getInstance(app)

    @Before
    fun onLte() = OfflineDevice.onLte()

    @Test
    fun downloadsTheOfflineDatabaseFromMore() {
        backEnd.store.seed.tags += TagS(3, "Soon", "", "soon")
        val more = openMore()
        OfflineDevice.startDownload(more)

        val bar = more.findViewById<ConteProgressBar>(R.id.update_catalog_progress)!!
        val shown = mutableListOf<Int>()
        OfflineDevice.waitFor(60_000) { shown += bar.currentProgress; bar.lastUpdateDate.isNotEmpty() }

        assertTrue("progress shown: $shown", shown.any { it in 1..99 })
        assertTrue(bar.lastUpdateDate.startsWith(SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date())))
        assertTrue(more.findViewById<android.widget.CompoundButton>(R.id.offline_support_switch)!!.isChecked)
        runBlocking {
            assertTrue(db.lastOnlineLoadDao().getDate()!!.date > 0)
            assertEquals(backEnd.store.seed.models.size, backEnd.store.seed.models.count { db.catalogModelDao().getModelById(it.id) != null })
            assertEquals(2, db.tagDao().getTagBySlug("new").single().id)
            assertEquals(emptyList<Int>(), db.tagDao().getTagBySlug("soon").single().products)
            assertTrue(db.managerClientDao().getMangersClients().isNotEmpty())
            assertEquals("manager", db.userDao().getUser().login)
        }
        assertTrue(File(app.filesDir, "images").walk().any { it.name.endsWith(".png") })
    }

    @Test
    fun aFailedDownloadRemovesWhatItWroteAndTurnsOfflineSupportOff() {
        // The catalog comes as two files; the second fails after the first one's models are stored.
        backEnd.store.settings.offlineFileItems = backEnd.store.seed.models.size / 2
        backEnd.store.failingFiles = Regex("offline/catalog-.*-2\\.json")
        val more = openMore()
        val download = OfflineDevice.startDownload(more)

        // The dialog shows as the clean-up begins; the service stops itself when it is done.
        OfflineDevice.waitFor(30_000) { ShadowDialog.getLatestDialog()?.isShowing == true && download.stoppedBySelf() }

        val message = OfflineDevice.dialogTexts()
        assertTrue(message.toString(), "Не удалось выполнить загрузку каталога" in message)
        assertFalse(more.findViewById<android.widget.CompoundButton>(R.id.offline_support_switch)!!.isChecked)
        runBlocking {
            assertNull(db.lastOnlineLoadDao().getDate())
            assertTrue(backEnd.store.seed.models.none { db.catalogModelDao().getModelById(it.id) != null })
            assertTrue(db.tagDao().getTagBySlug("new").isEmpty())
        }
    }

    @Test
    fun updatesTheOfflineDatabaseFromMore() {
        val more = downloaded()
        val model = backEnd.store.seed.models.first()
        model.name = "Renamed on the server"
        val update = OfflineDevice.serviceOnStart(OfflineUpdateForegroundService::class.java)

        AppHost.click(more, R.id.update_catalog_progress)
        OfflineDevice.tapDialogButton(R.id.btn_ok)
        val before = runBlocking { db.lastOnlineLoadDao().getDate()!!.date }
        update.start()
        OfflineDevice.waitFor(60_000) { runBlocking { (db.lastOnlineLoadDao().getDate()?.date ?: 0) > before } }

        runBlocking { assertEquals("Renamed on the server", db.catalogModelDao().getModelById(model.id)!!.name) }
    }

    @Test
    fun aDatabaseOlderThanADayIsUpdatedAtTheNextStart() {
        downloaded()
        val old = System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L
        runBlocking { db.lastOnlineLoadDao().insert(LastOnlineLoadEntity(date = old)) }

        AppHost.launch()
        // Not on Wi-Fi: the app asks before updating.
        OfflineDevice.waitFor(15_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = OfflineDevice.dialogTexts()
        assertTrue(message.toString(), "Update the offline catalog" in message)
        val update = OfflineDevice.serviceOnStart(OfflineUpdateForegroundService::class.java)
        OfflineDevice.tapDialogButton(R.id.btn_ok)
        update.start()
        OfflineDevice.waitFor(60_000) { runBlocking { db.lastOnlineLoadDao().getDate()!!.date > old } }
    }

    @Test
    fun deletesTheOfflineDatabaseFromMore() {
        val more = downloaded()
        val uninstall = OfflineDevice.serviceOnStart(OfflineUninstallForegroundService::class.java)

        AppHost.click(more, R.id.delete_database)
        OfflineDevice.tapDialogButton(R.id.btn_ok)
        uninstall.start()
        OfflineDevice.waitFor(30_000) { more.findViewById<View>(R.id.uninstall_done_iv)!!.visibility == View.VISIBLE }

        assertEquals("", more.findViewById<ConteProgressBar>(R.id.update_catalog_progress)!!.lastUpdateDate)
        assertFalse(more.findViewById<android.widget.CompoundButton>(R.id.offline_support_switch)!!.isChecked)
        runBlocking {
            assertNull(db.lastOnlineLoadDao().getDate())
            assertTrue(backEnd.store.seed.models.none { db.catalogModelDao().getModelById(it.id) != null })
        }
        assertFalse(File(app.filesDir, "images").exists())
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun browsesTheCatalogAndFillsTheCartOffline() {
        val main = downloaded()
        backEnd.store.seed.models.first { it.id == 101L }.name = "Renamed on the server"
        backEnd.store.seed.users.first { it.login == "olga" }.lastName = "Renamed"
        goOffline(main)

        // The catalog, the model card and the clients come from the phone's copy, which has the old names.
        addSizes(main, "4600000101019" to 3, "4600000101118" to 2)
        AppHost.click(main, R.id.menu_basket, 2500)

        val cart = AppHost.texts(main)
        assertTrue(cart.toString(), "Offline orders" in cart && "Classic 20 tights" in cart)
        assertEquals(cart.toString(), listOf("3", "2"), cart.filterIndexed { i, _ -> i > 0 && cart[i - 1] == "190.0 ₽" })
        assertTrue(cart.toString(), listOf("8C-01-black-2", "8C-01-beige-2").all { it in cart })
        assertTrue(backEnd.cart("manager").isEmpty())

        AppHost.click(main, R.id.clients, 2500)
        assertTrue(AppHost.texts(main).toString(), "Olga Kovalenko" in AppHost.texts(main))
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun theOfflineFiltersOfferAndCountOnlyTheCategorysModels() {
        val main = downloaded()
        goOffline(main)
        AppHost.click(main, R.id.menu_catalog, 1500)
        listOf("Women", "Socks").forEach { OfflineDevice.tap(main, it) }
        AppHost.click(main, R.id.btn_catalog_header_filter_bar, 1500)

        // Fishnet tights, in Women's category 112, come in sizes 2 to 4 and in red; socks (12) don't.
        val sizes = AppHost.texts(main)
        assertTrue(sizes.toString(), "23" in sizes && "2" !in sizes)
        AppHost.click(main, R.id.catalog_color_filter_tv, 1500)
        val colours = AppHost.texts(main)
        assertTrue(colours.toString(), "Pink" in colours && "Red" !in colours)
        @Suppress("DEPRECATION") main.onBackPressed()
        AppHost.run(1500)

        // The brand picked in the full list counts offline too.
        AppHost.click(main, R.id.catalog_brand_filter_tv, 1500)
        OfflineDevice.tap(main, "Aurora")
        @Suppress("DEPRECATION") main.onBackPressed()
        AppHost.run(1500)
        assertTrue(AppHost.texts(main).toString(), "Show 1 models" in AppHost.texts(main))
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun anOrderPlacedOfflineIsKeptUnsent() {
        val orders = backEnd.store.seed.orders.size
        val main = orderedOffline()

        assertEquals("Your order has been sent", ShadowToast.getTextOfLatestToast())
        AppHost.click(main, R.id.menu_orders, 2500)
        assertTrue(AppHost.texts(main).toString(), "Orders not sent: 1" in AppHost.texts(main))
        assertEquals(orders, backEnd.store.seed.orders.size)
        runBlocking { assertEquals(listOf(10101L), db.basketDao().getAllItems().single().products.map { it.id }) }
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun backOnlineTheCartsAreMergedAndUnsentOrdersSent() {
        val orders = backEnd.store.seed.orders.size
        val main = orderedOffline()
        // After the order, one more size goes into the offline cart.
        addSizes(main, "4600000101118" to 2)

        OfflineDevice.regainNetwork()
        OfflineDevice.waitFor(30_000) { backEnd.store.seed.orders.size > orders && backEnd.cart("olga").isNotEmpty() }

        val sent = backEnd.store.seed.orders.last()
        assertEquals(3, sent.clientId)
        assertEquals(listOf(10101L to 4), sent.lines.map { it.productId to it.count })
        assertEquals(mapOf(10111L to 2), backEnd.cart("olga"))
        OfflineDevice.waitFor(10_000) { runBlocking { db.basketDao().getAllItems().isEmpty() } }
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun deletingAsksFirstWhileUnsentOrdersExist() {
        val main = orderedOffline()
        // The server no longer has the ordered size: back online, the order can't be sent and stays.
        backEnd.store.seed.models.first { it.id == 101L }.products.first { it.id == 10101L }.stock = 0
        OfflineDevice.regainNetwork()
        OfflineDevice.waitFor(30_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        OfflineDevice.tapDialogButton(R.id.btn_ok)
        val uninstall = OfflineDevice.serviceOnStart(OfflineUninstallForegroundService::class.java)

        AppHost.click(main, R.id.menu_home, 1500)
        AppHost.click(main, R.id.title_settings_btn, 1500)
        AppHost.click(main, R.id.delete_database)
        OfflineDevice.tapDialogButton(R.id.btn_ok)
        val warning = OfflineDevice.dialogTexts()
        assertTrue(warning.toString(), "Неотправляенные заказы удаляться вместе с удалением каталога" in warning)
        OfflineDevice.tapDialogButton(R.id.btn_cancel)

        assertFalse(uninstall.asked())
        runBlocking {
            assertTrue(db.lastOnlineLoadDao().getDate() != null)
            assertEquals(1, db.basketDao().getAllItems().size)
        }
    }

    /** Logs in (the manager unless told) and opens More from the home screen's settings button. */
    private fun openMore(login: String = "manager", password: String = "manager123"): MainActivity {
        val main = Waiting.logIn(login, password)
        AppHost.click(main, R.id.title_settings_btn, 1500)
        return main
    }

    /** More, with the offline database downloaded through it. */
    private fun downloaded(login: String = "manager", password: String = "manager123"): MainActivity {
        val more = openMore(login, password)
        OfflineDevice.download(more)
        return more
    }

    /** The phone loses its network; the app notices on its next check. */
    private fun goOffline(main: MainActivity) {
        OfflineDevice.loseNetwork()
        OfflineDevice.waitFor(15_000) { !main.presenter.getCurrentConnectionStatus() }
    }

    /** Opens the card of "Classic 20 tights" from the catalog tab and puts sizes (by barcode) in the cart. */
    private fun addSizes(main: MainActivity, vararg sizes: Pair<String, Int>) {
        AppHost.click(main, R.id.menu_catalog, 1500)
        if ("Classic 20 tights" !in AppHost.texts(main)) {
            listOf("Women", "Tights", "Classic tights", "Classic 20 tights").forEach { OfflineDevice.tap(main, it) }
        }
        val keys = listOf(R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9)
        for ((barcode, count) in sizes) {
            OfflineDevice.tap(main, barcode)
            count.toString().forEach { OfflineDevice.press(main, keys[it - '0']) }
            OfflineDevice.press(main, R.id.key_ok, 1500)
        }
    }

    /** Olga, offline with the database downloaded, orders four of a size from her cart. */
    private fun orderedOffline(): MainActivity {
        val main = downloaded("olga", "olga123")
        goOffline(main)
        addSizes(main, "4600000101019" to 4)
        AppHost.click(main, R.id.menu_basket, 2500)
        OfflineDevice.tap(main, "Place order", 2500)
        OfflineDevice.press(main, R.id.ordering_ok_btn, 2500)
        return main
    }
}

/** What the device does around the app in these tests: services, dialogs, a fresh process. */
object OfflineDevice {

    /**
     * Android's side of the app's startService + bindService for an offline service: the service
     * the app asks for is created and started, and the app's connection gets its binder.
     */
    class StartedService<T : Service>(private val type: Class<T>) {
        private val app = RuntimeEnvironment.getApplication()
        private val intent = Intent(app, type)
        private val controller: ServiceController<T> = Robolectric.buildService(type, intent)

        init {
            // What the app asked for before (the binds MainActivity makes on start) is done with.
            generateSequence { shadowOf(app).nextStartedService }.count()
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, ComponentName(app, type), controller.get().onBind(intent)
            )
        }

        fun start(): T {
            val asked = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == type.name }
            assertTrue("the app started ${type.simpleName}", asked != null)
            controller.create().startCommand(0, 1)
            return controller.get()
        }

        /** Whether the app has asked for this service (started or bound it) since this was made. */
        fun asked() = generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == type.name }

        fun stoppedBySelf() = shadowOf(controller.get()).isStoppedBySelf

        /** Once the service has stopped itself, Android destroys it. */
        fun finish() {
            if (stoppedBySelf()) controller.destroy()
        }
    }

    /** The device loses its network: no active network, as ConnectionCheckSystem reads it. */
    fun loseNetwork() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)).setDefaultNetworkActive(false)
    }

    /** The device's network is back. */
    fun regainNetwork() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)).setDefaultNetworkActive(true)
    }

    fun <T : Service> serviceOnStart(type: Class<T>) = StartedService(type)

    /** The phone is on LTE: with an offline database, ConnectionCheckSystem counts that as a connection. */
    fun onLte() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)!!).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
    }

    /**
     * Turns offline support on in More and starts the download service the app asks for. Not on
     * Wi-Fi, the app asks before downloading over the mobile network.
     */
    fun startDownload(more: android.app.Activity): StartedService<OfflineDownloadForegroundService> {
        val download = serviceOnStart(OfflineDownloadForegroundService::class.java)
        AppHost.click(more, R.id.offline_support_switch)
        tapDialogButton(R.id.btn_ok)
        download.start()
        return download
    }

    /** Turns offline support on in More and lets the download finish. */
    fun download(more: android.app.Activity) {
        val download = startDownload(more)
        waitFor(60_000) { more.findViewById<ConteProgressBar>(R.id.update_catalog_progress)!!.lastUpdateDate.isNotEmpty() }
        download.finish()
    }

    /** Taps what shows this text (the nearest view that answers taps), as a person would. */
    fun tap(activity: android.app.Activity, text: String, millis: Long = 1500) {
        fun find(view: View): View? {
            if (!view.isShown) return null
            if (view is android.widget.TextView && view.text.toString() == text) return view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var view = find(activity.window.decorView)
        assertTrue("\"$text\" on screen: ${AppHost.texts(activity)}", view != null)
        while (!view!!.hasOnClickListeners()) view = view.parent as? View ?: break
        view.performClick()
        AppHost.run(millis)
    }

    /** Taps the shown view with this id. */
    fun press(activity: android.app.Activity, id: Int, millis: Long = 500) {
        fun find(view: View): View? {
            if (!view.isShown) return null
            if (view.id == id) return view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        val view = find(activity.window.decorView)
        assertTrue("${activity.resources.getResourceEntryName(id)} on screen", view != null)
        view!!.performClick()
        AppHost.run(millis)
    }

    /** Taps a button of the dialog on screen. */
    fun tapDialogButton(id: Int) {
        AppHost.run(300)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("a dialog is on screen", dialog?.isShowing == true)
        dialog!!.findViewById<View>(id)!!.performClick()
        AppHost.run(500)
    }

    fun dialogTexts(): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (view is android.widget.TextView && view.text.isNotBlank()) found += view.text.toString()
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { walk(it) }
        return found
    }

    /** Lets the app run until the condition holds, or fails after the given time. */
    fun waitFor(millis: Long, condition: () -> Boolean) = assertTrue("waited ${millis / 1000} s", Waiting.until(millis, condition))
}
