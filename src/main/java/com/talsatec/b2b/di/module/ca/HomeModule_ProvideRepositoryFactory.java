/*
 * Supplies a HomeRepository by passing the API service to HomeModule.provideRepository. The API
 * provider is read on every get(), and a null repository is turned into an exception.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.home.repository.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideRepositoryFactory implements Factory<HomeRepository> {
  private final HomeModule module;

  private final Provider<ApiService> apiServiceProvider;

  public HomeModule_ProvideRepositoryFactory(HomeModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeRepository get() {
    // The API service is obtained only when a repository is requested.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static HomeModule_ProvideRepositoryFactory create(HomeModule module,
      Provider<ApiService> apiServiceProvider) {
    return new HomeModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static HomeRepository provideRepository(HomeModule instance, ApiService apiService) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
