/*
 * Assigns a MainPresenter's dependencies after construction from five providers held in final
 * fields. On injectMembers, the preferences and API service are passed to
 * BasePresenter_MembersInjector for the base-class fields. Then the MainInteractor, UserService
 * and ConnectionCheckSystem are stored directly in the presenter's own fields, in that order.
 * Nothing is cached here: each injection asks every provider again.
 */
package com.talsatec.b2b.ui.main.presenter;

import com.talsatec.b2b.di.service.UserService;
import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.connection_check_system.ConnectionCheckSystem;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.main.interactor.MainInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MainInteractor> interactorProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<ConnectionCheckSystem> connectionCheckSystemProvider;

  /**
   * Providers are stored without null checks. A null provider only fails later, with a
   * NullPointerException when injectMembers calls get on it.
   */
  public MainPresenter_MembersInjector(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<MainInteractor> interactorProvider,
      Provider<UserService> userServiceProvider,
      Provider<ConnectionCheckSystem> connectionCheckSystemProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
    this.userServiceProvider = userServiceProvider;
    this.connectionCheckSystemProvider = connectionCheckSystemProvider;
  }

  public static MembersInjector<MainPresenter> create(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<MainInteractor> interactorProvider,
      Provider<UserService> userServiceProvider,
      Provider<ConnectionCheckSystem> connectionCheckSystemProvider) {
    return new MainPresenter_MembersInjector(prefsServiceProvider, apiServiceProvider,
        interactorProvider, userServiceProvider, connectionCheckSystemProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // Base-class fields are filled before the subclass fields. If any get call throws, the fields
    // after it stay unset.
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectConnectionCheckSystem(instance, connectionCheckSystemProvider.get());
  }

  public static void injectInteractor(MainPresenter instance, MainInteractor interactor) {
    instance.interactor = interactor;
  }

  /**
   * Can be used on its own to replace one dependency without building an injector.
   */
  public static void injectUserService(MainPresenter instance, UserService userService) {
    instance.userService = userService;
  }

  /**
   * Writes connectionCheckSystem directly, so the field must not be private.
   */
  public static void injectConnectionCheckSystem(MainPresenter instance,
      ConnectionCheckSystem connectionCheckSystem) {
    instance.connectionCheckSystem = connectionCheckSystem;
  }
}
