/*
 * Builds a HomeInteractor from a home repository, the API service and the prefs service by calling
 * HomeModule.provideInteractor. The constructor and create keep the module and three providers.
 * Each get() queries the providers in the order repository, API, prefs and passes the results to
 * the static provideInteractor, which throws rather than return null.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.home.interactor.HomeInteractor;
import com.talsatec.b2b.ui.home.repository.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideInteractorFactory implements Factory<HomeInteractor> {
  private final HomeModule module;

  /**
   * Source of the HomeRepository, the type produced by HomeModule_ProvideRepositoryFactory in this
   * document.
   */
  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  public HomeModule_ProvideInteractorFactory(HomeModule module,
      Provider<HomeRepository> repositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsService> prefsServiceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.prefsServiceProvider = prefsServiceProvider;
  }

  @Override
  public HomeInteractor get() {
    // Three provider lookups per call, evaluated left to right; the argument order must match the
    // module method's parameters.
    return provideInteractor(module, repositoryProvider.get(), apiServiceProvider.get(), prefsServiceProvider.get());
  }

  public static HomeModule_ProvideInteractorFactory create(HomeModule module,
      Provider<HomeRepository> repositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsService> prefsServiceProvider) {
    return new HomeModule_ProvideInteractorFactory(module, repositoryProvider, apiServiceProvider, prefsServiceProvider);
  }

  public static HomeInteractor provideInteractor(HomeModule instance, HomeRepository repository,
      ApiService apiService, PrefsService prefsService) {
    // A null interactor from the module becomes a NullPointerException with this message, so get()
    // returns non-null or throws.
    return Preconditions.checkNotNull(instance.provideInteractor(repository, apiService, prefsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
