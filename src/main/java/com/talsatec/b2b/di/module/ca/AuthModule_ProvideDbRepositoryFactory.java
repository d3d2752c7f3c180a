/*
 * Builds an AuthDbRepository by asking dbServiceProvider for a ConteDatabaseService and passing it
 * to AuthModule.provideDbRepository. get resolves the provider on every call and keeps no result.
 * Whether callers share one repository therefore depends on the providers and scoping around this
 * factory.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService;
import com.talsatec.b2b.ui.auth.repository.AuthDbRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideDbRepositoryFactory implements Factory<AuthDbRepository> {
  private final AuthModule module;

  private final Provider<ConteDatabaseService> dbServiceProvider;

  public AuthModule_ProvideDbRepositoryFactory(AuthModule module,
      Provider<ConteDatabaseService> dbServiceProvider) {
    this.module = module;
    this.dbServiceProvider = dbServiceProvider;
  }

  @Override
  public AuthDbRepository get() {
    return provideDbRepository(module, dbServiceProvider.get());
  }

  public static AuthModule_ProvideDbRepositoryFactory create(AuthModule module,
      Provider<ConteDatabaseService> dbServiceProvider) {
    return new AuthModule_ProvideDbRepositoryFactory(module, dbServiceProvider);
  }

  public static AuthDbRepository provideDbRepository(AuthModule instance,
      ConteDatabaseService dbService) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideDbRepository(dbService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
