/*
 * Completes a CatalogModelCardPresenter after construction. injectMembers routes the prefs and API
 * services through BasePresenter_MembersInjector's static setters, so the base fields are assigned
 * exactly as for other presenters, and then sets the CatalogModelCardInteractor. The three
 * Providers are stored at construction and each is queried once per injection. The static create
 * factory is an alternative to calling the constructor.
 */
package com.talsatec.b2b.ui.catalog_model_card.presenter;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.catalog_model_card.interactor.CatalogModelCardInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogModelCardPresenter_MembersInjector implements MembersInjector<CatalogModelCardPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Feeds the presenter's own interactor field. The other providers serve BasePresenter fields.
   */
  private final Provider<CatalogModelCardInteractor> interactorProvider;

  public CatalogModelCardPresenter_MembersInjector(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CatalogModelCardInteractor> interactorProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<CatalogModelCardPresenter> create(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CatalogModelCardInteractor> interactorProvider) {
    return new CatalogModelCardPresenter_MembersInjector(
        prefsServiceProvider, apiServiceProvider, interactorProvider);
  }

  @Override
  public void injectMembers(CatalogModelCardPresenter instance) {
    // Base fields before the subclass field. If any get() throws, the fields after it stay
    // unwritten.
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  /**
   * Static and public so the interactor can be set on an existing instance without this injector.
   * The value is stored unchecked.
   */
  public static void injectInteractor(
      CatalogModelCardPresenter instance, CatalogModelCardInteractor interactor) {
    instance.interactor = interactor;
  }
}
