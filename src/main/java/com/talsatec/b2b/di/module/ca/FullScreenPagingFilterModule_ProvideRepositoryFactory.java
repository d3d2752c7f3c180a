/*
 * Creates a FullScreenPagingFilterRepository from the API service through
 * FullScreenPagingFilterModule.provideRepository. The factory stores the module and the API
 * provider. It resolves the API service on each get() and rejects a null repository with an
 * exception.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.common.repository.FullScreenPagingFilterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullScreenPagingFilterModule_ProvideRepositoryFactory
    implements Factory<FullScreenPagingFilterRepository> {
  private final FullScreenPagingFilterModule module;

  /**
   * The only dependency; the repository this factory makes is built from the API service alone.
   */
  private final Provider<ApiService> apiServiceProvider;

  public FullScreenPagingFilterModule_ProvideRepositoryFactory(FullScreenPagingFilterModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FullScreenPagingFilterRepository get() {
    // Resolves the API service at request time and routes through the static method, so the null
    // check applies on this path as well.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static FullScreenPagingFilterModule_ProvideRepositoryFactory create(
      FullScreenPagingFilterModule module, Provider<ApiService> apiServiceProvider) {
    return new FullScreenPagingFilterModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static FullScreenPagingFilterRepository provideRepository(
      FullScreenPagingFilterModule instance, ApiService apiService) {
    // Can be called without a factory instance; a null result from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
