/*
 * Fills the prefsService and apiService fields of a BaseApplication under Dagger's MembersInjector
 * contract. The two providers are stored at construction. On each injectMembers call, each
 * provider is asked for one value, which is passed to a static setter, preferences first and API
 * second. The static setters can also assign a single field directly from a value the caller
 * already holds.
 */
package com.talsatec.b2b;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public BaseApplication_MembersInjector(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider) {
    return new BaseApplication_MembersInjector(prefsServiceProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // Values come from the providers here, on each injection, not when the injector is built.
    injectPrefsService(instance, prefsServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectPrefsService(BaseApplication instance, PrefsService prefsService) {
    // Direct field assignment, so the target field must not be private in BaseApplication.
    instance.prefsService = prefsService;
  }

  public static void injectApiService(BaseApplication instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
