/*
 * Supplies a MoreRepository by passing the API service to MoreModule.provideMoreRepository. The
 * API provider is read on each get(), and a null repository is rejected with an exception. The
 * MoreInteractor factory takes this type.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.more.repository.MoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreModule_ProvideMoreRepositoryFactory implements Factory<MoreRepository> {
  private final MoreModule module;

  private final Provider<ApiService> apiServiceProvider;

  public MoreModule_ProvideMoreRepositoryFactory(MoreModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MoreRepository get() {
    // The API service is resolved at request time and routed through the static method.
    return provideMoreRepository(module, apiServiceProvider.get());
  }

  public static MoreModule_ProvideMoreRepositoryFactory create(MoreModule module,
      Provider<ApiService> apiServiceProvider) {
    return new MoreModule_ProvideMoreRepositoryFactory(module, apiServiceProvider);
  }

  public static MoreRepository provideMoreRepository(MoreModule instance, ApiService apiService) {
    // A null result from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMoreRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
