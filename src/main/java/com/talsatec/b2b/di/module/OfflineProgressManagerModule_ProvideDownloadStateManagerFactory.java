/*
 * Supplies DownloadStateManager values by calling
 * OfflineProgressManagerModule.provideDownloadStateManager each time get runs. The factory holds
 * no state besides the module, so it adds no caching, and any sharing of one manager comes from
 * the module.
 */
package com.talsatec.b2b.di.module;

import com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers.DownloadStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineProgressManagerModule_ProvideDownloadStateManagerFactory implements Factory<DownloadStateManager> {
  private final OfflineProgressManagerModule module;

  public OfflineProgressManagerModule_ProvideDownloadStateManagerFactory(
      OfflineProgressManagerModule module) {
    this.module = module;
  }

  @Override
  public DownloadStateManager get() {
    return provideDownloadStateManager(module);
  }

  public static OfflineProgressManagerModule_ProvideDownloadStateManagerFactory create(
      OfflineProgressManagerModule module) {
    return new OfflineProgressManagerModule_ProvideDownloadStateManagerFactory(module);
  }

  public static DownloadStateManager provideDownloadStateManager(
      OfflineProgressManagerModule instance) {
    // Non-null is enforced here: a null manager from the module throws a NullPointerException with
    // the given message.
    return Preconditions.checkNotNull(instance.provideDownloadStateManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
