/*
 * Completes a BasketPresenter after construction. injectMembers first writes the two BasePresenter
 * fields through that injector's static helpers, then the BasketInteractor. Each Provider is asked
 * for a value on every call, so whether presenters share services depends on those providers. The
 * create factory and the constructor give the same result.
 */
package com.talsatec.b2b.ui.basket.presenter;

import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.basket.interactor.BasketInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketPresenter_MembersInjector implements MembersInjector<BasketPresenter> {
  private final Provider<PrefsService> prefsServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * The only dependency specific to BasketPresenter. The other two providers feed fields declared
   * on BasePresenter.
   */
  private final Provider<BasketInteractor> interactorProvider;

  public BasketPresenter_MembersInjector(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<BasketInteractor> interactorProvider) {
    this.prefsServiceProvider = prefsServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<BasketPresenter> create(
      Provider<PrefsService> prefsServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<BasketInteractor> interactorProvider) {
    return new BasketPresenter_MembersInjector(
        prefsServiceProvider, apiServiceProvider, interactorProvider);
  }

  @Override
  public void injectMembers(BasketPresenter instance) {
    // Base-class fields are written first, then the subclass field. A provider that throws partway
    // leaves the later fields unwritten.
    BasePresenter_MembersInjector.injectPrefsService(instance, prefsServiceProvider.get());
    BasePresenter_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  /**
   * Public static setter that assigns interactor directly, so the field must be reachable from
   * this package. A null argument is stored as is.
   */
  public static void injectInteractor(BasketPresenter instance, BasketInteractor interactor) {
    instance.interactor = interactor;
  }
}
