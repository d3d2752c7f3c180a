/*
 * Supplies a SingleOrderDbRepository to the Dagger graph by asking SingleOrderModule to build one
 * from a ConteDatabaseService. get() takes the database service from its provider on every call
 * and passes it to the static provideDbRepository, which rejects a null result. Nothing is cached
 * in this class, so each get() returns whatever the module method returns at that time.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService;
import com.talsatec.b2b.ui.orders_single_order.repository.SingleOrderDbRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleOrderModule_ProvideDbRepositoryFactory
    implements Factory<SingleOrderDbRepository> {
  private final SingleOrderModule module;

  private final Provider<ConteDatabaseService> dbServiceProvider;

  public SingleOrderModule_ProvideDbRepositoryFactory(SingleOrderModule module,
      Provider<ConteDatabaseService> dbServiceProvider) {
    this.module = module;
    this.dbServiceProvider = dbServiceProvider;
  }

  @Override
  public SingleOrderDbRepository get() {
    return provideDbRepository(module, dbServiceProvider.get());
  }

  public static SingleOrderModule_ProvideDbRepositoryFactory create(SingleOrderModule module,
      Provider<ConteDatabaseService> dbServiceProvider) {
    return new SingleOrderModule_ProvideDbRepositoryFactory(module, dbServiceProvider);
  }

  public static SingleOrderDbRepository provideDbRepository(SingleOrderModule instance,
      ConteDatabaseService dbService) {
    // If the module method returns null, checkNotNull throws with this message instead of passing
    // null on to the injection site.
    return Preconditions.checkNotNull(instance.provideDbRepository(dbService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
