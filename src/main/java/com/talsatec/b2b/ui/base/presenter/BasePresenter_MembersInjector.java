/*
 * Sets the prefsService and apiService fields of a BasePresenter after it has been constructed,
 * pulling one value from each Provider per injectMembers call. The two static setters are also
 * called by the presenter-specific injectors, such as the basket one, so every subclass gets its
 * base fields through the same assignments.
 */
package com.talsatec.b2b.ui.base.presenter;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.view.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<View extends BaseView>
    implements MembersInjector<BasePresenter<View>> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  public BasePresenter_MembersInjector(
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static <View extends BaseView> MembersInjector<BasePresenter<View>> create(
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider) {
    return new BasePresenter_MembersInjector<View>(prefsServiceProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(BasePresenter<View> instance) {
    // Prefs comes before API, and each get() runs once per call. If the API provider throws,
    // prefsService has already been written and apiService stays as it was.
    injectPrefsService(instance, prefsServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Public and static so other injectors can set this field on a subclass instance without
   * building this injector. The View type parameter only keeps the generic signature consistent.
   */
  public static <View extends BaseView> void injectPrefsService(
      BasePresenter<View> instance, PrefsService prefsService) {
    instance.prefsService = prefsService;
  }

  /**
   * Same direct write as injectPrefsService, with no check on the value passed in.
   */
  public static <View extends BaseView> void injectApiService(
      BasePresenter<View> instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
