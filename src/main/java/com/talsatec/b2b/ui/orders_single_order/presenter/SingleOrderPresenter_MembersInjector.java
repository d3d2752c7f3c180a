/*
 * Assigns the injectable fields of an already constructed SingleOrderPresenter from three
 * providers captured at construction. Use create or the constructor to build it; they are
 * equivalent. injectMembers fills the two fields the base presenter declares through
 * BasePresenter_MembersInjector, then sets interactor. The static injectInteractor can also set
 * interactor alone on any instance.
 */
package com.talsatec.b2b.ui.orders_single_order.presenter;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.orders_single_order.interactor.SingleOrderInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleOrderPresenter_MembersInjector
    implements MembersInjector<SingleOrderPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SingleOrderInteractor> interactorProvider;

  public SingleOrderPresenter_MembersInjector(Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<SingleOrderInteractor> interactorProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<SingleOrderPresenter> create(
      Provider<PrefsService> prefsServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<SingleOrderInteractor> interactorProvider) {
    return new SingleOrderPresenter_MembersInjector(prefsServiceProvider, apiServiceProvider,
        interactorProvider);
  }

  @Override
  public void injectMembers(SingleOrderPresenter instance) {
    // Base-class fields go in before the subclass's own field. Each get() asks its provider anew,
    // so whether instances are shared depends on the provider.
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(SingleOrderPresenter instance,
      SingleOrderInteractor interactor) {
    // This is a direct field write, so interactor must stay non-private in SingleOrderPresenter,
    // which shares this package.
    instance.interactor = interactor;
  }
}
