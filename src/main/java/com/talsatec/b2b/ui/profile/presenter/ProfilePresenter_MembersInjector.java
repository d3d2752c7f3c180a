/*
 * Assigns the injectable fields of an already constructed ProfilePresenter. Its providers are
 * fixed when it is built and read once on each injectMembers call. PrefsService and ApiService go
 * into the base presenter's fields through BasePresenter_MembersInjector. The ProfileService,
 * UserService and ProfileInteractor fields are set by this class's static setters as direct writes
 * to package-visible fields.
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

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<ProfileInteractor> interactorProvider;

  /**
   * Unlike FilterPresenter_MembersInjector, this takes ProfileService and UserService before the
   * ProfileInteractor. Callers must follow this class's own positional order; the two orders are
   * not interchangeable.
   */
  public ProfilePresenter_MembersInjector(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<ProfileService> profileServiceProvider,
      Provider<UserService> userServiceProvider, Provider<ProfileInteractor> interactorProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<ProfileService> profileServiceProvider, Provider<UserService> userServiceProvider,
      Provider<ProfileInteractor> interactorProvider) {
    return new ProfilePresenter_MembersInjector(prefsServiceProvider, apiServiceProvider,
        profileServiceProvider, userServiceProvider, interactorProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // The services are injected before the interactor here, while FilterPresenter gets its
    // interactor first. Both orders leave every field set once injectMembers returns.
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectProfileService(ProfilePresenter instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectUserService(ProfilePresenter instance, UserService userService) {
    instance.userService = userService;
  }

  /**
   * The field is written directly, so renaming or privatizing interactor in ProfilePresenter
   * breaks this line at compile time.
   */
  public static void injectInteractor(ProfilePresenter instance, ProfileInteractor interactor) {
    instance.interactor = interactor;
  }
}
