/*
 * Builds a ClientsInteractor from four dependencies and rejects a null result. The dependencies
 * are a clients repository, a database repository, the API service and the prefs service. The
 * constructor, or the static create, captures the ClientsModule and four providers and does
 * nothing else. Each get() then pulls one value from every provider and passes them to the static
 * provideInteractor. That method is the single place the module is called, so code that already
 * holds the four objects can call it directly and still gets the null check.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.clients.interactor.ClientsInteractor;
import com.talsatec.b2b.ui.clients.repository.ClientBdRepository;
import com.talsatec.b2b.ui.clients.repository.ClientsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientsModule_ProvideInteractorFactory implements Factory<ClientsInteractor> {
  /**
   * Held for the factory's lifetime; a null module is not detected here but fails with a
   * NullPointerException when get() calls through it.
   */
  private final ClientsModule module;

  private final Provider<ClientsRepository> clientsRepositoryProvider;

  private final Provider<ClientBdRepository> dbRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  /**
   * Stores the arguments without checking them, so a null provider only shows up as an exception
   * on the first get().
   */
  public ClientsModule_ProvideInteractorFactory(ClientsModule module,
      Provider<ClientsRepository> clientsRepositoryProvider,
      Provider<ClientBdRepository> dbRepositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsService> prefsServiceProvider) {
    this.module = module;
    this.clientsRepositoryProvider = clientsRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.prefsServiceProvider = prefsServiceProvider;
  }

  @Override
  public ClientsInteractor get() {
    // Java evaluates arguments left to right, so the providers are queried in exactly this order
    // on every call; the factory keeps nothing between calls, so what comes back depends entirely
    // on the providers and the module.
    return provideInteractor(module, clientsRepositoryProvider.get(), dbRepositoryProvider.get(), apiServiceProvider.get(), prefsServiceProvider.get());
  }

  public static ClientsModule_ProvideInteractorFactory create(ClientsModule module,
      Provider<ClientsRepository> clientsRepositoryProvider,
      Provider<ClientBdRepository> dbRepositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsService> prefsServiceProvider) {
    return new ClientsModule_ProvideInteractorFactory(module, clientsRepositoryProvider, dbRepositoryProvider, apiServiceProvider, prefsServiceProvider);
  }

  public static ClientsInteractor provideInteractor(ClientsModule instance,
      ClientsRepository clientsRepository, ClientBdRepository dbRepository, ApiService apiService,
      PrefsService prefsService) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message, so get() returns a non-null interactor or throws.
    return Preconditions.checkNotNull(instance.provideInteractor(clientsRepository, dbRepository, apiService, prefsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
