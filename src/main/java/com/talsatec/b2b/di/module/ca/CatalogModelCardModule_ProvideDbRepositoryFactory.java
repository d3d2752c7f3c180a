/*
 * Supplies CatalogModelCardDbRepository objects by resolving a ConteDatabaseService from its
 * provider and passing it to CatalogModelCardModule.provideDbRepository. A null result is refused.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService;
import com.talsatec.b2b.ui.catalog_model_card.repository.CatalogModelCardDbRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogModelCardModule_ProvideDbRepositoryFactory
    implements Factory<CatalogModelCardDbRepository> {
  private final CatalogModelCardModule module;

  private final Provider<ConteDatabaseService> dbServiceProvider;

  public CatalogModelCardModule_ProvideDbRepositoryFactory(CatalogModelCardModule module,
      Provider<ConteDatabaseService> dbServiceProvider) {
    this.module = module;
    this.dbServiceProvider = dbServiceProvider;
  }

  @Override
  public CatalogModelCardDbRepository get() {
    // The database service provider is asked on every call. A provider exception propagates before
    // the module runs.
    return provideDbRepository(module, dbServiceProvider.get());
  }

  public static CatalogModelCardModule_ProvideDbRepositoryFactory create(
      CatalogModelCardModule module, Provider<ConteDatabaseService> dbServiceProvider) {
    // Builds the factory directly from the arguments without validating them. A null provider only
    // fails later, inside get().
    return new CatalogModelCardModule_ProvideDbRepositoryFactory(module, dbServiceProvider);
  }

  public static CatalogModelCardDbRepository provideDbRepository(CatalogModelCardModule instance,
      ConteDatabaseService dbService) {
    // This static form builds the repository for callers that already hold a database service. A
    // null from the module triggers a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDbRepository(dbService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
