/*
 * Fills the injectable fields of a CatalogModelsFilterPresenter that already exists, taking each
 * value from a Provider held since construction. The constructor, or create, keeps three
 * providers. injectMembers then calls get() on each in turn: it hands the preferences and API
 * services to BasePresenter_MembersInjector, which sets the base presenter's fields, and then
 * assigns the interactor directly. injectInteractor sets only that one field, from a value the
 * caller passes in.
 */
package com.talsatec.b2b.ui.catalog_models.presenter;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.catalog_models.interactor.CatalogModelsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogModelsFilterPresenter_MembersInjector implements MembersInjector<CatalogModelsFilterPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CatalogModelsInteractor> interactorProvider;

  public CatalogModelsFilterPresenter_MembersInjector(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CatalogModelsInteractor> interactorProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<CatalogModelsFilterPresenter> create(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CatalogModelsInteractor> interactorProvider) {
    return new CatalogModelsFilterPresenter_MembersInjector(
        prefsServiceProvider, apiServiceProvider, interactorProvider);
  }

  @Override
  public void injectMembers(CatalogModelsFilterPresenter instance) {
    // Each injection calls get() on every provider again, so injecting twice stores whatever the
    // providers return at that second time.
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    instance.interactor = interactorProvider.get();
  }

  public static void injectInteractor(
      CatalogModelsFilterPresenter instance, CatalogModelsInteractor interactor) {
    instance.interactor = interactor;
  }
}
