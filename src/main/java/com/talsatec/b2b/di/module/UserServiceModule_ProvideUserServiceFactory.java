/*
 * Supplies UserService values by delegating to UserServiceModule.provideUserService on every get
 * call and throwing a NullPointerException if that returns null; it keeps no instance of its own.
 */
package com.talsatec.b2b.di.module;

import com.talsatec.b2b.di.service.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserServiceModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final UserServiceModule module;

  public UserServiceModule_ProvideUserServiceFactory(UserServiceModule module) {
    this.module = module;
  }

  @Override
  public UserService get() {
    return provideUserService(module);
  }

  /**
   * create only wraps the constructor, giving callers a static way to build the factory.
   */
  public static UserServiceModule_ProvideUserServiceFactory create(UserServiceModule module) {
    return new UserServiceModule_ProvideUserServiceFactory(module);
  }

  public static UserService provideUserService(UserServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideUserService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
