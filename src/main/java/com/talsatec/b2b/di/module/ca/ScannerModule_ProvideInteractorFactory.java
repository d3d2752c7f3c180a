/*
 * Supplies ScannerInteractor to the injection graph from a ScannerRepository, a PrefsService, an
 * ApiService and a ConteDatabaseService, each held as its own provider. get resolves all four on
 * every call and passes them to ScannerModule.provideInteractor through the static
 * provideInteractor, which rejects a null result; nothing built is kept here.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.scanner.interactor.ScannerInteractor;
import com.talsatec.b2b.ui.scanner.repository.ScannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScannerModule_ProvideInteractorFactory implements Factory<ScannerInteractor> {
  private final ScannerModule module;

  private final Provider<ScannerRepository> scannerRepositoryProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Provides the offline database service that the module receives as its last argument.
   */
  private final Provider<ConteDatabaseService> dbProvider;

  public ScannerModule_ProvideInteractorFactory(ScannerModule module,
      Provider<ScannerRepository> scannerRepositoryProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<ConteDatabaseService> dbProvider) {
    this.module = module;
    this.scannerRepositoryProvider = scannerRepositoryProvider;
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public ScannerInteractor get() {
    // Arguments run left to right in the order repository, prefs, API, database, which must match
    // the parameter order of provideInteractor; a provider that throws leaves the ones after it
    // unasked.
    return provideInteractor(module, scannerRepositoryProvider.get(), prefsServiceProvider.get(), apiServiceProvider.get(), dbProvider.get());
  }

  public static ScannerModule_ProvideInteractorFactory create(ScannerModule module,
      Provider<ScannerRepository> scannerRepositoryProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<ConteDatabaseService> dbProvider) {
    return new ScannerModule_ProvideInteractorFactory(module, scannerRepositoryProvider, prefsServiceProvider, apiServiceProvider, dbProvider);
  }

  public static ScannerInteractor provideInteractor(ScannerModule instance,
      ScannerRepository scannerRepository, PrefsService prefsService, ApiService apiService,
      ConteDatabaseService db) {
    // A null interactor from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractor(scannerRepository, prefsService, apiService, db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
