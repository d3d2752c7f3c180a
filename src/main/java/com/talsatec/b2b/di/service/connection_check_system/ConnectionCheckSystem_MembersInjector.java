/*
 * Fills the interactor, prefsService and context fields of an existing ConnectionCheckSystem
 * object with values from three providers. injectMembers fetches each value and writes it straight
 * into the field, in the order interactor, preferences, context. The static inject methods let a
 * caller set a single field alone. Because the fields are assigned from outside, the object holds
 * none of these values until injectMembers, or the matching static methods, have run on it.
 */
package com.talsatec.b2b.di.service.connection_check_system;

import android.content.Context;

import com.talsatec.b2b.di.service.prefs.PrefsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionCheckSystem_MembersInjector implements MembersInjector<ConnectionCheckSystem> {
  private final Provider<ConnectionCheckInteractor> interactorProvider;

  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<Context> contextProvider;

  public ConnectionCheckSystem_MembersInjector(
      Provider<ConnectionCheckInteractor> interactorProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<Context> contextProvider) {
    this.interactorProvider = interactorProvider;
    this.prefsServiceProvider = prefsServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ConnectionCheckSystem> create(
      Provider<ConnectionCheckInteractor> interactorProvider,
      Provider<PrefsService> prefsServiceProvider, Provider<Context> contextProvider) {
    return new ConnectionCheckSystem_MembersInjector(interactorProvider, prefsServiceProvider, contextProvider);
  }

  @Override
  public void injectMembers(ConnectionCheckSystem instance) {
    // Each call pulls values from the providers again. Injecting the same instance twice can
    // therefore replace its fields with new objects when those providers are unscoped.
    injectInteractor(instance, interactorProvider.get());
    injectPrefsService(instance, prefsServiceProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectInteractor(ConnectionCheckSystem instance,
      ConnectionCheckInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectPrefsService(ConnectionCheckSystem instance,
      PrefsService prefsService) {
    instance.prefsService = prefsService;
  }

  public static void injectContext(ConnectionCheckSystem instance, Context context) {
    instance.context = context;
  }
}
