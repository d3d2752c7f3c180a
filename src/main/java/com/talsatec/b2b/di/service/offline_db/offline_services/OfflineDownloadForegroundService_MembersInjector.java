/*
 * Sets the dbRepository field of an OfflineDownloadForegroundService to a ConteDataBaseInteractor
 * taken from a Dagger Provider. The constructor or create keeps the provider, and injectMembers
 * then reads one value per service instance and assigns it. This must happen before the service
 * uses dbRepository.
 */
package com.talsatec.b2b.di.service.offline_db.offline_services;

import com.talsatec.b2b.di.service.offline_db.ConteDataBaseInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineDownloadForegroundService_MembersInjector
    implements MembersInjector<OfflineDownloadForegroundService> {
  private final Provider<ConteDataBaseInteractor> dbRepositoryProvider;

  public OfflineDownloadForegroundService_MembersInjector(
      Provider<ConteDataBaseInteractor> dbRepositoryProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  public static MembersInjector<OfflineDownloadForegroundService> create(
      Provider<ConteDataBaseInteractor> dbRepositoryProvider) {
    return new OfflineDownloadForegroundService_MembersInjector(dbRepositoryProvider);
  }

  @Override
  public void injectMembers(OfflineDownloadForegroundService instance) {
    // The provider is read at injection time, not when the injector is built.
    injectDbRepository(instance, dbRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible from this package.
   */
  public static void injectDbRepository(OfflineDownloadForegroundService instance,
      ConteDataBaseInteractor dbRepository) {
    instance.dbRepository = dbRepository;
  }
}
