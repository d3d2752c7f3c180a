/*
 * Produces a MainDbRepository from the database service via MainModule.provideDbRepository. The
 * database provider is read on each get(), and a null repository is rejected with an exception.
 * The main interactor factory in this document takes this same repository type.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService;
import com.talsatec.b2b.ui.main.repository.MainDbRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideDbRepositoryFactory implements Factory<MainDbRepository> {
  private final MainModule module;

  private final Provider<ConteDatabaseService> dbServiceProvider;

  public MainModule_ProvideDbRepositoryFactory(MainModule module,
      Provider<ConteDatabaseService> dbServiceProvider) {
    this.module = module;
    this.dbServiceProvider = dbServiceProvider;
  }

  @Override
  public MainDbRepository get() {
    // Resolves the database service at call time rather than at construction.
    return provideDbRepository(module, dbServiceProvider.get());
  }

  public static MainModule_ProvideDbRepositoryFactory create(MainModule module,
      Provider<ConteDatabaseService> dbServiceProvider) {
    return new MainModule_ProvideDbRepositoryFactory(module, dbServiceProvider);
  }

  public static MainDbRepository provideDbRepository(MainModule instance,
      ConteDatabaseService dbService) {
    // A null from the module leads to a NullPointerException with this message, so callers receive
    // a repository or an exception.
    return Preconditions.checkNotNull(instance.provideDbRepository(dbService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
