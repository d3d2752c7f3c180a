/*
 * Produces an OrderDbRepository from the database service via OrdersModule.provideDbRepository.
 * The database provider is read on each get(), and a null repository is rejected with an
 * exception. The orders interactor factory in this document takes this type.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService;
import com.talsatec.b2b.ui.orders.repository.OrderDbRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersModule_ProvideDbRepositoryFactory implements Factory<OrderDbRepository> {
  private final OrdersModule module;

  private final Provider<ConteDatabaseService> dbServiceProvider;

  public OrdersModule_ProvideDbRepositoryFactory(OrdersModule module,
      Provider<ConteDatabaseService> dbServiceProvider) {
    this.module = module;
    this.dbServiceProvider = dbServiceProvider;
  }

  @Override
  public OrderDbRepository get() {
    // Resolves the database service only when a repository is requested.
    return provideDbRepository(module, dbServiceProvider.get());
  }

  public static OrdersModule_ProvideDbRepositoryFactory create(OrdersModule module,
      Provider<ConteDatabaseService> dbServiceProvider) {
    return new OrdersModule_ProvideDbRepositoryFactory(module, dbServiceProvider);
  }

  public static OrderDbRepository provideDbRepository(OrdersModule instance,
      ConteDatabaseService dbService) {
    // Throws a NullPointerException with this message if the module returns null; the dbService
    // argument itself is not checked.
    return Preconditions.checkNotNull(instance.provideDbRepository(dbService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
