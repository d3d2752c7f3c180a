/*
 * Builds an OrdersInteractor from an OrdersRepository, an OrderDbRepository, the prefs service and
 * the API service through OrdersModule.provideInteractor. The constructor and create store the
 * module and four providers. Each get() reads the providers in the order orders repository,
 * database repository, prefs, API and forwards them to the static provideInteractor, which calls
 * the module and rejects a null result.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.orders.interactor.OrdersInteractor;
import com.talsatec.b2b.ui.orders.repository.OrderDbRepository;
import com.talsatec.b2b.ui.orders.repository.OrdersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersModule_ProvideInteractorFactory implements Factory<OrdersInteractor> {
  private final OrdersModule module;

  private final Provider<OrdersRepository> ordersRepositoryProvider;

  /**
   * Supplies the OrderDbRepository, the type produced by OrdersModule_ProvideDbRepositoryFactory,
   * which wraps the database service.
   */
  private final Provider<OrderDbRepository> orderDbRepositoryProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Prefs comes before the API service here, as in the full-screen paging filter interactor
   * factory; create uses the same order.
   */
  public OrdersModule_ProvideInteractorFactory(OrdersModule module,
      Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<OrderDbRepository> orderDbRepositoryProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.orderDbRepositoryProvider = orderDbRepositoryProvider;
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrdersInteractor get() {
    // Four provider lookups per call, left to right; because the parameter types differ, a
    // misordered argument fails to compile rather than silently swapping dependencies.
    return provideInteractor(module, ordersRepositoryProvider.get(), orderDbRepositoryProvider.get(), prefsServiceProvider.get(), apiServiceProvider.get());
  }

  public static OrdersModule_ProvideInteractorFactory create(OrdersModule module,
      Provider<OrdersRepository> ordersRepositoryProvider,
      Provider<OrderDbRepository> orderDbRepositoryProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider) {
    return new OrdersModule_ProvideInteractorFactory(module, ordersRepositoryProvider, orderDbRepositoryProvider, prefsServiceProvider, apiServiceProvider);
  }

  public static OrdersInteractor provideInteractor(OrdersModule instance,
      OrdersRepository ordersRepository, OrderDbRepository orderDbRepository,
      PrefsService prefsService, ApiService apiService) {
    // A null from the module becomes a NullPointerException with this message, so callers of get()
    // never receive null.
    return Preconditions.checkNotNull(instance.provideInteractor(ordersRepository, orderDbRepository, prefsService, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
