/*
 * Fills an OrdersFilterPresenter's dependencies from three providers once it has been created. Its
 * interactor is an OrdersInteractor, the same type that OrdersPresenter_MembersInjector injects.
 * Whether both presenters share one instance depends on that binding's scope, not on this class.
 */
package com.talsatec.b2b.ui.orders.presenter;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.orders.interactor.OrdersInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersFilterPresenter_MembersInjector
    implements MembersInjector<OrdersFilterPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<OrdersInteractor> interactorProvider;

  public OrdersFilterPresenter_MembersInjector(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<OrdersInteractor> interactorProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<OrdersFilterPresenter> create(
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<OrdersInteractor> interactorProvider) {
    return new OrdersFilterPresenter_MembersInjector(prefsServiceProvider, apiServiceProvider,
        interactorProvider);
  }

  /**
   * The order is preferences, API service, then interactor. If a provider throws, the fields after
   * it remain unset.
   */
  @Override
  public void injectMembers(OrdersFilterPresenter instance) {
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  /**
   * Static, so the interactor can be set alone without creating an injector. The field must be
   * reachable from this package.
   */
  public static void injectInteractor(OrdersFilterPresenter instance, OrdersInteractor interactor) {
    instance.interactor = interactor;
  }
}
