/*
 * Supplies ClientBdRepository objects by resolving a ConteDatabaseService from its provider and
 * passing it to ClientsModule.provideDbRepository. A null result is refused.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService;
import com.talsatec.b2b.ui.clients.repository.ClientBdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientsModule_ProvideDbRepositoryFactory implements Factory<ClientBdRepository> {
  private final ClientsModule module;

  private final Provider<ConteDatabaseService> dbServiceProvider;

  public ClientsModule_ProvideDbRepositoryFactory(ClientsModule module,
      Provider<ConteDatabaseService> dbServiceProvider) {
    this.module = module;
    this.dbServiceProvider = dbServiceProvider;
  }

  @Override
  public ClientBdRepository get() {
    // A fresh provider lookup happens on every call. If the provider throws, the module method is
    // never invoked.
    return provideDbRepository(module, dbServiceProvider.get());
  }

  public static ClientsModule_ProvideDbRepositoryFactory create(ClientsModule module,
      Provider<ConteDatabaseService> dbServiceProvider) {
    // Builds the factory from the module and provider without checking them.
    return new ClientsModule_ProvideDbRepositoryFactory(module, dbServiceProvider);
  }

  public static ClientBdRepository provideDbRepository(ClientsModule instance,
      ConteDatabaseService dbService) {
    // Callers that already hold a database service can use this directly. A null from the module
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDbRepository(dbService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
