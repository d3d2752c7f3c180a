/*
 * Assigns the four dependencies of an OrdersPresenter that is already built. Each injectMembers
 * call reads every provider once. PrefsService and ApiService are set on the base class through
 * BasePresenter_MembersInjector, then OrdersInteractor and UserService are stored in the
 * presenter's own fields. Unlike OrdersFilterPresenter_MembersInjector, it also supplies a
 * UserService.
 */
package com.talsatec.b2b.ui.orders.presenter;

import com.talsatec.b2b.di.service.UserService;
import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.orders.interactor.OrdersInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersPresenter_MembersInjector implements MembersInjector<OrdersPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<OrdersInteractor> interactorProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers. A null provider
   * therefore fails there with a NullPointerException rather than here.
   */
  public OrdersPresenter_MembersInjector(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<OrdersInteractor> interactorProvider,
      Provider<UserService> userServiceProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<OrdersPresenter> create(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<OrdersInteractor> interactorProvider,
      Provider<UserService> userServiceProvider) {
    return new OrdersPresenter_MembersInjector(prefsServiceProvider, apiServiceProvider,
        interactorProvider, userServiceProvider);
  }

  /**
   * Fetched values are written without a check, so a null from a provider becomes a null field.
   */
  @Override
  public void injectMembers(OrdersPresenter instance) {
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectInteractor(OrdersPresenter instance, OrdersInteractor interactor) {
    instance.interactor = interactor;
  }

  /**
   * Direct field assignment, so userService must not be private.
   */
  public static void injectUserService(OrdersPresenter instance, UserService userService) {
    instance.userService = userService;
  }
}
