/*
 * Supplies a ClientsRepository by passing the API service to ClientsModule.provideRepository and
 * throwing instead of returning null. The API service is resolved from its provider on each get().
 * The static create and provideRepository let callers build the factory or invoke the module
 * without one.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.clients.repository.ClientsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientsModule_ProvideRepositoryFactory implements Factory<ClientsRepository> {
  private final ClientsModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ClientsModule_ProvideRepositoryFactory(ClientsModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ClientsRepository get() {
    // The provider is consulted only when a repository is requested, not when the factory is
    // constructed.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static ClientsModule_ProvideRepositoryFactory create(ClientsModule module,
      Provider<ApiService> apiServiceProvider) {
    return new ClientsModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static ClientsRepository provideRepository(ClientsModule instance, ApiService apiService) {
    // A null from the module becomes a NullPointerException with this message; a null apiService
    // is passed to the module unchecked.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
