/*
 * Builds a MoreInteractor from a MoreRepository, the API service, the prefs service and the
 * database service through MoreModule.provideMoreInteractor. The factory holds the module and four
 * providers. Each get() reads them in the order repository, API, prefs, database and passes them
 * to the static provideMoreInteractor, which calls the module and rejects null. This is the only
 * More interactor factory here that takes the database service.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.more.interactor.MoreInteractor;
import com.talsatec.b2b.ui.more.repository.MoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreModule_ProvideMoreInteractorFactory implements Factory<MoreInteractor> {
  private final MoreModule module;

  private final Provider<MoreRepository> repositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  /**
   * Supplies the raw ConteDatabaseService; it is last in both the constructor and the module call,
   * and that order must be kept when editing.
   */
  private final Provider<ConteDatabaseService> dbProvider;

  public MoreModule_ProvideMoreInteractorFactory(MoreModule module,
      Provider<MoreRepository> repositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<ConteDatabaseService> dbProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.prefsServiceProvider = prefsServiceProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public MoreInteractor get() {
    // One get() on each of the four providers per call, in argument order, followed by the
    // null-checked module call.
    return provideMoreInteractor(module, repositoryProvider.get(), apiServiceProvider.get(), prefsServiceProvider.get(), dbProvider.get());
  }

  public static MoreModule_ProvideMoreInteractorFactory create(MoreModule module,
      Provider<MoreRepository> repositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<ConteDatabaseService> dbProvider) {
    return new MoreModule_ProvideMoreInteractorFactory(module, repositoryProvider, apiServiceProvider, prefsServiceProvider, dbProvider);
  }

  public static MoreInteractor provideMoreInteractor(MoreModule instance, MoreRepository repository,
      ApiService apiService, PrefsService prefsService, ConteDatabaseService db) {
    // Throws a NullPointerException with this message when the module returns null; the arguments
    // reach the module unchecked.
    return Preconditions.checkNotNull(instance.provideMoreInteractor(repository, apiService, prefsService, db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
