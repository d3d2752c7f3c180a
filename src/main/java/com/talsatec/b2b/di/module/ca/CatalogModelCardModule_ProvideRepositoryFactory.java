/*
 * Supplies CatalogModelCardRepository objects by handing an ApiService from its provider to
 * CatalogModelCardModule.provideRepository and rejecting a null return.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.catalog_model_card.repository.CatalogModelCardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogModelCardModule_ProvideRepositoryFactory
    implements Factory<CatalogModelCardRepository> {
  private final CatalogModelCardModule module;

  private final Provider<ApiService> apiServiceProvider;

  public CatalogModelCardModule_ProvideRepositoryFactory(CatalogModelCardModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CatalogModelCardRepository get() {
    // The ApiService is requested fresh on every call. Whether the instance repeats depends on how
    // the provider is scoped.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static CatalogModelCardModule_ProvideRepositoryFactory create(
      CatalogModelCardModule module, Provider<ApiService> apiServiceProvider) {
    // Passes both arguments to the constructor unchanged. No null check happens at this point.
    return new CatalogModelCardModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static CatalogModelCardRepository provideRepository(CatalogModelCardModule instance,
      ApiService apiService) {
    // Returns the module's repository as is, or throws a NullPointerException with this message
    // when the module returns null.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
