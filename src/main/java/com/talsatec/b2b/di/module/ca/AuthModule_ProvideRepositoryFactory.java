/*
 * Builds an AuthRepository by passing the ApiService from apiServiceProvider to
 * AuthModule.provideRepository. Both get and the static provideRepository end in the same null
 * check, so a null from the module surfaces as a NullPointerException with a fixed message.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.auth.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideRepositoryFactory implements Factory<AuthRepository> {
  private final AuthModule module;

  private final Provider<ApiService> apiServiceProvider;

  public AuthModule_ProvideRepositoryFactory(AuthModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AuthRepository get() {
    // The provider is queried on each get, so a fresh ApiService is used unless that provider
    // itself reuses one.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static AuthModule_ProvideRepositoryFactory create(AuthModule module,
      Provider<ApiService> apiServiceProvider) {
    return new AuthModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static AuthRepository provideRepository(AuthModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
