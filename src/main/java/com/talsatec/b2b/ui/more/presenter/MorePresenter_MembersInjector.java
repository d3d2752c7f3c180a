/*
 * Sets up a MorePresenter after construction from five providers. One injectMembers call fetches a
 * value from every provider and assigns it. PrefsService and ApiService go through the base-class
 * helper BasePresenter_MembersInjector, then MoreInteractor, UserService and Context go straight
 * into the presenter's fields. The static inject methods each write one field and can be called
 * without an injector instance.
 */
package com.talsatec.b2b.ui.more.presenter;

import android.content.Context;

import com.talsatec.b2b.di.service.UserService;
import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.more.interactor.MoreInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MorePresenter_MembersInjector implements MembersInjector<MorePresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MoreInteractor> interactorProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<Context> contextProvider;

  public MorePresenter_MembersInjector(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<MoreInteractor> interactorProvider,
      Provider<UserService> userServiceProvider, Provider<Context> contextProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
    this.userServiceProvider = userServiceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Same as calling the constructor, but typed as MembersInjector so callers depend only on the
   * interface.
   */
  public static MembersInjector<MorePresenter> create(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<MoreInteractor> interactorProvider,
      Provider<UserService> userServiceProvider, Provider<Context> contextProvider) {
    return new MorePresenter_MembersInjector(prefsServiceProvider, apiServiceProvider,
        interactorProvider, userServiceProvider, contextProvider);
  }

  @Override
  public void injectMembers(MorePresenter instance) {
    // Base class first, then subclass fields. Providers are asked again on each call, so the scope
    // of each binding decides whether objects are shared.
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Direct assignment, so interactor must be visible from this package.
   */
  public static void injectInteractor(MorePresenter instance, MoreInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectUserService(MorePresenter instance, UserService userService) {
    instance.userService = userService;
  }

  /**
   * Stores whatever Context it is given, with no null check.
   */
  public static void injectContext(MorePresenter instance, Context context) {
    instance.context = context;
  }
}
