/*
 * Fills the injectable fields of an existing AddClientPresenter from four Providers kept by create
 * or the constructor. injectMembers sets the base presenter's preferences and API service through
 * BasePresenter_MembersInjector, then assigns the ClientsInteractor and UserService directly. Each
 * value comes from its own get() call at injection time. The static injectInteractor and
 * injectUserService each set one field from a supplied value.
 */
package com.talsatec.b2b.ui.clients_add_client.presenter;

import com.talsatec.b2b.di.service.UserService;
import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.clients.interactor.ClientsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddClientPresenter_MembersInjector implements MembersInjector<AddClientPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * This is the same ClientsInteractor type that ClientsPresenter_MembersInjector injects. Whether
   * both presenters receive one shared object depends on what this provider returns.
   */
  private final Provider<ClientsInteractor> interactorProvider;

  private final Provider<UserService> userServiceProvider;

  public AddClientPresenter_MembersInjector(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ClientsInteractor> interactorProvider,
      Provider<UserService> userServiceProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<AddClientPresenter> create(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ClientsInteractor> interactorProvider,
      Provider<UserService> userServiceProvider) {
    return new AddClientPresenter_MembersInjector(
        prefsServiceProvider, apiServiceProvider, interactorProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(AddClientPresenter instance) {
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    instance.interactor = interactorProvider.get();
    // Assigned last. The UserService is the one dependency here that ClientsPresenter does not
    // receive.
    instance.userService = userServiceProvider.get();
  }

  public static void injectInteractor(
      AddClientPresenter instance, ClientsInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectUserService(
      AddClientPresenter instance, UserService userService) {
    instance.userService = userService;
  }
}
