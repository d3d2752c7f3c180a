/*
 * Declares the app-wide Dagger graph: the listed modules supply its bindings, and the interface
 * methods are how other classes reach them. Methods named inject fill the @Inject fields of
 * objects the system creates, such as the application, services, receivers, activities and
 * fragments. Methods that take a screen module return a subcomponent that adds that module's
 * bindings on top of all bindings here. HmsService reaches the instance through
 * BaseApplication.appComponent, so it must be built before these calls.
 */
package com.talsatec.b2b.di.component

import android.content.Context

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.FirebaseService
import com.talsatec.b2b.HmsService
import com.talsatec.b2b.di.component.subs.AuthNewPasswordSubComponent
import com.talsatec.b2b.di.component.subs.AuthSubComponent
import com.talsatec.b2b.di.component.subs.BasketOrderingSubComponent
import com.talsatec.b2b.di.component.subs.BasketSubComponent
import com.talsatec.b2b.di.component.subs.BrandsSubComponent
import com.talsatec.b2b.di.component.subs.CatalogModelCardSubComponent
import com.talsatec.b2b.di.component.subs.CatalogModelsSubComponent
import com.talsatec.b2b.di.component.subs.CatalogSubComponent
import com.talsatec.b2b.di.component.subs.ClientsSubComponent
import com.talsatec.b2b.di.component.subs.FullScreenPagingFilterSubComponent
import com.talsatec.b2b.di.component.subs.HomeSubComponent
import com.talsatec.b2b.di.component.subs.MainSubComponent
import com.talsatec.b2b.di.component.subs.MoreSubComponent
import com.talsatec.b2b.di.component.subs.OfflineSubcomponent
import com.talsatec.b2b.di.component.subs.OrdersSubComponent
import com.talsatec.b2b.di.component.subs.ProfileSubComponent
import com.talsatec.b2b.di.component.subs.RegistrationSubComponent
import com.talsatec.b2b.di.component.subs.ScannerSubComponent
import com.talsatec.b2b.di.component.subs.ServerTechnicalWorkSubComponent
import com.talsatec.b2b.di.component.subs.SingleOrderSubComponent
import com.talsatec.b2b.di.module.ApiModule
import com.talsatec.b2b.di.module.CodeConfirmModule
import com.talsatec.b2b.di.module.ConnectionCheckSystemModule
import com.talsatec.b2b.di.module.ContextModule
import com.talsatec.b2b.di.module.LocalNavigationModule
import com.talsatec.b2b.di.module.OfflineProgressManagerModule
import com.talsatec.b2b.di.module.PrefsServiceModule
import com.talsatec.b2b.di.module.RoomModule
import com.talsatec.b2b.di.module.UserServiceModule
import com.talsatec.b2b.di.module.ca.AuthModule
import com.talsatec.b2b.di.module.ca.AuthNewPasswordModule
import com.talsatec.b2b.di.module.ca.BasketModule
import com.talsatec.b2b.di.module.ca.BasketOrderingModule
import com.talsatec.b2b.di.module.ca.BrandsModule
import com.talsatec.b2b.di.module.ca.CatalogModelCardModule
import com.talsatec.b2b.di.module.ca.CatalogModelsModule
import com.talsatec.b2b.di.module.ca.CatalogModule
import com.talsatec.b2b.di.module.ca.ClientsModule
import com.talsatec.b2b.di.module.ca.FullScreenPagingFilterModule
import com.talsatec.b2b.di.module.ca.HomeModule
import com.talsatec.b2b.di.module.ca.MainModule
import com.talsatec.b2b.di.module.ca.MoreModule
import com.talsatec.b2b.di.module.ca.OfflineWorkManagerModule
import com.talsatec.b2b.di.module.ca.OrdersModule
import com.talsatec.b2b.di.module.ca.ProfileModule
import com.talsatec.b2b.di.module.ca.RegistrationModule
import com.talsatec.b2b.di.module.ca.ScannerModule
import com.talsatec.b2b.di.module.ca.ServerTechnicalWorkModule
import com.talsatec.b2b.di.module.ca.SingleOrderModule
import com.talsatec.b2b.di.service.offline_db.offline_services.AlarmReceiver
import com.talsatec.b2b.ui.auth.activity.AuthActivity
import com.talsatec.b2b.ui.auth.fragment.AuthNewPasswordFragment
import com.talsatec.b2b.ui.auth.fragment.AuthRegisterFragment
import com.talsatec.b2b.ui.base.fragment.TabContainerFragment
import com.talsatec.b2b.ui.basket.fragment.BasketFragment
import com.talsatec.b2b.ui.basket_ordering.fragment.BasketOrderingFragment
import com.talsatec.b2b.ui.brands.fragment.BrandsFragment
import com.talsatec.b2b.ui.catalog.fragment.CatalogFragment
import com.talsatec.b2b.ui.catalog_model_card.fragment.CatalogModelCardFragment
import com.talsatec.b2b.ui.catalog_models.fragment.CatalogModelsFilterFragment
import com.talsatec.b2b.ui.catalog_models.fragment.CatalogModelsFragment
import com.talsatec.b2b.ui.catalog_nested_categories.fragment.CatalogNestedCategoriesFragment
import com.talsatec.b2b.ui.clients.fragment.ClientsFragment
import com.talsatec.b2b.ui.clients_add_client.fragment.AddClientFragment
import com.talsatec.b2b.ui.deepLinks.activity.DeepLinksActivity
import com.talsatec.b2b.ui.home.fragment.HomeFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.more.fragment.ChangePasswordFragment
import com.talsatec.b2b.ui.more.fragment.ConfigurationsFragment
import com.talsatec.b2b.ui.more.fragment.DownloadPriceFragment
import com.talsatec.b2b.ui.more.fragment.MoreFragment
import com.talsatec.b2b.ui.orders.fragment.FullScreenPagingFilterFragment
import com.talsatec.b2b.ui.orders.fragment.OrdersFilterFragment
import com.talsatec.b2b.ui.orders.fragment.OrdersFragment
import com.talsatec.b2b.ui.orders_single_order.fragment.SingleOrderFragment
import com.talsatec.b2b.ui.profile.fragment.ProfileFragment
import com.talsatec.b2b.ui.scanner.fragment.ScannerFragment
import com.talsatec.b2b.ui.serverTechnicalWorks.activity.ServerTechnicalWorksActivity

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        ContextModule::class,
        RoomModule::class,
        ApiModule::class,
        PrefsServiceModule::class,
        UserServiceModule::class,
        LocalNavigationModule::class,
        CodeConfirmModule::class,
        OfflineProgressManagerModule::class,
        ConnectionCheckSystemModule::class
    ]
)
interface AppComponent {
    /**
     * Provision method: returns the Context bound in this graph to code that holds the component
     * but is not injected itself.
     */
    val context: Context
    
    fun inject(fragment: BaseApplication)
    fun inject(firebaseService: FirebaseService)
    /**
     * HmsService calls this from onNewToken because the push framework, not Dagger, constructs the
     * service.
     */
    fun inject(hmsService: HmsService)
    /**
     * The system also creates broadcast receivers, so AlarmReceiver must call this itself before
     * it uses its injected fields.
     */
    fun inject(fragment: AlarmReceiver)

    /**
     * Each call builds a new AuthSubComponent. AuthModule's bindings are visible only inside it,
     * while every binding of this component stays reachable from it.
     */
    fun authScreen(module: AuthModule): AuthSubComponent
    /**
     * This injects straight from the root, so AuthActivity's fields can use only this component's
     * bindings, not AuthModule's.
     */
    fun inject(fragment: AuthActivity)

    fun registrationScreen(module: RegistrationModule): RegistrationSubComponent
    fun authNewPasswordSubComponent(module: AuthNewPasswordModule): AuthNewPasswordSubComponent
    fun moreScreen(module: MoreModule): MoreSubComponent
    fun clientsScreen(module: ClientsModule): ClientsSubComponent
    /**
     * Modules are passed as instances, so a module with constructor arguments can carry values
     * known only at runtime into its subcomponent.
     */
    fun offlineWorkManagerSubComponent(module: OfflineWorkManagerModule): OfflineSubcomponent
    fun scannerSubComponent(module: ScannerModule): ScannerSubComponent
    fun profileScreen(module: ProfileModule): ProfileSubComponent
    fun ordersScreen(module: OrdersModule): OrdersSubComponent
    fun serverTechnicalWorkSubComponent(module: ServerTechnicalWorkModule): ServerTechnicalWorkSubComponent
    fun brandsScreen(module: BrandsModule): BrandsSubComponent
    fun catalogModelScreen(module: CatalogModelsModule): CatalogModelsSubComponent
    fun catalogModelCardScreen(module: CatalogModelCardModule): CatalogModelCardSubComponent
    fun singleOrderScreen(module: SingleOrderModule): SingleOrderSubComponent
    fun basketScreen(module: BasketModule): BasketSubComponent
    fun catalogScreen(module: CatalogModule): CatalogSubComponent

    fun mainScreen(module: MainModule): MainSubComponent

    fun fullScreenPagingFilterScreen(module: FullScreenPagingFilterModule): FullScreenPagingFilterSubComponent
    /**
     * This fragment has both a subcomponent factory and a root inject. The one it calls decides
     * whether FullScreenPagingFilterModule's bindings can reach its fields.
     */
    fun inject(fragment: FullScreenPagingFilterFragment)

    fun basketOrderingScreen(module: BasketOrderingModule): BasketOrderingSubComponent
    fun inject(fragment: BasketOrderingFragment)

    fun inject(fragment: AuthRegisterFragment)
    fun inject(fragment: AuthNewPasswordFragment)
    fun inject(fragment: MoreFragment)
    fun inject(fragment: AddClientFragment)
    fun inject(fragment: ConfigurationsFragment)
    fun inject(fragment: DownloadPriceFragment)
    fun inject(fragment: ChangePasswordFragment)
    fun inject(fragment: ProfileFragment)
    fun inject(fragment: ClientsFragment)
    fun inject(fragment: OrdersFragment)
    fun inject(fragment: SingleOrderFragment)
    fun inject(fragment: CatalogFragment)
    fun inject(fragment: BrandsFragment)
    fun inject(fragment: CatalogModelsFragment)
    fun inject(fragment: CatalogNestedCategoriesFragment)
    fun inject(fragment: CatalogModelCardFragment)
    fun inject(fragment: CatalogModelsFilterFragment)
    fun inject(fragment: BasketFragment)
    /**
     * Overloads of inject are chosen by the argument's static type, so each activity or fragment
     * calls the one that matches its exact class.
     */
    fun inject(fragment: ServerTechnicalWorksActivity)
    fun inject(fragment: MainActivity)
    fun inject(fragment: TabContainerFragment)
    fun inject(fragment: ScannerFragment)
    /**
     * DeepLinksActivity is the screen opened by tapping a notification built in HmsService.
     */
    fun inject(activity: DeepLinksActivity)
    fun inject(fragment: OrdersFilterFragment)
    fun inject(fragment: HomeFragment)
    /**
     * The order of methods in this interface does not affect the generated component.
     */
    fun homeScreen(module: HomeModule): HomeSubComponent
}
