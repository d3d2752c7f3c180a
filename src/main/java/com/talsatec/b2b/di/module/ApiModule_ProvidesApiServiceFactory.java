/*
 * Supplies ApiService instances by fetching a PrefsService from its provider on each get call and
 * handing it to ApiModule.providesApiService, which must not return null. The static
 * providesApiService lets callers run the same step with a PrefsService already in hand.
 */
package com.talsatec.b2b.di.module;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidesApiServiceFactory implements Factory<ApiService> {
  private final ApiModule module;

  private final Provider<PrefsService> prefsServiceProvider;

  public ApiModule_ProvidesApiServiceFactory(ApiModule module,
      Provider<PrefsService> prefsServiceProvider) {
    this.module = module;
    this.prefsServiceProvider = prefsServiceProvider;
  }

  @Override
  public ApiService get() {
    // The PrefsService is requested anew on each call, so whether it is shared depends on how that
    // provider handles reuse.
    return providesApiService(module, prefsServiceProvider.get());
  }

  public static ApiModule_ProvidesApiServiceFactory create(ApiModule module,
      Provider<PrefsService> prefsServiceProvider) {
    return new ApiModule_ProvidesApiServiceFactory(module, prefsServiceProvider);
  }

  public static ApiService providesApiService(ApiModule instance, PrefsService prefsService) {
    // A null from the module becomes a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.providesApiService(prefsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
