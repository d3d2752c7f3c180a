/*
 * Builds a BrandsInteractor from a BrandsRepository, ApiService and PrefsService, each held behind
 * a Provider. On get() all three are resolved and handed to BrandsModule.provideInteractor. Unlike
 * the other interactor factories, no database repository takes part. A null interactor is
 * rejected.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.brands.interactor.BrandsInteractor;
import com.talsatec.b2b.ui.brands.repository.BrandsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandsModule_ProvideInteractorFactory implements Factory<BrandsInteractor> {
  private final BrandsModule module;

  private final Provider<BrandsRepository> brandsRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  public BrandsModule_ProvideInteractorFactory(BrandsModule module,
      Provider<BrandsRepository> brandsRepositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsService> prefsServiceProvider) {
    this.module = module;
    this.brandsRepositoryProvider = brandsRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.prefsServiceProvider = prefsServiceProvider;
  }

  @Override
  public BrandsInteractor get() {
    // Providers are queried left to right: repository, then ApiService, then PrefsService. If an
    // earlier provider throws, the later ones are skipped.
    return provideInteractor(module, brandsRepositoryProvider.get(), apiServiceProvider.get(), prefsServiceProvider.get());
  }

  public static BrandsModule_ProvideInteractorFactory create(BrandsModule module,
      Provider<BrandsRepository> brandsRepositoryProvider, Provider<ApiService> apiServiceProvider,
      Provider<PrefsService> prefsServiceProvider) {
    // Passes the providers through to the constructor unchanged and unchecked.
    return new BrandsModule_ProvideInteractorFactory(module, brandsRepositoryProvider, apiServiceProvider, prefsServiceProvider);
  }

  public static BrandsInteractor provideInteractor(BrandsModule instance,
      BrandsRepository brandsRepository, ApiService apiService, PrefsService prefsService) {
    // Parameters are positional and follow the module method's order. A null from the module
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractor(brandsRepository, apiService, prefsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
