/*
 * Fills the injectable fields of an existing HomePresenter from four Providers kept by create or
 * the constructor. injectMembers runs get() on each provider in order. It passes the preferences
 * and API service to BasePresenter_MembersInjector for the base presenter's fields, then assigns
 * the HomeInteractor and UserService directly. The static injectInteractor and injectUserService
 * let a caller set one field from a given value without using the providers.
 */
package com.talsatec.b2b.ui.home.presenter;

import com.talsatec.b2b.di.service.UserService;
import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.home.interactor.HomeInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<HomeInteractor> interactorProvider;

  private final Provider<UserService> userServiceProvider;

  public HomePresenter_MembersInjector(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<HomeInteractor> interactorProvider,
      Provider<UserService> userServiceProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<HomeInteractor> interactorProvider,
      Provider<UserService> userServiceProvider) {
    return new HomePresenter_MembersInjector(
        prefsServiceProvider, apiServiceProvider, interactorProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // The base fields are set first, through the base class's helpers, and the subclass fields
    // follow. If any get() throws, the fields after it stay unset.
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    instance.interactor = interactorProvider.get();
    instance.userService = userServiceProvider.get();
  }

  public static void injectInteractor(
      HomePresenter instance, HomeInteractor interactor) {
    instance.interactor = interactor;
  }

  /**
   * Overwrites any value that injectMembers stored.
   */
  public static void injectUserService(
      HomePresenter instance, UserService userService) {
    instance.userService = userService;
  }
}
