/*
 * Sets the prefsService field of an existing DeepLinksActivity. injectMembers takes the value from
 * the Provider kept since construction, while the static injectPrefsService takes a given value.
 */
package com.talsatec.b2b.ui.deepLinks.activity;

import com.talsatec.b2b.di.service.prefs.PrefsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinksActivity_MembersInjector implements MembersInjector<DeepLinksActivity> {
  private final Provider<PrefsService> prefsServiceProvider;

  public DeepLinksActivity_MembersInjector(Provider<PrefsService> prefsServiceProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
  }

  public static MembersInjector<DeepLinksActivity> create(
      Provider<PrefsService> prefsServiceProvider) {
    return new DeepLinksActivity_MembersInjector(prefsServiceProvider);
  }

  @Override
  public void injectMembers(DeepLinksActivity instance) {
    // Fetched again on each injection. The field is assigned from this class, so it must be
    // reachable from this package and cannot be private.
    instance.prefsService = prefsServiceProvider.get();
  }

  public static void injectPrefsService(DeepLinksActivity instance,
      PrefsService prefsService) {
    instance.prefsService = prefsService;
  }
}
