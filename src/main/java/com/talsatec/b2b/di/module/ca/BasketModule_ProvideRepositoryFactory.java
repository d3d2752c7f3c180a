/*
 * Supplies BasketRepository objects by passing an ApiService from its provider to
 * BasketModule.provideRepository and rejecting a null result.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.basket.repository.BasketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasketModule_ProvideRepositoryFactory implements Factory<BasketRepository> {
  private final BasketModule module;

  private final Provider<ApiService> apiServiceProvider;

  public BasketModule_ProvideRepositoryFactory(BasketModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BasketRepository get() {
    // A fresh provider lookup happens on every call. Scoping of that provider, not this class,
    // decides whether the ApiService is shared.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static BasketModule_ProvideRepositoryFactory create(BasketModule module,
      Provider<ApiService> apiServiceProvider) {
    return new BasketModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static BasketRepository provideRepository(BasketModule instance, ApiService apiService) {
    // checkNotNull returns the module's repository unchanged, or throws a NullPointerException
    // with this message when it is null.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
