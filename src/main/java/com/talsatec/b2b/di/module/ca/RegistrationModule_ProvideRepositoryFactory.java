/*
 * Supplies RegistrationRepository to the injection graph by passing an ApiService from its
 * provider to RegistrationModule.provideRepository. create and the constructor build the same
 * factory, and the static provideRepository makes the call and the null check.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.auth.repository.RegistrationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationModule_ProvideRepositoryFactory
    implements Factory<RegistrationRepository> {
  private final RegistrationModule module;

  private final Provider<ApiService> apiServiceProvider;

  public RegistrationModule_ProvideRepositoryFactory(RegistrationModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RegistrationRepository get() {
    // No result is cached: each call reads the provider and calls the module anew.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static RegistrationModule_ProvideRepositoryFactory create(RegistrationModule module,
      Provider<ApiService> apiServiceProvider) {
    return new RegistrationModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static RegistrationRepository provideRepository(RegistrationModule instance,
      ApiService apiService) {
    // A null repository throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
