/*
 * Builds a BasketOrderingInteractor from the ordering repository, the ordering database
 * repository, ApiService and PrefsService. All four are held as providers and resolved together
 * each time get() runs. The module's provideInteractor does the construction, and this class only
 * rejects a null result. The static provideInteractor lets callers with already-resolved
 * dependencies skip the providers entirely.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.basket_ordering.interactor.BasketOrderingInteractor;
import com.talsatec.b2b.ui.basket_ordering.repository.BasketOrderingDbRepository;
import com.talsatec.b2b.ui.basket_ordering.repository.BasketOrderingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasketOrderingModule_ProvideInteractorFactory
    implements Factory<BasketOrderingInteractor> {
  private final BasketOrderingModule module;

  private final Provider<BasketOrderingRepository> basketOrderingRepositoryProvider;

  private final Provider<BasketOrderingDbRepository> dbRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  public BasketOrderingModule_ProvideInteractorFactory(BasketOrderingModule module,
      Provider<BasketOrderingRepository> basketOrderingRepositoryProvider,
      Provider<BasketOrderingDbRepository> dbRepositoryProvider,
      Provider<ApiService> apiServiceProvider, Provider<PrefsService> prefsServiceProvider) {
    // Providers are stored without null checks. A missing provider surfaces as a
    // NullPointerException only on the first get().
    this.module = module;
    this.basketOrderingRepositoryProvider = basketOrderingRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.prefsServiceProvider = prefsServiceProvider;
  }

  @Override
  public BasketOrderingInteractor get() {
    // Argument evaluation runs left to right, so the ordering repository is requested first and
    // PrefsService last. Any provider exception aborts the call before the module is reached.
    return provideInteractor(module, basketOrderingRepositoryProvider.get(), dbRepositoryProvider.get(), apiServiceProvider.get(), prefsServiceProvider.get());
  }

  public static BasketOrderingModule_ProvideInteractorFactory create(BasketOrderingModule module,
      Provider<BasketOrderingRepository> basketOrderingRepositoryProvider,
      Provider<BasketOrderingDbRepository> dbRepositoryProvider,
      Provider<ApiService> apiServiceProvider, Provider<PrefsService> prefsServiceProvider) {
    // The create method is a static shortcut to the constructor. Callers must pass providers in
    // the same positional order as the constructor.
    return new BasketOrderingModule_ProvideInteractorFactory(module, basketOrderingRepositoryProvider, dbRepositoryProvider, apiServiceProvider, prefsServiceProvider);
  }

  public static BasketOrderingInteractor provideInteractor(BasketOrderingModule instance,
      BasketOrderingRepository basketOrderingRepository, BasketOrderingDbRepository dbRepository,
      ApiService apiService, PrefsService prefsService) {
    // The four values must line up with the module method's parameters by position. checkNotNull
    // converts a null interactor into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractor(basketOrderingRepository, dbRepository, apiService, prefsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
