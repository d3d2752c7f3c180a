/*
 * Builds an AuthInteractor by calling AuthModule.provideInteractor with four dependencies, each
 * obtained from its own Provider. create and the constructor just store the module and providers,
 * so nothing is resolved until get runs. get fetches all four dependencies afresh on each call and
 * rejects a null interactor.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.auth.interactor.AuthInteractor;
import com.talsatec.b2b.ui.auth.repository.AuthDbRepository;
import com.talsatec.b2b.ui.auth.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideInteractorFactory implements Factory<AuthInteractor> {
  private final AuthModule module;

  /**
   * These are Providers rather than instances, so each dependency is created or looked up only
   * when get is called.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AuthDbRepository> authDbRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  public AuthModule_ProvideInteractorFactory(AuthModule module,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AuthDbRepository> authDbRepositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsService> prefsServiceProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.authDbRepositoryProvider = authDbRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.prefsServiceProvider = prefsServiceProvider;
  }

  @Override
  public AuthInteractor get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order: auth
    // repository, db repository, api service, prefs service. A provider that throws stops the
    // later ones from running.
    return provideInteractor(module, authRepositoryProvider.get(), authDbRepositoryProvider.get(), apiServiceProvider.get(), prefsServiceProvider.get());
  }

  public static AuthModule_ProvideInteractorFactory create(AuthModule module,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AuthDbRepository> authDbRepositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsService> prefsServiceProvider) {
    return new AuthModule_ProvideInteractorFactory(module, authRepositoryProvider, authDbRepositoryProvider, apiServiceProvider, prefsServiceProvider);
  }

  /**
   * Static so callers holding ready instances can build an interactor without creating a factory.
   */
  public static AuthInteractor provideInteractor(AuthModule instance, AuthRepository authRepository,
      AuthDbRepository authDbRepository, ApiService apiService, PrefsService prefsService) {
    return Preconditions.checkNotNull(instance.provideInteractor(authRepository, authDbRepository, apiService, prefsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
