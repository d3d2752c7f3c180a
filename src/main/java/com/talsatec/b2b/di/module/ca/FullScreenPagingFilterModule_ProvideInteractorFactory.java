/*
 * Assembles a FullScreenPagingFilterInteractor through
 * FullScreenPagingFilterModule.provideInteractor. Its four inputs are a repository, a database
 * repository, the prefs service and the API service, each obtained from a provider. Construction
 * only stores the module and the providers. Each get() reads the providers and hands the values to
 * the static provideInteractor, which calls the module and refuses a null result. The same
 * module's repository and database-repository factories appear in this document and produce the
 * two repository types this interactor takes.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.common.interactor.FullScreenPagingFilterInteractor;
import com.talsatec.b2b.ui.common.repository.FullScreenPagingFilterDbRepository;
import com.talsatec.b2b.ui.common.repository.FullScreenPagingFilterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullScreenPagingFilterModule_ProvideInteractorFactory
    implements Factory<FullScreenPagingFilterInteractor> {
  private final FullScreenPagingFilterModule module;

  /**
   * Yields the repository built by the module's provideRepository path, which itself needs the API
   * service.
   */
  private final Provider<FullScreenPagingFilterRepository> repositoryProvider;

  private final Provider<FullScreenPagingFilterDbRepository> dbRepositoryProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Parameter order here puts prefs before the API service, unlike the clients interactor factory;
   * create mirrors this order, and since all four types differ, a mix-up fails to compile instead
   * of swapping values.
   */
  public FullScreenPagingFilterModule_ProvideInteractorFactory(FullScreenPagingFilterModule module,
      Provider<FullScreenPagingFilterRepository> repositoryProvider,
      Provider<FullScreenPagingFilterDbRepository> dbRepositoryProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FullScreenPagingFilterInteractor get() {
    // One call to get() triggers one get() on each of the four providers, in argument order:
    // repository, database repository, prefs, API.
    return provideInteractor(module, repositoryProvider.get(), dbRepositoryProvider.get(), prefsServiceProvider.get(), apiServiceProvider.get());
  }

  public static FullScreenPagingFilterModule_ProvideInteractorFactory create(
      FullScreenPagingFilterModule module,
      Provider<FullScreenPagingFilterRepository> repositoryProvider,
      Provider<FullScreenPagingFilterDbRepository> dbRepositoryProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider) {
    return new FullScreenPagingFilterModule_ProvideInteractorFactory(module, repositoryProvider, dbRepositoryProvider, prefsServiceProvider, apiServiceProvider);
  }

  public static FullScreenPagingFilterInteractor provideInteractor(
      FullScreenPagingFilterModule instance, FullScreenPagingFilterRepository repository,
      FullScreenPagingFilterDbRepository dbRepository, PrefsService prefsService,
      ApiService apiService) {
    // The module's return value is null-checked; a null becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideInteractor(repository, dbRepository, prefsService, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
