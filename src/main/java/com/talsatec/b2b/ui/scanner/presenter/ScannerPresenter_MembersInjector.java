/*
 * Assigns the three injectable fields of an already constructed ScannerPresenter from providers
 * captured when it is built. injectMembers first hands PrefsService and ApiService to
 * BasePresenter_MembersInjector for the base presenter's fields. It then sets the
 * ScannerInteractor through the static injectInteractor. That setter writes a package-visible
 * field and can also be called alone.
 */
package com.talsatec.b2b.ui.scanner.presenter;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.scanner.interactor.ScannerInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Shaped like the other presenter injectors in these packages; only the interactor type differs.
 */
public final class ScannerPresenter_MembersInjector implements MembersInjector<ScannerPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ScannerInteractor> interactorProvider;

  public ScannerPresenter_MembersInjector(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<ScannerInteractor> interactorProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<ScannerPresenter> create(
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<ScannerInteractor> interactorProvider) {
    return new ScannerPresenter_MembersInjector(prefsServiceProvider, apiServiceProvider,
        interactorProvider);
  }

  @Override
  public void injectMembers(ScannerPresenter instance) {
    // Each call to injectMembers asks every provider again. Injecting the same presenter twice
    // therefore replaces its fields with whatever the providers return then.
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(ScannerPresenter instance, ScannerInteractor interactor) {
    instance.interactor = interactor;
  }
}
