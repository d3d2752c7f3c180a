/*
 * Fills the injectable fields of an existing ClientsPresenter from three Providers kept by create
 * or the constructor. injectMembers fetches each value with get() in a fixed order. The
 * preferences and API services go through BasePresenter_MembersInjector into the base presenter's
 * fields, and the ClientsInteractor is then stored directly. injectInteractor sets only the
 * interactor, from a given value.
 */
package com.talsatec.b2b.ui.clients.presenter;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.clients.interactor.ClientsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientsPresenter_MembersInjector implements MembersInjector<ClientsPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ClientsInteractor> interactorProvider;

  public ClientsPresenter_MembersInjector(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ClientsInteractor> interactorProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<ClientsPresenter> create(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ClientsInteractor> interactorProvider) {
    return new ClientsPresenter_MembersInjector(
        prefsServiceProvider, apiServiceProvider, interactorProvider);
  }

  @Override
  public void injectMembers(ClientsPresenter instance) {
    // The base presenter's fields are set first, through the base class's own helpers, and the
    // subclass's field follows.
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    instance.interactor = interactorProvider.get();
  }

  /**
   * Bypasses the providers and overwrites any earlier value.
   */
  public static void injectInteractor(
      ClientsPresenter instance, ClientsInteractor interactor) {
    instance.interactor = interactor;
  }
}
