/*
 * Despite the provideRepository name, this produces a ConteDataBaseInteractor, built by
 * OfflineWorkManagerModule.provideRepository from six dependencies. The dependencies are the API
 * service, the database service, an Android Context, a DownloadStateManager, an
 * UninstallStateManager and the prefs service. Construction and create only store the module and
 * the six providers. Each get() reads all six providers in declaration order and passes them to
 * the static provideRepository, which calls the module and throws if it returns null. It is the
 * only factory in this document that depends on an Android Context or on the download and
 * uninstall state managers.
 */
package com.talsatec.b2b.di.module.ca;

import android.content.Context;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.offline_db.ConteDataBaseInteractor;
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService;
import com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers.DownloadStateManager;
import com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers.UninstallStateManager;
import com.talsatec.b2b.di.service.prefs.PrefsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfflineWorkManagerModule_ProvideRepositoryFactory
    implements Factory<ConteDataBaseInteractor> {
  private final OfflineWorkManagerModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ConteDatabaseService> offlineDbProvider;

  /**
   * The Context is obtained from a provider like the other inputs; which Context it is depends on
   * whatever is bound to that provider.
   */
  private final Provider<Context> contextProvider;

  /**
   * Holds the DownloadStateManager; the field name differs from the type name, so keep both in
   * mind when matching arguments.
   */
  private final Provider<DownloadStateManager> loadManagerProvider;

  private final Provider<UninstallStateManager> uninstallStateManagerProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  /**
   * The same six-provider order is used by the constructor, create, get() and the module call;
   * keeping them aligned matters because the module's parameters must line up.
   */
  public OfflineWorkManagerModule_ProvideRepositoryFactory(OfflineWorkManagerModule module,
      Provider<ApiService> apiServiceProvider, Provider<ConteDatabaseService> offlineDbProvider,
      Provider<Context> contextProvider, Provider<DownloadStateManager> loadManagerProvider,
      Provider<UninstallStateManager> uninstallStateManagerProvider,
      Provider<PrefsService> prefsServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.offlineDbProvider = offlineDbProvider;
    this.contextProvider = contextProvider;
    this.loadManagerProvider = loadManagerProvider;
    this.uninstallStateManagerProvider = uninstallStateManagerProvider;
    this.prefsServiceProvider = prefsServiceProvider;
  }

  @Override
  public ConteDataBaseInteractor get() {
    // Six provider lookups per call, evaluated left to right, with the factory keeping nothing
    // between calls.
    return provideRepository(module, apiServiceProvider.get(), offlineDbProvider.get(), contextProvider.get(), loadManagerProvider.get(), uninstallStateManagerProvider.get(), prefsServiceProvider.get());
  }

  public static OfflineWorkManagerModule_ProvideRepositoryFactory create(
      OfflineWorkManagerModule module, Provider<ApiService> apiServiceProvider,
      Provider<ConteDatabaseService> offlineDbProvider, Provider<Context> contextProvider,
      Provider<DownloadStateManager> loadManagerProvider,
      Provider<UninstallStateManager> uninstallStateManagerProvider,
      Provider<PrefsService> prefsServiceProvider) {
    return new OfflineWorkManagerModule_ProvideRepositoryFactory(module, apiServiceProvider, offlineDbProvider, contextProvider, loadManagerProvider, uninstallStateManagerProvider, prefsServiceProvider);
  }

  public static ConteDataBaseInteractor provideRepository(OfflineWorkManagerModule instance,
      ApiService apiService, ConteDatabaseService offlineDb, Context context,
      DownloadStateManager loadManager, UninstallStateManager uninstallStateManager,
      PrefsService prefsService) {
    // If the module returns null, a NullPointerException with this message is thrown, so get()
    // returns a non-null interactor or throws.
    return Preconditions.checkNotNull(instance.provideRepository(apiService, offlineDb, context, loadManager, uninstallStateManager, prefsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
