/*
 * Builds a CatalogModelsInteractor from the remote models repository, the models database
 * repository, PrefsService and ApiService. All four are resolved from providers each time get()
 * runs. The results go to CatalogModelsModule.provideInteractor, and a null return is refused.
 * PrefsService precedes ApiService throughout, which differs from the sibling interactor
 * factories.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.catalog_models.interactor.CatalogModelsInteractor;
import com.talsatec.b2b.ui.catalog_models.repository.CatalogModelsDBRepository;
import com.talsatec.b2b.ui.catalog_models.repository.CatalogModelsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogModelsModule_ProvideInteractorFactory
    implements Factory<CatalogModelsInteractor> {
  private final CatalogModelsModule module;

  private final Provider<CatalogModelsRepository> repositoryProvider;

  private final Provider<CatalogModelsDBRepository> dbRepositoryProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public CatalogModelsModule_ProvideInteractorFactory(CatalogModelsModule module,
      Provider<CatalogModelsRepository> repositoryProvider,
      Provider<CatalogModelsDBRepository> dbRepositoryProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider) {
    // Each provider is stored without validation. A null provider would only show up as a
    // NullPointerException inside get().
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CatalogModelsInteractor get() {
    // Providers are queried left to right: repository, database repository, PrefsService,
    // ApiService. If one throws, the later ones are never asked.
    return provideInteractor(module, repositoryProvider.get(), dbRepositoryProvider.get(), prefsServiceProvider.get(), apiServiceProvider.get());
  }

  public static CatalogModelsModule_ProvideInteractorFactory create(CatalogModelsModule module,
      Provider<CatalogModelsRepository> repositoryProvider,
      Provider<CatalogModelsDBRepository> dbRepositoryProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider) {
    // A static shortcut to the constructor. The argument order, with PrefsService before
    // ApiService, must be kept.
    return new CatalogModelsModule_ProvideInteractorFactory(module, repositoryProvider, dbRepositoryProvider, prefsServiceProvider, apiServiceProvider);
  }

  public static CatalogModelsInteractor provideInteractor(CatalogModelsModule instance,
      CatalogModelsRepository repository, CatalogModelsDBRepository dbRepository,
      PrefsService prefsService, ApiService apiService) {
    // Positional arguments must follow the module's parameter order exactly. A null interactor
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractor(repository, dbRepository, prefsService, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
