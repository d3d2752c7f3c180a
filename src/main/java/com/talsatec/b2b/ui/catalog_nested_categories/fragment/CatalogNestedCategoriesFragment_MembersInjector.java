/*
 * Sets the pref field of an existing CatalogNestedCategoriesFragment. injectMembers takes the
 * value from the Provider kept since construction, while the static injectPref takes a
 * PrefsService the caller supplies.
 */
package com.talsatec.b2b.ui.catalog_nested_categories.fragment;

import com.talsatec.b2b.di.service.prefs.PrefsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogNestedCategoriesFragment_MembersInjector implements MembersInjector<CatalogNestedCategoriesFragment> {
  private final Provider<PrefsService> prefProvider;

  public CatalogNestedCategoriesFragment_MembersInjector(Provider<PrefsService> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<CatalogNestedCategoriesFragment> create(
      Provider<PrefsService> prefProvider) {
    return new CatalogNestedCategoriesFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(CatalogNestedCategoriesFragment instance) {
    // get() runs on every injection, so the field holds whatever the provider returns at that
    // call.
    instance.pref = prefProvider.get();
  }

  public static void injectPref(
      CatalogNestedCategoriesFragment instance, PrefsService pref) {
    instance.pref = pref;
  }
}
