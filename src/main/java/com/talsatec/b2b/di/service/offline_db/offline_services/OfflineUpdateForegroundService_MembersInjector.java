/*
 * Supplies an OfflineUpdateForegroundService with the ConteDataBaseInteractor it keeps in
 * dbRepository. The injector holds a Provider from construction or create, and on injectMembers
 * takes one value from it and assigns it to the field. The service must be injected before it
 * reads dbRepository, because the field holds nothing until then.
 */
package com.talsatec.b2b.di.service.offline_db.offline_services;

import com.talsatec.b2b.di.service.offline_db.ConteDataBaseInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineUpdateForegroundService_MembersInjector
    implements MembersInjector<OfflineUpdateForegroundService> {
  private final Provider<ConteDataBaseInteractor> dbRepositoryProvider;

  public OfflineUpdateForegroundService_MembersInjector(
      Provider<ConteDataBaseInteractor> dbRepositoryProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  public static MembersInjector<OfflineUpdateForegroundService> create(
      Provider<ConteDataBaseInteractor> dbRepositoryProvider) {
    return new OfflineUpdateForegroundService_MembersInjector(dbRepositoryProvider);
  }

  @Override
  public void injectMembers(OfflineUpdateForegroundService instance) {
    // The provider is asked for a value at this point, so each injected service gets whatever the
    // provider returns at that moment.
    injectDbRepository(instance, dbRepositoryProvider.get());
  }

  /**
   * Sets the field directly, so dbRepository must be visible from this package.
   */
  public static void injectDbRepository(OfflineUpdateForegroundService instance,
      ConteDataBaseInteractor dbRepository) {
    instance.dbRepository = dbRepository;
  }
}
