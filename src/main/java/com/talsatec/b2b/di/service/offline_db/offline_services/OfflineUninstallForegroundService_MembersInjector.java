/*
 * Gives an OfflineUninstallForegroundService its ConteDataBaseInteractor. The provider is stored
 * when the injector is made, and injectMembers reads one value from it and writes it into the
 * service's dbRepository field. Until that call the field is unset, so injection must come before
 * the service touches the database interactor.
 */
package com.talsatec.b2b.di.service.offline_db.offline_services;

import com.talsatec.b2b.di.service.offline_db.ConteDataBaseInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineUninstallForegroundService_MembersInjector
    implements MembersInjector<OfflineUninstallForegroundService> {
  private final Provider<ConteDataBaseInteractor> dbRepositoryProvider;

  public OfflineUninstallForegroundService_MembersInjector(
      Provider<ConteDataBaseInteractor> dbRepositoryProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  public static MembersInjector<OfflineUninstallForegroundService> create(
      Provider<ConteDataBaseInteractor> dbRepositoryProvider) {
    return new OfflineUninstallForegroundService_MembersInjector(dbRepositoryProvider);
  }

  @Override
  public void injectMembers(OfflineUninstallForegroundService instance) {
    // A value is fetched from the provider on each call, once per service instance injected.
    injectDbRepository(instance, dbRepositoryProvider.get());
  }

  /**
   * Writes the field with no checks, so a null passed here is stored as null.
   */
  public static void injectDbRepository(OfflineUninstallForegroundService instance,
      ConteDataBaseInteractor dbRepository) {
    instance.dbRepository = dbRepository;
  }
}
