/*
 * Builds a BasketInteractor from four dependencies: the remote basket repository, the local
 * database repository, ApiService and PrefsService. Each dependency is held as a Provider and
 * resolved only when get() runs. The resolved values then go to BasketModule.provideInteractor.
 * The static provideInteractor does the same work for callers that already hold resolved values.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.basket.interactor.BasketInteractor;
import com.talsatec.b2b.ui.basket.repository.BasketDbRepository;
import com.talsatec.b2b.ui.basket.repository.BasketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasketModule_ProvideInteractorFactory implements Factory<BasketInteractor> {
  private final BasketModule module;

  private final Provider<BasketRepository> repositoryProvider;

  private final Provider<BasketDbRepository> dbRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  public BasketModule_ProvideInteractorFactory(BasketModule module,
      Provider<BasketRepository> repositoryProvider,
      Provider<BasketDbRepository> dbRepositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsService> prefsServiceProvider) {
    // The constructor stores the providers as given and checks none of them. A null provider only
    // fails when get() dereferences it.
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.prefsServiceProvider = prefsServiceProvider;
  }

  @Override
  public BasketInteractor get() {
    // Java evaluates arguments left to right, so the providers are asked in the order repository,
    // database repository, ApiService, PrefsService. A provider that throws stops the later ones
    // from being queried.
    return provideInteractor(module, repositoryProvider.get(), dbRepositoryProvider.get(), apiServiceProvider.get(), prefsServiceProvider.get());
  }

  public static BasketModule_ProvideInteractorFactory create(BasketModule module,
      Provider<BasketRepository> repositoryProvider,
      Provider<BasketDbRepository> dbRepositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsService> prefsServiceProvider) {
    return new BasketModule_ProvideInteractorFactory(module, repositoryProvider, dbRepositoryProvider, apiServiceProvider, prefsServiceProvider);
  }

  public static BasketInteractor provideInteractor(BasketModule instance,
      BasketRepository repository, BasketDbRepository dbRepository, ApiService apiService,
      PrefsService prefsService) {
    // Arguments are passed by position and must follow the module method's parameter order. A null
    // interactor from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractor(repository, dbRepository, apiService, prefsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
