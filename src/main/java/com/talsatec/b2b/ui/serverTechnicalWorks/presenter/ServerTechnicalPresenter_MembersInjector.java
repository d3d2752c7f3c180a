/*
 * Assigns the injectable fields of an already constructed ServerTechnicalPresenter. Three
 * providers are held from construction and read once per injectMembers call. PrefsService and
 * ApiService go into the base presenter's fields through BasePresenter_MembersInjector. Then the
 * ServerTechnicalInteractor goes in through the static injectInteractor, which writes a
 * package-visible field directly.
 */
package com.talsatec.b2b.ui.serverTechnicalWorks.presenter;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.serverTechnicalWorks.interactor.ServerTechnicalInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerTechnicalPresenter_MembersInjector
    implements MembersInjector<ServerTechnicalPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ServerTechnicalInteractor> interactorProvider;

  public ServerTechnicalPresenter_MembersInjector(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ServerTechnicalInteractor> interactorProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<ServerTechnicalPresenter> create(
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<ServerTechnicalInteractor> interactorProvider) {
    return new ServerTechnicalPresenter_MembersInjector(prefsServiceProvider, apiServiceProvider,
        interactorProvider);
  }

  @Override
  public void injectMembers(ServerTechnicalPresenter instance) {
    // Base fields are set first, then the subclass's interactor. Each field is assigned once per
    // call.
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(ServerTechnicalPresenter instance,
      ServerTechnicalInteractor interactor) {
    // A direct write: interactor must stay visible within this package for this line to compile.
    instance.interactor = interactor;
  }
}
