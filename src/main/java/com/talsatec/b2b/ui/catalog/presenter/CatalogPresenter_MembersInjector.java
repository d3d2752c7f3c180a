/*
 * Completes a CatalogPresenter once it exists. injectMembers fills the prefsService and apiService
 * fields declared on BasePresenter through that injector's public static setters, then sets the
 * CatalogInteractor. Each of the three Providers is queried once per call, so injecting two
 * presenters returns shared or separate objects depending only on the providers.
 */
package com.talsatec.b2b.ui.catalog.presenter;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.catalog.interactor.CatalogInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogPresenter_MembersInjector
    implements MembersInjector<CatalogPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Only this provider targets a field declared on CatalogPresenter itself.
   */
  private final Provider<CatalogInteractor> interactorProvider;

  public CatalogPresenter_MembersInjector(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CatalogInteractor> interactorProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<CatalogPresenter> create(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CatalogInteractor> interactorProvider) {
    return new CatalogPresenter_MembersInjector(
        prefsServiceProvider, apiServiceProvider, interactorProvider);
  }

  @Override
  public void injectMembers(CatalogPresenter instance) {
    // The order is fixed: prefs, API, interactor. An exception from a later provider leaves the
    // earlier fields already set.
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  /**
   * Public static setter that stores the interactor as given, including null.
   */
  public static void injectInteractor(CatalogPresenter instance, CatalogInteractor interactor) {
    instance.interactor = interactor;
  }
}
