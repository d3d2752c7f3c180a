/*
 * Supplies ProfileRepository to the injection graph by handing an ApiService from its provider to
 * ProfileModule.provideRepository; the static provideRepository makes the call and the null check,
 * so get and outside callers take one path.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.profile.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideRepositoryFactory implements Factory<ProfileRepository> {
  private final ProfileModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ProfileModule_ProvideRepositoryFactory(ProfileModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProfileRepository get() {
    // Each call reads the provider and calls the module again; no repository is kept here.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static ProfileModule_ProvideRepositoryFactory create(ProfileModule module,
      Provider<ApiService> apiServiceProvider) {
    return new ProfileModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static ProfileRepository provideRepository(ProfileModule instance, ApiService apiService) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
