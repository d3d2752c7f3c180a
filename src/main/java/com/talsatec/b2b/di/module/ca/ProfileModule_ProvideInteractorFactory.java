/*
 * Supplies ProfileInteractor to the injection graph from a ProfileRepository, an ApiService and a
 * PrefsService, each held as its own provider. get resolves all three on every call and hands them
 * to ProfileModule.provideInteractor through the static provideInteractor. create is the static
 * counterpart of the constructor, and neither keeps a built interactor.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.profile.interactor.ProfileInteractor;
import com.talsatec.b2b.ui.profile.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideInteractorFactory implements Factory<ProfileInteractor> {
  private final ProfileModule module;

  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  public ProfileModule_ProvideInteractorFactory(ProfileModule module,
      Provider<ProfileRepository> repositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsService> prefsServiceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.prefsServiceProvider = prefsServiceProvider;
  }

  @Override
  public ProfileInteractor get() {
    // Arguments run left to right, so the repository provider is asked first; if one provider
    // throws, the ones after it are not asked and no interactor is built.
    return provideInteractor(module, repositoryProvider.get(), apiServiceProvider.get(), prefsServiceProvider.get());
  }

  public static ProfileModule_ProvideInteractorFactory create(ProfileModule module,
      Provider<ProfileRepository> repositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsService> prefsServiceProvider) {
    return new ProfileModule_ProvideInteractorFactory(module, repositoryProvider, apiServiceProvider, prefsServiceProvider);
  }

  public static ProfileInteractor provideInteractor(ProfileModule instance,
      ProfileRepository repository, ApiService apiService, PrefsService prefsService) {
    // A null interactor from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractor(repository, apiService, prefsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
