/*
 * Injects a MoreOptionPresenter's five dependencies into an instance that already exists.
 * injectMembers pulls one value from each provider. The preferences and API service go to the base
 * class through BasePresenter_MembersInjector. The interactor, user service and Android Context
 * are written to the presenter's own fields. The presenter keeps whatever Context the provider
 * returns, so the Context binding decides which Context it holds.
 */
package com.talsatec.b2b.ui.more.presenter;

import android.content.Context;

import com.talsatec.b2b.di.service.UserService;
import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.more.interactor.MoreOptionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreOptionPresenter_MembersInjector
    implements MembersInjector<MoreOptionPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MoreOptionInteractor> interactorProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<Context> contextProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until injectMembers runs.
   */
  public MoreOptionPresenter_MembersInjector(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<MoreOptionInteractor> interactorProvider,
      Provider<UserService> userServiceProvider, Provider<Context> contextProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
    this.userServiceProvider = userServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MoreOptionPresenter> create(
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<MoreOptionInteractor> interactorProvider, Provider<UserService> userServiceProvider,
      Provider<Context> contextProvider) {
    return new MoreOptionPresenter_MembersInjector(prefsServiceProvider, apiServiceProvider,
        interactorProvider, userServiceProvider, contextProvider);
  }

  /**
   * Each call reads all five providers again in a fixed order. A get that throws leaves the later
   * fields unset, and null results are stored as they are.
   */
  @Override
  public void injectMembers(MoreOptionPresenter instance) {
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectInteractor(MoreOptionPresenter instance,
      MoreOptionInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectUserService(MoreOptionPresenter instance, UserService userService) {
    instance.userService = userService;
  }

  /**
   * The field is set by direct assignment, so context must not be private in MoreOptionPresenter.
   */
  public static void injectContext(MoreOptionPresenter instance, Context context) {
    instance.context = context;
  }
}
