/*
 * Shows the "more" screen of settings and account actions, and relays taps to MorePresenter. The
 * presenter calls back through the IMoreView methods here to update rows or to start services
 * through MainActivity. Three flows on BaseApplication report offline catalog download, update and
 * delete progress, and onViewCreated starts collecting them after applying the current connection
 * state. connectionStatus rewires the click listener of each row, so the listeners from its latest
 * call are the ones in effect. Several methods keep the offline switch, its stored preference and
 * the progress rows in step, and any programmatic change to the switch after initView also fires
 * its listener.
 */
package com.talsatec.b2b.ui.more.fragment

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentMoreBinding
import com.talsatec.b2b.di.service.data.OfflineServiceStatus
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineDownloadForegroundService
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUpdateForegroundService
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.more.presenter.MorePresenter
import com.talsatec.b2b.ui.more.view.IMoreView
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.utils.commons.CustomDialog
import com.talsatec.b2b.gone
import com.talsatec.b2b.visible

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class MoreFragment: BaseFragment(), IMoreView, RouterProvider, BackButtonListener,
    ConnectionChangeListener {
    private var _binding: FragmentMoreBinding? = null
    /**
     * The backing field is non-null only between onCreateView and onDestroyView, and reading
     * binding outside that window throws through the !! in the getter.
     */
    private val binding: FragmentMoreBinding
        get() = _binding!!

    /**
     * Filled by the generated binder from createPresenter. initView reads presenter.prefsService
     * during onCreateView, so the presenter must already be bound by then.
     */
    @InjectPresenter
    lateinit var presenter: MorePresenter

    @ProvidePresenter
    fun createPresenter(): MorePresenter{
        return MorePresenter(getRouter())
    }

    /**
     * The router comes from the parent fragment, so the cast throws unless this fragment is nested
     * in a parent that implements RouterProvider.
     */
    override fun getRouter(): CustomRouter = (parentFragment as RouterProvider).getRouter()

    /**
     * Always reports the back press as consumed after exiting through the router.
     */
    override fun onBackPressed(): Boolean {
        getRouter().exit()
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so it completes ahead of the base class's own
        // creation steps.
        BaseApplication.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentMoreBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding does not outlive the view; the collectors in
        // initFlows stop with the view lifecycle and never read it afterwards.
        _binding = null
    }
    /**
     * The collectors live in the view's lifecycleScope and are cancelled when the view is
     * destroyed.
     */
    private fun initFlows(){
        viewLifecycleOwner.lifecycleScope.launch {
            // A null value, SUCCESS, or IN_PROGRESS at 100 or more makes the presenter reload the
            // offline loader state, and FAIL goes to presenter.showLoadError. For example,
            // IN_PROGRESS at 100 first sets the bar to 100 and then reloads.
            BaseApplication.instance.offlineDownloadProgressFlow.collect {
                if (it != null){
                    if (it.status == OfflineServiceStatus.IN_PROGRESS) {
                        presenter.setCatalogProgress(it.progress)
                        if (it.progress >= 100) presenter.initOfflineLoader()
                    }
                    if (it.status == OfflineServiceStatus.SUCCESS){
                        presenter.initOfflineLoader()
                    }
                    if (it.status == OfflineServiceStatus.FAIL) {
                        presenter.showLoadError()
                    }
                } else{
                    presenter.initOfflineLoader()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Handled the same way as the download flow, except that a null value is ignored here.
            BaseApplication.instance.offlineUpdateProgressFlow.collect {
                if (it != null){
                    if (it.status == OfflineServiceStatus.IN_PROGRESS) {
                        presenter.setCatalogProgress(it.progress)
                        if (it.progress >= 100) presenter.initOfflineLoader()
                    }
                    if (it.status == OfflineServiceStatus.SUCCESS){
                        presenter.initOfflineLoader()
                    }
                    if (it.status == OfflineServiceStatus.FAIL) {
                        presenter.showLoadError()
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // While deleting, the switch is unchecked and disabled so the user cannot toggle it
            // mid-removal. On success the update time is cleared, the switch is re-enabled and the
            // done icon is shown. A null value only re-enables the switch.
            BaseApplication.instance.offlineDeleteProgressFlow.collect {
                if (it != null){
                    if (it.status == OfflineServiceStatus.IN_PROGRESS) {
                        // If the switch was checked, unchecking it here fires the listener
                        // installed in initView.
                        binding.offlineSupportSwitch.isChecked = false
                        binding.offlineSupportSwitch.isEnabled = false
                        presenter.setUninstallCatalogProgress(it.progress)
                    }
                    if (it.status == OfflineServiceStatus.SUCCESS){
                        binding.updateCatalogProgress.setUpdateTime("")
                        binding.offlineSupportSwitch.isChecked = false
                        binding.offlineSupportSwitch.isEnabled = true
                        binding.uninstallDoneIv.visible()
                    }
                } else{
                    binding.offlineSupportSwitch.isEnabled = true
                }
            }
        }
    }
    /**
     * A null or zero timestamp clears the label. Any other value is read as epoch milliseconds and
     * shown as day.month.year (hours:minutes).
     */
    override fun initOfflineLoader(date: Long?) {
        if (date != null && date != 0L)
            binding.updateCatalogProgress.setUpdateTime(dateFormat.format(Date(date)))
        else
            binding.updateCatalogProgress.setUpdateTime("")
    }
    /**
     * This method and the other service starters cast the host to MainActivity and throw if it is
     * any other activity.
     */
    override fun startLoadService(){
        (activity as MainActivity).startLoadingService()
    }
    /**
     * Sets the bar to 100, then turns offline support off in both the switch and the stored
     * preference before showing the error dialog.
     */
    override fun onLoadError() {
        binding.updateCatalogProgress.setProgress(100)
        binding.offlineSupportSwitch.isChecked = false
        presenter.prefsService.offlineSupport = false
        showOfflineDownloadErrorDialog()
    }
    override fun startUpdateService() {
        (activity as MainActivity).startUpdateService()
    }
    override fun startUninstallService() {
        (activity as MainActivity).startUninstallService()
        // Unchecking after the start request may fire the switch listener and pass false to
        // changeOfflineSupport.
        binding.offlineSupportSwitch.isChecked = false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applying the activity's current connection state first means row colours and click
        // listeners are set before any flow value arrives.
        this.connectionStatus((activity as MainActivity).currentConnectionStatus, updateData = false)
        initFlows()
        super.onViewCreated(view, savedInstanceState)
    }
    /**
     * Online, rows get their normal colours and real actions. Offline, the text turns grey and
     * each row shows the offline-unavailable snackbar, or a toast for chat. Listeners are
     * overwritten rather than added, so the most recent call decides the behaviour.
     */
    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        if (hasConnection){
            binding.toolbarOfflineIcon.gone()
            binding.tvDownloadPrice.setTextColor(ContextCompat.getColor(binding.root.context, R.color.textFirstColor31))
            binding.tvBrandCatalog.setTextColor(ContextCompat.getColor(binding.root.context, R.color.textFirstColor31))
            binding.tvChangePassword.setTextColor(ContextCompat.getColor(binding.root.context, R.color.textFirstColor31))
            binding.tvDeleteAccount.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
            binding.tvQuit.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
            binding.tvAboutApplication.setTextColor(ContextCompat.getColor(binding.root.context, R.color.textFirstColor31))
            binding.tvAppOption.setTextColor(ContextCompat.getColor(binding.root.context, R.color.textFirstColor31))
            binding.updateCatalogProgress.setOnClickListener {
                // Network-state permissions are requested only on API 30 exactly, before the
                // download starts.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R){
                    (activity as MainActivity).requestPermissionsForNetworkState()
                }
                presenter.startDownloadService()
            }
            binding.deleteDatabase.setOnClickListener { presenter.onDeleteDbBtnClick() }
            binding.tvDownloadPrice.setOnClickListener { presenter.openDownloadPrice() }
            binding.tvBrandCatalog.setOnClickListener { presenter.openBrandsScreen() }
            binding.tvChangePassword.setOnClickListener { presenter.openChangePassword() }
            // Account deletion goes through a confirm dialog, and only its OK button calls the
            // presenter.
            binding.tvDeleteAccount.setOnClickListener {
                CustomDialog.newInstance(
                    getString(R.string.delete_account_message),
                    getString(R.string.message),
                    getString(R.string.dialog_repeat_ok_btn),
                    customDialogStyle = CustomDialog.Companion.CustomDialogStyle.OkAndCancelStyle
                ).apply {
                    setOkListener {
                        presenter.deleteAccount()
                    }
                    // Inside apply, tag is the dialog's own tag, unlike the fragment tag used in
                    // showOfflineRemoveWarning.
                    show(this@MoreFragment.childFragmentManager, tag)
                }
            }
            binding.tvQuit.setOnClickListener { presenter.goToLogout() }
            binding.tvAboutApplication.setOnClickListener { presenter.openAboutApplication() }
            binding.tvAppOption.setOnClickListener { presenter.openConfigurations() }
            binding.carrotChatBtn.setOnClickListener {
                (activity as MainActivity).openCarrotChat(binding.root)
            }
        } else{
            // If the removal warning is open when the connection drops, it is closed and a
            // snackbar says removal is not available offline.
            if (offlineRemovingWarning?.dialog != null && offlineRemovingWarning!!.dialog!!.isShowing){
                offlineRemovingWarning?.dismiss()
                (activity as MainActivity).showSnackBarText(binding.root, getString(R.string.offline_removing_not_available_in_offline_mode))
            }
            binding.toolbarOfflineIcon.visible()
            binding.tvDownloadPrice.setTextColor(ContextCompat.getColor(binding.root.context, R.color.btn_unavailable_gray))
            binding.tvBrandCatalog.setTextColor(ContextCompat.getColor(binding.root.context, R.color.btn_unavailable_gray))
            binding.tvChangePassword.setTextColor(ContextCompat.getColor(binding.root.context, R.color.btn_unavailable_gray))
            binding.tvDeleteAccount.setTextColor(ContextCompat.getColor(binding.root.context, R.color.btn_unavailable_gray))
            binding.tvQuit.setTextColor(ContextCompat.getColor(binding.root.context, R.color.btn_unavailable_gray))
            binding.tvAboutApplication.setTextColor(ContextCompat.getColor(binding.root.context, R.color.btn_unavailable_gray))
            binding.tvAppOption.setTextColor(ContextCompat.getColor(binding.root.context, R.color.btn_unavailable_gray))
            binding.updateCatalogProgress.setOnClickListener {
                (activity as MainActivity).showSnackBarOfflineUnavailable(binding.root)
            }
            binding.deleteDatabase.setOnClickListener {
                (activity as MainActivity).showSnackBarOfflineUnavailable(binding.root)
            }
            binding.tvDeleteAccount.setOnClickListener {
                (activity as MainActivity).showSnackBarOfflineUnavailable(binding.root)
            }
            binding.tvDownloadPrice.setOnClickListener {
                (activity as MainActivity).showSnackBarOfflineUnavailable(binding.root)
            }
            binding.tvBrandCatalog.setOnClickListener {
                (activity as MainActivity).showSnackBarOfflineUnavailable(binding.root)
            }
            binding.tvChangePassword.setOnClickListener {
                (activity as MainActivity).showSnackBarOfflineUnavailable(binding.root)
            }
            binding.tvDeleteAccount.setOnClickListener {
                (activity as MainActivity).showSnackBarOfflineUnavailable(binding.root)
            }
            binding.tvQuit.setOnClickListener {
                (activity as MainActivity).showSnackBarOfflineUnavailable(binding.root)
            }
            binding.tvAboutApplication.setOnClickListener {
                (activity as MainActivity).showSnackBarOfflineUnavailable(binding.root)
            }
            binding.tvAppOption.setOnClickListener {
                (activity as MainActivity).showSnackBarOfflineUnavailable(binding.root)
            }
            binding.carrotChatBtn.setOnClickListener {
                (activity as MainActivity).onToast(str = Utils.getString(R.string.unavailable_in_offline_text_error))
            }
        }
    }
    private fun initView(){
        binding.toolbar.title = getString(R.string.fragment_more_title)
        // The old listener is detached before the saved state is restored, so setting isChecked
        // from preferences does not call changeOfflineSupport or start a download when the view is
        // recreated.
        binding.offlineSupportSwitch.setOnCheckedChangeListener(null)
        binding.deleteDatabase.isNeedShowRightText(false)
        val offlineSupport = presenter.prefsService.offlineSupport
        binding.offlineSupportSwitch.isChecked = offlineSupport
        // A user toggle stores the new value through the presenter, and only switching it on also
        // calls startDownloadIfOfflineNotNull.
        binding.offlineSupportSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R){
                (activity as MainActivity).requestPermissionsForNetworkState()
            }
            presenter.changeOfflineSupport(isChecked)
            if (isChecked){
                presenter.startDownloadIfOfflineNotNull()
            }
        }
        binding.profileContainer.setOnClickListener { presenter.openProfile() }
        // connectionStatus runs later in onViewCreated and replaces this listener in both of its
        // branches.
        binding.tvBrandCatalog.setOnClickListener { presenter.openBrandsScreen() }
        binding.toolbar.setNavigationOnClickListener { getRouter().exit() }
    }
    override fun onResume() {
        super.onResume()
        // Asks the presenter to reload the offline loader state on every resume, not only on first
        // display.
        presenter.initOfflineLoader()
    }
    override fun setServiceProgress(state: Int) {
        binding.updateCatalogProgress.setProgress(state)
    }
    /**
     * Values above 99 count as finished: the spinner is hidden, the done icon is shown and the
     * update time is cleared. For example, 99 keeps the spinner and 100 shows the icon.
     */
    override fun setUninstaServiceProgres(state: Int) {
        binding.deleteDatabase.setProgress(state)
        if (state > 99){
            binding.uninstallPb.gone()
            binding.uninstallDoneIv.visible()
            binding.updateCatalogProgress.setUpdateTime("")
        }else{
            binding.uninstallPb.visible()
            binding.uninstallDoneIv.gone()
        }
    }
    override fun showToast(message: String) {
        Toast.makeText(binding.root.context, message, Toast.LENGTH_SHORT).show()
    }
    override fun setProfileText(fullName: String, userPosition: String) {
        binding.userNameTv.text = fullName
        binding.userRoleNameTv.text = userPosition
    }
    /**
     * Set during construction, before any view callback can use it. Formatting follows the
     * device's default locale.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy (HH:mm)", Locale.getDefault())
    /**
     * Kept so that connectionStatus can close this dialog when the device goes offline. It is
     * replaced each time the warning is shown.
     */
    var offlineRemovingWarning: CustomDialog? = null
    override fun showOfflineRemoveWarning() {
        offlineRemovingWarning = CustomDialog.newInstance(
            getString(R.string.offline_removing_warning_message),
            getString(R.string.offline_dialog_info_title),
            getString(R.string.default_yes),
            getString(R.string.default_no),
            CustomDialog.Companion.CustomDialogStyle.OkAndCancelStyle
        ).apply {
            setOkListener {
                // Confirming asks the presenter to check unsent orders before anything is deleted.
                presenter.checkUnsentOrdersAndDelete()
            }
            // The fragment's manager and tag: inside apply, plain `childFragmentManager` and `tag`
            // would be the dialog's own.
            show(this@MoreFragment.childFragmentManager, this@MoreFragment.tag)
        }
    }
    /**
     * Stops the offline download and update foreground services if they are running, and starts
     * the uninstall service once for each one it stops. Any exception in the scan is logged and
     * logout still runs; the as? cast skips logout when the host is not MainActivity.
     */
    override fun goToLogout() {
        try {
            val manager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Integer.MAX_VALUE requests every running service the system reports, so no match is
            // cut off by the limit.
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (OfflineDownloadForegroundService::class.java.getName().equals(service.service.className)) {
                    val stopOfflineDownloadService = Intent(requireContext(), OfflineDownloadForegroundService::class.java)
                    requireContext().stopService(stopOfflineDownloadService)
                    // startUninstallService also unchecks the offline switch, which may fire its
                    // listener.
                    startUninstallService()
                }
                if (OfflineUpdateForegroundService::class.java.getName().equals(service.service.className)) {
                    val stopOfflineDownloadService = Intent(requireContext(), OfflineUpdateForegroundService::class.java)
                    requireContext().stopService(stopOfflineDownloadService)
                    startUninstallService()
                }
            }
        }catch (e: Exception){Log.e("goToLogout", e.stackTraceToString())}
        (activity as? MainActivity)?.logout()
    }
    /**
     * Called from onLoadError. OK reloads the loader state before closing, and exceptions while
     * building or showing the dialog are logged rather than thrown.
     */
    fun showOfflineDownloadErrorDialog() {
        try {
            val dialog = CustomDialog.newInstance(
                "Не удалось выполнить загрузку каталога",
                getString(R.string.error_dialog_title), "Ok",
                customDialogStyle = CustomDialog.Companion.CustomDialogStyle.OnlyOkStyle)
            dialog.setOkListener {
                presenter.initOfflineLoader()
                dialog.dismiss()
            }
            dialog.show(childFragmentManager, dialog.tag);
        } catch (e: Exception) {
            Log.d("showOfflineDownloadErrorDialog", e.stackTraceToString())
        }
    }

    override fun showNotEnoughSpaceError(needSpace: Float) {
        // Offline support is turned off in both the switch and the preference before the dialog
        // explains why.
        binding.offlineSupportSwitch.isChecked = false
        presenter.prefsService.offlineSupport = false
        // needSpace is inserted through toString, so for example 1.5f appears as "1.5".
        val dialog = CustomDialog.newInstance(
                getString(R.string.offline_not_space_error_message, needSpace.toString()),
                getString(R.string.error_dialog_title), "Ok",
                customDialogStyle = CustomDialog.Companion.CustomDialogStyle.OnlyOkStyle)
        dialog.setOkListener {
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, dialog.tag);
    }

    override fun showNotSendedOrders() {
        val dialog = CustomDialog.newInstance(
                "Неотправляенные заказы удаляться вместе с удалением каталога",
                getString(R.string.offline_not_wifi_usage_title), "Удалить", "Отмена",
                CustomDialog.Companion.CustomDialogStyle.OkAndCancelStyle)
        // Only confirming starts the uninstall through the presenter; cancelling just closes the
        // dialog.
        dialog.setOkListener {
            presenter.startUninstallService()
            dialog.dismiss()
        }
        dialog.setCancelListener {
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, dialog.tag);
    }

    override fun showNoWifiUsingWarning(downloadSize: Float?) {
        val dialog = CustomDialog.newInstance(
                if (downloadSize == null) getString(R.string.offline_not_wifi_usage_update_message)
                else getString(R.string.offline_not_wifi_usage_download_message, downloadSize.toString()),
                getString(R.string.offline_not_wifi_usage_title), "OK", "Отмена",
                CustomDialog.Companion.CustomDialogStyle.OkAndCancelStyle)
        dialog.setOkListener {
            // OK starts the download through presenter.startDownloadService(false).
            presenter.startDownloadService(false)
            dialog.dismiss()
        }
        dialog.setCancelListener {
            dialog.dismiss()
            // Cancelling turns offline support off only in the download case, when a size was
            // given. Declining an update leaves the switch and preference unchanged.
            if (downloadSize != null) {
                binding.offlineSupportSwitch.isChecked = false
                presenter.prefsService.offlineSupport = false
            }
        }
        dialog.show(childFragmentManager, dialog.tag);
    }
}
