/*
 * Sets the prefsService field of an existing HomeFragment. injectMembers takes the value from the
 * Provider stored at construction, while the static injectPrefsService takes a supplied
 * PrefsService.
 */
package com.talsatec.b2b.ui.home.fragment;

import com.talsatec.b2b.di.service.prefs.PrefsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<PrefsService> prefsServiceProvider;

  public HomeFragment_MembersInjector(Provider<PrefsService> prefsServiceProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<PrefsService> prefsServiceProvider) {
    return new HomeFragment_MembersInjector(prefsServiceProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // There is no null check, so whatever get() returns replaces the current field value.
    instance.prefsService = prefsServiceProvider.get();
  }

  public static void injectPrefsService(HomeFragment instance,
      PrefsService prefsService) {
    instance.prefsService = prefsService;
  }
}
