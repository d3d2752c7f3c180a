/*
 * Builds a SingleOrderInteractor through SingleOrderModule from four dependencies: the network
 * repository, the local database repository, the preferences service and the API service. The
 * constructor and create() only store the providers, so no dependency is resolved until get()
 * runs. get() resolves each provider in the listed order and hands the values to the static
 * provideInteractor. That method calls the module and refuses a null result. Callers that already
 * hold the four values can call provideInteractor directly and skip the providers.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.orders_single_order.interactor.SingleOrderInteractor;
import com.talsatec.b2b.ui.orders_single_order.repository.SingleOrderDbRepository;
import com.talsatec.b2b.ui.orders_single_order.repository.SingleOrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleOrderModule_ProvideInteractorFactory
    implements Factory<SingleOrderInteractor> {
  private final SingleOrderModule module;

  private final Provider<SingleOrderRepository> singleOrderRepositoryProvider;

  private final Provider<SingleOrderDbRepository> dbRepositoryProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SingleOrderModule_ProvideInteractorFactory(SingleOrderModule module,
      Provider<SingleOrderRepository> singleOrderRepositoryProvider,
      Provider<SingleOrderDbRepository> dbRepositoryProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.singleOrderRepositoryProvider = singleOrderRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SingleOrderInteractor get() {
    // Every get() asks each provider again. Whether the interactor shares its repositories or
    // services with other consumers therefore depends on how those providers are scoped, not on
    // this class.
    return provideInteractor(module, singleOrderRepositoryProvider.get(), dbRepositoryProvider.get(), prefsServiceProvider.get(), apiServiceProvider.get());
  }

  public static SingleOrderModule_ProvideInteractorFactory create(SingleOrderModule module,
      Provider<SingleOrderRepository> singleOrderRepositoryProvider,
      Provider<SingleOrderDbRepository> dbRepositoryProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider) {
    return new SingleOrderModule_ProvideInteractorFactory(module, singleOrderRepositoryProvider, dbRepositoryProvider, prefsServiceProvider, apiServiceProvider);
  }

  public static SingleOrderInteractor provideInteractor(SingleOrderModule instance,
      SingleOrderRepository singleOrderRepository, SingleOrderDbRepository dbRepository,
      PrefsService prefsService, ApiService apiService) {
    // A null from the module method becomes an exception carrying this message rather than a null
    // interactor.
    return Preconditions.checkNotNull(instance.provideInteractor(singleOrderRepository, dbRepository, prefsService, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
