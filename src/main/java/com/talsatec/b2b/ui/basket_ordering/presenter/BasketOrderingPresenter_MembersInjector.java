/*
 * Finishes a BasketOrderingPresenter after construction by filling four fields in a fixed order:
 * prefsService and apiService through the shared BasePresenter_MembersInjector helpers, then the
 * BasketOrderingInteractor, then the UserService. Each dependency is held as a Provider and
 * queried once per injectMembers call, so nothing is resolved when the injector itself is built.
 * Of the presenter injectors here, this is the one that also supplies a user service.
 */
package com.talsatec.b2b.ui.basket_ordering.presenter;

import com.talsatec.b2b.di.service.UserService;
import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.basket_ordering.interactor.BasketOrderingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketOrderingPresenter_MembersInjector implements MembersInjector<BasketOrderingPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<BasketOrderingInteractor> interactorProvider;

  /**
   * Extra dependency beyond the interactor. It is written last in injectMembers.
   */
  private final Provider<UserService> userServiceProvider;

  public BasketOrderingPresenter_MembersInjector(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<BasketOrderingInteractor> interactorProvider,
      Provider<UserService> userServiceProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<BasketOrderingPresenter> create(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<BasketOrderingInteractor> interactorProvider,
      Provider<UserService> userServiceProvider) {
    return new BasketOrderingPresenter_MembersInjector(
        prefsServiceProvider, apiServiceProvider, interactorProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(BasketOrderingPresenter instance) {
    // Four get() calls run in sequence. If the userService provider throws, the prefs, API and
    // interactor fields have already been assigned.
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Static setter, usable on an existing presenter without an injector instance. It assigns
   * without any check.
   */
  public static void injectInteractor(
      BasketOrderingPresenter instance, BasketOrderingInteractor interactor) {
    instance.interactor = interactor;
  }

  /**
   * Same pattern for userService: one direct assignment, and a null passed in is stored.
   */
  public static void injectUserService(BasketOrderingPresenter instance, UserService userService) {
    instance.userService = userService;
  }
}
