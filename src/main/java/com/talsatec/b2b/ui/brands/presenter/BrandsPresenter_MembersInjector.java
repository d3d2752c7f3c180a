/*
 * Supplies a BrandsPresenter's dependencies after construction. injectMembers reuses the
 * BasePresenter injector's static setters for the prefs and API services, then assigns the
 * BrandsInteractor. Values come from the three Providers at injection time, one get() each, not
 * when this injector is created. The static create method matches the public constructor.
 */
package com.talsatec.b2b.ui.brands.presenter;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.brands.interactor.BrandsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandsPresenter_MembersInjector
    implements MembersInjector<BrandsPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Source for the presenter-specific interactor. The other two providers feed BasePresenter
   * fields.
   */
  private final Provider<BrandsInteractor> interactorProvider;

  public BrandsPresenter_MembersInjector(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<BrandsInteractor> interactorProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<BrandsPresenter> create(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<BrandsInteractor> interactorProvider) {
    return new BrandsPresenter_MembersInjector(
        prefsServiceProvider, apiServiceProvider, interactorProvider);
  }

  @Override
  public void injectMembers(BrandsPresenter instance) {
    // Base fields first, then the interactor. A throwing provider stops the sequence, leaving the
    // later fields unwritten.
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  /**
   * Writes interactor directly. The field must be accessible from this package, and no null check
   * is made.
   */
  public static void injectInteractor(BrandsPresenter instance, BrandsInteractor interactor) {
    instance.interactor = interactor;
  }
}
