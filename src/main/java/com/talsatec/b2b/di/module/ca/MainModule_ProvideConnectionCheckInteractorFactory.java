/*
 * Builds a ConnectionCheckInteractor from the database service, the API service and the prefs
 * service through MainModule.provideConnectionCheckInteractor. The module and three providers are
 * stored at construction. Each get() reads the providers in the order database, API, prefs and
 * forwards them to the static method, which calls the module and throws on a null result.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.connection_check_system.ConnectionCheckInteractor;
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService;
import com.talsatec.b2b.di.service.prefs.PrefsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideConnectionCheckInteractorFactory
    implements Factory<ConnectionCheckInteractor> {
  private final MainModule module;

  /**
   * Provides the raw ConteDatabaseService, not a repository wrapper such as the MainDbRepository
   * used by the main interactor factory.
   */
  private final Provider<ConteDatabaseService> dbProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  public MainModule_ProvideConnectionCheckInteractorFactory(MainModule module,
      Provider<ConteDatabaseService> dbProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsService> prefsServiceProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.prefsServiceProvider = prefsServiceProvider;
  }

  @Override
  public ConnectionCheckInteractor get() {
    // Each call reads all three providers once, left to right, and delegates so that the null
    // check is applied.
    return provideConnectionCheckInteractor(module, dbProvider.get(), apiServiceProvider.get(), prefsServiceProvider.get());
  }

  public static MainModule_ProvideConnectionCheckInteractorFactory create(MainModule module,
      Provider<ConteDatabaseService> dbProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsService> prefsServiceProvider) {
    return new MainModule_ProvideConnectionCheckInteractorFactory(module, dbProvider, apiServiceProvider, prefsServiceProvider);
  }

  public static ConnectionCheckInteractor provideConnectionCheckInteractor(MainModule instance,
      ConteDatabaseService db, ApiService apiService, PrefsService prefsService) {
    // Rejects a null return from the module with a NullPointerException carrying this message; the
    // arguments are passed through unchecked.
    return Preconditions.checkNotNull(instance.provideConnectionCheckInteractor(db, apiService, prefsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
