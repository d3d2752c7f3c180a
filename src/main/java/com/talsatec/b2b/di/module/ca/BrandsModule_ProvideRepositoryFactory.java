/*
 * Supplies BrandsRepository objects by passing an ApiService from its provider to
 * BrandsModule.provideRepository, with a null check on the result.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.brands.repository.BrandsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandsModule_ProvideRepositoryFactory implements Factory<BrandsRepository> {
  private final BrandsModule module;

  private final Provider<ApiService> apiServiceProvider;

  public BrandsModule_ProvideRepositoryFactory(BrandsModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BrandsRepository get() {
    // Each call resolves ApiService anew. Sharing across calls depends only on the provider's
    // scoping.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static BrandsModule_ProvideRepositoryFactory create(BrandsModule module,
      Provider<ApiService> apiServiceProvider) {
    return new BrandsModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static BrandsRepository provideRepository(BrandsModule instance, ApiService apiService) {
    // Returns the module's repository unchanged, or throws a NullPointerException with this
    // message when the module yields null.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
