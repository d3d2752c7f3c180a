/*
 * Supplies ServerTechnicalRepository to the injection graph by passing an ApiService from its
 * provider to ServerTechnicalWorkModule.provideRepository. The static provideRepository makes the
 * call and checks it, so get and direct callers go one way.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.serverTechnicalWorks.repository.ServerTechnicalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerTechnicalWorkModule_ProvideRepositoryFactory
    implements Factory<ServerTechnicalRepository> {
  private final ServerTechnicalWorkModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ServerTechnicalWorkModule_ProvideRepositoryFactory(ServerTechnicalWorkModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ServerTechnicalRepository get() {
    // Every call reads the provider and asks the module again; this factory keeps no repository.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static ServerTechnicalWorkModule_ProvideRepositoryFactory create(
      ServerTechnicalWorkModule module, Provider<ApiService> apiServiceProvider) {
    return new ServerTechnicalWorkModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static ServerTechnicalRepository provideRepository(ServerTechnicalWorkModule instance,
      ApiService apiService) {
    // A null repository throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
