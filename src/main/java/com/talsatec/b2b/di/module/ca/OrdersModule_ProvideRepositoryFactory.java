/*
 * Supplies OrdersRepository to the injection graph: get takes an ApiService from its provider and
 * passes it to OrdersModule.provideRepository through the static provideRepository, which callers
 * can also use with a module and no factory.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.orders.repository.OrdersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersModule_ProvideRepositoryFactory implements Factory<OrdersRepository> {
  private final OrdersModule module;

  private final Provider<ApiService> apiServiceProvider;

  public OrdersModule_ProvideRepositoryFactory(OrdersModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrdersRepository get() {
    // Nothing is cached: every call reads the provider and calls the module anew.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static OrdersModule_ProvideRepositoryFactory create(OrdersModule module,
      Provider<ApiService> apiServiceProvider) {
    return new OrdersModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static OrdersRepository provideRepository(OrdersModule instance, ApiService apiService) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
