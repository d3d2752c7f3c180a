/*
 * Supplies ServerTechnicalInteractor to the injection graph from a ServerTechnicalRepository, a
 * PrefsService and an ApiService, each held as its own provider. get resolves the three on every
 * call and passes them to ServerTechnicalWorkModule.provideInteractor through the static
 * provideInteractor, which refuses a null result. create builds the factory the same way the
 * constructor does.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.serverTechnicalWorks.interactor.ServerTechnicalInteractor;
import com.talsatec.b2b.ui.serverTechnicalWorks.repository.ServerTechnicalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerTechnicalWorkModule_ProvideInteractorFactory
    implements Factory<ServerTechnicalInteractor> {
  private final ServerTechnicalWorkModule module;

  private final Provider<ServerTechnicalRepository> repositoryProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ServerTechnicalWorkModule_ProvideInteractorFactory(ServerTechnicalWorkModule module,
      Provider<ServerTechnicalRepository> repositoryProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ServerTechnicalInteractor get() {
    // Arguments run left to right in provideInteractor's parameter order: repository, prefs, then
    // API. If a provider throws, the later ones are not asked and no interactor is built.
    return provideInteractor(module, repositoryProvider.get(), prefsServiceProvider.get(), apiServiceProvider.get());
  }

  public static ServerTechnicalWorkModule_ProvideInteractorFactory create(
      ServerTechnicalWorkModule module, Provider<ServerTechnicalRepository> repositoryProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider) {
    return new ServerTechnicalWorkModule_ProvideInteractorFactory(module, repositoryProvider, prefsServiceProvider, apiServiceProvider);
  }

  public static ServerTechnicalInteractor provideInteractor(ServerTechnicalWorkModule instance,
      ServerTechnicalRepository repository, PrefsService prefsService, ApiService apiService) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractor(repository, prefsService, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
