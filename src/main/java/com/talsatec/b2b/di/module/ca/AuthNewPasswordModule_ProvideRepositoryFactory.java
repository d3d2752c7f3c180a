/*
 * Supplies AuthNewPasswordRepository objects by pairing an AuthNewPasswordModule with a provider
 * of ApiService. Each request resolves an ApiService, passes it to the module's provideRepository
 * method and refuses a null result.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.auth.repository.AuthNewPasswordRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthNewPasswordModule_ProvideRepositoryFactory
    implements Factory<AuthNewPasswordRepository> {
  private final AuthNewPasswordModule module;

  private final Provider<ApiService> apiServiceProvider;

  public AuthNewPasswordModule_ProvideRepositoryFactory(AuthNewPasswordModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AuthNewPasswordRepository get() {
    // The ApiService provider is queried on every call, so whether repositories share one
    // ApiService depends on how that provider is scoped.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static AuthNewPasswordModule_ProvideRepositoryFactory create(AuthNewPasswordModule module,
      Provider<ApiService> apiServiceProvider) {
    return new AuthNewPasswordModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static AuthNewPasswordRepository provideRepository(AuthNewPasswordModule instance,
      ApiService apiService) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null. Otherwise the module's object is passed through unchanged.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
