/*
 * Supplies Moxy with the basket view state by creating a new BasketView$$State each time
 * getViewState is called.
 */
package com.talsatec.b2b.ui.basket.presenter;

import com.talsatec.b2b.ui.basket.view.BasketView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class BasketPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BasketView$$State();
    }
}
