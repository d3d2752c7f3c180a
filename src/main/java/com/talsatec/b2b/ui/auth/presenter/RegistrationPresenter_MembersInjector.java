/*
 * Completes a RegistrationPresenter after it exists by assigning its dependencies from three
 * providers. Each injectMembers call takes one value from every provider. It sets the preferences
 * and API service in the base class through BasePresenter_MembersInjector, then sets the
 * presenter's RegisterInteractor field.
 */
package com.talsatec.b2b.ui.auth.presenter;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.auth.interactor.RegisterInteractor;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationPresenter_MembersInjector
    implements MembersInjector<RegistrationPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RegisterInteractor> interactorProvider;

  public RegistrationPresenter_MembersInjector(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<RegisterInteractor> interactorProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<RegistrationPresenter> create(
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<RegisterInteractor> interactorProvider) {
    return new RegistrationPresenter_MembersInjector(prefsServiceProvider, apiServiceProvider,
        interactorProvider);
  }

  /**
   * Providers are queried on every call, so injecting the same presenter twice may replace its
   * fields with different objects, depending on each binding's scope.
   */
  @Override
  public void injectMembers(RegistrationPresenter instance) {
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  /**
   * Static, so code holding only an interactor can set the field without an injector instance.
   */
  public static void injectInteractor(RegistrationPresenter instance,
      RegisterInteractor interactor) {
    instance.interactor = interactor;
  }
}
