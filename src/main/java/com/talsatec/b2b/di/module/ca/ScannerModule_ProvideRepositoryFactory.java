/*
 * Supplies ScannerRepository to the injection graph by handing an ApiService from its provider to
 * ScannerModule.provideRepository through the static provideRepository, which also checks the
 * result.
 */
package com.talsatec.b2b.di.module.ca;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.ui.scanner.repository.ScannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScannerModule_ProvideRepositoryFactory implements Factory<ScannerRepository> {
  private final ScannerModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ScannerModule_ProvideRepositoryFactory(ScannerModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ScannerRepository get() {
    // Each call reads the provider and calls the module again, keeping no repository between
    // calls.
    return provideRepository(module, apiServiceProvider.get());
  }

  public static ScannerModule_ProvideRepositoryFactory create(ScannerModule module,
      Provider<ApiService> apiServiceProvider) {
    return new ScannerModule_ProvideRepositoryFactory(module, apiServiceProvider);
  }

  public static ScannerRepository provideRepository(ScannerModule instance, ApiService apiService) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
