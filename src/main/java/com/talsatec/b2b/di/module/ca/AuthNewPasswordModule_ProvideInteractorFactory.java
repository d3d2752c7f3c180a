/*
 * Builds an AuthNewPasswordInteractor by resolving an AuthNewPasswordRepository from
 * repositoryProvider and handing it to AuthNewPasswordModule.provideInteractor. The factory holds
 * only the module and the provider. Each get therefore repeats the provider lookup and the module
 * call, then rejects a null result.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.ui.auth.interactor.AuthNewPasswordInteractor;
import com.talsatec.b2b.ui.auth.repository.AuthNewPasswordRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthNewPasswordModule_ProvideInteractorFactory
    implements Factory<AuthNewPasswordInteractor> {
  private final AuthNewPasswordModule module;

  private final Provider<AuthNewPasswordRepository> repositoryProvider;

  public AuthNewPasswordModule_ProvideInteractorFactory(AuthNewPasswordModule module,
      Provider<AuthNewPasswordRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthNewPasswordInteractor get() {
    return provideInteractor(module, repositoryProvider.get());
  }

  public static AuthNewPasswordModule_ProvideInteractorFactory create(AuthNewPasswordModule module,
      Provider<AuthNewPasswordRepository> repositoryProvider) {
    // Equivalent to the constructor; no dependency is resolved here, only stored for later get
    // calls.
    return new AuthNewPasswordModule_ProvideInteractorFactory(module, repositoryProvider);
  }

  public static AuthNewPasswordInteractor provideInteractor(AuthNewPasswordModule instance,
      AuthNewPasswordRepository repository) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideInteractor(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
