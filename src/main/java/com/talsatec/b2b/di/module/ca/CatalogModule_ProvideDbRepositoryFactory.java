/*
 * Supplies CatalogDBRepository objects by handing a ConteDatabaseService from its provider to
 * CatalogModule.provideDbRepository and refusing a null result.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService;
import com.talsatec.b2b.ui.catalog.repository.CatalogDBRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogModule_ProvideDbRepositoryFactory
    implements Factory<CatalogDBRepository> {
  private final CatalogModule module;

  private final Provider<ConteDatabaseService> dbServiceProvider;

  public CatalogModule_ProvideDbRepositoryFactory(CatalogModule module,
      Provider<ConteDatabaseService> dbServiceProvider) {
    this.module = module;
    this.dbServiceProvider = dbServiceProvider;
  }

  @Override
  public CatalogDBRepository get() {
    // The database service is resolved on every call. An exception from the provider propagates
    // before the module runs.
    return provideDbRepository(module, dbServiceProvider.get());
  }

  public static CatalogModule_ProvideDbRepositoryFactory create(CatalogModule module,
      Provider<ConteDatabaseService> dbServiceProvider) {
    // Forwards both arguments to the constructor without validation.
    return new CatalogModule_ProvideDbRepositoryFactory(module, dbServiceProvider);
  }

  public static CatalogDBRepository provideDbRepository(CatalogModule instance,
      ConteDatabaseService dbService) {
    // Returns the module's repository unchanged. If the module returns null, this throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDbRepository(dbService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
