/*
 * Drives the main screen. On the first attach it may show the offline info dialog, and it
 * registers a start-up callback that refreshes the user and settings, opens the screen and may
 * offer an offline data update. Every attach re-checks the role for the clients button, refreshes
 * the cart totals and may ask for phone confirmation; after the view was destroyed, the attach
 * also reloads the user before reopening the screen. Connection reports pass through
 * hasConnection, which copies them into the offline mode preference and the view. Network work
 * runs in launched coroutines, and failures go to exceptionCatcher.
 */
package com.talsatec.b2b.ui.main.presenter

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.UserService
import com.talsatec.b2b.di.service.connection_check_system.ConnectionCheckSystem
import com.talsatec.b2b.di.service.connection_check_system.ConnectionListener
import com.talsatec.b2b.di.service.data.SimpleItemStringId
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineDownloadForegroundService
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUninstallForegroundService
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUpdateForegroundService
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.main.interactor.MainInteractor
import com.talsatec.b2b.ui.main.view.IMainActivityView
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.constants.Constant
import com.talsatec.b2b.utils.exceptions.ShowSystemMessageException
import io.sentry.Sentry
import io.sentry.protocol.User
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class MainPresenter : BasePresenter<IMainActivityView>(), ConnectionListener {

    @Inject
    lateinit var interactor: MainInteractor

    @Inject
    lateinit var userService: UserService

    var tempSendNumber: String = ""

    /**
     * Set on the first security exception, so the network-state permission request is made at most
     * once for each presenter instance.
     */
    var securityPermissionAsked: Boolean = false

    /**
     * The setter acts only on a real change. It stores the value, sets prefsService.offlineMode to
     * the opposite and notifies the view, so repeated identical reports cause no extra work.
     */
    var hasConnection: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                prefsService.offlineMode = !value
                viewState.onConnectionChange(value)
            }
        }

    @Inject
    lateinit var connectionCheckSystem: ConnectionCheckSystem

    /**
     * 14 × 24 × 60 × 60 × 1000 = 1,209,600,000. This is below Int.MAX_VALUE, so the Int product
     * does not overflow before it is stored as Long.
     */
    val twoWeeksInMillis: Long = 14 * 24 * 60 * 60 * 1000
    /**
     * Start of the window in which checkAndShowOfflineInfo may show the dialog; the window ends
     * twoWeeksInMillis later.
     */
    val offlineReleaseDate: Calendar = Calendar.getInstance().apply {
        set(2024, 6, 18, 0, 0, 0)
    }

    /**
     * Injection is done before any injected member is touched. When offline mode is stored as
     * true, the assignment differs from the default true, so the setter also runs and calls
     * viewState.onConnectionChange(false).
     */
    init {
        BaseApplication.getMainSubComponent().inject(this)
        hasConnection = !prefsService.offlineMode
    }

    /**
     * Set by destroyView and cleared after the reload in attachView, so a view attached again
     * after destruction reloads the user and reopens its screen.
     */
    private var isActivityDestroyed: Boolean = false
    var isBottomCartInfoShowing: Boolean = false
    /**
     * Takes a separate JVM name because the property isBottomCartInfoShowing already generates a
     * setter named setBottomCartInfoShowing, and the two would clash.
     */
    @JvmName("bottomCartInfoShowing") fun setBottomCartInfoShowing(value: Boolean) { isBottomCartInfoShowing = value }

    override fun debugToast(text: String) {
        viewState.onToast(str = text)
    }

    /**
     * Unregistering keeps the connection check system from calling this presenter after it is
     * destroyed.
     */
    override fun onDestroy() {
        BaseApplication.deleteMainSubComponent()
        connectionCheckSystem.removeConnectionListener(this)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        checkAndShowOfflineInfo()
        // Inside the callback the steps run in order: user, settings, open screen, offline update
        // check. This way the screen opens with refreshed user data.
        connectionCheckSystem.setInitialCallBack {
            launch {
                updateUser()
                updateUserSettings()
                viewState.checkDataAndOpenScreen()
                checkOfflineUpdate()
            }
        }
        connectionCheckSystem.addConnectionListener(this)
    }

    /**
     * Runs on every attach, not only the first, so the role, the cart and the phone check are
     * refreshed each time a view attaches.
     */
    override fun attachView(view: IMainActivityView) {
        super.attachView(view)
        checkUserRole()
        updateCart()
        checkAndShowBottomSheet()
        if (isActivityDestroyed) {
            launch {
                updateUser()
                updateUserSettings()
                viewState.checkDataAndOpenScreen()
                isActivityDestroyed = false
            }
        }
    }

    /**
     * Assigning through the property means the preference and view updates happen only on an
     * actual change. The debug text appears only when Constant.isDebug is set.
     */
    override fun onConnectionChange(hasConnection: Boolean, debugText: String?) {
        this.hasConnection = hasConnection
        if (debugText != null &&  Constant.isDebug) {
            launch {
                viewState.onToast(str = debugText)
            }
        }
    }

    override fun onSecurityException() {
        if (!securityPermissionAsked) {
            securityPermissionAsked = true
            viewState.requestPermissionsForNetworkState()
        }
    }

    fun getCurrentConnectionStatus(): Boolean {
        return hasConnection
    }

    /**
     * The state may be null and is passed to the view unchanged, together with the service type.
     */
    fun updateServiceBarState(state: Int?, type: ServiceStatusType) {
        launch {
            viewState.updateServiceBarState(state, type)
        }
    }


    private fun checkAndShowBottomSheet() {
        launch {
            try {
                val phoneVerified = userService.getPhoneVerified()
                // Shown only when all of these hold: the app is online, phone verification is
                // explicitly false (null does not count), and the country code is RU or BY. The
                // flag passed to the view is true unless forcePhoneVerify is exactly true.
                if (!prefsService.offlineMode &&  phoneVerified == false && (userService.country?.code == "RU" || userService.country?.code == "BY")) {
                    viewState.showCodeConfirmBottomSheet(userService.forcePhoneVerify != true)
                }
            } catch (exception: Exception) {
                exceptionCatcher(exception)
            }
        }
    }

    fun sendNumber(phone: String, isTimerRun: Boolean, lastPhone: String?) {
        launch {
            try {
                // A code is requested only when the number changed or the timer has stopped. For
                // example, sending the same number while the timer runs skips the request but
                // still accepts the number.
                if (phone != lastPhone || !isTimerRun) {
                    val timeResDto = interactor.sendNumber(phone)
                    viewState.refreshTimer(timeResDto.time)
                }
                viewState.acceptNumber(phone, userService.forcePhoneVerify != true)
            } catch (e: Exception) {
                exceptionCatcher(e)
            }
        }
    }

    fun sendPhoneCode(phone: String, code: String, context: Context) {
        launch {
            try {
                interactor.sendPhoneCode(phone, code)
                // The user is reloaded after confirmation so the stored verification state matches
                // the server.
                userService.updateUser(interactor.updateUser())
                viewState.dismissCodeConfirmDialog()
                viewState.onToast(str = context.getString(R.string.phone_number_confirm))
            } catch (e: Exception) {
                exceptionCatcher(e)
            }
        }
    }

    fun autoSendPhoneCode (phone: String, code: String, context: Context) {
        launch {
            try {
                // Fills the received code into the view first; the rest follows the same order as
                // sendPhoneCode.
                viewState.autoConfirmCode(code)
                interactor.sendPhoneCode(phone, code)
                userService.updateUser(interactor.updateUser())
                viewState.dismissCodeConfirmDialog()
                viewState.onToast(str = context.getString(R.string.phone_number_confirm))
            } catch (e: Exception) {
                exceptionCatcher(e)
            }
        }
    }

    /**
     * Tags error reports with the current user's email and id. It is called only after a
     * successful user update.
     */
    private fun setSentryUser() {
        val sentryUser = User().apply {
            email = userService.email
            id = userService.id.toString()
        }
        Sentry.setUser(sentryUser)
    }

    /**
     * Errors are handled here and not rethrown, so the settings step and screen opening that
     * follow in the callbacks still run. The progress bar is hidden on both paths.
     */
    suspend fun updateUser() {
        try {
            val userDto = interactor.updateUser()
            userService.updateUser(userDto)
            setSentryUser()
        } catch (e: Exception) {
            exceptionCatcher(e)
        } finally {
            viewState.showProgressBar(false)
        }
    }

    /**
     * On failure, the two stored preference flags keep their previous values.
     */
    suspend fun updateUserSettings() {
        try {
            val userDto = interactor.getUserSettings()
            prefsService.mergeModelsWithSku = userDto.merge_models_with_sku
            prefsService.splitModelsByColor = userDto.split_models_by_color
        } catch (e: Exception) {
            exceptionCatcher(e)
        }
    }

    fun loadClient(clientId: Int) {
        launch {
            try {
                viewState.showProgressBar(true)
                // For client or purchase manager roles no request is made, although the progress
                // bar is still shown and then hidden.
                if (!prefsService.isRoleClientOrPurchaseManager) {
                    val clientDTO = interactor.getClientInfo(clientId)
                    viewState.navigateToClientScreen(clientDTO)
                }
            } catch (exception: Exception) {
                exceptionCatcher(exception)
            } finally {
                viewState.showProgressBar(false)
            }
        }
    }

    fun loadOrders(id: Long) {
        launch {
            try {
                viewState.navigateToOrdersScreen(id)
            } catch (e: Exception) {
                exceptionCatcher(e)
            }
        }
    }

    fun updateCart() {
        launch {
            try {
                val cartInfo = interactor.cartInfo()
                // The totals come from the first cart entry. An empty list gives 0, 0f and an
                // empty currency symbol.
                val totalCount = cartInfo.firstOrNull()?.totalCount ?: 0
                val totalAmount = cartInfo.firstOrNull()?.totalAmount ?: 0f
                val totalCurrency = cartInfo.firstOrNull()?.currency?.symbol ?: ""
                viewState.updateBasket(totalCount, totalAmount, totalCurrency)
            } catch (exception: Exception) {
                exceptionCatcher(exception)
            }
        }
    }

    fun getModelInfoByLink(link: String) {
        launch {
            try {
                if (prefsService.offlineMode) {
                    // Thrown so that exceptionCatcher reports the offline message; the finally
                    // block hides the progress bar on this path too.
                    throw  ShowSystemMessageException(Utils.getString(R.string.unavailable_in_offline_text))
                } else {
                    viewState.showProgressBar(true)
                    val modelFilters = interactor.getModelFiltersByLink(link)
                    viewState.setDeepLinkModelFilter(modelFilters)
                }
            } catch (exception: Exception) {
                exceptionCatcher(exception)
            } finally {
                viewState.showProgressBar(false)
            }
        }
    }

    fun checkUserRole() {
        launch {
            try {
                val role = userService.roles.id
                // A missing or empty role id triggers a user reload first, so the clients button
                // follows the refreshed roles.
                if (role.isNullOrEmpty()) {
                    updateUser()
                }
                if (isUserCanHaveClients(userService.roles)) {
                    viewState.showOrHideClientsNavBtn(true)
                } else {
                    viewState.showOrHideClientsNavBtn(false)
                }
            } catch (e: Exception) {
                exceptionCatcher(e)
            }
        }
    }

    // Shows the offline mode info dialog at most once a day during two weeks after the offline release
    private fun checkAndShowOfflineInfo() {
        // The dialog needs both the preference flag and a current time before the release date
        // plus two weeks. A stored time of 0 means the dialog was never shown.
        val currentTime = Calendar.getInstance().timeInMillis
        val dialogLastShowTime = prefsService.offlineDialogLastShowTime
        if (prefsService.didNotUsedOfflineNeedShowDialog && offlineReleaseDate.timeInMillis + twoWeeksInMillis > currentTime) {
            if (dialogLastShowTime == 0L || isTodayDifferentFromLastDialogDate(
                    dialogLastShowTime,
                    currentTime
                )
            ) {
                // The time is stored before the dialog is shown, so a later call on the same day
                // skips it.
                prefsService.offlineDialogLastShowTime = currentTime
                viewState.showOfflineInfoDialog()
            }
        }

    }

    /**
     * Compares calendar days in the default time zone. Equal days of the year in different years
     * still count as different, for example the same day-of-year one year apart.
     */
    private fun isTodayDifferentFromLastDialogDate(
        lastDialogDate: Long,
        today: Long
    ): Boolean {
        val lastShowCalendar = Calendar.getInstance().apply {
            timeInMillis = lastDialogDate
        }
        val todayCalendar = Calendar.getInstance().apply {
            timeInMillis = today
        }

        return (lastShowCalendar.get(Calendar.DAY_OF_YEAR) != todayCalendar.get(Calendar.DAY_OF_YEAR) ||
                lastShowCalendar.get(Calendar.YEAR) != todayCalendar.get(Calendar.YEAR))
    }


    /**
     * Only these five role ids return true; any other id returns false, and a null id does too.
     */
    private fun isUserCanHaveClients(roles: SimpleItemStringId): Boolean {
        return when(roles.id) {
            "ROLE_SENIOR_MANAGER" -> true
            "ROLE_ADMIN" -> true
            "ROLE_MANAGER" -> true
            "ROLE_DISTRIBUTOR" -> true
            "ROLE_SALESMAN" -> true
            else -> false
        }
    }

    fun resendSms(phone: String) {
        launch {
            try {
                // Re-sends the code for the same number and restarts the view's timer with the
                // returned time.
                val timeResDTO = interactor.resetCode(phone)
                viewState.refreshTimer(timeResDTO.time)
            } catch (e: Exception) {
                exceptionCatcher(e)
            }
        }
    }

    private suspend fun checkOfflineUpdate() {
        // Returns early when offline support is off, there is no connection, or an offline service
        // is already running in the foreground.
        if (!prefsService.offlineSupport || !hasConnection || isServiceRunningInForeground()) return
        val dateUpd = interactor.getOfflineDate()
        val currentTime = System.currentTimeMillis()
        // The update is due once the stored date is more than 24 × 60 × 60 × 1000 = 86,400,000 ms
        // in the past. A null date does nothing. On Wi-Fi the service starts directly; otherwise
        // the user is asked through a dialog.
        if (dateUpd != null && dateUpd + 24 * 60 * 60 * 1000 < currentTime) {
            if (checkIfWifiUsing()) {
                viewState.startUpdateService()
            } else {
                viewState.showUpdateOfflineDialog()
            }
        }
    }

    override fun destroyView(view: IMainActivityView?) {
        // Marks the presenter so the next attachView reloads the user and reopens the screen.
        isActivityDestroyed = true
        super.destroyView(view)
    }

    /**
     * The labels are read from resources once, when the enum class is first initialized.
     */
    enum class ServiceStatusType(val value: String) {
        UPDATE(Utils.getString(R.string.service_status_type_update)),
        DOWNLOAD(Utils.getString(R.string.service_status_type_download)),
        DELETE(Utils.getString(R.string.service_status_type_delete)),
    }

    fun isServiceRunningInForeground(): Boolean {
        val manager = BaseApplication.instance.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // True only when a service class name matches one of the three offline services and that
        // service runs in the foreground.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if ((OfflineDownloadForegroundService::class.java.name == service.service.className ||
                        OfflineUninstallForegroundService::class.java.name == service.service.className ||
                        OfflineUpdateForegroundService::class.java.name == service.service.className) && service.foreground
            ) {
                return true
            }
        }
        return false
    }

    fun checkIfWifiUsing(): Boolean {
        val connectivityManager =
            BaseApplication.instance.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On Android Q and above, null capabilities for the active network give false; otherwise
        // the result is whether the network has Wi-Fi transport. Older versions compare the active
        // network type with TYPE_WIFI.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) == null) {
                false
            } else {
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            }
        } else {
            (connectivityManager.activeNetworkInfo != null &&
                    connectivityManager.activeNetworkInfo!!.type == ConnectivityManager.TYPE_WIFI)
        }
    }
}
