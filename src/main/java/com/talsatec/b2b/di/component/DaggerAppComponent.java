/*
 * Builds and holds the application's dependency graph. A Builder collects nine modules, and the
 * component wraps each module's provider method in a DoubleCheck provider, so each app-wide
 * service is created on its first request and reused afterwards. Inject methods copy those shared
 * instances into the application, activities, fragments, push services and an alarm receiver.
 * Screen methods create inner subcomponents that build repositories and interactors on top of the
 * shared api, database, prefs and user providers and then fill presenter fields. Callers must go
 * through builder() and build(), which set up every provider before any inject or get can run.
 */
package com.talsatec.b2b.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.talsatec.b2b.BaseApplication;
import com.talsatec.b2b.BaseApplication_MembersInjector;
import com.talsatec.b2b.FirebaseService;
import com.talsatec.b2b.FirebaseService_MembersInjector;
import com.talsatec.b2b.HmsService;
import com.talsatec.b2b.HmsService_MembersInjector;
import com.talsatec.b2b.di.component.subs.AuthNewPasswordSubComponent;
import com.talsatec.b2b.di.component.subs.AuthSubComponent;
import com.talsatec.b2b.di.component.subs.BasketOrderingSubComponent;
import com.talsatec.b2b.di.component.subs.BasketSubComponent;
import com.talsatec.b2b.di.component.subs.BrandsSubComponent;
import com.talsatec.b2b.di.component.subs.CatalogModelCardSubComponent;
import com.talsatec.b2b.di.component.subs.CatalogModelsSubComponent;
import com.talsatec.b2b.di.component.subs.CatalogSubComponent;
import com.talsatec.b2b.di.component.subs.ClientsSubComponent;
import com.talsatec.b2b.di.component.subs.FullScreenPagingFilterSubComponent;
import com.talsatec.b2b.di.component.subs.HomeSubComponent;
import com.talsatec.b2b.di.component.subs.MainSubComponent;
import com.talsatec.b2b.di.component.subs.MoreSubComponent;
import com.talsatec.b2b.di.component.subs.OfflineSubcomponent;
import com.talsatec.b2b.di.component.subs.OrdersSubComponent;
import com.talsatec.b2b.di.component.subs.ProfileSubComponent;
import com.talsatec.b2b.di.component.subs.RegistrationSubComponent;
import com.talsatec.b2b.di.component.subs.ScannerSubComponent;
import com.talsatec.b2b.di.component.subs.ServerTechnicalWorkSubComponent;
import com.talsatec.b2b.di.component.subs.SingleOrderSubComponent;
import com.talsatec.b2b.di.module.ApiModule;
import com.talsatec.b2b.di.module.ApiModule_ProvidesApiServiceFactory;
import com.talsatec.b2b.di.module.CodeConfirmModule;
import com.talsatec.b2b.di.module.CodeConfirmModule_ProvideCodeConfirmHolderFactory;
import com.talsatec.b2b.di.module.ConnectionCheckSystemModule;
import com.talsatec.b2b.di.module.ConnectionCheckSystemModule_ProvidesConnectionCheckSystemFactory;
import com.talsatec.b2b.di.module.ContextModule;
import com.talsatec.b2b.di.module.ContextModule_ProvideContextFactory;
import com.talsatec.b2b.di.module.LocalNavigationModule;
import com.talsatec.b2b.di.module.LocalNavigationModule_ProvideLocalNavigationHolderFactory;
import com.talsatec.b2b.di.module.OfflineProgressManagerModule;
import com.talsatec.b2b.di.module.OfflineProgressManagerModule_ProvideDownloadStateManagerFactory;
import com.talsatec.b2b.di.module.OfflineProgressManagerModule_ProvideUninstallStateManagerFactory;
import com.talsatec.b2b.di.module.PrefsServiceModule;
import com.talsatec.b2b.di.module.PrefsServiceModule_ProvidePrefsServiceFactory;
import com.talsatec.b2b.di.module.RoomModule;
import com.talsatec.b2b.di.module.RoomModule_ProvideDataBaseFactory;
import com.talsatec.b2b.di.module.UserServiceModule;
import com.talsatec.b2b.di.module.UserServiceModule_ProvideUserServiceFactory;
import com.talsatec.b2b.di.module.ca.AuthModule;
import com.talsatec.b2b.di.module.ca.AuthModule_ProvideDbRepositoryFactory;
import com.talsatec.b2b.di.module.ca.AuthModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.AuthModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.AuthNewPasswordModule;
import com.talsatec.b2b.di.module.ca.AuthNewPasswordModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.AuthNewPasswordModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.BasketModule;
import com.talsatec.b2b.di.module.ca.BasketModule_ProvideDbRepositoryFactory;
import com.talsatec.b2b.di.module.ca.BasketModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.BasketModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.BasketOrderingModule;
import com.talsatec.b2b.di.module.ca.BasketOrderingModule_ProvideDbRepositoryFactory;
import com.talsatec.b2b.di.module.ca.BasketOrderingModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.BasketOrderingModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.BrandsModule;
import com.talsatec.b2b.di.module.ca.BrandsModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.BrandsModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.CatalogModelCardModule;
import com.talsatec.b2b.di.module.ca.CatalogModelCardModule_ProvideDbRepositoryFactory;
import com.talsatec.b2b.di.module.ca.CatalogModelCardModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.CatalogModelCardModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.CatalogModelsModule;
import com.talsatec.b2b.di.module.ca.CatalogModelsModule_ProvideDBRepositoryFactory;
import com.talsatec.b2b.di.module.ca.CatalogModelsModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.CatalogModelsModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.CatalogModule;
import com.talsatec.b2b.di.module.ca.CatalogModule_ProvideDbRepositoryFactory;
import com.talsatec.b2b.di.module.ca.CatalogModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.CatalogModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.ClientsModule;
import com.talsatec.b2b.di.module.ca.ClientsModule_ProvideDbRepositoryFactory;
import com.talsatec.b2b.di.module.ca.ClientsModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.ClientsModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.FullScreenPagingFilterModule;
import com.talsatec.b2b.di.module.ca.FullScreenPagingFilterModule_ProvideDbRepositoryFactory;
import com.talsatec.b2b.di.module.ca.FullScreenPagingFilterModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.FullScreenPagingFilterModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.HomeModule;
import com.talsatec.b2b.di.module.ca.HomeModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.HomeModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.MainModule;
import com.talsatec.b2b.di.module.ca.MainModule_ProvideConnectionCheckInteractorFactory;
import com.talsatec.b2b.di.module.ca.MainModule_ProvideDbRepositoryFactory;
import com.talsatec.b2b.di.module.ca.MainModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.MainModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.MoreModule;
import com.talsatec.b2b.di.module.ca.MoreModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.MoreModule_ProvideMoreInteractorFactory;
import com.talsatec.b2b.di.module.ca.MoreModule_ProvideMoreRepositoryFactory;
import com.talsatec.b2b.di.module.ca.MoreModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.OfflineWorkManagerModule;
import com.talsatec.b2b.di.module.ca.OfflineWorkManagerModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.OrdersModule;
import com.talsatec.b2b.di.module.ca.OrdersModule_ProvideDbRepositoryFactory;
import com.talsatec.b2b.di.module.ca.OrdersModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.OrdersModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.ProfileModule;
import com.talsatec.b2b.di.module.ca.ProfileModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.ProfileModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.ProfileModule_ProvideServiceFactory;
import com.talsatec.b2b.di.module.ca.RegistrationModule;
import com.talsatec.b2b.di.module.ca.RegistrationModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.RegistrationModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.ScannerModule;
import com.talsatec.b2b.di.module.ca.ScannerModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.ScannerModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.ServerTechnicalWorkModule;
import com.talsatec.b2b.di.module.ca.ServerTechnicalWorkModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.ServerTechnicalWorkModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.module.ca.SingleOrderModule;
import com.talsatec.b2b.di.module.ca.SingleOrderModule_ProvideDbRepositoryFactory;
import com.talsatec.b2b.di.module.ca.SingleOrderModule_ProvideInteractorFactory;
import com.talsatec.b2b.di.module.ca.SingleOrderModule_ProvideRepositoryFactory;
import com.talsatec.b2b.di.service.UserService;
import com.talsatec.b2b.di.service.api.ApiService;
import com.talsatec.b2b.di.service.connection_check_system.ConnectionCheckInteractor;
import com.talsatec.b2b.di.service.connection_check_system.ConnectionCheckSystem;
import com.talsatec.b2b.di.service.connection_check_system.ConnectionCheckSystem_MembersInjector;
import com.talsatec.b2b.di.service.offline_db.ConteDataBaseInteractor;
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService;
import com.talsatec.b2b.di.service.offline_db.offline_services.AlarmReceiver;
import com.talsatec.b2b.di.service.offline_db.offline_services.AlarmReceiver_MembersInjector;
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineDownloadForegroundService;
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineDownloadForegroundService_MembersInjector;
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUninstallForegroundService;
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUninstallForegroundService_MembersInjector;
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUpdateForegroundService;
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUpdateForegroundService_MembersInjector;
import com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers.DownloadStateManager;
import com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers.UninstallStateManager;
import com.talsatec.b2b.di.service.prefs.PrefsService;
import com.talsatec.b2b.di.service.scope_services.ProfileService;
import com.talsatec.b2b.ui.auth.activity.AuthActivity;
import com.talsatec.b2b.ui.auth.fragment.AuthNewPasswordFragment;
import com.talsatec.b2b.ui.auth.fragment.AuthRegisterFragment;
import com.talsatec.b2b.ui.auth.interactor.AuthInteractor;
import com.talsatec.b2b.ui.auth.interactor.AuthNewPasswordInteractor;
import com.talsatec.b2b.ui.auth.interactor.RegisterInteractor;
import com.talsatec.b2b.ui.auth.presenter.AuthNewPasswordPresenter;
import com.talsatec.b2b.ui.auth.presenter.AuthNewPasswordPresenter_MembersInjector;
import com.talsatec.b2b.ui.auth.presenter.AuthPresenter;
import com.talsatec.b2b.ui.auth.presenter.AuthPresenter_MembersInjector;
import com.talsatec.b2b.ui.auth.presenter.RegistrationPresenter;
import com.talsatec.b2b.ui.auth.presenter.RegistrationPresenter_MembersInjector;
import com.talsatec.b2b.ui.auth.repository.AuthDbRepository;
import com.talsatec.b2b.ui.auth.repository.AuthNewPasswordRepository;
import com.talsatec.b2b.ui.auth.repository.AuthRepository;
import com.talsatec.b2b.ui.auth.repository.RegistrationRepository;
import com.talsatec.b2b.ui.base.fragment.TabContainerFragment;
import com.talsatec.b2b.ui.base.fragment.TabContainerFragment_MembersInjector;
import com.talsatec.b2b.ui.base.presenter.BasePresenter_MembersInjector;
import com.talsatec.b2b.ui.basket.fragment.BasketFragment;
import com.talsatec.b2b.ui.basket.interactor.BasketInteractor;
import com.talsatec.b2b.ui.basket.presenter.BasketPresenter;
import com.talsatec.b2b.ui.basket.presenter.BasketPresenter_MembersInjector;
import com.talsatec.b2b.ui.basket.repository.BasketDbRepository;
import com.talsatec.b2b.ui.basket.repository.BasketRepository;
import com.talsatec.b2b.ui.basket_ordering.fragment.BasketOrderingFragment;
import com.talsatec.b2b.ui.basket_ordering.interactor.BasketOrderingInteractor;
import com.talsatec.b2b.ui.basket_ordering.presenter.BasketOrderingPresenter;
import com.talsatec.b2b.ui.basket_ordering.presenter.BasketOrderingPresenter_MembersInjector;
import com.talsatec.b2b.ui.basket_ordering.repository.BasketOrderingDbRepository;
import com.talsatec.b2b.ui.basket_ordering.repository.BasketOrderingRepository;
import com.talsatec.b2b.ui.brands.fragment.BrandsFragment;
import com.talsatec.b2b.ui.brands.interactor.BrandsInteractor;
import com.talsatec.b2b.ui.brands.presenter.BrandsPresenter;
import com.talsatec.b2b.ui.brands.presenter.BrandsPresenter_MembersInjector;
import com.talsatec.b2b.ui.brands.repository.BrandsRepository;
import com.talsatec.b2b.ui.catalog.fragment.CatalogFragment;
import com.talsatec.b2b.ui.catalog.interactor.CatalogInteractor;
import com.talsatec.b2b.ui.catalog.presenter.CatalogPresenter;
import com.talsatec.b2b.ui.catalog.presenter.CatalogPresenter_MembersInjector;
import com.talsatec.b2b.ui.catalog.repository.CatalogDBRepository;
import com.talsatec.b2b.ui.catalog.repository.CatalogRepository;
import com.talsatec.b2b.ui.catalog_model_card.fragment.CatalogModelCardFragment;
import com.talsatec.b2b.ui.catalog_model_card.fragment.CatalogModelCardFragment_MembersInjector;
import com.talsatec.b2b.ui.catalog_model_card.interactor.CatalogModelCardInteractor;
import com.talsatec.b2b.ui.catalog_model_card.presenter.CatalogModelCardPresenter;
import com.talsatec.b2b.ui.catalog_model_card.presenter.CatalogModelCardPresenter_MembersInjector;
import com.talsatec.b2b.ui.catalog_model_card.repository.CatalogModelCardDbRepository;
import com.talsatec.b2b.ui.catalog_model_card.repository.CatalogModelCardRepository;
import com.talsatec.b2b.ui.catalog_models.fragment.CatalogModelsFilterFragment;
import com.talsatec.b2b.ui.catalog_models.fragment.CatalogModelsFragment;
import com.talsatec.b2b.ui.catalog_models.interactor.CatalogModelsInteractor;
import com.talsatec.b2b.ui.catalog_models.presenter.CatalogModelsFilterPresenter;
import com.talsatec.b2b.ui.catalog_models.presenter.CatalogModelsFilterPresenter_MembersInjector;
import com.talsatec.b2b.ui.catalog_models.presenter.CatalogModelsPresenter;
import com.talsatec.b2b.ui.catalog_models.presenter.CatalogModelsPresenter_MembersInjector;
import com.talsatec.b2b.ui.catalog_models.repository.CatalogModelsDBRepository;
import com.talsatec.b2b.ui.catalog_models.repository.CatalogModelsRepository;
import com.talsatec.b2b.ui.catalog_nested_categories.fragment.CatalogNestedCategoriesFragment;
import com.talsatec.b2b.ui.catalog_nested_categories.fragment.CatalogNestedCategoriesFragment_MembersInjector;
import com.talsatec.b2b.ui.clients.fragment.ClientsFragment;
import com.talsatec.b2b.ui.clients.interactor.ClientsInteractor;
import com.talsatec.b2b.ui.clients.presenter.ClientsPresenter;
import com.talsatec.b2b.ui.clients.presenter.ClientsPresenter_MembersInjector;
import com.talsatec.b2b.ui.clients.repository.ClientBdRepository;
import com.talsatec.b2b.ui.clients.repository.ClientsRepository;
import com.talsatec.b2b.ui.clients_add_client.fragment.AddClientFragment;
import com.talsatec.b2b.ui.clients_add_client.presenter.AddClientPresenter;
import com.talsatec.b2b.ui.clients_add_client.presenter.AddClientPresenter_MembersInjector;
import com.talsatec.b2b.ui.common.interactor.FullScreenPagingFilterInteractor;
import com.talsatec.b2b.ui.common.repository.FullScreenPagingFilterDbRepository;
import com.talsatec.b2b.ui.common.repository.FullScreenPagingFilterRepository;
import com.talsatec.b2b.ui.deepLinks.activity.DeepLinksActivity;
import com.talsatec.b2b.ui.deepLinks.activity.DeepLinksActivity_MembersInjector;
import com.talsatec.b2b.ui.home.fragment.HomeFragment;
import com.talsatec.b2b.ui.home.fragment.HomeFragment_MembersInjector;
import com.talsatec.b2b.ui.home.interactor.HomeInteractor;
import com.talsatec.b2b.ui.home.presenter.HomePresenter;
import com.talsatec.b2b.ui.home.presenter.HomePresenter_MembersInjector;
import com.talsatec.b2b.ui.home.repository.HomeRepository;
import com.talsatec.b2b.ui.main.activity.MainActivity;
import com.talsatec.b2b.ui.main.activity.MainActivity_MembersInjector;
import com.talsatec.b2b.ui.main.interactor.MainInteractor;
import com.talsatec.b2b.ui.main.presenter.MainPresenter;
import com.talsatec.b2b.ui.main.presenter.MainPresenter_MembersInjector;
import com.talsatec.b2b.ui.main.repository.MainDbRepository;
import com.talsatec.b2b.ui.main.repository.MainRepository;
import com.talsatec.b2b.ui.more.fragment.ChangePasswordFragment;
import com.talsatec.b2b.ui.more.fragment.ConfigurationsFragment;
import com.talsatec.b2b.ui.more.fragment.DownloadPriceFragment;
import com.talsatec.b2b.ui.more.fragment.MoreFragment;
import com.talsatec.b2b.ui.more.interactor.MoreInteractor;
import com.talsatec.b2b.ui.more.interactor.MoreOptionInteractor;
import com.talsatec.b2b.ui.more.presenter.MoreOptionPresenter;
import com.talsatec.b2b.ui.more.presenter.MoreOptionPresenter_MembersInjector;
import com.talsatec.b2b.ui.more.presenter.MorePresenter;
import com.talsatec.b2b.ui.more.presenter.MorePresenter_MembersInjector;
import com.talsatec.b2b.ui.more.repository.MoreOptionRepository;
import com.talsatec.b2b.ui.more.repository.MoreRepository;
import com.talsatec.b2b.ui.orders.fragment.FullScreenPagingFilterFragment;
import com.talsatec.b2b.ui.orders.fragment.OrdersFilterFragment;
import com.talsatec.b2b.ui.orders.fragment.OrdersFragment;
import com.talsatec.b2b.ui.orders.interactor.OrdersInteractor;
import com.talsatec.b2b.ui.orders.presenter.FullScreenPagingFilterPresenter;
import com.talsatec.b2b.ui.orders.presenter.FullScreenPagingFilterPresenter_MembersInjector;
import com.talsatec.b2b.ui.orders.presenter.OrdersFilterPresenter;
import com.talsatec.b2b.ui.orders.presenter.OrdersFilterPresenter_MembersInjector;
import com.talsatec.b2b.ui.orders.presenter.OrdersPresenter;
import com.talsatec.b2b.ui.orders.presenter.OrdersPresenter_MembersInjector;
import com.talsatec.b2b.ui.orders.repository.OrderDbRepository;
import com.talsatec.b2b.ui.orders.repository.OrdersRepository;
import com.talsatec.b2b.ui.orders_single_order.fragment.SingleOrderFragment;
import com.talsatec.b2b.ui.orders_single_order.interactor.SingleOrderInteractor;
import com.talsatec.b2b.ui.orders_single_order.presenter.SingleOrderPresenter;
import com.talsatec.b2b.ui.orders_single_order.presenter.SingleOrderPresenter_MembersInjector;
import com.talsatec.b2b.ui.orders_single_order.repository.SingleOrderDbRepository;
import com.talsatec.b2b.ui.orders_single_order.repository.SingleOrderRepository;
import com.talsatec.b2b.ui.profile.fragment.ProfileFragment;
import com.talsatec.b2b.ui.profile.interactor.ProfileInteractor;
import com.talsatec.b2b.ui.profile.presenter.FilterPresenter;
import com.talsatec.b2b.ui.profile.presenter.FilterPresenter_MembersInjector;
import com.talsatec.b2b.ui.profile.presenter.ProfilePresenter;
import com.talsatec.b2b.ui.profile.presenter.ProfilePresenter_MembersInjector;
import com.talsatec.b2b.ui.profile.repository.ProfileRepository;
import com.talsatec.b2b.ui.scanner.fragment.ScannerFragment;
import com.talsatec.b2b.ui.scanner.interactor.ScannerInteractor;
import com.talsatec.b2b.ui.scanner.presenter.ScannerPresenter;
import com.talsatec.b2b.ui.scanner.presenter.ScannerPresenter_MembersInjector;
import com.talsatec.b2b.ui.scanner.repository.ScannerRepository;
import com.talsatec.b2b.ui.serverTechnicalWorks.activity.ServerTechnicalWorksActivity;
import com.talsatec.b2b.ui.serverTechnicalWorks.interactor.ServerTechnicalInteractor;
import com.talsatec.b2b.ui.serverTechnicalWorks.presenter.ServerTechnicalPresenter;
import com.talsatec.b2b.ui.serverTechnicalWorks.presenter.ServerTechnicalPresenter_MembersInjector;
import com.talsatec.b2b.ui.serverTechnicalWorks.repository.ServerTechnicalRepository;
import com.talsatec.b2b.utils.cicerone.LocalCiceroneHolder;
import com.talsatec.b2b.utils.code_confirm.CodeConfirmHolder;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Each app-level provider here is wrapped in DoubleCheck, which memoizes the first value it
 * produces. Every injection and every subcomponent created from one component instance therefore
 * sees the same PrefsService, ApiService, database, user service and holders. A second component
 * built through a new Builder gets its own separate set of instances, because the caches live in
 * these fields.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the Context from ContextModule. The database factory reads this provider, and so do
   * getContext, ConnectionCheckSystem injection, both presenters of the More screen, and the
   * offline interactor.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Cached PrefsService. It is injected into nearly every target and passed as a provider to the
   * api factory, so there is only one PrefsService per component.
   */
  private Provider<PrefsService> providePrefsServiceProvider;

  /**
   * Cached ApiService. It is built from ApiModule plus the prefs provider, so the first get() also
   * forces the PrefsService into existence if nothing has requested it yet.
   */
  private Provider<ApiService> providesApiServiceProvider;

  /**
   * Cached database service, built from RoomModule and the context provider. Repositories in the
   * subcomponents receive either this provider or its value.
   */
  private Provider<ConteDatabaseService> provideDataBaseProvider;

  /**
   * Cached UserService from UserServiceModule. It has no other inputs and is read by several
   * presenters and by the basket-ordering database repository.
   */
  private Provider<UserService> provideUserServiceProvider;

  /**
   * Cached navigation holder. In the shown code, only TabContainerFragment injection reads it.
   */
  private Provider<LocalCiceroneHolder> provideLocalNavigationHolderProvider;

  /**
   * Cached code-confirm holder. In the shown code, only MainActivity injection reads it.
   */
  private Provider<CodeConfirmHolder> provideCodeConfirmHolderProvider;

  /**
   * Cached uninstall state manager. Only the offline subcomponent's interactor factory consumes
   * it.
   */
  private Provider<UninstallStateManager> provideUninstallStateManagerProvider;

  /**
   * Cached download state manager. It comes from the same module instance as the uninstall manager
   * but is held in a separate provider, so the two are separate cached objects.
   */
  private Provider<DownloadStateManager> provideDownloadStateManagerProvider;

  /**
   * Cached ConnectionCheckSystem taken straight from its module. This component never
   * member-injects it. Its interactor, prefs and context fields are only filled when someone
   * passes an instance to the main subcomponent's inject method.
   */
  private Provider<ConnectionCheckSystem> providesConnectionCheckSystemProvider;

  /**
   * Private, so only Builder.build can call it. By then every one of the nine modules is non-null,
   * because each was either set by the caller or replaced by a default instance.
   */
  private DaggerAppComponent(
      ContextModule contextModuleParam,
      RoomModule roomModuleParam,
      ApiModule apiModuleParam,
      PrefsServiceModule prefsServiceModuleParam,
      UserServiceModule userServiceModuleParam,
      LocalNavigationModule localNavigationModuleParam,
      CodeConfirmModule codeConfirmModuleParam,
      OfflineProgressManagerModule offlineProgressManagerModuleParam,
      ConnectionCheckSystemModule connectionCheckSystemModuleParam) {
    // All provider fields are assigned inside this call. By the time the constructor returns and
    // the caller holds the component, no field read by inject or get is still null.
    initialize(
        contextModuleParam,
        roomModuleParam,
        apiModuleParam,
        prefsServiceModuleParam,
        userServiceModuleParam,
        localNavigationModuleParam,
        codeConfirmModuleParam,
        offlineProgressManagerModuleParam,
        connectionCheckSystemModuleParam);
  }

  /**
   * Returns a fresh Builder with every module unset. Nothing is shared between builders, so each
   * chain of calls ending in build() yields an independent graph.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills the provider fields in a fixed order. A factory that takes another provider receives the
   * field's current value at creation time. If a dependency's field were assigned later, the
   * factory would capture null and fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ContextModule contextModuleParam,
      final RoomModule roomModuleParam,
      final ApiModule apiModuleParam,
      final PrefsServiceModule prefsServiceModuleParam,
      final UserServiceModule userServiceModuleParam,
      final LocalNavigationModule localNavigationModuleParam,
      final CodeConfirmModule codeConfirmModuleParam,
      final OfflineProgressManagerModule offlineProgressManagerModuleParam,
      final ConnectionCheckSystemModule connectionCheckSystemModuleParam) {

    // Assigned first because the database factory below captures this field. Swapping the two
    // assignments would hand RoomModule's factory a null context provider.
    this.provideContextProvider =
        DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));

    // Must come before the api provider, which is created from this field's value on the next
    // statement.
    this.providePrefsServiceProvider =
        DoubleCheck.provider(
            PrefsServiceModule_ProvidePrefsServiceFactory.create(prefsServiceModuleParam));

    // Passes the prefs provider, not a PrefsService instance. Creating the component does no prefs
    // work; the PrefsService is built only when the ApiService is first requested or prefs are
    // read directly.
    this.providesApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvidesApiServiceFactory.create(
                apiModuleParam, providePrefsServiceProvider));

    // Depends on nothing but its module, so its position relative to the other providers does not
    // matter.
    this.providesConnectionCheckSystemProvider =
        DoubleCheck.provider(
            ConnectionCheckSystemModule_ProvidesConnectionCheckSystemFactory.create(
                connectionCheckSystemModuleParam));

    // Module-only provider. The holder is created on first get(), which in the shown code happens
    // during MainActivity injection.
    this.provideCodeConfirmHolderProvider =
        DoubleCheck.provider(
            CodeConfirmModule_ProvideCodeConfirmHolderFactory.create(codeConfirmModuleParam));

    // Module-only provider. The holder is created the first time a TabContainerFragment is
    // injected, and the same holder is reused for every later tab container.
    this.provideLocalNavigationHolderProvider =
        DoubleCheck.provider(
            LocalNavigationModule_ProvideLocalNavigationHolderFactory.create(
                localNavigationModuleParam));

    // Reads provideContextProvider, which is already set. Example: the first subcomponent call
    // that does provideDataBaseProvider.get() builds the database service through RoomModule using
    // the cached Context; every later get() on this component returns that same object.
    this.provideDataBaseProvider =
        DoubleCheck.provider(
            RoomModule_ProvideDataBaseFactory.create(
                roomModuleParam, provideContextProvider));

    // No inputs besides the module, so the UserService can be created in any order relative to the
    // others.
    this.provideUserServiceProvider =
        DoubleCheck.provider(
            UserServiceModule_ProvideUserServiceFactory.create(userServiceModuleParam));

    // Same module instance as the uninstall provider below. Each provider caches its own result
    // independently.
    this.provideDownloadStateManagerProvider =
        DoubleCheck.provider(
            OfflineProgressManagerModule_ProvideDownloadStateManagerFactory.create(
                offlineProgressManagerModuleParam));

    // Last assignment. Nothing at app level depends on it; only the offline subcomponent reads it.
    this.provideUninstallStateManagerProvider =
        DoubleCheck.provider(
            OfflineProgressManagerModule_ProvideUninstallStateManagerFactory.create(
                offlineProgressManagerModuleParam));
  }

  /**
   * Delegates to the private injector and drops its return value. The parameter's name does not
   * match its type, and only the type decides which overload runs.
   */
  @Override
  public void inject(BaseApplication fragment) {
    // Sets the application's prefs and api fields from the cached providers.
    injectBaseApplication(fragment);
  }

  /**
   * Only the prefs field of the deep-link activity is filled.
   */
  @Override
  public void inject(DeepLinksActivity activity) {
    // The private helper returns the instance for chaining, but the public method returns void.
    injectDeepLinksActivity(activity);
  }

  /**
   * The receiver gets the shared ConnectionCheckSystem and PrefsService. Repeated broadcasts
   * injecting new receiver objects all receive the same two instances.
   */
  @Override
  public void inject(AlarmReceiver alarmReceiver) {
    injectAlarmReceiver(alarmReceiver);
  }

  /**
   * MainActivity receives only the code-confirm holder here; its presenter is filled separately
   * through the main subcomponent.
   */
  @Override
  public void inject(MainActivity fragment) {
    injectMainActivity(fragment);
  }

  /**
   * HomeFragment gets the prefs field only; HomePresenter's fields come from the home
   * subcomponent.
   */
  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  /**
   * Fills both prefs and api on the Firebase push service, just as for BaseApplication.
   */
  @Override
  public void inject(FirebaseService fragment) {
    injectFirebaseService(fragment);
  }

  /**
   * Same two fields as the Firebase service, set on the HMS push service from the same cached
   * providers.
   */
  @Override
  public void inject(HmsService fragment) {
    injectHmsService(fragment);
  }

  /**
   * Every TabContainerFragment injected through this component receives the single cached
   * navigation holder.
   */
  @Override
  public void inject(TabContainerFragment fragment) {
    injectTabContainerFragment(fragment);
  }

  /**
   * Gives the model card fragment the shared PrefsService through its pref member.
   */
  @Override
  public void inject(CatalogModelCardFragment fragment) {
    injectCatalogModelCardFragment(fragment);
  }

  /**
   * Same prefs wiring as the model card fragment, applied to the nested categories fragment.
   */
  @Override
  public void inject(CatalogNestedCategoriesFragment fragment) {
    injectCatalogNestedCategoriesFragment(fragment);
  }

  /**
   * Returns the cached Context. Repeated calls return the same object the database factory and
   * other consumers received.
   */
  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  /**
   * Each screen method rejects a null module with checkNotNull, which throws NullPointerException
   * before any subcomponent is built. A non-null module produces a new subcomponent on every call,
   * so any provider cached inside is scoped to that returned object.
   */
  @Override
  public AuthSubComponent authScreen(AuthModule authModule) {
    // Throws on null here, so the subcomponent never holds a null module.
    checkNotNull(authModule);
    // The auth subcomponent keeps the module itself rather than building providers, because it
    // creates its objects on demand.
    return new AuthSubComponentImpl(authModule);
  }

  /**
   * Registration subcomponents cache their repository and interactor. Two calls give two
   * independent caches.
   */
  @Override
  public RegistrationSubComponent registrationScreen(
      RegistrationModule registrationModule) {
    checkNotNull(registrationModule);
    return new RegistrationSubComponentImpl(registrationModule);
  }

  /**
   * The main subcomponent, like the auth one, stores the module and rebuilds its repositories and
   * interactors for each injection.
   */
  @Override
  public MainSubComponent mainScreen(MainModule module) {
    checkNotNull(module);
    return new MainSubComponentImpl(module);
  }

  /**
   * The home subcomponent builds cached providers in its constructor, so creating it has a small
   * fixed setup cost even if inject is never called.
   */
  @Override
  public HomeSubComponent homeScreen(HomeModule module) {
    checkNotNull(module);
    return new HomeSubComponentImpl(module);
  }

  /**
   * Creates both of the More screen's dependency chains together inside the new subcomponent.
   */
  @Override
  public MoreSubComponent moreScreen(MoreModule module) {
    checkNotNull(module);
    return new MoreSubComponentImpl(module);
  }

  /**
   * The returned subcomponent owns one ProfileService, shared by the presenters it injects.
   */
  @Override
  public ProfileSubComponent profileScreen(ProfileModule module) {
    checkNotNull(module);
    return new ProfileSubComponentImpl(module);
  }

  @Override
  public BrandsSubComponent brandsScreen(BrandsModule module) {
    checkNotNull(module);
    return new BrandsSubComponentImpl(module);
  }

  /**
   * Presenters injected through one returned orders subcomponent share one OrdersInteractor.
   * Presenters injected through separate calls do not.
   */
  @Override
  public OrdersSubComponent ordersScreen(OrdersModule module) {
    checkNotNull(module);
    return new OrdersSubComponentImpl(module);
  }

  @Override
  public SingleOrderSubComponent singleOrderScreen(SingleOrderModule module) {
    checkNotNull(module);
    return new SingleOrderSubComponentImpl(module);
  }

  @Override
  public CatalogSubComponent catalogScreen(CatalogModule module) {
    checkNotNull(module);
    return new CatalogSubComponentImpl(module);
  }

  /**
   * The method name differs from the subcomponent type's name. Only the module type routes the
   * call.
   */
  @Override
  public CatalogModelsSubComponent catalogModelScreen(CatalogModelsModule module) {
    checkNotNull(module);
    return new CatalogModelsSubComponentImpl(module);
  }

  @Override
  public CatalogModelCardSubComponent catalogModelCardScreen(CatalogModelCardModule module) {
    checkNotNull(module);
    return new CatalogModelCardSubComponentImpl(module);
  }

  /**
   * The basket subcomponent's interactor combines a remote and a database repository, both cached
   * inside the returned object.
   */
  @Override
  public BasketSubComponent basketScreen(BasketModule module) {
    checkNotNull(module);
    return new BasketSubComponentImpl(module);
  }

  /**
   * The same ClientsInteractor serves both the clients list presenter and the add-client presenter
   * when both use one returned subcomponent.
   */
  @Override
  public ClientsSubComponent clientsScreen(ClientsModule module) {
    checkNotNull(module);
    return new ClientsSubComponentImpl(module);
  }

  /**
   * The returned subcomponent also threads the user service into its database repository.
   */
  @Override
  public BasketOrderingSubComponent basketOrderingScreen(BasketOrderingModule module) {
    checkNotNull(module);
    return new BasketOrderingSubComponentImpl(module);
  }

  @Override
  public FullScreenPagingFilterSubComponent fullScreenPagingFilterScreen(FullScreenPagingFilterModule module) {
    checkNotNull(module);
    return new FullScreenPagingFilterSubComponentImpl(module);
  }

  /**
   * Unlike most screen methods, this name ends in SubComponent; it behaves the same way.
   */
  @Override
  public AuthNewPasswordSubComponent authNewPasswordSubComponent(AuthNewPasswordModule module) {
    checkNotNull(module);
    return new AuthNewPasswordSubComponentImpl(module);
  }

  @Override
  public ScannerSubComponent scannerSubComponent(ScannerModule module) {
    checkNotNull(module);
    return new ScannerSubComponentImpl(module);
  }

  @Override
  public ServerTechnicalWorkSubComponent serverTechnicalWorkSubComponent(ServerTechnicalWorkModule module) {
    checkNotNull(module);
    return new ServerTechnicalWorkSubComponentImpl(module);
  }

  /**
   * The returned subcomponent holds one cached ConteDataBaseInteractor, shared by all three
   * offline foreground services it injects.
   */
  @Override
  public OfflineSubcomponent offlineWorkManagerSubComponent(OfflineWorkManagerModule module) {
    checkNotNull(module);
    return new OfflineSubcomponentImpl(module);
  }

  /**
   * Reads prefs first, then api. On a fresh component, the first get() builds PrefsService; the
   * api get() then builds ApiService from that same cached PrefsService instead of a second one.
   */
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    BaseApplication_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
    BaseApplication_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
    return instance;
  }

  /**
   * Only prefs are set, so the deep-link path does not force the ApiService into existence.
   */
  private DeepLinksActivity injectDeepLinksActivity(DeepLinksActivity instance) {
    DeepLinksActivity_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
    return instance;
  }

  /**
   * Sets two fields, each from a cached provider. The ConnectionCheckSystem handed over here is
   * the module-built one, and its own members are not filled by this call.
   */
  private AlarmReceiver injectAlarmReceiver(AlarmReceiver instance) {
    AlarmReceiver_MembersInjector.injectConnectionCheckSystem(
        instance, providesConnectionCheckSystemProvider.get());
    AlarmReceiver_MembersInjector.injectPrefs(instance, providePrefsServiceProvider.get());
    return instance;
  }

  /**
   * The holder is a component-wide singleton, so a recreated MainActivity gets the same holder as
   * the previous one.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectCodeConfirm(instance, provideCodeConfirmHolderProvider.get());
    return instance;
  }

  /**
   * One prefs field only; other HomeFragment state is not touched here.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
    return instance;
  }

  /**
   * Same two fields and order as the application injector. All three recipients end up holding
   * identical prefs and api objects.
   */
  private FirebaseService injectFirebaseService(FirebaseService instance) {
    FirebaseService_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
    FirebaseService_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
    return instance;
  }

  /**
   * Identical wiring to the Firebase service. The two push services share the cached ApiService.
   */
  private HmsService injectHmsService(HmsService instance) {
    HmsService_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
    HmsService_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
    return instance;
  }

  /**
   * The holder passed in is shared by every tab container injected through this component.
   */
  private TabContainerFragment injectTabContainerFragment(TabContainerFragment instance) {
    TabContainerFragment_MembersInjector.injectCiceroneHolder(
        instance, provideLocalNavigationHolderProvider.get());
    return instance;
  }

  /**
   * The member is named pref but receives the same PrefsService as every prefs field elsewhere.
   */
  private CatalogModelCardFragment injectCatalogModelCardFragment(
      CatalogModelCardFragment instance) {
    CatalogModelCardFragment_MembersInjector.injectPref(instance, providePrefsServiceProvider.get());
    return instance;
  }

  /**
   * Same single member as the model card fragment.
   */
  private CatalogNestedCategoriesFragment injectCatalogNestedCategoriesFragment(
      CatalogNestedCategoriesFragment instance) {
    CatalogNestedCategoriesFragment_MembersInjector.injectPref(
        instance, providePrefsServiceProvider.get());
    return instance;
  }

  /**
   * Leaves the activity as it is: no injector runs and no field is written, so calling it is
   * harmless but has no effect.
   */
  @Override
  public void inject(AuthActivity fragment) {
  }

  @Override
  public void inject(AuthNewPasswordFragment fragment) {
  }

  @Override
  public void inject(AuthRegisterFragment fragment) {
  }

  /**
   * Like the other auth and screen fragments in this group, this method sets nothing. The
   * fragment's presenter is filled separately through its screen subcomponent.
   */
  @Override
  public void inject(BasketFragment fragment) {
  }

  @Override
  public void inject(BasketOrderingFragment fragment) {
  }

  @Override
  public void inject(BrandsFragment fragment) {
  }

  @Override
  public void inject(CatalogFragment fragment) {
  }

  @Override
  public void inject(CatalogModelsFilterFragment fragment) {
  }

  @Override
  public void inject(CatalogModelsFragment fragment) {
  }

  @Override
  public void inject(ClientsFragment fragment) {
  }

  @Override
  public void inject(AddClientFragment fragment) {
  }

  @Override
  public void inject(ChangePasswordFragment fragment) {
  }

  @Override
  public void inject(ConfigurationsFragment fragment) {
  }

  @Override
  public void inject(DownloadPriceFragment fragment) {
  }

  /**
   * No fields are written. MorePresenter and MoreOptionPresenter receive their dependencies from
   * the More subcomponent instead.
   */
  @Override
  public void inject(MoreFragment fragment) {
  }

  @Override
  public void inject(FullScreenPagingFilterFragment fragment) {
  }

  @Override
  public void inject(OrdersFilterFragment fragment) {
  }

  @Override
  public void inject(OrdersFragment fragment) {
  }

  @Override
  public void inject(SingleOrderFragment fragment) {
  }

  @Override
  public void inject(ProfileFragment fragment) {
  }

  @Override
  public void inject(ScannerFragment fragment) {
  }

  /**
   * Sets nothing on the activity. Its presenter is filled through the server technical work
   * subcomponent.
   */
  @Override
  public void inject(ServerTechnicalWorksActivity activity) {
  }

  /**
   * Collects modules before build(). Setting a module twice keeps the last one. Modules left unset
   * either get a default instance or make build() throw, depending on the module.
   */
  public static final class Builder {
    /**
     * Null until its setter runs. This module has no default, so leaving it null makes build()
     * throw.
     */
    private ContextModule contextModule;

    private RoomModule roomModule;

    private ApiModule apiModule;

    /**
     * No default here either; it must be set before build().
     */
    private PrefsServiceModule prefsServiceModule;

    private UserServiceModule userServiceModule;

    /**
     * Required in build(); there is no fallback instance.
     */
    private LocalNavigationModule localNavigationModule;

    /**
     * Required in build(); there is no fallback instance.
     */
    private CodeConfirmModule codeConfirmModule;

    private OfflineProgressManagerModule offlineProgressManagerModule;

    private ConnectionCheckSystemModule connectionCheckSystemModule;

    /**
     * Private, so a Builder can only be obtained from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on null, so a setter can never clear a module
     * already set. Each setter returns this, allowing chained calls.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = checkNotNull(contextModule);
      return this;
    }

    /**
     * Optional. If never set, build() substitutes a RoomModule built with its no-argument
     * constructor.
     */
    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = checkNotNull(roomModule);
      return this;
    }

    /**
     * Optional. If never set, build() substitutes a new ApiModule.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = checkNotNull(apiModule);
      return this;
    }

    /**
     * Required. Passing null throws right away; never calling this makes build() throw.
     */
    public Builder prefsServiceModule(PrefsServiceModule prefsServiceModule) {
      this.prefsServiceModule = checkNotNull(prefsServiceModule);
      return this;
    }

    public Builder userServiceModule(UserServiceModule userServiceModule) {
      this.userServiceModule = checkNotNull(userServiceModule);
      return this;
    }

    public Builder localNavigationModule(LocalNavigationModule localNavigationModule) {
      this.localNavigationModule = checkNotNull(localNavigationModule);
      return this;
    }

    public Builder codeConfirmModule(CodeConfirmModule codeConfirmModule) {
      this.codeConfirmModule = checkNotNull(codeConfirmModule);
      return this;
    }

    /**
     * Optional. If left unset, build() creates one OfflineProgressManagerModule, which feeds both
     * state manager providers.
     */
    public Builder offlineProgressManagerModule(OfflineProgressManagerModule offlineProgressManagerModule) {
      this.offlineProgressManagerModule = checkNotNull(offlineProgressManagerModule);
      return this;
    }

    /**
     * Optional; it has a no-argument default like the room and api modules.
     */
    public Builder connectionCheckSystemModule(ConnectionCheckSystemModule connectionCheckSystemModule) {
      this.connectionCheckSystemModule = checkNotNull(connectionCheckSystemModule);
      return this;
    }

    /**
     * Checks and defaults run in source order. Example: with context, prefs and navigation set but
     * no code-confirm module, the room, api and user defaults are assigned, then
     * checkBuilderRequirement throws IllegalStateException on the code-confirm check, and no
     * component is created.
     */
    public AppComponent build() {
      // The first required check. A missing ContextModule fails here before any default is filled
      // in.
      checkBuilderRequirement(contextModule, ContextModule.class);
      // Defaulting writes into the Builder itself, so a later build() on the same Builder reuses
      // this same RoomModule.
      if (roomModule == null) {
        this.roomModule = new RoomModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // Second required module. Its absence is detected only after the room and api defaults are
      // already stored.
      checkBuilderRequirement(prefsServiceModule, PrefsServiceModule.class);
      if (userServiceModule == null) {
        this.userServiceModule = new UserServiceModule();
      }
      // Navigation and code-confirm modules are checked one after the other; the first missing one
      // determines the exception.
      checkBuilderRequirement(localNavigationModule, LocalNavigationModule.class);
      checkBuilderRequirement(codeConfirmModule, CodeConfirmModule.class);
      if (offlineProgressManagerModule == null) {
        this.offlineProgressManagerModule = new OfflineProgressManagerModule();
      }
      if (connectionCheckSystemModule == null) {
        this.connectionCheckSystemModule = new ConnectionCheckSystemModule();
      }
      // Every argument is non-null here. Calling build() again on the same Builder returns a new
      // component with fresh provider caches but the same module objects.
      return new DaggerAppComponent(
          contextModule,
          roomModule,
          apiModule,
          prefsServiceModule,
          userServiceModule,
          localNavigationModule,
          codeConfirmModule,
          offlineProgressManagerModule,
          connectionCheckSystemModule);
    }
  }

  /**
   * Holds only the module and creates nothing in advance. Each call to authInteractor() builds two
   * new repositories and a new interactor; only the api, database, prefs and user services come
   * from the shared app-level caches.
   */
  private final class AuthSubComponentImpl implements AuthSubComponent {
    /**
     * The only field here; every factory call below passes it as the first argument.
     */
    private final AuthModule authModule;
    private AuthSubComponentImpl(AuthModule module) { this.authModule = module; }
    /**
     * Returns a new AuthRepository on every call, built around the shared ApiService.
     */
    private AuthRepository authRepository() {
      return AuthModule_ProvideRepositoryFactory.provideRepository(
          authModule, providesApiServiceProvider.get());
    }
    /**
     * Returns a new AuthDbRepository on every call, built around the single cached database
     * service.
     */
    private AuthDbRepository authDbRepository() {
      return AuthModule_ProvideDbRepositoryFactory.provideDbRepository(
          authModule, provideDataBaseProvider.get());
    }
    /**
     * Assembles the interactor from fresh repositories plus shared services. Example: injecting
     * two AuthPresenter objects yields two interactors and four repository objects, yet one
     * ApiService, one database service and one PrefsService.
     */
    private AuthInteractor authInteractor() {
      return AuthModule_ProvideInteractorFactory.provideInteractor(
          authModule,
          authRepository(),
          authDbRepository(),
          providesApiServiceProvider.get(),
          providePrefsServiceProvider.get());
    }

    /**
     * Public entry for the auth presenter. The filled instance returned by the helper is
     * discarded.
     */
    @Override
    public void inject(AuthPresenter authPresenter) {
        injectAuthPresenter(authPresenter);
    }

    /**
     * Base presenter fields are set first, then the auth-specific ones. The ConnectionCheckSystem
     * given here is the module-built app-level instance, not one injected through the main
     * subcomponent.
     */
    private AuthPresenter injectAuthPresenter(AuthPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      // Creates the interactor during injection, so any failure while building a repository
      // surfaces inside this inject call.
      AuthPresenter_MembersInjector.injectInteractor(instance, authInteractor());
      AuthPresenter_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      AuthPresenter_MembersInjector.injectConnectionCheckSystem(instance, providesConnectionCheckSystemProvider.get());
      return instance;
    }
  }

  /**
   * Caches the repository and interactor in DoubleCheck providers created in the constructor.
   * Repeated inject calls on the same subcomponent share one RegisterInteractor.
   */
  private final class RegistrationSubComponentImpl implements RegistrationSubComponent {
    /**
     * Set in initialize. The interactor provider below reads it, so it must be assigned first.
     */
    private Provider<RegistrationRepository> provideRepositoryProvider;
    private Provider<RegisterInteractor> provideInteractorProvider;

    private RegistrationSubComponentImpl(RegistrationModule registrationModule) {
      initialize(registrationModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegistrationModule registrationModule) {
      // Takes the api provider itself, so nothing is built until the interactor is first
      // requested.
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              RegistrationModule_ProvideRepositoryFactory.create(
                  registrationModule, providesApiServiceProvider));
      // Reads provideRepositoryProvider, already set on the previous statement. Reversing the two
      // would capture null.
      this.provideInteractorProvider =
          DoubleCheck.provider(
              RegistrationModule_ProvideInteractorFactory.create(
                  registrationModule, provideRepositoryProvider));
    }

    @Override
    public void inject(RegistrationPresenter registrationPresenter) {
        injectRegistrationPresenter(registrationPresenter);
    }

    /**
     * Only three fields. The registration presenter receives no user service or connection check
     * system from this subcomponent.
     */
    private RegistrationPresenter injectRegistrationPresenter(RegistrationPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      RegistrationPresenter_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
      return instance;
    }
  }

  /**
   * Like the auth subcomponent, it keeps only the module. mainInteractor() and
   * connectionCheckInteractor() build new objects on each call, so two injected presenters never
   * share an interactor.
   */
  private final class MainSubComponentImpl implements MainSubComponent {
    private final MainModule mainModule;
    private MainSubComponentImpl(MainModule module) {
        this.mainModule = module;
    }
    /**
     * A fresh repository per call, wrapping the shared ApiService.
     */
    private MainRepository mainRepository() {
      return MainModule_ProvideRepositoryFactory.provideRepository(
          mainModule, providesApiServiceProvider.get());
    }
    /**
     * A fresh database repository per call over the cached database service.
     */
    private MainDbRepository mainDbRepository() {
      return MainModule_ProvideDbRepositoryFactory.provideDbRepository(
          mainModule, provideDataBaseProvider.get());
    }
    /**
     * Builds both repositories inline on every call. The interactor is new each time while its
     * service arguments are shared.
     */
    private MainInteractor mainInteractor() {
      return MainModule_ProvideInteractorFactory.provideInteractor(
          mainModule,
          mainRepository(),
          mainDbRepository(),
          providesApiServiceProvider.get(),
          providePrefsServiceProvider.get());
    }
    /**
     * Takes the database, api and prefs instances directly, without a repository layer. A new
     * interactor is made per call.
     */
    private ConnectionCheckInteractor connectionCheckInteractor() {
      return MainModule_ProvideConnectionCheckInteractorFactory.provideConnectionCheckInteractor(
              mainModule,
              provideDataBaseProvider.get(),
              providesApiServiceProvider.get(),
              providePrefsServiceProvider.get());
    }

    @Override
    public void inject(MainPresenter mainPresenter) {
      injectMainPresenter(mainPresenter);
    }

    /**
     * Fills whichever ConnectionCheckSystem object the caller passes. The app-level cached
     * instance is only filled if that same object is passed here.
     */
    @Override
    public void inject(ConnectionCheckSystem connectionCheckSystem) {
      injectConnectionCheckSystem(connectionCheckSystem);
    }

    /**
     * Base fields first, then the user service, a new interactor, and the cached
     * ConnectionCheckSystem.
     */
    private MainPresenter injectMainPresenter(MainPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      MainPresenter_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      MainPresenter_MembersInjector.injectInteractor(instance, mainInteractor());
      MainPresenter_MembersInjector.injectConnectionCheckSystem(
          instance, providesConnectionCheckSystemProvider.get());
      return instance;
    }

    /**
     * Sets the interactor, then prefs, then context. The interactor is built fresh, so injecting
     * the same system twice replaces its interactor with a new one.
     */
    private ConnectionCheckSystem injectConnectionCheckSystem(ConnectionCheckSystem instance) {
      ConnectionCheckSystem_MembersInjector.injectInteractor(
          instance, connectionCheckInteractor());
      ConnectionCheckSystem_MembersInjector.injectPrefsService(
          instance, providePrefsServiceProvider.get());
      ConnectionCheckSystem_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }
  }

  /**
   * Builds cached providers up front. Every HomePresenter injected through one instance shares a
   * single HomeRepository and HomeInteractor.
   */
  private final class HomeSubComponentImpl implements HomeSubComponent {
    private Provider<HomeRepository> provideRepositoryProvider;
    private Provider<HomeInteractor> provideInteractorProvider;

    private HomeSubComponentImpl(HomeModule homeModule) {
        initialize(homeModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeModule homeModule) {
      // The repository provider must exist before the interactor provider is created from it.
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              HomeModule_ProvideRepositoryFactory.create(homeModule, providesApiServiceProvider));
      // Receives providers for api and prefs rather than instances. Those providers are the
      // app-level cached ones, so the values match what the presenters receive.
      this.provideInteractorProvider =
          DoubleCheck.provider(
              HomeModule_ProvideInteractorFactory.create(
                  homeModule,
                  provideRepositoryProvider,
                  providesApiServiceProvider,
                  providePrefsServiceProvider));
    }

    @Override
    public void inject(HomePresenter homePresenter) {
      injectHomePresenter(homePresenter);
    }

    /**
     * The interactor comes from this subcomponent's cache; the user service comes from the outer
     * component's cache.
     */
    private HomePresenter injectHomePresenter(HomePresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      HomePresenter_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
      HomePresenter_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      return instance;
    }
  }

  /**
   * Runs two separate chains: MoreRepository feeds MoreInteractor for MorePresenter, and
   * MoreOptionRepository feeds MoreOptionInteractor for MoreOptionPresenter. Each chain is cached
   * within this instance.
   */
  private final class MoreSubComponentImpl implements MoreSubComponent {
    /**
     * First chain. Its interactor also takes the database provider, which the option chain does
     * not.
     */
    private Provider<MoreRepository> provideMoreRepositoryProvider;
    private Provider<MoreInteractor> provideMoreInteractorProvider;
    /**
     * Second chain. The field names lack the More prefix even though the types are MoreOption
     * types.
     */
    private Provider<MoreOptionRepository> provideRepositoryProvider;
    private Provider<MoreOptionInteractor> provideInteractorProvider;

    private MoreSubComponentImpl(MoreModule moreModule) {
        initialize(moreModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MoreModule moreModule) {
      // Must precede the MoreInteractor provider, which captures this field.
      this.provideMoreRepositoryProvider =
          DoubleCheck.provider(
          MoreModule_ProvideMoreRepositoryFactory.create(moreModule, providesApiServiceProvider));
      // Five inputs: the module, the repository provider, and the api, prefs and database
      // providers from the outer component.
      this.provideMoreInteractorProvider =
          DoubleCheck.provider(
              MoreModule_ProvideMoreInteractorFactory.create(
                  moreModule, provideMoreRepositoryProvider,
                  providesApiServiceProvider,
                  providePrefsServiceProvider,
                  provideDataBaseProvider));
      // Independent of the first chain; only the next statement's interactor depends on it.
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              MoreModule_ProvideRepositoryFactory.create(moreModule, providesApiServiceProvider));
      // Uses provideRepositoryProvider, assigned just above, plus the shared api and prefs
      // providers.
      this.provideInteractorProvider =
          DoubleCheck.provider(
              MoreModule_ProvideInteractorFactory.create(
                  moreModule,
                  provideRepositoryProvider,
                  providesApiServiceProvider,
                  providePrefsServiceProvider));
    }

    @Override
    public void inject(MorePresenter morePresenter) {
        injectMorePresenter(morePresenter);
    }

    @Override
    public void inject(MoreOptionPresenter moreOptionPresenter) {
        injectMoreOptionPresenter(moreOptionPresenter);
    }

    /**
     * Gives MorePresenter the user service, its cached MoreInteractor and the shared Context.
     */
    private MorePresenter injectMorePresenter(MorePresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      MorePresenter_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      MorePresenter_MembersInjector.injectInteractor(instance, provideMoreInteractorProvider.get());
      MorePresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }

    /**
     * Mirrors MorePresenter but draws from the option chain. The interactor is injected before the
     * user service here, the reverse of MorePresenter.
     */
    private MoreOptionPresenter injectMoreOptionPresenter(MoreOptionPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      MoreOptionPresenter_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
      MoreOptionPresenter_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      MoreOptionPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      return instance;
    }
  }

  /**
   * Caches a repository, an interactor and a ProfileService. ProfilePresenter and FilterPresenter
   * injected through the same instance receive the very same interactor and ProfileService.
   */
  private final class ProfileSubComponentImpl implements ProfileSubComponent {
    private Provider<ProfileRepository> provideRepositoryProvider;
    private Provider<ProfileInteractor> provideInteractorProvider;
    /**
     * Built from the module alone; it neither reads nor is read by the other two providers.
     */
    private Provider<ProfileService> provideServiceProvider;

    private ProfileSubComponentImpl(ProfileModule profileModule) {
        initialize(profileModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileModule profileModule) {
      // Must be assigned before the interactor provider captures it.
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              ProfileModule_ProvideRepositoryFactory.create(
                  profileModule, providesApiServiceProvider));
      this.provideInteractorProvider =
          DoubleCheck.provider(
              ProfileModule_ProvideInteractorFactory.create(
                  profileModule,
                  provideRepositoryProvider,
                  providesApiServiceProvider,
                  providePrefsServiceProvider));
      // Independent of the other two, so its position in initialize does not matter.
      this.provideServiceProvider =
          DoubleCheck.provider(ProfileModule_ProvideServiceFactory.create(profileModule));
    }

    @Override
    public void inject(ProfilePresenter profilePresenter) {
        injectProfilePresenter(profilePresenter);
    }

    /**
     * Routed by the FilterPresenter type; the parameter name plays no part.
     */
    @Override
    public void inject(FilterPresenter cityChangePresenter) {
        injectFilterPresenter(cityChangePresenter);
    }

    /**
     * Sets five fields: two base fields, then user service, interactor and ProfileService.
     */
    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      ProfilePresenter_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      ProfilePresenter_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
      ProfilePresenter_MembersInjector.injectProfileService(instance, provideServiceProvider.get());
      return instance;
    }

    /**
     * Same five sources as the profile presenter, in a different order. Example: after injecting
     * both presenters, the profileService field of each refers to the same cached ProfileService.
     */
    private FilterPresenter injectFilterPresenter(FilterPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      FilterPresenter_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      FilterPresenter_MembersInjector.injectProfileService(instance, provideServiceProvider.get());
      FilterPresenter_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
      return instance;
    }
  }

  /**
   * Two cached providers, so every BrandsPresenter injected through one instance shares one
   * BrandsInteractor.
   */
  private final class BrandsSubComponentImpl implements BrandsSubComponent {
    private Provider<BrandsRepository> provideRepositoryProvider;
    private Provider<BrandsInteractor> provideInteractorProvider;

    private BrandsSubComponentImpl(BrandsModule brandsModule) {
        initialize(brandsModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BrandsModule brandsModule) {
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              BrandsModule_ProvideRepositoryFactory.create(
                  brandsModule, providesApiServiceProvider));
      // Needs the repository provider assigned above, plus the shared api and prefs providers.
      this.provideInteractorProvider =
          DoubleCheck.provider(
              BrandsModule_ProvideInteractorFactory.create(
                  brandsModule,
                  provideRepositoryProvider,
                  providesApiServiceProvider,
                  providePrefsServiceProvider));
    }

    @Override
    public void inject(BrandsPresenter brandsPresenter) {
      injectBrandsPresenter(brandsPresenter);
    }

    /**
     * Only the interactor is specific to this presenter; the other two fields are base presenter
     * fields.
     */
    private BrandsPresenter injectBrandsPresenter(BrandsPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      BrandsPresenter_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
      return instance;
    }
  }

  /**
   * The three cached providers are shared by both presenters. OrdersPresenter and
   * OrdersFilterPresenter injected through one instance use one OrdersInteractor, so state held in
   * it is visible to both.
   */
  private final class OrdersSubComponentImpl implements OrdersSubComponent {
    private Provider<OrdersRepository> provideRepositoryProvider;
    private Provider<OrderDbRepository> provideDbRepositoryProvider;
    private Provider<OrdersInteractor> provideInteractorProvider;

    private OrdersSubComponentImpl(OrdersModule ordersModule) {
        initialize(ordersModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OrdersModule ordersModule) {
      // Remote repository first. The interactor below captures both repository providers, so both
      // must be set before it.
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              OrdersModule_ProvideRepositoryFactory.create(
                  ordersModule, providesApiServiceProvider));
      // Database repository wrapping the outer component's cached database service.
      this.provideDbRepositoryProvider =
          DoubleCheck.provider(
              OrdersModule_ProvideDbRepositoryFactory.create(
                  ordersModule, provideDataBaseProvider));
      // Arguments follow the factory's create signature, which here puts prefs before api, while
      // some other modules put api before prefs. Keep each module's own order.
      this.provideInteractorProvider =
          DoubleCheck.provider(
              OrdersModule_ProvideInteractorFactory.create(
                  ordersModule,
                  provideRepositoryProvider,
                  provideDbRepositoryProvider,
                  providePrefsServiceProvider,
                  providesApiServiceProvider));
    }

    @Override
    public void inject(OrdersPresenter ordersPresenter) {
        injectOrdersPresenter(ordersPresenter);
    }

    @Override
    public void inject(OrdersFilterPresenter ordersFilterPresenter) {
        injectOrdersFilterPresenter(ordersFilterPresenter);
    }

    /**
     * The list presenter also receives the user service; the filter presenter below does not.
     */
    private OrdersPresenter injectOrdersPresenter(OrdersPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      OrdersPresenter_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
      OrdersPresenter_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      return instance;
    }

    /**
     * Shares provideInteractorProvider with the list presenter. Its get() returns the already
     * cached interactor if the list presenter was injected first.
     */
    private OrdersFilterPresenter injectOrdersFilterPresenter(OrdersFilterPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      OrdersFilterPresenter_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
      return instance;
    }
  }

  /**
   * Same remote, database and interactor layout as the orders subcomponent, cached per instance.
   */
  private final class SingleOrderSubComponentImpl implements SingleOrderSubComponent {
    private Provider<SingleOrderRepository> provideRepositoryProvider;
    private Provider<SingleOrderDbRepository> provideDbRepositoryProvider;
    private Provider<SingleOrderInteractor> provideInteractorProvider;

    private SingleOrderSubComponentImpl(SingleOrderModule singleOrderModule) {
        initialize(singleOrderModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SingleOrderModule singleOrderModule) {
      // Must precede the interactor provider, which reads this field.
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              SingleOrderModule_ProvideRepositoryFactory.create(
                  singleOrderModule, providesApiServiceProvider));
      this.provideDbRepositoryProvider =
          DoubleCheck.provider(
              SingleOrderModule_ProvideDbRepositoryFactory.create(
                  singleOrderModule, provideDataBaseProvider));
      // Captures both repository providers assigned above, plus prefs and api in that order.
      this.provideInteractorProvider =
          DoubleCheck.provider(
              SingleOrderModule_ProvideInteractorFactory.create(
                  singleOrderModule,
                  provideRepositoryProvider,
                  provideDbRepositoryProvider,
                  providePrefsServiceProvider,
                  providesApiServiceProvider));
    }

    @Override
    public void inject(SingleOrderPresenter singleOrderPresenter) {
      injectSingleOrderPresenter(singleOrderPresenter);
    }

    /**
     * Two base fields and the cached interactor; no user service is given to this presenter.
     */
    private SingleOrderPresenter injectSingleOrderPresenter(
        SingleOrderPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      SingleOrderPresenter_MembersInjector.injectInteractor(
          instance, provideInteractorProvider.get());
      return instance;
    }
  }

  /**
   * Three cached providers. The interactor combines remote and database catalog repositories with
   * the shared services.
   */
  private final class CatalogSubComponentImpl implements CatalogSubComponent {
    private Provider<CatalogRepository> provideRepositoryProvider;
    private Provider<CatalogDBRepository> provideDbRepositoryProvider;
    private Provider<CatalogInteractor> provideInteractorProvider;

    private CatalogSubComponentImpl(CatalogModule catalogModule) {
        initialize(catalogModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CatalogModule catalogModule) {
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              CatalogModule_ProvideRepositoryFactory.create(
                  catalogModule, providesApiServiceProvider));
      // Wraps the shared database provider. The database service is created on first use if no
      // earlier injection has done so.
      this.provideDbRepositoryProvider =
          DoubleCheck.provider(
              CatalogModule_ProvideDbRepositoryFactory.create(
                  catalogModule, provideDataBaseProvider));
      // Here api comes before prefs, the reverse of the orders factories; the order is set by this
      // module's factory.
      this.provideInteractorProvider =
          DoubleCheck.provider(
              CatalogModule_ProvideInteractorFactory.create(
                  catalogModule,
                  provideRepositoryProvider,
                  provideDbRepositoryProvider,
                  providesApiServiceProvider,
                  providePrefsServiceProvider));
    }

    @Override
    public void inject(CatalogPresenter catalogPresenter) {
        injectCatalogPresenter(catalogPresenter);
    }

    /**
     * Only the interactor is catalog-specific.
     */
    private CatalogPresenter injectCatalogPresenter(CatalogPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      CatalogPresenter_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
      return instance;
    }
  }

  /**
   * Caches remote and database repositories and one interactor. Both the models list presenter and
   * the filter presenter draw the same CatalogModelsInteractor from one instance.
   */
  private final class CatalogModelsSubComponentImpl implements CatalogModelsSubComponent {
    private Provider<CatalogModelsRepository> provideRepositoryProvider;
    private Provider<CatalogModelsDBRepository> provideDBRepositoryProvider;
    private Provider<CatalogModelsInteractor> provideInteractorProvider;

    private CatalogModelsSubComponentImpl(CatalogModelsModule catalogModelsModule) {
        initialize(catalogModelsModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CatalogModelsModule catalogModelsModule) {
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              CatalogModelsModule_ProvideRepositoryFactory.create(
                  catalogModelsModule, providesApiServiceProvider));
      // The field name uses DB in capitals, matching the factory's method name; the wiring is
      // otherwise the same as the other database repositories.
      this.provideDBRepositoryProvider =
          DoubleCheck.provider(
              CatalogModelsModule_ProvideDBRepositoryFactory.create(
                  catalogModelsModule, provideDataBaseProvider));
      // Needs both repository providers set above.
      this.provideInteractorProvider =
          DoubleCheck.provider(
              CatalogModelsModule_ProvideInteractorFactory.create(
                  catalogModelsModule,
                  provideRepositoryProvider,
                  provideDBRepositoryProvider,
                  providePrefsServiceProvider,
                  providesApiServiceProvider));
    }

    @Override
    public void inject(CatalogModelsPresenter catalogModelsPresenter) {
        injectCatalogModelsPresenter(catalogModelsPresenter);
    }

    @Override
    public void inject(CatalogModelsFilterPresenter catalogModelsFilterPresenter) {
        injectCatalogModelsFilterPresenter(catalogModelsFilterPresenter);
    }

    /**
     * Sets prefs twice, through the base field and through injectPref. Because the provider is
     * cached, both fields point to one PrefsService object.
     */
    private CatalogModelsPresenter injectCatalogModelsPresenter(CatalogModelsPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      CatalogModelsPresenter_MembersInjector.injectInteractor(
          instance, provideInteractorProvider.get());
      CatalogModelsPresenter_MembersInjector.injectPref(
          instance, providePrefsServiceProvider.get());
      return instance;
    }

    /**
     * The filter presenter receives the shared interactor but not the extra pref member.
     */
    private CatalogModelsFilterPresenter injectCatalogModelsFilterPresenter(
        CatalogModelsFilterPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      CatalogModelsFilterPresenter_MembersInjector.injectInteractor(
          instance, provideInteractorProvider.get());
      return instance;
    }
  }

  /**
   * Cached remote repository, database repository and interactor for the model card screen.
   */
  private final class CatalogModelCardSubComponentImpl implements CatalogModelCardSubComponent {
    private Provider<CatalogModelCardRepository> provideRepositoryProvider;
    private Provider<CatalogModelCardDbRepository> provideDbRepositoryProvider;
    private Provider<CatalogModelCardInteractor> provideInteractorProvider;

    private CatalogModelCardSubComponentImpl(CatalogModelCardModule catalogModelCardModule) {
        initialize(catalogModelCardModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CatalogModelCardModule catalogModelCardModule) {
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              CatalogModelCardModule_ProvideRepositoryFactory.create(
                  catalogModelCardModule, providesApiServiceProvider));
      this.provideDbRepositoryProvider =
          DoubleCheck.provider(
              CatalogModelCardModule_ProvideDbRepositoryFactory.create(
                  catalogModelCardModule, provideDataBaseProvider));
      // This factory takes api between the remote repository and the database repository. The
      // argument order must match the factory, not the other modules.
      this.provideInteractorProvider =
          DoubleCheck.provider(
              CatalogModelCardModule_ProvideInteractorFactory.create(
                  catalogModelCardModule,
                  provideRepositoryProvider,
                  providesApiServiceProvider,
                  provideDbRepositoryProvider,
                  providePrefsServiceProvider));
    }

    @Override
    public void inject(CatalogModelCardPresenter catalogModelCardPresenter) {
      injectCatalogModelCardPresenter(catalogModelCardPresenter);
    }

    /**
     * Only the interactor is injected beyond the base fields.
     */
    private CatalogModelCardPresenter injectCatalogModelCardPresenter(
        CatalogModelCardPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      CatalogModelCardPresenter_MembersInjector.injectInteractor(
          instance, provideInteractorProvider.get());
      return instance;
    }
  }

  /**
   * Basket wiring: cached remote and database repositories feed one cached interactor.
   */
  private final class BasketSubComponentImpl implements BasketSubComponent {
    private Provider<BasketRepository> provideRepositoryProvider;
    private Provider<BasketDbRepository> provideDbRepositoryProvider;
    private Provider<BasketInteractor> provideInteractorProvider;

    private BasketSubComponentImpl(BasketModule basketModule) {
        initialize(basketModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BasketModule basketModule) {
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              BasketModule_ProvideRepositoryFactory.create(
                  basketModule, providesApiServiceProvider));
      this.provideDbRepositoryProvider =
          DoubleCheck.provider(
              BasketModule_ProvideDbRepositoryFactory.create(
                  basketModule, provideDataBaseProvider));
      // Reads both repository providers assigned on the preceding statements, then api and prefs.
      this.provideInteractorProvider =
          DoubleCheck.provider(
              BasketModule_ProvideInteractorFactory.create(
                  basketModule,
                  provideRepositoryProvider,
                  provideDbRepositoryProvider,
                  providesApiServiceProvider,
                  providePrefsServiceProvider));
    }

    @Override
    public void inject(BasketPresenter basketPresenter) {
      injectBasketPresenter(basketPresenter);
    }

    /**
     * The interactor comes from this instance's cache, so re-injecting a presenter through the
     * same subcomponent hands it the same BasketInteractor.
     */
    private BasketPresenter injectBasketPresenter(BasketPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      BasketPresenter_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
      return instance;
    }
  }

  /**
   * Clients and add-client presenters share this instance's cached repositories and interactor.
   */
  private final class ClientsSubComponentImpl implements ClientsSubComponent {
    private Provider<ClientsRepository> provideRepositoryProvider;
    /**
     * The type is ClientBdRepository and is kept as named; it is built from the database provider
     * like the other database repositories.
     */
    private Provider<ClientBdRepository> provideDbRepositoryProvider;
    private Provider<ClientsInteractor> provideInteractorProvider;

    /**
     * The constructor parameter name differs from the one in initialize; both refer to the same
     * module object.
     */
    private ClientsSubComponentImpl(ClientsModule clientModule) {
        initialize(clientModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ClientsModule clientsModule) {
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              ClientsModule_ProvideRepositoryFactory.create(
                  clientsModule, providesApiServiceProvider));
      this.provideDbRepositoryProvider =
          DoubleCheck.provider(
              ClientsModule_ProvideDbRepositoryFactory.create(
                  clientsModule, provideDataBaseProvider));
      // Captures the repository providers set just above, then api and prefs.
      this.provideInteractorProvider =
          DoubleCheck.provider(
              ClientsModule_ProvideInteractorFactory.create(
                  clientsModule,
                  provideRepositoryProvider,
                  provideDbRepositoryProvider,
                  providesApiServiceProvider,
                  providePrefsServiceProvider));
    }

    @Override
    public void inject(ClientsPresenter clientsPresenter) {
      injectClientsPresenter(clientsPresenter);
    }

    @Override
    public void inject(AddClientPresenter addClientPresenter) {
      injectAddClientPresenter(addClientPresenter);
    }

    /**
     * Interactor only, on top of the base fields.
     */
    private ClientsPresenter injectClientsPresenter(ClientsPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      ClientsPresenter_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
      return instance;
    }

    /**
     * Besides the shared interactor, this presenter also gets the outer component's cached
     * UserService.
     */
    private AddClientPresenter injectAddClientPresenter(AddClientPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      AddClientPresenter_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
      AddClientPresenter_MembersInjector.injectUserService(instance, provideUserServiceProvider.get());
      return instance;
    }
  }

  /**
   * Unlike the other database repositories, this one is built with the user service provider as
   * well as the database provider.
   */
  private final class BasketOrderingSubComponentImpl implements BasketOrderingSubComponent {
    private Provider<BasketOrderingRepository> provideRepositoryProvider;
    private Provider<BasketOrderingDbRepository> provideDbRepositoryProvider;
    private Provider<BasketOrderingInteractor> provideInteractorProvider;

    private BasketOrderingSubComponentImpl(BasketOrderingModule basketOrderingModule) {
        initialize(basketOrderingModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BasketOrderingModule basketOrderingModule) {
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              BasketOrderingModule_ProvideRepositoryFactory.create(
                  basketOrderingModule, providesApiServiceProvider));
      // Three inputs. The UserService is resolved lazily, when the database repository is first
      // requested through the interactor.
      this.provideDbRepositoryProvider =
          DoubleCheck.provider(
              BasketOrderingModule_ProvideDbRepositoryFactory.create(
                  basketOrderingModule, provideDataBaseProvider, provideUserServiceProvider));
      // Reads both repository providers above, then api and prefs.
      this.provideInteractorProvider =
          DoubleCheck.provider(
              BasketOrderingModule_ProvideInteractorFactory.create(
                  basketOrderingModule,
                  provideRepositoryProvider,
                  provideDbRepositoryProvider,
                  providesApiServiceProvider,
                  providePrefsServiceProvider));
    }

    @Override
    public void inject(BasketOrderingPresenter basketOrderingPresenter) {
      injectBasketOrderingPresenter(basketOrderingPresenter);
    }

    /**
     * Gets the interactor and the user service. The same UserService also reaches the database
     * repository inside that interactor.
     */
    private BasketOrderingPresenter injectBasketOrderingPresenter(
        BasketOrderingPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      BasketOrderingPresenter_MembersInjector.injectInteractor(
          instance, provideInteractorProvider.get());
      BasketOrderingPresenter_MembersInjector.injectUserService(
          instance, provideUserServiceProvider.get());
      return instance;
    }
  }

  /**
   * Cached remote and database repositories feeding one interactor for the full-screen paging
   * filter presenter.
   */
  private final class FullScreenPagingFilterSubComponentImpl implements FullScreenPagingFilterSubComponent {
    private Provider<FullScreenPagingFilterRepository> provideRepositoryProvider;
    private Provider<FullScreenPagingFilterDbRepository> provideDbRepositoryProvider;
    private Provider<FullScreenPagingFilterInteractor> provideInteractorProvider;

    private FullScreenPagingFilterSubComponentImpl(FullScreenPagingFilterModule module) {
        initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FullScreenPagingFilterModule module) {
      // Must precede the interactor provider, which captures it.
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              FullScreenPagingFilterModule_ProvideRepositoryFactory.create(
                  module, providesApiServiceProvider));
      this.provideDbRepositoryProvider =
          DoubleCheck.provider(
              FullScreenPagingFilterModule_ProvideDbRepositoryFactory.create(
                  module, provideDataBaseProvider));
      // This factory takes prefs before api, like the orders factories.
      this.provideInteractorProvider =
          DoubleCheck.provider(
              FullScreenPagingFilterModule_ProvideInteractorFactory.create(
                  module,
                  provideRepositoryProvider,
                  provideDbRepositoryProvider,
                  providePrefsServiceProvider,
                  providesApiServiceProvider));
    }

    @Override
    public void inject(FullScreenPagingFilterPresenter fullScreenPagingFilterPresenter) {
      injectFullScreenPagingFilterPresenter(fullScreenPagingFilterPresenter);
    }

    /**
     * Base fields plus the cached interactor.
     */
    private FullScreenPagingFilterPresenter injectFullScreenPagingFilterPresenter(
            FullScreenPagingFilterPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      FullScreenPagingFilterPresenter_MembersInjector.injectInteractor(
              instance, provideInteractorProvider.get());
      return instance;
    }
  }

  /**
   * Two cached providers. The interactor depends only on the repository, with no prefs or
   * database.
   */
  private final class AuthNewPasswordSubComponentImpl implements AuthNewPasswordSubComponent {
    private Provider<AuthNewPasswordRepository> provideRepositoryProvider;
    private Provider<AuthNewPasswordInteractor> provideInteractorProvider;

    private AuthNewPasswordSubComponentImpl(AuthNewPasswordModule authNewPasswordModule) {
      initialize(authNewPasswordModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AuthNewPasswordModule authNewPasswordModule) {
      // The repository wraps the shared api provider.
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              AuthNewPasswordModule_ProvideRepositoryFactory.create(
                  authNewPasswordModule, providesApiServiceProvider));
      // Captures the repository provider assigned just before, which is why the two statements
      // cannot be swapped.
      this.provideInteractorProvider =
          DoubleCheck.provider(AuthNewPasswordModule_ProvideInteractorFactory.create(
                  authNewPasswordModule, provideRepositoryProvider));
    }

    @Override
    public void inject(AuthNewPasswordPresenter authNewPasswordPresenter) {
      injectAuthNewPasswordPresenter(authNewPasswordPresenter);
    }

    /**
     * The presenter gets the cached interactor on top of the two base fields.
     */
    private AuthNewPasswordPresenter injectAuthNewPasswordPresenter(AuthNewPasswordPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      AuthNewPasswordPresenter_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
      return instance;
    }
  }

  /**
   * Cached repository and interactor. The interactor also reaches prefs, api and the database.
   */
  private final class ScannerSubComponentImpl implements ScannerSubComponent {
    private Provider<ScannerRepository> provideRepositoryProvider;
    private Provider<ScannerInteractor> provideInteractorProvider;

    private ScannerSubComponentImpl(ScannerModule scannerModule) {
      initialize(scannerModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ScannerModule scannerModule) {
      // Assigned before the interactor provider, which takes it as its first provider argument.
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              ScannerModule_ProvideRepositoryFactory.create(
                  scannerModule, providesApiServiceProvider));
      // Takes four providers, including the database one, so the first interactor get() may also
      // trigger creation of the database service.
      this.provideInteractorProvider =
          DoubleCheck.provider(ScannerModule_ProvideInteractorFactory.create(
                  scannerModule, provideRepositoryProvider, providePrefsServiceProvider, providesApiServiceProvider, provideDataBaseProvider));
    }

    @Override
    public void inject(ScannerPresenter scannerPresenter) {
      injectScannerPresenter(scannerPresenter);
    }

    /**
     * The interactor is the only scanner-specific field.
     */
    private ScannerPresenter injectScannerPresenter(ScannerPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      ScannerPresenter_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
      return instance;
    }
  }

  /**
   * Cached repository and interactor for the server technical work presenter.
   */
  private final class ServerTechnicalWorkSubComponentImpl implements ServerTechnicalWorkSubComponent {
    private Provider<ServerTechnicalRepository> provideRepositoryProvider;
    private Provider<ServerTechnicalInteractor> provideInteractorProvider;

    private ServerTechnicalWorkSubComponentImpl(ServerTechnicalWorkModule serverTechnicalWorkModule) {
      initialize(serverTechnicalWorkModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ServerTechnicalWorkModule module) {
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              ServerTechnicalWorkModule_ProvideRepositoryFactory.create(
                  module, providesApiServiceProvider));
      // Captures the repository provider above, then prefs and api in that order.
      this.provideInteractorProvider =
          DoubleCheck.provider(ServerTechnicalWorkModule_ProvideInteractorFactory.create(
                  module, provideRepositoryProvider, providePrefsServiceProvider, providesApiServiceProvider));
    }

    @Override
    public void inject(ServerTechnicalPresenter presenter) {
      injectServerTechnicalPresenter(presenter);
    }

    /**
     * Base fields plus the cached interactor.
     */
    private ServerTechnicalPresenter injectServerTechnicalPresenter(ServerTechnicalPresenter instance) {
      BasePresenter_MembersInjector.injectPrefsService(instance, providePrefsServiceProvider.get());
      BasePresenter_MembersInjector.injectApiService(instance, providesApiServiceProvider.get());
      ServerTechnicalPresenter_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
      return instance;
    }
  }

  /**
   * Holds one cached ConteDataBaseInteractor. The download, uninstall and update services injected
   * through the same instance all receive that single object, so state it keeps is shared among
   * them.
   */
  private final class OfflineSubcomponentImpl implements OfflineSubcomponent {
    /**
     * Named as a repository provider but typed to ConteDataBaseInteractor. The services store it
     * in a member called dbRepository.
     */
    private Provider<ConteDataBaseInteractor> provideRepositoryProvider;

    private OfflineSubcomponentImpl(OfflineWorkManagerModule module) {
      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OfflineWorkManagerModule module) {
      // Six providers go in: api, database, context, the download and uninstall state managers,
      // and prefs. All come from the outer component, so the state managers seen here are the
      // app-wide cached ones.
      this.provideRepositoryProvider =
          DoubleCheck.provider(
              OfflineWorkManagerModule_ProvideRepositoryFactory.create(
                      module,
                      providesApiServiceProvider,
                      provideDataBaseProvider,
                      provideContextProvider,
                      provideDownloadStateManagerProvider,
                      provideUninstallStateManagerProvider,
                      providePrefsServiceProvider));
    }

    /**
     * Each of the three inject overloads fills a single member from the same cached provider.
     */
    @Override
    public void inject(OfflineDownloadForegroundService service) {
      injectOfflineDownloadForegroundService(service);
    }

    @Override
    public void inject(OfflineUninstallForegroundService service) {
      injectOfflineUninstallForegroundService(service);
    }

    @Override
    public void inject(OfflineUpdateForegroundService service) {
      injectOfflineUpdateForegroundService(service);
    }

    /**
     * The first get() on this instance builds the interactor. Later service injections reuse it.
     */
    private OfflineDownloadForegroundService injectOfflineDownloadForegroundService(OfflineDownloadForegroundService instance) {
      OfflineDownloadForegroundService_MembersInjector.injectDbRepository(instance, provideRepositoryProvider.get());
      return instance;
    }

    /**
     * Receives the identical interactor object as the download service when both are injected
     * through one subcomponent.
     */
    private OfflineUninstallForegroundService injectOfflineUninstallForegroundService(OfflineUninstallForegroundService instance) {
      OfflineUninstallForegroundService_MembersInjector.injectDbRepository(instance, provideRepositoryProvider.get());
      return instance;
    }

    /**
     * Completes the trio. Creating a new offline subcomponent would give later services a
     * different interactor.
     */
    private OfflineUpdateForegroundService injectOfflineUpdateForegroundService(OfflineUpdateForegroundService instance) {
      OfflineUpdateForegroundService_MembersInjector.injectDbRepository(instance, provideRepositoryProvider.get());
      return instance;
    }
  }
}
