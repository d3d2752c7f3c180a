/*
 * Supplies CatalogRepository objects by passing an ApiService from its provider to
 * CatalogModule.provideRepository, with a null check on the result.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.catalog.repository.CatalogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogModule_ProvideRepositoryFactory implements Factory<CatalogRepository> {
  private final CatalogModule module;

  private final Provider<ApiService> apiServiceProvider;

  public CatalogModule_ProvideRepositoryFactory(CatalogModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CatalogRepository get() {
    // The provider is asked on each call. Whether the ApiService is shared depends on that
    // provider's scope.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static CatalogModule_ProvideRepositoryFactory create(CatalogModule module,
      Provider<ApiService> apiServiceProvider) {
    return new CatalogModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static CatalogRepository provideRepository(CatalogModule instance, ApiService apiService) {
    // Returns the module's repository as is, or throws a NullPointerException with this message
    // when it is null.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
