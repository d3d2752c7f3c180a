/*
 * Supplies a SingleOrderRepository by passing the ApiService taken from its provider to
 * SingleOrderModule.provideRepository. The static provideRepository can also be called directly
 * with an already-resolved ApiService. Both paths throw if the module returns null.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.orders_single_order.repository.SingleOrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleOrderModule_ProvideRepositoryFactory
    implements Factory<SingleOrderRepository> {
  private final SingleOrderModule module;

  private final Provider<ApiService> apiServiceProvider;

  public SingleOrderModule_ProvideRepositoryFactory(SingleOrderModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SingleOrderRepository get() {
    // The ApiService is fetched here at each get() and not in the constructor, so building this
    // factory never resolves the service.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static SingleOrderModule_ProvideRepositoryFactory create(SingleOrderModule module,
      Provider<ApiService> apiServiceProvider) {
    return new SingleOrderModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static SingleOrderRepository provideRepository(SingleOrderModule instance,
      ApiService apiService) {
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
