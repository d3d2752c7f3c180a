/*
 * Drives the More screen: it navigates to sub-screens through the Cicerone router and controls
 * download, update and removal of an offline catalog. Dependencies are injected from the More
 * subcomponent in init, and that subcomponent is released in onDestroy. Coroutine work is started
 * with launch on the presenter, and view commands go through Moxy's viewState. A non-null
 * last-load date from the interactor marks offline data as present. That date blocks logout,
 * chooses an update over a first download, and enables uninstall. Any start or removal is skipped
 * while one of the three offline foreground services is running.
 */
package com.talsatec.b2b.ui.more.presenter

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.UserService
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineDownloadForegroundService
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUninstallForegroundService
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUpdateForegroundService
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.more.interactor.MoreInteractor
import com.talsatec.b2b.ui.more.view.IMoreView
import com.talsatec.b2b.ui.screens.ScreensMore
import com.talsatec.b2b.utils.Utils
import com.github.terrakok.cicerone.Router
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState

@InjectViewState
class MorePresenter(val router: Router) : BasePresenter<IMoreView>() {

    @Inject
    lateinit var interactor: MoreInteractor

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var context: Context

    /**
     * Minimum free storage, in gigabytes, needed before a first download. The same value is passed
     * to the view's no-Wi-Fi and not-enough-space messages.
     */
    private val offlineSizeGB: Float = 2f

    init {
        // Injection runs in init so the lateinit fields are set before any method reads them.
        // Reading one earlier throws UninitializedPropertyAccessException.
        BaseApplication.getMoreSubComponent().inject(this)
    }

    override fun onDestroy() {
        // Releases the subcomponent used in init before the base presenter is destroyed.
        BaseApplication.deleteMoreSubComponent()
        super.onDestroy()
    }

    fun openProfile() {
        router.navigateTo(ScreensMore.ProfileScreen())
    }

    fun openChangePassword() {
        router.navigateTo(ScreensMore.ChangePasswordScreen())
    }

    fun openConfigurations() {
        router.navigateTo(ScreensMore.ConfigurationsScreen())
    }

    fun openDownloadPrice() {
        router.navigateTo(ScreensMore.DownloadPriceScreen())
    }

    fun openBrandsScreen() {
        router.navigateTo(ScreensMore.BrandsCatalogScreen())
    }

    fun openAboutApplication() {
        router.navigateTo(ScreensMore.AboutApplicationScreen())
    }

    fun changeOfflineSupport(offlineSupport: Boolean) {
        prefsService.setOfflineSupport(offlineSupport)
    }

    fun setCatalogProgress(state: Int) {
        launch {
            viewState.setServiceProgress(state)
        }
    }

    fun setUninstallCatalogProgress(state: Int) {
        launch {
            Log.d("setUninstallCatalogProgress", "deleting database: $state")
            viewState.setUninstaServiceProgres(state)
        }
    }

    fun deleteAccount() {
        launch {
            try {
                viewState.showProgressBar(true)
                val response = interactor.deleteAccount()
                // The dialog appears only when the server returns a non-blank message. Otherwise
                // the progress bar is the only visible change.
                if (!response.message.isNullOrBlank())
                    response.message.let {
                        viewState.showCustomDialog(
                            response.message.toString(),
                            Utils.getString(R.string.message)
                        )
                    }
            } catch (e: Exception) {
                exceptionCatcher(e)
            } finally {
                // Runs on success and on failure alike, so the progress bar is always hidden at
                // the end.
                viewState.showProgressBar(false)
            }

        }
    }

    fun goToLogout() {
        launch {
            val lastLoadDay = interactor.getDateLastLoadDay()
            // Logout is refused while offline data exists or an offline service runs in the
            // foreground. The toast is then the only effect.
            if (lastLoadDay != null || isServiceRunningInForeground()) {
                viewState.showToast(context.getString(R.string.can_not_logut_with_offline_toast))
                return@launch
            }
            // A failure to remove the push token is only printed, so logout still goes ahead.
            try {
                interactor.removePushToken()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            BaseApplication.getInstance().clearDialogFlow()
            // The logout navigation is switched explicitly to the main dispatcher.
            withContext(Dispatchers.Main) { viewState.goToLogout() }
        }
    }

    fun initOfflineLoader() {
        launch {
            try {
                viewState.initOfflineLoader(interactor.getDateLastLoadDay())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun checkSizeForDownload(): Boolean {
        val path =
            "${BaseApplication.getInstance().applicationContext.getExternalFilesDir(null)}"
        // freeSpace is in bytes, and dividing by 1024³ gives gigabytes. For example, 3,221,225,472
        // bytes gives 3.0, which is more than 2, so the download is allowed.
        val freeSpaceInGB = File(path).freeSpace / (1024f * 1024f * 1024f)
        return offlineSizeGB < freeSpaceInGB
    }

    fun checkIfWifiUsing(): Boolean {
        val cm = BaseApplication
            .getInstance()
            .applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // API 29 and above read the transports of the active network, and older versions read the
        // type of the active network info. Both branches give false when there is no active
        // network.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        } else {
            val activeNetwork = cm.activeNetworkInfo
            activeNetwork?.type == ConnectivityManager.TYPE_WIFI
        }
    }

    fun showLoadError() {
        launch { viewState.onLoadError() }
    }

    /**
     * Chooses a first download when there is no last-load date and an update otherwise. Passing
     * false skips the Wi-Fi check in both branches. Nothing happens while an offline service is
     * already in the foreground.
     */
    fun startDownloadService(
        needCheckInternet: Boolean = true
    ) {
        if (!isServiceRunningInForeground()) {
            launch {
                try {
                    if (interactor.getDateLastLoadDay() == null) {
                        if (checkSizeForDownload()) {
                            if (needCheckInternet) {
                                if (!checkIfWifiUsing()) {
                                    viewState.showNoWifiUsingWarning(offlineSizeGB)
                                    return@launch
                                }
                            }
                            viewState.startLoadService()
                            // Cleared only after a first download has been started, never on the
                            // update path.
                            prefsService.setDidNotUsedOfflineNeedShowDialog(false)
                        } else {
                            viewState.showNotEnoughSpaceError(offlineSizeGB)
                        }
                    } else {
                        if (needCheckInternet) {
                            if (!checkIfWifiUsing()) {
                                // The update warning carries no size, unlike the first-download
                                // warning.
                                viewState.showNoWifiUsingWarning()
                                return@launch
                            }
                        }
                        viewState.startUpdateService()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Matches the first-download branch of startDownloadService, but always checks Wi-Fi. It does
     * nothing when offline data already exists.
     */
    fun startDownloadIfOfflineNotNull() {

        if (!isServiceRunningInForeground()) {
            launch {
                try {
                    if (interactor.getDateLastLoadDay() == null) {
                        if (checkSizeForDownload()) {
                            if (!checkIfWifiUsing()) {
                                viewState.showNoWifiUsingWarning(offlineSizeGB)
                                return@launch
                            }
                            viewState.startLoadService()
                            prefsService.setDidNotUsedOfflineNeedShowDialog(false)
                        } else {
                            viewState.showNotEnoughSpaceError(offlineSizeGB)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun startUninstallService() {
        if (!isServiceRunningInForeground()) {
            launch {
                try {
                    // Uninstall is requested only when offline data exists. Otherwise the call has
                    // no effect.
                    if (interactor.getDateLastLoadDay() != null) viewState.startUninstallService()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Only shows the removal warning, and only when no offline service is in the foreground and
     * offline data exists.
     */
    fun onDeleteDbBtnClick() {
        launch {
            if (!isServiceRunningInForeground()) {
                if (interactor.getDateLastLoadDay() != null)
                    viewState.showOfflineRemoveWarning()
            }
        }
    }

    fun checkUnsentOrdersAndDelete() {
        launch {
            try {
                // Any unsent order blocks removal, and the view is told to show those orders
                // instead. With zero unsent orders, startUninstallService applies its own service
                // and data checks.
                if (interactor.getUnsentOrderCount() > 0)
                    viewState.showNotSendedOrders()
                else
                    startUninstallService()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Walks every running service that ActivityManager reports, with Int.MAX_VALUE as the limit.
     * It looks for any of the three offline service classes, and a match counts only if that
     * service runs in the foreground.
     */
    fun isServiceRunningInForeground(): Boolean {
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (OfflineDownloadForegroundService::class.java.name == service.service.className
                || OfflineUninstallForegroundService::class.java.name == service.service.className
                || OfflineUpdateForegroundService::class.java.name == service.service.className
            ) {
                if (service.foreground) {
                    return true
                }
            }
        }
        return false
    }

    override fun attachView(view: IMoreView) {
        // The profile text is sent to viewState before super.attachView, so it is in the view
        // state when the view attaches.
        viewState.setProfileText(userService.fullName, userService.position)
        super.attachView(view)
    }
}
