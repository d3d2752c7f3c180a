/*
 * Sets the five injected fields of an existing AuthPresenter from the providers it was built with.
 * injectMembers reads each provider once per call, in a fixed order. The preferences and API
 * service go through BasePresenter_MembersInjector into the base class. Then the interactor, user
 * service and connection check system are written straight into the presenter's fields. The static
 * inject methods let a caller set one field alone without building the injector.
 */
package com.talsatec.b2b.ui.auth.presenter;

import com.talsatec.b2b.di.service.UserService;
import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.connection_check_system.ConnectionCheckSystem;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.auth.interactor.AuthInteractor;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthPresenter_MembersInjector implements MembersInjector<AuthPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AuthInteractor> interactorProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<ConnectionCheckSystem> connectionCheckSystemProvider;

  public AuthPresenter_MembersInjector(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<AuthInteractor> interactorProvider,
      Provider<UserService> userServiceProvider,
      Provider<ConnectionCheckSystem> connectionCheckSystemProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
    this.userServiceProvider = userServiceProvider;
    this.connectionCheckSystemProvider = connectionCheckSystemProvider;
  }

  /**
   * create and the public constructor do the same thing; create only returns the result typed as
   * the MembersInjector interface.
   */
  public static MembersInjector<AuthPresenter> create(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<AuthInteractor> interactorProvider,
      Provider<UserService> userServiceProvider,
      Provider<ConnectionCheckSystem> connectionCheckSystemProvider) {
    return new AuthPresenter_MembersInjector(prefsServiceProvider, apiServiceProvider,
        interactorProvider, userServiceProvider, connectionCheckSystemProvider);
  }

  /**
   * If a provider throws, injection stops midway and the fields after it stay unset. Null values
   * are stored without any check.
   */
  @Override
  public void injectMembers(AuthPresenter instance) {
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectConnectionCheckSystem(instance, connectionCheckSystemProvider.get());
  }

  public static void injectInteractor(AuthPresenter instance, AuthInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectUserService(AuthPresenter instance, UserService userService) {
    instance.userService = userService;
  }

  /**
   * Like the other static setters, this assigns the field directly, so connectionCheckSystem must
   * not be private.
   */
  public static void injectConnectionCheckSystem(AuthPresenter instance,
      ConnectionCheckSystem connectionCheckSystem) {
    instance.connectionCheckSystem = connectionCheckSystem;
  }
}
