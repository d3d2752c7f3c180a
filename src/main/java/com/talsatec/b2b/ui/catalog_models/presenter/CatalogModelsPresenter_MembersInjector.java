/*
 * Fills the injectable fields of an existing CatalogModelsPresenter from four Providers kept by
 * create or the constructor. injectMembers sets the two base presenter fields through
 * BasePresenter_MembersInjector, then sets the presenter's own interactor and pref fields by
 * direct assignment. The static injectInteractor and injectPref each set one field from a supplied
 * value.
 */
package com.talsatec.b2b.ui.catalog_models.presenter;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.catalog_models.interactor.CatalogModelsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogModelsPresenter_MembersInjector
    implements MembersInjector<CatalogModelsPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CatalogModelsInteractor> interactorProvider;

  /**
   * A second PrefsService source, separate from prefsServiceProvider. It feeds the presenter's own
   * pref field, while the other feeds the base presenter's field, and each is read by its own
   * get() call.
   */
  private final Provider<PrefsService> prefProvider;

  public CatalogModelsPresenter_MembersInjector(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CatalogModelsInteractor> interactorProvider,
      Provider<PrefsService> prefProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<CatalogModelsPresenter> create(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CatalogModelsInteractor> interactorProvider,
      Provider<PrefsService> prefProvider) {
    return new CatalogModelsPresenter_MembersInjector(
        prefsServiceProvider, apiServiceProvider, interactorProvider, prefProvider);
  }

  @Override
  public void injectMembers(CatalogModelsPresenter instance) {
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    // Direct assignment needs interactor and pref to be reachable from this package. No null check
    // is made on the fetched values.
    instance.interactor = interactorProvider.get();
    instance.pref = prefProvider.get();
  }

  public static void injectInteractor(
      CatalogModelsPresenter instance, CatalogModelsInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectPref(CatalogModelsPresenter instance, PrefsService pref) {
    instance.pref = pref;
  }
}
