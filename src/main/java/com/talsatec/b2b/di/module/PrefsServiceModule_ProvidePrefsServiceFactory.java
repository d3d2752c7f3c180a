/*
 * Supplies PrefsService values by calling PrefsServiceModule.providePrefsService on each get,
 * failing with a NullPointerException if the module returns null.
 */
package com.talsatec.b2b.di.module;

import com.talsatec.b2b.di.service.prefs.PrefsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsServiceModule_ProvidePrefsServiceFactory implements Factory<PrefsService> {
  private final PrefsServiceModule module;

  public PrefsServiceModule_ProvidePrefsServiceFactory(PrefsServiceModule module) {
    this.module = module;
  }

  @Override
  public PrefsService get() {
    // Nothing here caches, so whether callers share one PrefsService depends on the module or on
    // what wraps this factory.
    return providePrefsService(module);
  }

  public static PrefsServiceModule_ProvidePrefsServiceFactory create(PrefsServiceModule module) {
    return new PrefsServiceModule_ProvidePrefsServiceFactory(module);
  }

  public static PrefsService providePrefsService(PrefsServiceModule instance) {
    return Preconditions.checkNotNull(instance.providePrefsService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
