/*
 * Supplies CatalogModelsRepository objects by passing an ApiService from its provider to
 * CatalogModelsModule.provideRepository and checking the result for null.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.catalog_models.repository.CatalogModelsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogModelsModule_ProvideRepositoryFactory
    implements Factory<CatalogModelsRepository> {
  private final CatalogModelsModule module;

  private final Provider<ApiService> apiServiceProvider;

  public CatalogModelsModule_ProvideRepositoryFactory(CatalogModelsModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CatalogModelsRepository get() {
    // Each call asks the provider again. Reuse of a single ApiService relies on the provider's own
    // scoping.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static CatalogModelsModule_ProvideRepositoryFactory create(CatalogModelsModule module,
      Provider<ApiService> apiServiceProvider) {
    return new CatalogModelsModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static CatalogModelsRepository provideRepository(CatalogModelsModule instance,
      ApiService apiService) {
    // The static entry point lets callers with a ready ApiService build the repository directly. A
    // null from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
