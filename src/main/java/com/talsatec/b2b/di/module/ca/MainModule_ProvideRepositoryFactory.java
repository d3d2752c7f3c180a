/*
 * Creates a MainRepository by passing the API service to MainModule.provideRepository. The API
 * provider is read on each get(), and a null result is turned into an exception.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.main.repository.MainRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideRepositoryFactory implements Factory<MainRepository> {
  private final MainModule module;

  private final Provider<ApiService> apiServiceProvider;

  public MainModule_ProvideRepositoryFactory(MainModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MainRepository get() {
    // The API service is fetched only when a repository is requested, then handed to the static
    // method.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static MainModule_ProvideRepositoryFactory create(MainModule module,
      Provider<ApiService> apiServiceProvider) {
    return new MainModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static MainRepository provideRepository(MainModule instance, ApiService apiService) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
