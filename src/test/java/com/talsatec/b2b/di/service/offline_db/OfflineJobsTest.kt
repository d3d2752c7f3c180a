package com.talsatec.b2b.di.service.offline_db

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.Session
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineDownloadForegroundService
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUninstallForegroundService
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUpdateForegroundService
import com.talsatec.b2b.ui.home.fragment.HomeFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.utils.custom_view.ConteProgressBar
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackEndStandIn
import standin.start.AppHost

/** Issue 19: the offline database is downloaded, updated and deleted from More. */
@RunWith(RobolectricTestRunner::class)
class OfflineJobsTest {

    private val backEnd = BackEndStandIn.start()
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = ConteDataBase.getInstance(app)
    private var main: MainActivity? = null

    @Before
    fun freshProcess() {
        OfflineDevice.freshProcess()
        // The phone is on LTE: ConnectionCheckSystem counts that as a connection.
        shadowOf(app.getSystemService(TelephonyManager::class.java)!!).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
    }

    @After
    fun stop() {
        main?.presenter?.connectionCheckSystem?.cancel()
        backEnd.stop()
    }

    @Test
    fun downloadsTheOfflineDatabaseFromMore() {
        val more = openMore()
        val download = OfflineDevice.serviceOnStart(OfflineDownloadForegroundService::class.java)

        AppHost.click(more, R.id.offline_support_switch)
        // Not on Wi-Fi: the app asks before downloading over the mobile network.
        OfflineDevice.tapDialogButton(R.id.btn_ok)
        download.start()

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
            assertTrue(db.managerClientDao().getMangersClients().isNotEmpty())
            assertEquals("manager", db.userDao().getUser().login)
        }
        assertTrue(File(app.filesDir, "images").walk().any { it.name.endsWith(".png") })
    }

    @Test
    fun aFailedDownloadRemovesWhatItWroteAndTurnsOfflineSupportOff() {
        val more = openMore()
        val download = OfflineDevice.serviceOnStart(OfflineDownloadForegroundService::class.java)
        AppHost.click(more, R.id.offline_support_switch)
        OfflineDevice.tapDialogButton(R.id.btn_ok)
        download.start()

        // The server goes away once the first part of the download is stored.
        val bar = more.findViewById<ConteProgressBar>(R.id.update_catalog_progress)!!
        OfflineDevice.waitFor(30_000) { bar.currentProgress > 0 }
        backEnd.stop()
        OfflineDevice.waitFor(30_000) { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertTrue(AppHost.texts(more).toString(), "Не удалось выполнить загрузку каталога" in OfflineDevice.dialogTexts())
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

    /** Logs in as the manager and opens More from the home screen's settings button. */
    private fun openMore(): MainActivity {
        val main = Session.logIn("manager", "manager123")
        this.main = main
        AppHost.click(main, R.id.title_settings_btn, 1500)
        return main
    }

    /** More, with the offline database downloaded through it. */
    private fun downloaded(): MainActivity {
        val more = openMore()
        val download = OfflineDevice.serviceOnStart(OfflineDownloadForegroundService::class.java)
        AppHost.click(more, R.id.offline_support_switch)
        OfflineDevice.tapDialogButton(R.id.btn_ok)
        download.start()
        val bar = more.findViewById<ConteProgressBar>(R.id.update_catalog_progress)!!
        OfflineDevice.waitFor(60_000) { bar.lastUpdateDate.isNotEmpty() }
        download.finish()
        return more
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

        /** Once the service has stopped itself, Android destroys it. */
        fun finish() {
            if (shadowOf(controller.get()).isStoppedBySelf) controller.destroy()
        }
    }

    fun <T : Service> serviceOnStart(type: Class<T>) = StartedService(type)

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
    fun waitFor(millis: Long, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            assertTrue("waited ${millis / 1000} s", System.currentTimeMillis() < end)
            AppHost.run(100)
        }
    }

    /**
     * A new test is a new process: the app's singletons from an earlier test in this JVM (the
     * Room database, the cached Dagger subcomponents and home screen) are dropped, as a process
     * start would.
     */
    fun freshProcess() {
        HomeFragment.homeFragment = null
        ConteDataBase::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.let { field ->
            (field.get(null) as ConteDataBase?)?.close()
            field.set(null, null)
        }
        BaseApplication::class.java.declaredFields.filter { it.name.endsWith("SubComponent") }.forEach {
            it.isAccessible = true
            if (java.lang.reflect.Modifier.isStatic(it.modifiers)) it.set(null, null)
        }
    }
}
