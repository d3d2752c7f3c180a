/*
 * Builds a MoreOptionInteractor from a MoreOptionRepository, the API service and the prefs service
 * via MoreModule.provideInteractor. The module and three providers are stored at construction.
 * Each get() reads the providers in the order repository, API, prefs and forwards them to the
 * static method, which throws on a null result. MoreModule also has a separate MoreInteractor path
 * with its own factory.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.more.interactor.MoreOptionInteractor;
import com.talsatec.b2b.ui.more.repository.MoreOptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreModule_ProvideInteractorFactory implements Factory<MoreOptionInteractor> {
  private final MoreModule module;

  /**
   * Supplies the MoreOptionRepository, the type that MoreModule_ProvideRepositoryFactory produces,
   * not the MoreRepository used by the MoreInteractor factory.
   */
  private final Provider<MoreOptionRepository> repositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  public MoreModule_ProvideInteractorFactory(MoreModule module,
      Provider<MoreOptionRepository> repositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsService> prefsServiceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.prefsServiceProvider = prefsServiceProvider;
  }

  @Override
  public MoreOptionInteractor get() {
    // Reads three providers once per call, left to right, and delegates so the null check runs.
    return provideInteractor(module, repositoryProvider.get(), apiServiceProvider.get(), prefsServiceProvider.get());
  }

  public static MoreModule_ProvideInteractorFactory create(MoreModule module,
      Provider<MoreOptionRepository> repositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsService> prefsServiceProvider) {
    return new MoreModule_ProvideInteractorFactory(module, repositoryProvider, apiServiceProvider, prefsServiceProvider);
  }

  public static MoreOptionInteractor provideInteractor(MoreModule instance,
      MoreOptionRepository repository, ApiService apiService, PrefsService prefsService) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractor(repository, apiService, prefsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
