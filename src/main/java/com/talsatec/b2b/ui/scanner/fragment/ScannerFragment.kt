/*
 * Shows a live camera barcode scanner and hands each decoded value to ScannerPresenter, which
 * answers through the ScannerView callbacks by opening catalog search, opening a catalog model or
 * showing an error dialog. Decoding pauses on every hit and restarts only through resumeScanner,
 * either from onResume when no error dialog is up or from the dialog's close listener. The
 * hasError flag is the state shared between those two paths. MainActivity's navigation is hidden
 * while this fragment exists and restored on destroy or when a catalog result is opened.
 */
package com.talsatec.b2b.ui.scanner.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentScannerBinding
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.gone
import com.talsatec.b2b.invisible
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.scanner.BarcodeErrorDialog
import com.talsatec.b2b.ui.scanner.presenter.ScannerPresenter
import com.talsatec.b2b.ui.scanner.view.ScannerView
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.utils.constants.Constant
import com.talsatec.b2b.visible
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import io.sentry.Sentry
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ScannerFragment : BaseFragment(), ScannerView, RouterProvider, BackButtonListener, ConnectionChangeListener {

    /**
     * The router is taken from the parent fragment, so this fragment must be nested inside a
     * RouterProvider; otherwise the cast throws.
     */
    override fun getRouter(): CustomRouter = (parentFragment as RouterProvider).getRouter()

    @InjectPresenter
    lateinit var presenter: ScannerPresenter

    @ProvidePresenter
    fun createPresenter() = ScannerPresenter(router)

    private var _binding: FragmentScannerBinding? = null
    private val binding get() = _binding!!

    private var scannerView: BarcodeView? = null
    /**
     * True while the barcode error dialog is open, so that onResume does not restart decoding
     * underneath it.
     */
    var hasError = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // If the host is not MainActivity the cast throws; the exception is only logged, so
        // creation still continues.
        try {
            (activity as MainActivity).hideNavigation()
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.printStackTrace().toString())
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        try {
            (activity as MainActivity).showNavigation()
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.printStackTrace().toString())
        }
        super.onDestroy()
        // After this, any access to binding throws through the !! getter.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScannerBinding.inflate(inflater, container, false)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        scannerView = binding.barcodeView
        // Only the four listed product formats are decoded; any other code, including a QR code,
        // is never reported.
        scannerView?.decoderFactory = DefaultDecoderFactory(
            mutableListOf(
                BarcodeFormat.EAN_13,
                BarcodeFormat.EAN_8,
                BarcodeFormat.UPC_A,
                BarcodeFormat.UPC_E,
            ),
            null,
            "",
            0
        )

        scannerView?.decoderFactory
        // Pausing first stops the same barcode from being reported again while the presenter
        // handles it; decoding stays paused until resumeScanner is called.
        scannerView?.decodeContinuous {
            scannerView?.pauseAndWait()
            presenter.handleResult(it.text)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).currentConnectionStatus.let {
            // Sets the offline icon from the activity's current status without asking for a data
            // update.
            connectionStatus(it, false)
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        // With a connection the offline icon is hidden; without one it is shown.
        when (hasConnection) {
            true -> binding.toolbarOfflineIcon.gone()
            false -> binding.toolbarOfflineIcon.visible()
        }
    }

    override fun onResume() {
        super.onResume()

        // These views are made invisible by onBackPressed, so they are shown again on every
        // resume.
        binding.barcodeView.visible()
        binding.qrCodeCameraContainer.visible()
        binding.scannerText.visible()

        if (!hasError) {
            resumeScanner()
        }

    }

    override fun onPause() {
        // Releases the camera whenever the fragment leaves the foreground; pauseAndWait blocks
        // until the camera has closed.
        scannerView?.pauseAndWait()
        super.onPause()
    }

    override fun resumeScanner() {
        // A camera failure is swallowed here; it is reported to Sentry only when Constant.isDebug
        // is false.
        try {
            scannerView?.resume()
        } catch (e: Exception) {
            if (!Constant.isDebug) {
                Sentry.captureException(e)
            }
        }
    }

    override fun openCatalogSearch(barcode: String) {
        (activity as MainActivity).openBarcodeInCatalogSearch(barcode)
        (activity as MainActivity).showNavigation()
        // The barcode is already handed to MainActivity, so this only closes the scanner screen.
        router.exit()
    }

    override fun openCatalogModel(modelItem: ModelItem) {
        (activity as MainActivity).openBarcodeInCatalogModel(modelItem)
        (activity as MainActivity).showNavigation()
        router.exit()
    }

    override fun showBarcodeError(barcode: String) {
        val barcodeErrorDialog = BarcodeErrorDialog.newInstance(
            Utils.getString(R.string.scanner_screen_dialog_error_message),
            Utils.getString(R.string.scanner_screen_dialog_error_title),
            barcode
        )

        // Closing the dialog clears the error flag and restarts the decoding that was paused when
        // the barcode was read.
        barcodeErrorDialog.setDialogCloseListener {
            hasError = false
            resumeScanner()
        }

        barcodeErrorDialog.show(childFragmentManager, barcodeErrorDialog.tag)
        // Set once the dialog is shown, so a resume while it is open leaves the scanner paused.
        hasError = true
    }

    override fun onBackPressed(): Boolean {
        binding.barcodeView.invisible()
        binding.qrCodeCameraContainer.invisible()
        binding.scannerText.invisible()
        // The camera views are hidden before leaving; returning true marks the back press as
        // handled.
        router.exit()
        return true
    }

}
