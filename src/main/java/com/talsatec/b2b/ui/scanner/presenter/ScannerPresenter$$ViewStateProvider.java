/*
 * Supplies the presenter's view state: each getViewState call returns a new ScannerView$$State for
 * the scanner view.
 */
package com.talsatec.b2b.ui.scanner.presenter;

import com.talsatec.b2b.ui.scanner.view.ScannerView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ScannerPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ScannerView$$State();
    }
}
