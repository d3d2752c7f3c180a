/*
 * Supplies a MoreOptionRepository by passing the API service to MoreModule.provideRepository. The
 * API provider is read on each get(), and a null repository causes an exception. The
 * MoreOptionInteractor factory takes this type.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.more.repository.MoreOptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreModule_ProvideRepositoryFactory implements Factory<MoreOptionRepository> {
  private final MoreModule module;

  private final Provider<ApiService> apiServiceProvider;

  public MoreModule_ProvideRepositoryFactory(MoreModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MoreOptionRepository get() {
    // Reads the API provider when a repository is requested, not at construction.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static MoreModule_ProvideRepositoryFactory create(MoreModule module,
      Provider<ApiService> apiServiceProvider) {
    return new MoreModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static MoreOptionRepository provideRepository(MoreModule instance, ApiService apiService) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
