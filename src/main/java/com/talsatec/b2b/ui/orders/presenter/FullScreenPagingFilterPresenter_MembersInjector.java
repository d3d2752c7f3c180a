/*
 * Injects an existing FullScreenPagingFilterPresenter from three providers. injectMembers sets the
 * preferences and API service on the base class through BasePresenter_MembersInjector. It then
 * stores a FullScreenPagingFilterInteractor in the presenter's interactor field. That interactor
 * type comes from the common interactor package, while the presenter sits under orders.
 */
package com.talsatec.b2b.ui.orders.presenter;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.common.interactor.FullScreenPagingFilterInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenPagingFilterPresenter_MembersInjector
    implements MembersInjector<FullScreenPagingFilterPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<FullScreenPagingFilterInteractor> interactorProvider;

  public FullScreenPagingFilterPresenter_MembersInjector(
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<FullScreenPagingFilterInteractor> interactorProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<FullScreenPagingFilterPresenter> create(
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<FullScreenPagingFilterInteractor> interactorProvider) {
    return new FullScreenPagingFilterPresenter_MembersInjector(prefsServiceProvider,
        apiServiceProvider, interactorProvider);
  }

  /**
   * Every call fetches from all three providers in order, so a second injection can swap in new
   * objects if the bindings are unscoped.
   */
  @Override
  public void injectMembers(FullScreenPagingFilterPresenter instance) {
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  /**
   * Writes the field directly; the value is not checked for null.
   */
  public static void injectInteractor(FullScreenPagingFilterPresenter instance,
      FullScreenPagingFilterInteractor interactor) {
    instance.interactor = interactor;
  }
}
