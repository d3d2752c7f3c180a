/*
 * Turns a scanned barcode into navigation. One match opens that model, several matches open a
 * catalog search, and no match or an error shows a barcode error. A null barcode only resumes the
 * scanner, and an unresolved network host triggers an offline retry once the local database is
 * loaded.
 */
package com.talsatec.b2b.ui.scanner.presenter

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.scanner.interactor.ScannerInteractor
import com.talsatec.b2b.ui.scanner.view.ScannerView
import com.talsatec.b2b.utils.exceptions.ConteScannerException
import com.github.terrakok.cicerone.Router
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.launch

class ScannerPresenter(val router: Router) :
        BasePresenter<ScannerView>() {

    init {
        // Fills the injected interactor here, so it is set before handleResult can run.
        BaseApplication.getScannerSubComponent().inject(this)
    }

    @Inject lateinit var interactor: ScannerInteractor

    fun handleResult(barcode: String?, forceOffline: Boolean = false) {
        if (barcode == null)
            viewState.resumeScanner()
        else {
            launch {
                try {
                    viewState.showProgressBar(true)
                    val listResult = interactor.getModelsByBarcode(barcode, forceOffline)
                    if (listResult.isEmpty())
                        // Throwing on an empty list sends it to the catch block, which hides the
                        // progress bar and shows the barcode error.
                        throw ConteScannerException("Пустой список при сканировании штрих-кода $barcode")
                    if (listResult.size == 1) {
                        viewState.showProgressBar(false)
                        viewState.openCatalogModel(listResult.first())
                    } else {
                        viewState.showProgressBar(false)
                        viewState.openCatalogSearch(barcode)
                    }
                } catch (e: Exception) {
                    // No network: retry against the offline database if it has been loaded
                    if (e is UnknownHostException && interactor.databaseLoaded())
                        // The retry passes forceOffline as true, so the interactor skips the
                        // network and reads the local catalog instead.
                        handleResult(barcode, true)
                    else {
                        exceptionCatcher(e)
                        viewState.showProgressBar(false)
                        viewState.showBarcodeError(barcode)
                    }
                }
            }
        }
    }
}
