/*
 * Sets up process-wide state when the app starts: dependency injection, a Cicerone router, a
 * notification channel, the device id and a push token from either Firebase or HMS. The companion
 * object holds the Dagger app component and caches one subcomponent per screen. Each is built on
 * its first get and dropped by the matching delete call, so the next get builds a fresh one. State
 * flows let background work post dialogs and offline download, update and delete progress for
 * screens to collect. Anything in the companion that reads appComponent or cicerone works only
 * after onCreate has run initDi and initCicerone.
 */
package com.talsatec.b2b

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate

import com.talsatec.b2b.di.component.AppComponent
import com.talsatec.b2b.di.component.DaggerAppComponent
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
import com.talsatec.b2b.di.module.ContextModule
import com.talsatec.b2b.di.module.LocalNavigationModule
import com.talsatec.b2b.di.module.PrefsServiceModule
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
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.data.ApplicationDialogModel
import com.talsatec.b2b.di.service.data.OfflineServiceData
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.navigatorHolder
import com.talsatec.b2b.utils.constants.Constant
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.aaid.HmsInstanceId

import io.carrotquest_sdk.android.Carrot
import io.carrotquest_sdk.android.models.CarrotUserProperty
import io.carrotquest_sdk.android.models.UserProperty

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Acts as its own CoroutineScope, so launch calls such as the HMS token fetch run under job on
 * Dispatchers.Default, off the main thread.
 */
class BaseApplication : Application(), CoroutineScope {

    /**
     * Filled by appComponent.inject in initDi; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var prefsService: PrefsService

    @Inject
    lateinit var apiService: ApiService

    lateinit var imagesPrefix: String

    /**
     * Private mutable holders behind the read-only views below, so only this class's setters can
     * change them. Each starts at null, so a new collector sees null until something is posted.
     */
    private val _applicationDialogFlow = MutableStateFlow<ApplicationDialogModel?>(null)
    private val _offlineSynchronizationFlow = MutableStateFlow<Boolean?>(null)
    private val _offlineDownloadProgressFlow = MutableStateFlow<OfflineServiceData?>(null)
    private val _offlineUpdateProgressFlow = MutableStateFlow<OfflineServiceData?>(null)
    private val _offlineDeleteProgressFlow = MutableStateFlow<OfflineServiceData?>(null)

    /**
     * StateFlow keeps only the latest value and skips a value equal to the current one, so
     * collectors get the newest state, not every update.
     */
    val applicationDialogFlow: StateFlow<ApplicationDialogModel?> = _applicationDialogFlow
    val offlineSynchronizationFlow: StateFlow<Boolean?> = _offlineSynchronizationFlow
    val offlineDownloadProgressFlow: StateFlow<OfflineServiceData?> = _offlineDownloadProgressFlow
    val offlineUpdateProgressFlow: StateFlow<OfflineServiceData?> = _offlineUpdateProgressFlow
    val offlineDeleteProgressFlow: StateFlow<OfflineServiceData?> = _offlineDeleteProgressFlow

    val job = Job()
    /**
     * Computed on each access but always combines the same job, so every launch from this scope
     * shares one parent.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so code reached later in onCreate and any caller of getInstance find the
        // application.
        instance = this
        imagesPrefix = "file://${applicationContext.filesDir.absolutePath}/images"
        // Initializes Firebase before initFirebase asks FirebaseMessaging for a token.
        FirebaseApp.initializeApp(this)

        // Lets AppCompat inflate vector drawables from resources on older API levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Fills prefsService and apiService; every later step that touches prefsService depends on
        // this running first.
        initDi()
        // Must precede any getRouter or getNavigationHolder call, because both read the lateinit
        // cicerone.
        initCicerone()

        // NotificationChannel exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createForegroundNotification()
        }

        // Needs prefsService, so it comes after initDi; the stored id is the per-device ANDROID_ID
        // from Settings.Secure.
        prefsService.setDeviceId(
            Settings.Secure.getString(
                applicationContext.contentResolver, Settings.Secure.ANDROID_ID
            )
        )

        // Push tokens come from one provider: FCM when PlatformUtils reports isAndroid, HMS
        // otherwise. Both write the token into prefsService, where initCarrot later reads it.
        if (PlatformUtils(applicationContext).isAndroid()) {
            initFirebase()
        } else {
            initHuawei()
        }
    }

    /**
     * Registers the signed-in user with the Carrot quest chat SDK. The order is setup first, then
     * name, email and phone as $-prefixed properties, then auth by id, then the stored push token.
     * Any exception is logged under Store_Carrot and swallowed, so a failure partway leaves the
     * earlier steps applied and the caller is not told.
     */
    fun initCarrot(
        id: String, name: String, email: String, phone: String
    ) {
        if (isCarrotAvailable()) {
            try {
                Carrot.setup(this, Constant.CARROT_API_KEY, Constant.CARROT_APP_ID)
                Carrot.setNotificationIcon(com.talsatec.b2b.R.drawable.ic_notification)
                Carrot.setUserProperty(
                    CarrotUserProperty(
                        UserProperty.Operation.UPDATE_OR_CREATE, "\$name", name
                    )
                )
                Carrot.setUserProperty(
                    CarrotUserProperty(
                        UserProperty.Operation.UPDATE_OR_CREATE, "\$email", email
                    )
                )
                Carrot.setUserProperty(
                    CarrotUserProperty(
                        UserProperty.Operation.UPDATE_OR_CREATE, "\$phone", phone
                    )
                )
                Carrot.auth(id, Constant.CARROT_AUTH_KEY)
                // The token is stored asynchronously by initFirebase or initHuawei, so the value
                // sent is whatever prefsService held when this line runs.
                Carrot.sendFcmToken(prefsService.getPushToken())
                // This is a plain string, so renaming or moving AuthActivity does not update it;
                // keep it in step with the class.
                Carrot.setParentActivityClassName("com.talsatec.b2b.ui.auth.activity.AuthActivity")
            } catch (e: Exception) {
                Log.d("Store_Carrot", e.stackTraceToString())
            }
        }
    }

    /**
     * Undoes initCarrot through Carrot.deInit; a failure is logged under deInitCarrot and not
     * rethrown.
     */
    fun deInitCarrot() {
        if (isCarrotAvailable()) {
            try {
                Carrot.deInit()
            } catch (e: Exception) {
                Log.d("deInitCarrot", e.stackTraceToString())
            }
        }
    }

    /**
     * Runs on every start from API 26. Creating a channel whose id already exists is allowed, and
     * it does not reset settings the user changed on that channel.
     */
    private fun createForegroundNotification() {
        val notificationChannel = NotificationChannel(
            "running", "running notification", NotificationManager.IMPORTANCE_HIGH
        )

        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            notificationChannel
        )
    }

    private fun initDi() {
        appComponent = DaggerAppComponent.builder().localNavigationModule(LocalNavigationModule)
            .apiModule(ApiModule()).contextModule(ContextModule(applicationContext))
            .prefsServiceModule(PrefsServiceModule(applicationContext)).codeConfirmModule(
                CodeConfirmModule
            ).build()
        appComponent.inject(this)
    }

    /**
     * Creates the single Cicerone instance whose router and navigator holder the companion hands
     * out.
     */
    private fun initCicerone() {
        cicerone = Cicerone.create(CustomRouter())
    }

    /**
     * Asks FCM for the current token asynchronously. The success listener stores it; on failure,
     * an empty string replaces any stored token.
     */
    fun initFirebase() {
        val firebaseInstance = FirebaseMessaging.getInstance()
        firebaseInstance.token.addOnSuccessListener {
            prefsService.setPushToken(it)
        }.addOnFailureListener {
            prefsService.setPushToken("")
        }
    }

    /**
     * Fetches the HMS push token inside launch, so the blocking getToken call runs on a Default
     * dispatcher thread. The token, or an empty string after any exception, is written to
     * prefsService.
     */
    fun initHuawei() {
        launch {
            try {
                val appId: String = Constant.applicationId
                val token = HmsInstanceId.getInstance(applicationContext).getToken(appId, "HCM")
                prefsService.setPushToken(token)
            } catch (exception: java.lang.Exception) {
                exception.printStackTrace()
                prefsService.setPushToken("")
            }
        }
    }

    /**
     * Posts a dialog for collectors of applicationDialogFlow. It stays the current value until
     * clearDialogFlow, so a collector that subscribes later still receives it.
     */
    fun showApplicationDialog(title: String, message: String) {
        _applicationDialogFlow.value = ApplicationDialogModel(title, message)
    }

    /**
     * Call this once a dialog is handled. Otherwise a new collector shows the old dialog again,
     * and StateFlow drops a new dialog equal to the current one.
     */
    fun clearDialogFlow() {
        _applicationDialogFlow.value = null
    }

    /**
     * Holds true or false once a sync state is posted; clearSyncInProgress returns it to null, the
     * same as at start.
     */
    fun offlineSyncInProgress(inProgress: Boolean) {
        _offlineSynchronizationFlow.value = inProgress
    }

    fun clearSyncInProgress() {
        _offlineSynchronizationFlow.value = null
    }

    /**
     * Passing null clears the progress; the update and delete setters below follow the same
     * pattern.
     */
    fun setOfflineDownloadProgress(value: OfflineServiceData?) {
        _offlineDownloadProgressFlow.value = value
    }

    fun setOfflineUpdateProgress(value: OfflineServiceData?) {
        _offlineUpdateProgressFlow.value = value
    }

    fun setOfflineDeleteProgress(value: OfflineServiceData?) {
        _offlineDeleteProgressFlow.value = value
    }

    /**
     * Property view over the same flow: reading returns its current value, and writing goes
     * through setOfflineDownloadProgress, so collectors see assignments made here too.
     */
    var offlineDownloadProgress: OfflineServiceData?
        get() = offlineDownloadProgressFlow.value
        @JvmName("offlineDownloadProgress") set(value) = setOfflineDownloadProgress(value)
    var offlineUpdateProgress: OfflineServiceData?
        get() = offlineUpdateProgressFlow.value
        @JvmName("offlineUpdateProgress") set(value) = setOfflineUpdateProgress(value)
    var offlineDeleteProgress: OfflineServiceData?
        get() = offlineDeleteProgressFlow.value
        @JvmName("offlineDeleteProgress") set(value) = setOfflineDeleteProgress(value)

    /**
     * Returns true unconditionally, so initCarrot and deInitCarrot always reach their try blocks.
     */
    fun isCarrotAvailable(): Boolean {
        return true
    }

    companion object {
        /**
         * Set at the start of onCreate; getInstance before that throws because the lateinit is
         * unset.
         */
        lateinit var instance: BaseApplication
        @JvmName("instance") fun getInstance(): BaseApplication = instance

        /**
         * The synchronized functions below guard refreshTokenUpdateInProgress with the companion's
         * lock; sendingOfflineOrdersInProgress has no such accessor.
         */
        var refreshTokenUpdateInProgress = false
        var sendingOfflineOrdersInProgress = false

        /**
         * Test-and-set under one lock. The first caller while the flag is false sets it and gets
         * true, so only that caller proceeds. Every later caller gets false until
         * setRefreshUpdating(false) clears the flag. For example, if two requests arrive together,
         * the first gets true and the second gets false.
         */
        @Synchronized
        fun needRefresh(): Boolean {
            return if (refreshTokenUpdateInProgress) {
                false
            } else {
                refreshTokenUpdateInProgress = true
                true
            }
        }

        @Synchronized
        fun getRefreshUpdating(): Boolean {
            return refreshTokenUpdateInProgress
        }

        @Synchronized
        fun setRefreshUpdating(refresh: Boolean) {
            refreshTokenUpdateInProgress = refresh
        }

        /**
         * Property form of the two synchronized accessors, so reads and writes through it take the
         * same lock.
         */
        var refreshUpdating: Boolean
            @JvmName("refreshUpdating") get() = getRefreshUpdating()
            @JvmName("refreshUpdating") set(value) = setRefreshUpdating(value)

        /**
         * Assigned in initDi; the private setter keeps code outside the companion from replacing
         * it.
         */
        lateinit var appComponent: AppComponent
            private set

        private lateinit var cicerone: Cicerone<CustomRouter>

        /**
         * Every subcomponent below follows one pattern: a private nullable cache, a get that
         * builds it from appComponent on the first call and returns the same one after, and a
         * delete that drops it. The next get then builds a new one with its own scoped bindings.
         */
        private var authSubComponent: AuthSubComponent? = null
        fun deleteAuthSubComponent() {
            authSubComponent = null
        }

        fun getAuthSubComponent(): AuthSubComponent {
            if (authSubComponent == null) {
                authSubComponent = this.appComponent.authScreen(AuthModule())
            }
            return authSubComponent!!
        }

        private var mainSubComponent: MainSubComponent? = null
        fun deleteMainSubComponent() {
            mainSubComponent = null
        }

        fun getMainSubComponent(): MainSubComponent {
            if (mainSubComponent == null) {
                mainSubComponent = this.appComponent.mainScreen(MainModule())
            }
            return mainSubComponent!!
        }

        private var homeSubComponent: HomeSubComponent? = null
        fun deleteHomeSubComponent() {
            homeSubComponent = null
        }

        fun getHomeSubComponent(): HomeSubComponent {
            if (homeSubComponent == null) {
                homeSubComponent = this.appComponent.homeScreen(HomeModule())
            }
            return homeSubComponent!!
        }

        private var registrationSubComponent: RegistrationSubComponent? = null

        fun deleteRegistrationSubComponent() {
            registrationSubComponent = null
        }

        fun getRegistrationSubComponent(): RegistrationSubComponent {
            if (registrationSubComponent == null) {
                registrationSubComponent =
                    this.appComponent.registrationScreen(RegistrationModule())
            }
            return registrationSubComponent!!
        }

        private var moreSubComponent: MoreSubComponent? = null

        fun deleteMoreSubComponent() {
            moreSubComponent = null
        }

        fun getMoreSubComponent(): MoreSubComponent {
            if (moreSubComponent == null) {
                moreSubComponent = this.appComponent.moreScreen(MoreModule())
            }
            return moreSubComponent!!
        }

        private var profileSubComponent: ProfileSubComponent? = null

        fun deleteProfileSubComponent() {
            profileSubComponent = null
        }

        fun getProFileSubComponent(): ProfileSubComponent {
            if (profileSubComponent == null) {
                profileSubComponent = this.appComponent.profileScreen(ProfileModule())
            }
            return profileSubComponent!!
        }
        /**
         * Property access to the cached profile subcomponent; each read goes through the getter
         * and builds a new one if it was deleted.
         */
        val proFileSubComponent: ProfileSubComponent
            @JvmName("proFileSubComponent") get() = getProFileSubComponent()

        private var brandsSubComponent: BrandsSubComponent? = null

        fun deleteBrandsSubComponent() {
            brandsSubComponent = null
        }

        fun getBrandsSubComponent(): BrandsSubComponent {
            if (brandsSubComponent == null) {
                brandsSubComponent = this.appComponent.brandsScreen(BrandsModule())
            }
            return brandsSubComponent!!
        }

        private var ordersSubComponent: OrdersSubComponent? = null

        fun deleteOrdersSubComponent() {
            ordersSubComponent = null
        }

        fun getOrdersSubComponent(): OrdersSubComponent {
            if (ordersSubComponent == null) {
                ordersSubComponent = this.appComponent.ordersScreen(OrdersModule())
            }
            return ordersSubComponent!!
        }

        private var fullScreenPagingFilterSubComponent: FullScreenPagingFilterSubComponent? = null

        fun deleteFullScreenPagingFilter() {
            fullScreenPagingFilterSubComponent = null
        }

        fun getFullScreenPagingFilter(): FullScreenPagingFilterSubComponent {
            if (fullScreenPagingFilterSubComponent == null) {
                fullScreenPagingFilterSubComponent =
                    this.appComponent.fullScreenPagingFilterScreen(FullScreenPagingFilterModule())
            }
            return fullScreenPagingFilterSubComponent!!
        }
        /**
         * Same as above for the full-screen paging filter subcomponent.
         */
        val fullScreenPagingFilter: FullScreenPagingFilterSubComponent
            @JvmName("fullScreenPagingFilter") get() = getFullScreenPagingFilter()

        private var singleOrderSubComponent: SingleOrderSubComponent? = null

        fun deleteSingleOrderSubComponent() {
            singleOrderSubComponent = null
        }

        fun getSingleOrderSubComponent(): SingleOrderSubComponent {
            if (singleOrderSubComponent == null) {
                singleOrderSubComponent =
                    this.appComponent.singleOrderScreen(SingleOrderModule())
            }
            return singleOrderSubComponent!!
        }

        private var catalogSubComponent: CatalogSubComponent? = null

        fun deleteCatalogSubComponent() {
            catalogSubComponent = null
        }

        fun getCatalogSubComponent(): CatalogSubComponent {
            if (catalogSubComponent == null) {
                // CatalogModule is passed as an object rather than a new instance, as are several
                // modules below.
                catalogSubComponent = this.appComponent.catalogScreen(CatalogModule)
            }
            return catalogSubComponent!!
        }

        private var catalogModelsSubComponent: CatalogModelsSubComponent? = null

        fun deleteCatalogModelSubComponent() {
            catalogModelsSubComponent = null
        }

        fun getCatalogModelSubComponent(): CatalogModelsSubComponent {
            if (catalogModelsSubComponent == null) {
                catalogModelsSubComponent =
                    this.appComponent.catalogModelScreen(CatalogModelsModule())
            }
            return catalogModelsSubComponent!!
        }

        private var catalogModelCardSubComponent: CatalogModelCardSubComponent? = null

        fun deleteCatalogCardSubComponent() {
            catalogModelCardSubComponent = null
        }

        fun getCatalogModelCardSubComponent(): CatalogModelCardSubComponent {
            if (catalogModelCardSubComponent == null) {
                catalogModelCardSubComponent =
                    this.appComponent.catalogModelCardScreen(CatalogModelCardModule)
            }
            return catalogModelCardSubComponent!!
        }

        private var basketSubComponent: BasketSubComponent? = null

        fun deleteBasketSubComponent() {
            basketSubComponent = null
        }

        fun getBasketSubComponent(): BasketSubComponent {
            if (basketSubComponent == null) {
                basketSubComponent = this.appComponent.basketScreen(BasketModule)
            }
            return basketSubComponent!!
        }

        private var clientsSubComponent: ClientsSubComponent? = null

        fun deleteClientsSubComponent() {
            clientsSubComponent = null
        }

        fun getClientsSubComponent(): ClientsSubComponent {
            if (clientsSubComponent == null) {
                clientsSubComponent = this.appComponent.clientsScreen(ClientsModule)
            }
            return clientsSubComponent!!
        }

        private var authNewPasswordSubComponent: AuthNewPasswordSubComponent? = null

        fun deleteAuthNewPasswordSubComponent() {
            authNewPasswordSubComponent = null
        }

        fun getAuthNewPasswordSubComponent(): AuthNewPasswordSubComponent {
            if (authNewPasswordSubComponent == null) {
                authNewPasswordSubComponent =
                    this.appComponent.authNewPasswordSubComponent(AuthNewPasswordModule)
            }
            return authNewPasswordSubComponent!!
        }

        private var basketOrderingSubComponent: BasketOrderingSubComponent? = null

        fun deleteBasketOrderingSubComponent() {
            basketOrderingSubComponent = null
        }

        fun getBasketOrderingSubComponent(): BasketOrderingSubComponent {
            if (basketOrderingSubComponent == null) {
                basketOrderingSubComponent =
                    this.appComponent.basketOrderingScreen(BasketOrderingModule)
            }
            return basketOrderingSubComponent!!
        }

        private var scannerSubComponent: ScannerSubComponent? = null

        fun deleteScannerSubComponent() {
            scannerSubComponent = null
        }

        fun getScannerSubComponent(): ScannerSubComponent {
            if (scannerSubComponent == null) {
                scannerSubComponent =
                    this.appComponent.scannerSubComponent(ScannerModule())
            }
            return scannerSubComponent!!
        }

        private var serverTechnicalWorkSubComponent: ServerTechnicalWorkSubComponent? = null

        fun deleteServerTechnicalWorkSubComponent() {
            serverTechnicalWorkSubComponent = null
        }

        fun getServerTechnicalWorkSubComponent(): ServerTechnicalWorkSubComponent {
            if (serverTechnicalWorkSubComponent == null) {
                serverTechnicalWorkSubComponent =
                    this.appComponent.serverTechnicalWorkSubComponent(ServerTechnicalWorkModule())
            }
            return serverTechnicalWorkSubComponent!!
        }

        private var offlineWorkManagerSubComponent: OfflineSubcomponent? = null

        fun getOfflineWorkManagerSubComponent(): OfflineSubcomponent {
            if (offlineWorkManagerSubComponent == null) {
                offlineWorkManagerSubComponent =
                    appComponent.offlineWorkManagerSubComponent(OfflineWorkManagerModule)
            }
            return offlineWorkManagerSubComponent!!
        }

        fun deleteOfflineWorkManagerSubComponent() {
            offlineWorkManagerSubComponent = null
        }

        /**
         * Requires initCicerone to have run. The current activity sets and removes its navigator
         * on this holder, and the router's commands reach the screen through it.
         */
        fun getNavigationHolder(): NavigatorHolder {
            return cicerone.navigatorHolder
        }

        fun getRouter(): CustomRouter {
            return cicerone.router
        }

        val navigationHolder: NavigatorHolder
            @JvmName("navigationHolder") get() = getNavigationHolder()
        val router: CustomRouter
            @JvmName("router") get() = getRouter()
    }
}

/**
 * Read as properties by the screens' presenters and services. The companion keeps the cached
 * subcomponent under the same name in a private var, so these live outside it and are imported.
 */
val BaseApplication.Companion.authSubComponent get() = getAuthSubComponent()
/**
 * Each read calls the matching getter, so it never yields null and rebuilds a subcomponent that
 * was deleted.
 */
val BaseApplication.Companion.mainSubComponent get() = getMainSubComponent()
val BaseApplication.Companion.registrationSubComponent get() = getRegistrationSubComponent()
val BaseApplication.Companion.moreSubComponent get() = getMoreSubComponent()
val BaseApplication.Companion.ordersSubComponent get() = getOrdersSubComponent()
val BaseApplication.Companion.singleOrderSubComponent get() = getSingleOrderSubComponent()
val BaseApplication.Companion.basketSubComponent get() = getBasketSubComponent()
val BaseApplication.Companion.clientsSubComponent get() = getClientsSubComponent()
val BaseApplication.Companion.authNewPasswordSubComponent get() = getAuthNewPasswordSubComponent()
val BaseApplication.Companion.basketOrderingSubComponent get() = getBasketOrderingSubComponent()
