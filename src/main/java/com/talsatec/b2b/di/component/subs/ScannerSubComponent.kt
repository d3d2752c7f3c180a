/*
 * Dagger subcomponent that injects a ScannerPresenter from ScannerModule bindings, keeping
 * ScannerScope-scoped objects for the life of this instance.
 */
package com.talsatec.b2b.di.component.subs

import com.talsatec.b2b.di.module.ca.ScannerModule
import com.talsatec.b2b.di.scope.ScannerScope
import com.talsatec.b2b.ui.scanner.presenter.ScannerPresenter

import dagger.Subcomponent

@Subcomponent(modules = [ScannerModule::class])
@ScannerScope
interface ScannerSubComponent {

    fun inject(scannerPresenter: ScannerPresenter)
}
