/*
 * Declares the scanner screen's view calls on top of BaseView, each annotated with the Moxy
 * strategy that decides whether the call is stored and replayed to a view that attaches later.
 */
package com.talsatec.b2b.ui.scanner.view

import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ScannerView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun resumeScanner()

    @StateStrategyType(SkipStrategy::class)
    fun openCatalogSearch(barcode: String)

    @StateStrategyType(SkipStrategy::class)
    fun openCatalogModel(modelItem: ModelItem)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBarcodeError(barcode: String)
}
