/*
 * Assigns five injectable fields of an already constructed FilterPresenter, in this order:
 * PrefsService and ApiService, then a ProfileInteractor, a ProfileService and a UserService. The
 * two base-presenter fields go through BasePresenter_MembersInjector. The other three go through
 * this class's static setters, which write package-visible fields directly. Providers are held
 * from construction and read once per injectMembers call.
 */
package com.talsatec.b2b.ui.profile.presenter;

import com.talsatec.b2b.di.service.UserService;
import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.di.service.scope_services.ProfileService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.profile.interactor.ProfileInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterPresenter_MembersInjector implements MembersInjector<FilterPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ProfileInteractor> interactorProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Arguments are positional and all share the Provider type, so a swapped pair of different types
   * fails to compile. FilterPresenter takes the interactor third; ProfilePresenter_MembersInjector
   * takes it last.
   */
  public FilterPresenter_MembersInjector(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<ProfileInteractor> interactorProvider,
      Provider<ProfileService> profileServiceProvider, Provider<UserService> userServiceProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<FilterPresenter> create(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<ProfileInteractor> interactorProvider,
      Provider<ProfileService> profileServiceProvider, Provider<UserService> userServiceProvider) {
    return new FilterPresenter_MembersInjector(prefsServiceProvider, apiServiceProvider,
        interactorProvider, profileServiceProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(FilterPresenter instance) {
    // The order runs from base-class fields to subclass fields. The interactor is set before the
    // two services, so no field write here relies on another having been set.
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * The interactor injected here is a ProfileInteractor, shared in type with ProfilePresenter. The
   * target field must accept that type and be non-private.
   */
  public static void injectInteractor(FilterPresenter instance, ProfileInteractor interactor) {
    instance.interactor = interactor;
  }

  /**
   * Each static setter can be called on its own to replace a single field without touching the
   * others.
   */
  public static void injectProfileService(FilterPresenter instance, ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectUserService(FilterPresenter instance, UserService userService) {
    instance.userService = userService;
  }
}
