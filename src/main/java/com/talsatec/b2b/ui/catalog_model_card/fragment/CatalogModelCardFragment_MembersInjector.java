/*
 * Sets the pref field of a CatalogModelCardFragment from a Provider of PrefsService, calling get()
 * once per injectMembers. There is no base-class step, so this single field is all it writes.
 */
package com.talsatec.b2b.ui.catalog_model_card.fragment;

import com.talsatec.b2b.di.service.prefs.PrefsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogModelCardFragment_MembersInjector
    implements MembersInjector<CatalogModelCardFragment> {
  private final Provider<PrefsService> prefProvider;

  public CatalogModelCardFragment_MembersInjector(Provider<PrefsService> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<CatalogModelCardFragment> create(
      Provider<PrefsService> prefProvider) {
    return new CatalogModelCardFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(CatalogModelCardFragment instance) {
    injectPref(instance, prefProvider.get());
  }

  /**
   * Direct assignment with no check, so pref must be reachable from this package.
   */
  public static void injectPref(CatalogModelCardFragment instance, PrefsService pref) {
    instance.pref = pref;
  }
}
