/*
 * Fills the two injected fields of an AlarmReceiver for Dagger: the connection check and the
 * preferences service. injectMembers asks each Provider for a value at that moment and writes it
 * straight into the receiver's fields. Those fields therefore hold nothing until this runs, and
 * the receiver must not use them before then.
 */
package com.talsatec.b2b.di.service.offline_db.offline_services;

import com.talsatec.b2b.di.service.connection_check_system.ConnectionCheckSystem;
import com.talsatec.b2b.di.service.prefs.PrefsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  private final Provider<ConnectionCheckSystem> connectionCheckSystemProvider;

  private final Provider<PrefsService> prefsProvider;

  public AlarmReceiver_MembersInjector(
      Provider<ConnectionCheckSystem> connectionCheckSystemProvider,
      Provider<PrefsService> prefsProvider) {
    this.connectionCheckSystemProvider = connectionCheckSystemProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<AlarmReceiver> create(
      Provider<ConnectionCheckSystem> connectionCheckSystemProvider,
      Provider<PrefsService> prefsProvider) {
    return new AlarmReceiver_MembersInjector(connectionCheckSystemProvider, prefsProvider);
  }

  /**
   * Runs once per receiver instance, and each call pulls values from the providers again. Whether
   * receivers share an instance depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(AlarmReceiver instance) {
    injectConnectionCheckSystem(instance, connectionCheckSystemProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * This setter is static so that a value can be set directly without building an injector, for
   * example in a test.
   */
  public static void injectConnectionCheckSystem(AlarmReceiver instance,
      ConnectionCheckSystem connectionCheckSystem) {
    instance.connectionCheckSystem = connectionCheckSystem;
  }

  /**
   * Assigns the field directly, so prefs must be visible from this package.
   */
  public static void injectPrefs(AlarmReceiver instance, PrefsService prefs) {
    instance.prefs = prefs;
  }
}
