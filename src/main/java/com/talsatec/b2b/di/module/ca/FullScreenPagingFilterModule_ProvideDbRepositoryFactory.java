/*
 * Produces a FullScreenPagingFilterDbRepository from the database service by delegating to
 * FullScreenPagingFilterModule.provideDbRepository. The constructor only records the module and
 * the database provider, which is read again on each get(). The static provideDbRepository does
 * the module call plus a null check, so a null repository surfaces as an exception here rather
 * than later at the point of use.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService;
import com.talsatec.b2b.ui.common.repository.FullScreenPagingFilterDbRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullScreenPagingFilterModule_ProvideDbRepositoryFactory
    implements Factory<FullScreenPagingFilterDbRepository> {
  private final FullScreenPagingFilterModule module;

  /**
   * Read lazily in get(); constructing the factory does not touch the database service.
   */
  private final Provider<ConteDatabaseService> dbServiceProvider;

  public FullScreenPagingFilterModule_ProvideDbRepositoryFactory(
      FullScreenPagingFilterModule module, Provider<ConteDatabaseService> dbServiceProvider) {
    this.module = module;
    this.dbServiceProvider = dbServiceProvider;
  }

  @Override
  public FullScreenPagingFilterDbRepository get() {
    return provideDbRepository(module, dbServiceProvider.get());
  }

  public static FullScreenPagingFilterModule_ProvideDbRepositoryFactory create(
      FullScreenPagingFilterModule module, Provider<ConteDatabaseService> dbServiceProvider) {
    return new FullScreenPagingFilterModule_ProvideDbRepositoryFactory(module, dbServiceProvider);
  }

  public static FullScreenPagingFilterDbRepository provideDbRepository(
      FullScreenPagingFilterModule instance, ConteDatabaseService dbService) {
    // Throws a NullPointerException with this message when the module returns null; the dbService
    // argument itself is handed over without a check.
    return Preconditions.checkNotNull(instance.provideDbRepository(dbService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
