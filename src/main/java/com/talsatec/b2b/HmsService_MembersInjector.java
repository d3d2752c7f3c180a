/*
 * Gives an HmsService its prefsService and apiService fields through Dagger's MembersInjector
 * contract. The two stored providers are read only when injectMembers runs. That call gets one
 * value from each provider and routes it through a static setter, preferences first. The setters
 * also work alone for code that assigns a ready value.
 */
package com.talsatec.b2b;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HmsService_MembersInjector implements MembersInjector<HmsService> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public HmsService_MembersInjector(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<HmsService> create(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider) {
    return new HmsService_MembersInjector(prefsServiceProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(HmsService instance) {
    // No value is cached between calls, since get() runs again on every injection.
    injectPrefsService(instance, prefsServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectPrefsService(HmsService instance, PrefsService prefsService) {
    // Plain field write, which needs the field to be visible within this package.
    instance.prefsService = prefsService;
  }

  public static void injectApiService(HmsService instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
