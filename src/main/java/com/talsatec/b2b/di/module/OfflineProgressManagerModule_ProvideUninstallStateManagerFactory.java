/*
 * Supplies UninstallStateManager values through the same OfflineProgressManagerModule type as the
 * download-state factory, calling provideUninstallStateManager on every get. Only the module
 * reference is kept, so whether one manager is shared comes from the module.
 */
package com.talsatec.b2b.di.module;

import com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers.UninstallStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineProgressManagerModule_ProvideUninstallStateManagerFactory implements Factory<UninstallStateManager> {
  private final OfflineProgressManagerModule module;

  public OfflineProgressManagerModule_ProvideUninstallStateManagerFactory(
      OfflineProgressManagerModule module) {
    this.module = module;
  }

  @Override
  public UninstallStateManager get() {
    return provideUninstallStateManager(module);
  }

  public static OfflineProgressManagerModule_ProvideUninstallStateManagerFactory create(
      OfflineProgressManagerModule module) {
    return new OfflineProgressManagerModule_ProvideUninstallStateManagerFactory(module);
  }

  public static UninstallStateManager provideUninstallStateManager(
      OfflineProgressManagerModule instance) {
    // A null from the module is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideUninstallStateManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
