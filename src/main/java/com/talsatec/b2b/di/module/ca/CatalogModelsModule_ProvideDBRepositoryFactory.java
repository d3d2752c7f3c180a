/*
 * Supplies CatalogModelsDBRepository objects by resolving a ConteDatabaseService and passing it to
 * CatalogModelsModule.provideDBRepository. A null result is refused.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService;
import com.talsatec.b2b.ui.catalog_models.repository.CatalogModelsDBRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogModelsModule_ProvideDBRepositoryFactory
    implements Factory<CatalogModelsDBRepository> {
  private final CatalogModelsModule module;

  private final Provider<ConteDatabaseService> dbServiceProvider;

  public CatalogModelsModule_ProvideDBRepositoryFactory(CatalogModelsModule module,
      Provider<ConteDatabaseService> dbServiceProvider) {
    this.module = module;
    this.dbServiceProvider = dbServiceProvider;
  }

  @Override
  public CatalogModelsDBRepository get() {
    // The delegate is provideDBRepository with an upper-case DB, matching the module method's
    // name. The provider is queried again on each call.
    return provideDBRepository(module, dbServiceProvider.get());
  }

  public static CatalogModelsModule_ProvideDBRepositoryFactory create(CatalogModelsModule module,
      Provider<ConteDatabaseService> dbServiceProvider) {
    // Builds the factory from the given module and provider without checking either.
    return new CatalogModelsModule_ProvideDBRepositoryFactory(module, dbServiceProvider);
  }

  public static CatalogModelsDBRepository provideDBRepository(CatalogModelsModule instance,
      ConteDatabaseService dbService) {
    // This static form serves callers holding a resolved database service. A null from the module
    // raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDBRepository(dbService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
