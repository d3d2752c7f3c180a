/*
 * Injects preferences and API dependencies into a FirebaseService through Dagger's MembersInjector
 * contract. Providers given to the constructor or create are stored unchanged. Each injectMembers
 * call asks each provider for one value and assigns it through a static setter, preferences before
 * API. Code that already holds a value can call either setter on its own.
 */
package com.talsatec.b2b;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseService_MembersInjector implements MembersInjector<FirebaseService> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public FirebaseService_MembersInjector(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<FirebaseService> create(
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider) {
    return new FirebaseService_MembersInjector(prefsServiceProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(FirebaseService instance) {
    // Each provider is queried at injection time, once per injectMembers call.
    injectPrefsService(instance, prefsServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectPrefsService(FirebaseService instance, PrefsService prefsService) {
    instance.prefsService = prefsService;
  }

  public static void injectApiService(FirebaseService instance, ApiService apiService) {
    // Writes straight into the field, so FirebaseService must expose it to this package.
    instance.apiService = apiService;
  }
}
