/*
 * Assembles a MainInteractor from a MainRepository, a MainDbRepository, the API service and the
 * prefs service through MainModule.provideInteractor. Construction stores the module and four
 * providers. Each get() reads them in the order main repository, database repository, API, prefs.
 * The static provideInteractor then calls the module and throws if it returns null. The two
 * repository types match those produced by the MainModule repository factories shown here.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.main.interactor.MainInteractor;
import com.talsatec.b2b.ui.main.repository.MainDbRepository;
import com.talsatec.b2b.ui.main.repository.MainRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideInteractorFactory implements Factory<MainInteractor> {
  private final MainModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Despite the name, this supplies a MainDbRepository rather than the ConteDatabaseService that
   * the connection-check factory's dbProvider supplies.
   */
  private final Provider<MainDbRepository> dbProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  public MainModule_ProvideInteractorFactory(MainModule module,
      Provider<MainRepository> mainRepositoryProvider, Provider<MainDbRepository> dbProvider,
      Provider<ApiService> apiServiceProvider, Provider<PrefsService> prefsServiceProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.dbProvider = dbProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.prefsServiceProvider = prefsServiceProvider;
  }

  @Override
  public MainInteractor get() {
    // Four provider lookups per call in argument order; since the parameter types differ,
    // reordering them would not compile.
    return provideInteractor(module, mainRepositoryProvider.get(), dbProvider.get(), apiServiceProvider.get(), prefsServiceProvider.get());
  }

  public static MainModule_ProvideInteractorFactory create(MainModule module,
      Provider<MainRepository> mainRepositoryProvider, Provider<MainDbRepository> dbProvider,
      Provider<ApiService> apiServiceProvider, Provider<PrefsService> prefsServiceProvider) {
    return new MainModule_ProvideInteractorFactory(module, mainRepositoryProvider, dbProvider, apiServiceProvider, prefsServiceProvider);
  }

  public static MainInteractor provideInteractor(MainModule instance, MainRepository mainRepository,
      MainDbRepository db, ApiService apiService, PrefsService prefsService) {
    // The module's result is checked; a null yields a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractor(mainRepository, db, apiService, prefsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
