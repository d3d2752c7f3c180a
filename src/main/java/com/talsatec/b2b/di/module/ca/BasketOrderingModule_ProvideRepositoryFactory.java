/*
 * Supplies BasketOrderingRepository objects by feeding an ApiService from its provider into
 * BasketOrderingModule.provideRepository and refusing a null return.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.basket_ordering.repository.BasketOrderingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasketOrderingModule_ProvideRepositoryFactory
    implements Factory<BasketOrderingRepository> {
  private final BasketOrderingModule module;

  private final Provider<ApiService> apiServiceProvider;

  public BasketOrderingModule_ProvideRepositoryFactory(BasketOrderingModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BasketOrderingRepository get() {
    // The provider is consulted on every call. Repeated get() calls reuse an ApiService only if
    // that provider itself returns the same instance.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static BasketOrderingModule_ProvideRepositoryFactory create(BasketOrderingModule module,
      Provider<ApiService> apiServiceProvider) {
    return new BasketOrderingModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static BasketOrderingRepository provideRepository(BasketOrderingModule instance,
      ApiService apiService) {
    // Returns the module's repository as is. If the module returns null, this throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
