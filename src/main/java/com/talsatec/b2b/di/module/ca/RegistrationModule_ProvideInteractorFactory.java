/*
 * Supplies RegisterInteractor to the injection graph: get takes a RegistrationRepository from its
 * provider and passes it to RegistrationModule.provideInteractor through the static
 * provideInteractor, which refuses a null result.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.ui.auth.interactor.RegisterInteractor;
import com.talsatec.b2b.ui.auth.repository.RegistrationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationModule_ProvideInteractorFactory
    implements Factory<RegisterInteractor> {
  private final RegistrationModule module;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  public RegistrationModule_ProvideInteractorFactory(RegistrationModule module,
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.module = module;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  @Override
  public RegisterInteractor get() {
    // The repository provider and the module are both asked again on every call, so whether the
    // same interactor comes back depends on them, not on this class.
    return provideInteractor(module, registrationRepositoryProvider.get());
  }

  public static RegistrationModule_ProvideInteractorFactory create(RegistrationModule module,
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new RegistrationModule_ProvideInteractorFactory(module, registrationRepositoryProvider);
  }

  public static RegisterInteractor provideInteractor(RegistrationModule instance,
      RegistrationRepository registrationRepository) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractor(registrationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
