/*
 * Supplies BasketOrderingDbRepository objects built from two dependencies, a ConteDatabaseService
 * and a UserService, each drawn from its own provider. Both are resolved on every get() and passed
 * to BasketOrderingModule.provideDbRepository. The module's result is checked for null before it
 * is returned.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.UserService;
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService;
import com.talsatec.b2b.ui.basket_ordering.repository.BasketOrderingDbRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasketOrderingModule_ProvideDbRepositoryFactory
    implements Factory<BasketOrderingDbRepository> {
  private final BasketOrderingModule module;

  private final Provider<ConteDatabaseService> dbServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public BasketOrderingModule_ProvideDbRepositoryFactory(BasketOrderingModule module,
      Provider<ConteDatabaseService> dbServiceProvider, Provider<UserService> userServiceProvider) {
    this.module = module;
    this.dbServiceProvider = dbServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public BasketOrderingDbRepository get() {
    // The database service is resolved before the user service because Java evaluates arguments
    // left to right. If the first provider throws, the second is never called.
    return provideDbRepository(module, dbServiceProvider.get(), userServiceProvider.get());
  }

  public static BasketOrderingModule_ProvideDbRepositoryFactory create(BasketOrderingModule module,
      Provider<ConteDatabaseService> dbServiceProvider, Provider<UserService> userServiceProvider) {
    // Delegates straight to the constructor with no validation. The two providers are kept in the
    // order the module method expects.
    return new BasketOrderingModule_ProvideDbRepositoryFactory(module, dbServiceProvider, userServiceProvider);
  }

  public static BasketOrderingDbRepository provideDbRepository(BasketOrderingModule instance,
      ConteDatabaseService dbService, UserService userService) {
    // Arguments are positional and match the module's parameter order: database service first,
    // then user service. A null result raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDbRepository(dbService, userService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
