/*
 * Supplies ProfileService from ProfileModule.provideService, which takes no dependencies, so the
 * factory holds only the module.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.scope_services.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvideServiceFactory implements Factory<ProfileService> {
  private final ProfileModule module;

  public ProfileModule_ProvideServiceFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileService get() {
    // Reaches the module on each call; no instance is kept.
    return provideService(module);
  }

  public static ProfileModule_ProvideServiceFactory create(ProfileModule module) {
    return new ProfileModule_ProvideServiceFactory(module);
  }

  public static ProfileService provideService(ProfileModule instance) {
    // A null service throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
