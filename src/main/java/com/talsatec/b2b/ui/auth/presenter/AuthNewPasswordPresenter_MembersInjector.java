/*
 * Fills the injectable fields of an AuthNewPasswordPresenter that already exists, as a Dagger
 * MembersInjector. The three providers are kept from construction. Each injectMembers call pulls
 * one value from every provider and writes it into the presenter: first the base-class fields
 * through BasePresenter_MembersInjector, then the presenter's own interactor field.
 */
package com.talsatec.b2b.ui.auth.presenter;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.auth.interactor.AuthNewPasswordInteractor;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthNewPasswordPresenter_MembersInjector
    implements MembersInjector<AuthNewPasswordPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AuthNewPasswordInteractor> interactorProvider;

  public AuthNewPasswordPresenter_MembersInjector(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthNewPasswordInteractor> interactorProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<AuthNewPasswordPresenter> create(
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<AuthNewPasswordInteractor> interactorProvider) {
    return new AuthNewPasswordPresenter_MembersInjector(prefsServiceProvider, apiServiceProvider,
        interactorProvider);
  }

  /**
   * Each call asks every provider again, so whether the presenter gets a fresh or a shared object
   * depends on how that provider is bound. A null from a provider is stored as it is.
   */
  @Override
  public void injectMembers(AuthNewPasswordPresenter instance) {
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(AuthNewPasswordPresenter instance,
      AuthNewPasswordInteractor interactor) {
    // Writes the field directly, so interactor must be visible to this package.
    instance.interactor = interactor;
  }
}
