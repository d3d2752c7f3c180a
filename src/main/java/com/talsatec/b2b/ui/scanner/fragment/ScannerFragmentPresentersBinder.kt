/*
 * Connects ScannerFragment to Moxy by declaring a single presenter field named "presenter" of type
 * ScannerPresenter. When a new presenter is needed, the fragment's createPresenter builds it, and
 * bind writes the resulting presenter back into the fragment's lateinit field.
 */
package com.talsatec.b2b.ui.scanner.fragment

import com.talsatec.b2b.ui.scanner.presenter.ScannerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ScannerFragment$$PresentersBinder` : PresenterBinder<ScannerFragment>() {

    inner class PresenterBinder : PresenterField<ScannerFragment>(
        "presenter",
        null,
        ScannerPresenter::class.java
    ) {
        override fun bind(target: ScannerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ScannerPresenter
        }

        override fun providePresenter(delegated: ScannerFragment) = delegated.createPresenter()
    }

    override fun getPresenterFields() = listOf(
        PresenterBinder()
    )
}
