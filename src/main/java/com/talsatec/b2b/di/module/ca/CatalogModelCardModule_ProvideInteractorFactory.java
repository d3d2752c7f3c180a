/*
 * Builds a CatalogModelCardInteractor from the remote model card repository, ApiService, the model
 * card database repository and PrefsService. Each is held as a provider and resolved when get()
 * runs. The values are then handed to CatalogModelCardModule.provideInteractor. Here ApiService
 * comes before the database repository in every parameter list, so the order differs from the
 * other interactor factories.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.catalog_model_card.interactor.CatalogModelCardInteractor;
import com.talsatec.b2b.ui.catalog_model_card.repository.CatalogModelCardDbRepository;
import com.talsatec.b2b.ui.catalog_model_card.repository.CatalogModelCardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogModelCardModule_ProvideInteractorFactory
    implements Factory<CatalogModelCardInteractor> {
  private final CatalogModelCardModule module;

  private final Provider<CatalogModelCardRepository> repositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CatalogModelCardDbRepository> dbRepositoryProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  public CatalogModelCardModule_ProvideInteractorFactory(CatalogModelCardModule module,
      Provider<CatalogModelCardRepository> repositoryProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CatalogModelCardDbRepository> dbRepositoryProvider,
      Provider<PrefsService> prefsServiceProvider) {
    // The fields are assigned in constructor parameter order and nothing is null-checked here.
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.prefsServiceProvider = prefsServiceProvider;
  }

  @Override
  public CatalogModelCardInteractor get() {
    // Resolution order follows argument order: repository, ApiService, database repository,
    // PrefsService. A throwing provider prevents the ones after it from being called.
    return provideInteractor(module, repositoryProvider.get(), apiServiceProvider.get(), dbRepositoryProvider.get(), prefsServiceProvider.get());
  }

  public static CatalogModelCardModule_ProvideInteractorFactory create(
      CatalogModelCardModule module, Provider<CatalogModelCardRepository> repositoryProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CatalogModelCardDbRepository> dbRepositoryProvider,
      Provider<PrefsService> prefsServiceProvider) {
    // A static shortcut to the constructor. Callers must keep the ApiService provider ahead of the
    // database repository provider.
    return new CatalogModelCardModule_ProvideInteractorFactory(module, repositoryProvider, apiServiceProvider, dbRepositoryProvider, prefsServiceProvider);
  }

  public static CatalogModelCardInteractor provideInteractor(CatalogModelCardModule instance,
      CatalogModelCardRepository repository, ApiService apiService,
      CatalogModelCardDbRepository dbRepository, PrefsService prefsService) {
    // Values are matched to the module method by position, so the ApiService-before-database order
    // must be kept. A null interactor is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideInteractor(repository, apiService, dbRepository, prefsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
