/*
 * Robolectric tests of the barcode scanner opened from the home screen. No camera frames exist
 * here, so scan hands a decoded barcode to BarcodeView's own result handler, as its decoder would.
 * The screen that follows is then checked: one model's card, a list when several models share the
 * barcode, or the not-found error.
 */
package com.talsatec.b2b.ui.scanner

import android.Manifest
import android.os.Handler
import android.os.Message
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.talsatec.b2b.AppProcess
import com.talsatec.b2b.R
import com.talsatec.b2b.ui.basket.Screen
import com.talsatec.b2b.Waiting
import com.talsatec.b2b.ui.catalog.CatalogScreens
import com.talsatec.b2b.ui.catalog.CatalogScreens.texts
import com.talsatec.b2b.ui.catalog_model_card.fragment.CatalogModelCardFragment
import com.talsatec.b2b.ui.catalog_models.fragment.CatalogModelsFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.scanner.fragment.ScannerFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.start.AppHost

@RunWith(RobolectricTestRunner::class)
class ScannerJobsTest {

    /**
     * Put on the getter, where JUnit looks for rules.
     */
    @get:Rule
    val process = AppProcess()
    private val backEnd get() = process.backEnd

    /** A client who let the app use the camera opens the scanner from the home screen. */
    private fun openScanner(): MainActivity {
        // The camera permission is granted through Robolectric's shadow application before login,
        // so the scanner screen finds it already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = Waiting.logIn()
        AppHost.click(main, R.id.scanner_btn, 1000)
        return main
    }

    /**
     * The camera is a device: the barcode enters where the decoder thread hands its result to the
     * scanner view, whose callback is the scanner screen's.
     */
    private fun scan(main: MainActivity, barcode: String) {
        val view = CatalogScreens.shown<ScannerFragment>(main).requireView().findViewById<BarcodeView>(R.id.barcode_view)!!
        // Reads the private resultHandler field of BarcodeView by reflection. getDeclaredField
        // throws NoSuchFieldException if the field is not there.
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(view) as Handler
        // The result carries only the text and the EAN_13 format. Raw bytes, result points and
        // source data are all null.
        val result = BarcodeResult(Result(barcode, null, null, BarcodeFormat.EAN_13), null)
        // sendToTarget only queues the message on the handler's looper, so AppHost.run(2000)
        // follows before anything is checked.
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded, result).sendToTarget()
        AppHost.run(2000)
    }

    @Test
    fun aScannedBarcodeOpensItsModelCard() {
        val main = openScanner()

        scan(main, "4600000101019")

        CatalogScreens.shown<CatalogModelCardFragment>(main)
        assertTrue(texts(main).containsAll(listOf("Classic 20 tights", "8C-01")))
    }

    @Test
    fun aBarcodeOfSeveralModelsOpensTheSearchList() {
        // Gives the first product of model 102 the barcode the other test scans, so that two
        // models match it. It is set before openScanner, so the data is in place before the app is
        // opened.
        backEnd.store.seed.models.first { it.id == 102L }.products.first().barcode = "4600000101019"
        val main = openScanner()

        scan(main, "4600000101019")

        CatalogScreens.shown<CatalogModelsFragment>(main)
        assertTrue(texts(main).containsAll(listOf("Classic 20 tights", "Classic 40 tights")))
    }

    @Test
    fun anUnknownBarcodeShowsTheBarcodeError() {
        val main = openScanner()

        scan(main, "4600000999994")

        // The error must show its title, its text and the scanned barcode itself. No model card
        // may have been added.
        assertTrue(texts(main).containsAll(listOf("Not found", "No product was found for this barcode", "4600000999994")))
        assertFalse(Screen.fragments(main).any { it is CatalogModelCardFragment })
    }
}
