/*
 * Builds a CatalogInteractor from the remote catalog repository, the catalog database repository,
 * ApiService and PrefsService. These are resolved from four providers whenever get() runs and then
 * handed to CatalogModule.provideInteractor. The module performs the construction, and this class
 * only guards against a null result. The static provideInteractor offers the same path for
 * already-resolved values.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.catalog.interactor.CatalogInteractor;
import com.talsatec.b2b.ui.catalog.repository.CatalogDBRepository;
import com.talsatec.b2b.ui.catalog.repository.CatalogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogModule_ProvideInteractorFactory implements Factory<CatalogInteractor> {
  private final CatalogModule module;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CatalogDBRepository> catalogDBRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  public CatalogModule_ProvideInteractorFactory(CatalogModule module,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CatalogDBRepository> catalogDBRepositoryProvider,
      Provider<ApiService> apiServiceProvider, Provider<PrefsService> prefsServiceProvider) {
    // Providers are kept as given. Null providers are not detected until get() dereferences them.
    this.module = module;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.catalogDBRepositoryProvider = catalogDBRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.prefsServiceProvider = prefsServiceProvider;
  }

  @Override
  public CatalogInteractor get() {
    // Left-to-right evaluation queries the catalog repository first and PrefsService last. A
    // provider exception stops the remaining lookups and the module call.
    return provideInteractor(module, catalogRepositoryProvider.get(), catalogDBRepositoryProvider.get(), apiServiceProvider.get(), prefsServiceProvider.get());
  }

  public static CatalogModule_ProvideInteractorFactory create(CatalogModule module,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CatalogDBRepository> catalogDBRepositoryProvider,
      Provider<ApiService> apiServiceProvider, Provider<PrefsService> prefsServiceProvider) {
    // A static shortcut to the constructor, with providers in the same positional order.
    return new CatalogModule_ProvideInteractorFactory(module, catalogRepositoryProvider, catalogDBRepositoryProvider, apiServiceProvider, prefsServiceProvider);
  }

  public static CatalogInteractor provideInteractor(CatalogModule instance,
      CatalogRepository catalogRepository, CatalogDBRepository catalogDBRepository,
      ApiService apiService, PrefsService prefsService) {
    // Arguments must match the module method's parameters by position. A null interactor results
    // in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideInteractor(catalogRepository, catalogDBRepository, apiService, prefsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
