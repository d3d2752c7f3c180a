/*
 * Supplies BasketDbRepository objects by handing a ConteDatabaseService from its provider to
 * BasketModule.provideDbRepository. The result is checked for null before it is returned.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService;
import com.talsatec.b2b.ui.basket.repository.BasketDbRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasketModule_ProvideDbRepositoryFactory implements Factory<BasketDbRepository> {
  private final BasketModule module;

  private final Provider<ConteDatabaseService> dbServiceProvider;

  public BasketModule_ProvideDbRepositoryFactory(BasketModule module,
      Provider<ConteDatabaseService> dbServiceProvider) {
    this.module = module;
    this.dbServiceProvider = dbServiceProvider;
  }

  @Override
  public BasketDbRepository get() {
    // If the database service provider throws, the exception propagates and the module method is
    // never reached. Each call asks the provider again rather than caching a service.
    return provideDbRepository(module, dbServiceProvider.get());
  }

  public static BasketModule_ProvideDbRepositoryFactory create(BasketModule module,
      Provider<ConteDatabaseService> dbServiceProvider) {
    return new BasketModule_ProvideDbRepositoryFactory(module, dbServiceProvider);
  }

  public static BasketDbRepository provideDbRepository(BasketModule instance,
      ConteDatabaseService dbService) {
    // The static form lets callers that already hold a database service build the repository
    // without a factory. A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDbRepository(dbService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
