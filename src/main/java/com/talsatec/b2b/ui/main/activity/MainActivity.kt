/*
 * Hosts the app's main screen: a bottom navigation bar whose five tabs are fragments kept in one
 * container, plus the phone-verification dialogs, progress and service bars, cart badge and file
 * downloads around them. Tab changes, deep links, push links and barcode results all go through
 * selectMenuItem and selectTab. Data for the next tab is first stored in public fields such as
 * modelFiltersByLink or scannedBarcode, then the tab is switched. The Moxy presenter and its user
 * and prefs services drive language, roles, the cart and phone checks, and call back through the
 * IMainActivityView overrides. Offline download, update and uninstall work runs in foreground
 * services; their progress reaches the UI through application-wide flows that are collected from
 * onCreate onward.
 */
package com.talsatec.b2b.ui.main.activity

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.ActivityMainBinding
import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.data.ModelFiltersByLink
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineDownloadForegroundService
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUninstallForegroundService
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUpdateForegroundService
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.activity.BaseActivity
import com.talsatec.b2b.ui.common.dialog.NewVersionAvailableDialog
import com.talsatec.b2b.ui.deepLinks.ILinkOpener
import com.talsatec.b2b.ui.deepLinks.IntentLinkChecker
import com.talsatec.b2b.ui.main.dialog.CodeConfirmBottomSheetDialog
import com.talsatec.b2b.ui.main.dialog.PhoneInsertBottomSheetDialog
import com.talsatec.b2b.ui.main.presenter.MainPresenter
import com.talsatec.b2b.ui.main.view.BottomNavigationManager
import com.talsatec.b2b.ui.main.view.IMainActivityView
import com.talsatec.b2b.ui.screens.Screens
import com.talsatec.b2b.ui.serverTechnicalWorks.activity.ServerTechnicalWorksActivity
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.utils.code_confirm.CodeConfirmHolder
import com.talsatec.b2b.utils.commons.CustomDialog
import com.talsatec.b2b.gone
import com.talsatec.b2b.visible
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import io.carrotquest_sdk.android.Carrot
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import com.github.florent37.runtimepermission.RuntimePermission

class MainActivity : BaseActivity(), IMainActivityView, RouterProvider, BottomNavigationManager, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Tab fragment found under the last selected tag; only selectTab writes it, and it stays null
     * until the first tab is chosen.
     */
    private var nowActiveFragment : Fragment? = null

    /**
     * When true, onBackPressed does nothing at all; showNewVersionAvailableDialog sets it and
     * nothing here clears it.
     */
    var isBackPressedBlocking = false

    /**
     * Assigned from the binding in onCreate; calling showProgressBar before that throws because
     * the lateinit is still unset.
     */
    lateinit var progressBar : View
    lateinit var offlineSyncProgress:View

    /**
     * Returns the single application-wide router, so every screen that asks an activity for a
     * router gets the same instance.
     */
    override fun getRouter(): CustomRouter =
        BaseApplication.router

    private lateinit var binding: ActivityMainBinding

    /**
     * The launcher is registered while the field is initialised, because AndroidX accepts
     * registerForActivityResult only before the activity is started; it handles the result of the
     * SMS consent screen.
     */
    val smsCodeActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result?.resultCode == Activity.RESULT_OK && result.data != null) {
            // That gives all message to us.
            // We need to get the code from inside with regex
            val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // Takes the first run of four or more digits in the SMS text, e.g. "Code 48213, valid
            // 5 min" gives "48213"; a null message becomes the text "null", which has no digits,
            // so nothing is sent.
            val smsNums = Regex("[0-9][0-9][0-9][0-9]+").findAll("$message").map {
                it.value
            }.toList().firstOrNull()
            val phone = codeConfirm.getPhone()
            // The code goes out only when both a digit run and a stored phone exist; otherwise the
            // user types it into the code dialog by hand.
            if (phone != null && smsNums != null)
                presenter.autoSendPhoneCode(phone, smsNums, baseContext)
        }
    }

    /**
     * Holds the phone under verification and the resend countdown; it is injected in onCreate, and
     * initDialogs reads it, so injection has to run first.
     */
    @Inject lateinit var codeConfirm : CodeConfirmHolder
    @InjectPresenter lateinit var presenter: MainPresenter

    var codeConfirmBottomSheetDialog: CodeConfirmBottomSheetDialog? = null
    var phoneInsertBottomSheetDialog: PhoneInsertBottomSheetDialog? = null
    /**
     * Only the last price-list download receiver is kept here, and onDestroy unregisters only that
     * one.
     */
    var broadCastReceiver : BroadcastReceiver? = null
    var smsReceiver : BroadcastReceiver?  = null
    /**
     * Pending action for a camera permission request; onRequestPermissionsResult runs it only when
     * CAMERA is granted.
     */
    var cameraGrantedCallBack: (() -> Unit)? = null

    /**
     * Created lazily on first use in onResume; it swaps fragments in R.id.fragment_container
     * through this activity's fragment manager.
     */
    private val navigator: Navigator by lazy {
        AppNavigator(
            this, R.id.fragment_container, supportFragmentManager
        )
    }

    /**
     * This field and the three below it carry deep-link or navigation data from this activity to
     * the tab it switches to next.
     */
    var modelFiltersByLink: ModelFiltersByLink? = null
    var deepOrderFilter: Long? = null
    var deepClientFilter : Client? = null
    var catalogTagString: String? = null

    /**
     * Barcode scan results are stored here before the catalog tab is selected, following the same
     * pattern as the deep-link fields.
     */
    var scannedBarcode: String? = null
    var scannedModel: ModelItem? = null

    /**
     * Picks the language and saves it as the current one in prefs. Order of preference: the user's
     * language code if it is non-null and non-empty, then the saved current language if it is
     * non-empty, then the device locale (the first of the locale list on API 24+). Example: no
     * user language, saved "uk", device "en" gives "uk". Only the device fallback returns
     * directly; the other two branches return what prefs then report.
     */
    fun getLocale(): String {
        val language = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales.get(0).language
        }
        else {
            resources.configuration.locale.language
        }
        if (presenter.userService.getLanguage()?.code != null && presenter.userService.getLanguage()?.code ?: "" != "")
                presenter.prefsService.setCurrentLanguage(presenter.userService.getLanguage()?.code ?: language)
        else {
            if (presenter.prefsService.getCurrentLanguage() != "" && presenter.prefsService.getCurrentLanguage() != null)
                presenter.prefsService.setCurrentLanguage(presenter.prefsService.getCurrentLanguage() ?: language)
            else {
                presenter.prefsService.setCurrentLanguage(language)
                return language
            }
        }
        return presenter.prefsService.getCurrentLanguage()!!
    }


    /**
     * One connection object per service; the same instance is used when binding in
     * runForegroundService and in the start methods further down.
     */
    private val downloadServiceConnection: ServiceConnection = DownloadServiceConnection()

    private val uninstallServiceConnection: ServiceConnection = UninstallServiceConnection()

    private val updateServiceConnection: ServiceConnection = UpdateServiceConnection()

    /**
     * Binds to all three offline services. The flag is BIND_IMPORTANT without BIND_AUTO_CREATE, so
     * binding does not create a service; it only attaches to one that is already running. The
     * start methods below are what launch them.
     */
    private fun runForegroundService() {

        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            0
        )

        bindService(
            Intent(applicationContext, OfflineDownloadForegroundService::class.java), downloadServiceConnection,
            Context.BIND_IMPORTANT
        )

        bindService(
            Intent(applicationContext, OfflineUninstallForegroundService::class.java), uninstallServiceConnection,
            Context.BIND_IMPORTANT
        )
        bindService(
            Intent(applicationContext, OfflineUpdateForegroundService::class.java), updateServiceConnection,
            Context.BIND_IMPORTANT
        )
    }


    /**
     * Steps depend on their order. Stale fragments are cleared and the language is set before any
     * view is inflated, so the layout loads with the chosen locale. Injection has to come before
     * initDialogs, which reads codeConfirm. The binding has to exist before the menu, progress
     * views and flows are touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        runForegroundService()
        requestPermissions(arrayOf(Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE), 222)

        clearFragmentManager()
        setLanguage()

        setFirstStartDay()
        BaseApplication.appComponent.inject(this)
        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The items are re-enabled at the end of selectTab, so taps are ignored until the first
        // tab has been opened, normally by checkDataAndOpenScreen.
        val menu = binding.navView.menu
        //Menu stays disabled until the first tab is selected
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            item.isEnabled = false
        }

        checkPushPermission()
        initDialogs()

        progressBar = binding.mainProgress
        offlineSyncProgress = binding.offlineSyncProgress

        setFlows()
    }

    /**
     * Starts five collectors in lifecycleScope, one for each application-wide flow: dialogs,
     * offline sync, download, update and delete progress. They are cancelled when the activity is
     * destroyed. They are launched directly, not per lifecycle state, so they keep collecting
     * while the activity is stopped.
     */
    private fun setFlows() {
        //Catch Dialog Change
        lifecycleScope.launch {
            BaseApplication.instance
                    .applicationDialogFlow
                    .collect(ApplicationDialogCollector(this@MainActivity))
        }
        //Catch Offline Sync Progress Change
        lifecycleScope.launch {
            BaseApplication.instance
                    .offlineSynchronizationFlow
                    .collect(OfflineSyncProgressCollector(this@MainActivity))
        }
        //Catch Offline Download Progress Change
        lifecycleScope.launch {
            BaseApplication.instance
                    .offlineDownloadProgressFlow
                    .collect(DownloadProgressCollector(this@MainActivity))
        }

        lifecycleScope.launch {
            BaseApplication.instance
                    .offlineUpdateProgressFlow
                    .collect(UpdateProgressCollector(this@MainActivity))
        }

        lifecycleScope.launch {
            BaseApplication.instance
                    .offlineDeleteProgressFlow
                    .collect(DeleteProgressCollector(this@MainActivity))
        }
    }

    /**
     * Builds both bottom sheets once. Each is made dismissable unless the user service reports
     * forced phone verification; a null flag counts as not forced. The code dialog reads the phone
     * from codeConfirm each time a button is pressed, not at build time.
     */
    private fun initDialogs() {
        //Set Dialogs
        codeConfirmBottomSheetDialog = CodeConfirmBottomSheetDialog(codeConfirm,presenter.userService.getForcePhoneVerify() != true, listener =  object :
            CodeConfirmBottomSheetDialog.CodeConfirmBottomSheetListener{
            override fun okClick(code: String) {
                val phone = codeConfirm.getPhone()
                if (phone != null)
                    presenter.sendPhoneCode(phone, code, baseContext)
            }
            override fun repeatCodeClick() {
                presenter.resendSms("${codeConfirm.getPhone()}")
            }
            // The code sheet is dismissed first, so it should report not visible by the time the
            // phone sheet is checked and shown.
            override fun changeNumber() {
                codeConfirmBottomSheetDialog?.dismiss()
                if (phoneInsertBottomSheetDialog?.isVisible == false &&
                    codeConfirmBottomSheetDialog?.isVisible == false) phoneInsertBottomSheetDialog?.show(supportFragmentManager,
                    "PhoneInsertBottomSheetDialog")
            }
        })
        phoneInsertBottomSheetDialog = PhoneInsertBottomSheetDialog("${presenter.userService.getCountry()?.code}", presenter.userService.getForcePhoneVerify() != true,object : 
            PhoneInsertBottomSheetDialog.PhoneInsertBottomSheetListener{
            override fun okListener(phone: String) {
                registerSmsReceiver(phone)
            }
        })
    }

    /**
     * Asks Play services to watch for a consent SMS from any sender, since the sender is null. The
     * number is sent to the presenter on both outcomes. On success, a single SmsReceiver is
     * created lazily and registered first. It requires SmsRetriever.SEND_PERMISSION from the
     * broadcaster, and it is exported on API 33+ so the Play services process can reach it.
     */
    fun registerSmsReceiver(phone:String) {
        val task = SmsRetriever.getClient(this).startSmsUserConsent(null)
        task.addOnFailureListener {
            presenter.tempSendNumber = phone
            // The second argument is true when a countdown is already stored in codeConfirm.
            presenter.sendNumber(presenter.tempSendNumber, codeConfirm.getSeconds() != null, codeConfirm.getPhone())
        }
        task.addOnSuccessListener {
            if (smsReceiver == null) smsReceiver = SmsReceiver(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(
                smsReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED
            )
            else
                registerReceiver(
                    smsReceiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),SmsRetriever.SEND_PERMISSION, null
                )

            presenter.tempSendNumber = phone
            presenter.sendNumber(presenter.tempSendNumber, codeConfirm.getSeconds() != null, codeConfirm.getPhone())
        }
    }

    override fun showOfflineInfoDialog() {
        val dialog = CustomDialog.newInstance(getString(R.string.offline_dialog_info_message),getString(R.string.offline_dialog_info_title),
            customDialogStyle = CustomDialog.Companion.CustomDialogStyle.OnlyOkStyle)
        dialog.show(supportFragmentManager, dialog.tag)
    }

    /**
     * Stores the accepted phone so later code submissions and resends use it, then swaps the phone
     * sheet for the code sheet. The isAdded check on the code sheet stops it from being shown
     * twice.
     */
    override fun acceptNumber(phone: String, cancelable:Boolean) {
        codeConfirm.setPhone(phone)
        phoneInsertBottomSheetDialog?.dismiss()
        //Show only once
        if (phoneInsertBottomSheetDialog?.isVisible == false && codeConfirmBottomSheetDialog?.isVisible == false &&
            codeConfirmBottomSheetDialog?.isAdded == false) {
            codeConfirmBottomSheetDialog?.isCancelable = cancelable
            codeConfirmBottomSheetDialog?.show(supportFragmentManager, "CodeConfirmBottomSheetDialog")
        }
    }

    /**
     * Restarts the resend countdown and hides the resend button while it runs.
     */
    override fun refreshTimer(seconds: Int) {
        codeConfirm.refreshSeconds(seconds)
        codeConfirmBottomSheetDialog?.isNeedShowRepeatBtn(false)
        codeConfirm.startTimer()
    }

    /**
     * A stored 0 counts as "not set yet", so the first launch time is written once and never
     * overwritten.
     */
    fun setFirstStartDay() {
        if (presenter.prefsService.getFirstStartDay() == 0L) {
            presenter.prefsService.setFirstStartDay(System.currentTimeMillis())
        }
    }

    /**
     * Applies the locale from getLocale as the JVM default and to the resources of both the
     * application context and this activity's base context, using the deprecated configuration
     * APIs. Views inflated later pick up these strings.
     */
    fun setLanguage() {
        val locale = Locale(getLocale())
        Locale.setDefault(locale)
        val configuration = baseContext.resources.configuration
        @Suppress("DEPRECATION")
        configuration.locale = locale
        val resources = BaseApplication.appComponent.context.resources
        resources?.updateConfiguration(configuration, baseContext.resources.displayMetrics)
        @Suppress("DEPRECATION")
        baseContext.resources.updateConfiguration(configuration, baseContext.resources.displayMetrics)
    }

    /**
     * Relaunches this activity in a fresh task with animations turned off. CLEAR_TASK with
     * NEW_TASK drops the whole back stack, and finish() closes the current instance; it is
     * typically used after the locale changes.
     */
    fun restart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
        }else{
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
        val intent = Intent(this@MainActivity, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Home is selected first, so a deep link found in the intent can then switch to another tab on
     * top of it.
     */
    override fun checkDataAndOpenScreen() {
        selectTab("home")
        linkChecker.checkIntent(intent)
    }

    /**
     * Only these four role ids return true; any other id, or a missing role, returns false.
     */
    fun isUserCanChangeOrderStatus() : Boolean {
        return when (presenter.userService.getRoles()?.id) {
            "ROLE_SENIOR_MANAGER" -> true
            "ROLE_ADMIN" -> true
            "ROLE_MANAGER" -> true
            "ROLE_DISTRIBUTOR" -> true
            else -> false
        }
    }

    /**
     * Returns true without navigating, so the toolbar up action has no effect here.
     */
    override fun onSupportNavigateUp(): Boolean = true

    /**
     * Each handler stores data and switches tab, or asks the presenter to load an entity. It then
     * clears the intent's data and its "push_link" extra, so the handled link no longer sits on
     * the activity's intent.
     */
    private val linkOpener: ILinkOpener = object : ILinkOpener {

        override fun openClients() {
            selectMenuItem(R.id.clients)
            selectTab("clients")
            intent.data = null
            intent.removeExtra("push_link")
        }

        override fun openClientById(id: Int) {
            presenter.loadClient(id)
            intent.data = null
            intent.removeExtra("push_link")
        }

        override fun openOrders(link: String) {
            // Set before the tab switch, so the link is already stored when the orders tab comes
            // up.
            initialLink = link
            selectMenuItem(R.id.menu_orders)
            selectTab("orders")
            intent.data = null
            intent.removeExtra("push_link")
        }

        override fun openOrderById(id: Long) {
            presenter.loadOrders(id)
            intent.data = null
            intent.removeExtra("push_link")
        }

        override fun orderConfirmation(id: Long) {
            // The order id is parked in deepLinkDataId, not passed to the presenter, and the
            // orders tab is selected.
            deepLinkDataId = id
            selectMenuItem(R.id.menu_orders)
            selectTab("orders")
            intent.data = null
            intent.removeExtra("push_link")

        }

        override fun openCatalog(catalogLink:String){
            presenter.getModelInfoByLink(catalogLink)
            intent.data = null
            intent.removeExtra("push_link")
        }

        override fun openCatalogByTag(tag: String) {
            this@MainActivity.openCatalogByTag(tag)
            intent.data = null
            intent.removeExtra("push_link")
        }

        override fun pushClicked(pushId: Long) {
        }
    }


    /**
     * Called with the presenter's result for a catalog link: stores the filter, then opens the
     * catalog tab.
     */
    override fun setDeepLinkModelFilter(modelFiltersByLink: ModelFiltersByLink) {
        this.modelFiltersByLink = modelFiltersByLink
        selectMenuItem(R.id.menu_catalog)
        selectTab("catalog")
    }

    /**
     * Declared after linkOpener on purpose: property initialisers run top to bottom, so moving
     * this line above linkOpener would pass a not-yet-set value.
     */
    private val linkChecker = IntentLinkChecker(linkOpener)

    var deepLinkDataId : Long?  = null
    var initialLink = ""
    /**
     * Despite its name, this shows the phone entry sheet, and only when neither sheet is visible
     * or added, so repeated calls never stack sheets.
     */
    override fun showCodeConfirmBottomSheet(cancelable:Boolean) {
        // Show only once
        if (phoneInsertBottomSheetDialog?.isVisible == false && codeConfirmBottomSheetDialog?.isVisible == false &&
            phoneInsertBottomSheetDialog?.isAdded == false && codeConfirmBottomSheetDialog?.isAdded == false){
            phoneInsertBottomSheetDialog?.isCancelable = cancelable
            phoneInsertBottomSheetDialog?.show(supportFragmentManager, "PhoneInsertBottomSheetDialog")
        }
    }

    /**
     * The client is parked in deepClientFilter before the clients tab is opened.
     */
    override fun navigateToClientScreen(clientInfo: Client) {
        deepClientFilter = clientInfo
        selectMenuItem(R.id.clients)
        selectTab("clients")
    }

    override fun navigateToOrdersScreen(id: Long) {
        deepOrderFilter = id
        selectMenuItem(R.id.menu_orders)
        selectTab("orders")
    }

    /**
     * The navigator is attached while resumed and removed in onPause, so router commands reach
     * this activity's fragment container only while it is in the foreground.
     */
    override fun onResume() {
        BaseApplication.navigationHolder.setNavigator(navigator)
        binding.navView.setOnNavigationItemSelectedListener(this)
        super.onResume()
    }

    override fun onPause() {
        BaseApplication.navigationHolder.removeNavigator()
        super.onPause()
    }

    /**
     * The first visible fragment gets the back press first; with hide/show tabs, that is the
     * active tab. If it does not implement BackButtonListener, or it returns false, the router
     * exits.
     */
    override fun onBackPressed() {
        if (!isBackPressedBlocking) {
            val topFragment = supportFragmentManager.fragments.firstOrNull { it.isVisible }

            if (topFragment is BackButtonListener && topFragment.onBackPressed()) {
                return
            } else {
                router.exit()
            }
        }
    }

    fun getCurrentConnectionStatus() = presenter.getCurrentConnectionStatus()
    /**
     * JvmName is needed because the default getter name would clash with the
     * getCurrentConnectionStatus() function on the JVM.
     */
    val currentConnectionStatus: Boolean
        @JvmName("currentConnectionStatus") get() = getCurrentConnectionStatus()
    fun showSnackBarText(view: View, text:String) {
        Snackbar.make(view,text, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * ignoreInOfflineMode wins: it always hides the bar, whatever showing says. Visibility is
     * changed only when it differs from the target.
     */
    override fun showProgressBar(showing:Boolean, ignoreInOfflineMode:Boolean){
        if (ignoreInOfflineMode) {
            if(progressBar.visibility != View.GONE)  progressBar.gone()
        } else {
            if (showing) {
                if(progressBar.visibility != View.VISIBLE) progressBar.visible ()
            }else {
                if(progressBar.visibility != View.GONE)  progressBar.gone()
            }
        }
    }

    fun showOfflineSyncProgress(){
        offlineSyncProgress.visible()
    }

    /**
     * Passes the new status to every fragment in the manager that implements
     * ConnectionChangeListener, hidden tabs included.
     */
    override fun onConnectionChange(hasConnection: Boolean) {
        supportFragmentManager.fragments.forEach {
            if (it is ConnectionChangeListener) it.connectionStatus(hasConnection)
        }
    }

    fun showSnackBarOfflineUnavailable(view: View) {
        Snackbar.make(view, getString(R.string.unavailable_in_offline_text_error), Snackbar.LENGTH_SHORT).show()
    }


    /**
     * Back presses are blocked from this point on. The dialog's static isShow flag lets only one
     * instance appear, and this code sets it but never resets it.
     */
    override fun showNewVersionAvailableDialog() {
        isBackPressedBlocking = true
        if (!NewVersionAvailableDialog.isShow){
            NewVersionAvailableDialog.isShow = true
            NewVersionAvailableDialog(this) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.talsatec.b2b")))
            }.show()
        }
    }

    /**
     * Request code sent with READ_PHONE_STATE; onRequestPermissionsResult has no branch for it.
     */
    val requestPhoneStateCode = 25052024
    val requestNetworkStateCode = 225052024
    /**
     * Shows an explanation dialog only when READ_PHONE_STATE is not yet granted; the system prompt
     * is shown only after the user presses OK.
     */
    override fun requestPermissionsForNetworkState() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            val dialog = CustomDialog.newInstance(getString(R.string.phonestate_permission_text), getString(R.string.phonestate_permission_title),
                ButtonOkText = getString(R.string.phonestate_permission_btn_txt), customDialogStyle = CustomDialog.Companion.CustomDialogStyle.OnlyOkStyle)
            dialog.setOkListener {
                requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), requestPhoneStateCode)
            }
            dialog.show(supportFragmentManager, dialog.tag)
        }
    }

    /**
     * A null state or exactly 100 hides the bar. Any other value is shown as "<type> <state>%" and
     * sets the fill width as a fraction of its container, e.g. 40 gives "… 40%" and a width of
     * 0.4.
     */
    override fun updateServiceBarState(state:Int?, type : MainPresenter.ServiceStatusType) {
        if(state == null || state == 100) {
            binding.serviceLoadBarContainer.visibility = View.GONE
        } else {
            binding.serviceLoadBarContainer.visibility = View.VISIBLE
            binding.serviceLoadBar.text  = "${type.value} $state%"
            val progress = state.toFloat()/100
            val set = ConstraintSet()
            set.clone(binding.serviceProgressBarContainer)
            set.constrainPercentWidth(binding.serviceProgressBar.id, progress)
            set.applyTo(binding.serviceProgressBarContainer)
        }
    }

    /**
     * Replaces the whole task with the technical-works screen, so back cannot return here.
     */
    override fun showServerTechnicalWorks() {
        val intent = Intent(this, ServerTechnicalWorksActivity::class.java)
        intent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Maps the five menu ids to their tab tags. Any other id returns false, so the navigation view
     * does not mark it selected.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.clients -> {
                selectTab("clients")
                return true
            }
            R.id.menu_home -> {
                selectTab("home")
                return true
            }
            R.id.menu_catalog -> {
                selectTab("catalog")
                return true
            }
            R.id.menu_basket -> {
                selectTab("basket")
                return true
            }
            R.id.menu_orders -> {
                selectTab("orders")
                return true
            }
        }
        return false
    }

    override fun getNowActiveFragment(): Fragment? {
        return nowActiveFragment
    }

    override fun selectMenuItem(menuItemId: Int) {
        binding.navView.selectedItemId = menuItemId
    }

    /**
     * Removes, in one synchronous commit, every fragment the manager reports as not visible.
     * onCreate calls it right after super.onCreate, before the layout is set.
     */
    fun clearFragmentManager() {
        supportFragmentManager.apply {
            beginTransaction().apply {

                fragments.forEach {
                    if (!it.isVisible) remove(it)
                }

            }.commitNow()
        }
    }

    /**
     * The transaction runs in this order. The home fragment is removed whenever another tab is
     * chosen, so home is rebuilt each time it is reopened. A tab never created before is added.
     * Reselecting the current tab removes it and adds a fresh instance. Otherwise the current tab
     * is hidden and an existing target is shown. Example: on "catalog", choosing "orders" for the
     * first time adds orders and hides catalog. commitNow makes the result visible to
     * findFragmentByTag right away.
     */
    override fun selectTab(tab: String) {
        val fm = supportFragmentManager

        val currentFragment = fm.fragments.firstOrNull {
            it.isVisible
        }

        val newFragment = fm.findFragmentByTag(tab)

        fm.beginTransaction().apply {

            if (tab != "home") {
                fm.fragments.forEach {
                    if (it.tag == "home") this.remove(it)
                }
            }

            // якщо фрагмент ще не був створений - додаємо
            if (newFragment == null) {
                add(R.id.fragment_container, Screens.Tab(tab).createFragment(fm.fragmentFactory), tab)
            }

            // повторний вибір поточної вкладки - перестворюємо фрагмент
            var fragmentToHide = currentFragment
            if (currentFragment != null && newFragment != null
                && newFragment == currentFragment)
            {
                remove(currentFragment)
                add(R.id.fragment_container, Screens.Tab(tab).createFragment(fm.fragmentFactory), tab)
                // The fresh instance replaces the old one, so there is nothing left to hide.
                fragmentToHide = null
            }

            // приховуємо поточний і показуємо новий
            fragmentToHide?.let { hide(it) }
            newFragment?.let { show(it) }

        }.commitNow()

        nowActiveFragment = fm.findFragmentByTag(tab)

        val menu = binding.navView.menu

        //Enable all tabs
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            item.isEnabled = true
        }
    }

    /**
     * Setting selectedItemId fires onNavigationItemSelected while the listener is attached, which
     * then calls selectTab("home").
     */
    override fun selectHome() {
        binding.navView.selectedItemId = R.id.menu_home
    }

    /**
     * unregisterReceiver throws for a receiver that is not registered, so each call is wrapped and
     * the error is only printed.
     */
    override fun onDestroy() {
        BaseApplication.instance.clearDialogFlow()
        if (broadCastReceiver != null){
            try {
                unregisterReceiver(broadCastReceiver)
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }

        if (smsReceiver != null){
            try {
                unregisterReceiver(smsReceiver)
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
        super.onDestroy()
    }

    /**
     * With a null view this does nothing; otherwise the IME inset type is hidden through the
     * window's inset controller.
     */
    fun hideKeyboard(view: View?) {
        view?.let {
            val insetController = WindowInsetsControllerCompat(window, view)
            insetController.hide(WindowInsetsCompat.Type.ime())
        }
    }
    fun showKeyboard(view: View?) {
        view?.let {
            val insetController = WindowInsetsControllerCompat(window, view)
            insetController.show(WindowInsetsCompat.Type.ime())
        }
    }

    /**
     * Enqueues the URL with DownloadManager into this app's external Downloads folder. The file
     * name is the last path segment cut at any "?", e.g. ".../files/order_7.pdf" gives
     * "order_7.pdf". Below API 31, WRITE_EXTERNAL_STORAGE is asked for first; if it is denied,
     * nothing is downloaded. An empty URL is ignored.
     */
    fun downloadOrderFile(url:String) {
        if(url.isNotEmpty()) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                    val request = DownloadManager.Request(Uri.parse(url))
                    val fileName = Uri.parse(url).lastPathSegment?.substringBefore("?") ?: ""
                    request.setTitle(fileName)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalFilesDir(
                            this,
                            Environment.DIRECTORY_DOWNLOADS,
                            fileName
                        )
                    downloadManager.enqueue(request)

                } else {
                    RuntimePermission.askPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onAccepted {
                            val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                            val request = DownloadManager.Request(Uri.parse(url))
                            val fileName = Uri.parse(url).lastPathSegment?.substringBefore("?") ?: ""
                            request.setTitle(fileName)
                                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                .setDestinationInExternalFilesDir(
                                    this,
                                    Environment.DIRECTORY_DOWNLOADS,
                                    fileName
                                )
                            downloadManager.enqueue(request)
                        }
                        .onDenied {

                        }
                        .onForeverDenied {  }
                        .ask()
                }

            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Request code that onRequestPermissionsResult checks to run cameraGrantedCallBack.
     */
    val requestCameraPermissionCode = 3112023

    /**
     * Any earlier pending callback is dropped first. If CAMERA is already granted, the callback
     * runs at once. Otherwise it is stored, and an explanation dialog leads to the system request.
     */
    fun checkCameraPermission(grantedCallBack: () -> Unit) {
        cameraGrantedCallBack = null
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            grantedCallBack ()
        } else {
            cameraGrantedCallBack = grantedCallBack

            val dialog = CustomDialog.newInstance(getString(R.string.camera_permission_text), getString(R.string.camera_permission_title),
                ButtonOkText = getString(R.string.camera_permission_btn_txt), customDialogStyle = CustomDialog.Companion.CustomDialogStyle.OnlyOkStyle)
            dialog.setOkListener { requestPermissions(arrayOf(Manifest.permission.CAMERA),requestCameraPermissionCode) }
            dialog.show(supportFragmentManager, dialog.tag)
        }
    }

    /**
     * Only the camera request code triggers any action, and only when the first result is GRANTED;
     * every other code is passed to super and then has no effect here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestCameraPermissionCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraGrantedCallBack?.invoke()
            } else if (grantResults.isNotEmpty()) {
                val permissionResult = grantResults[0]
            }
        } else
        {
            if (grantResults.isNotEmpty()) {
                val permissionResult = grantResults[0]
            }
        }
    }

    /**
     * Deletes the whole "sheets" folder under external Downloads before each download, so only the
     * newest price list is kept. It then enqueues the file and registers a
     * DownloadPriceListReceiver for the returned id and name. The receiver is exported on API 33+
     * because the completion broadcast is sent by the system download manager, not by this app.
     */
    fun downloadPriceListFile(url:String, cb: (String)-> Unit) {
        if(url.isNotEmpty()) {
                val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                val request = DownloadManager.Request(Uri.parse(url))
                val fileName = Uri.parse(url).lastPathSegment ?: ""
                request.setTitle(fileName)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                @Suppress("DEPRECATION")
                val file = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/sheets/")
                if (file != null) {
                    if (file.exists()) {
                        file.toString().let { File(it).deleteRecursively() }
                    }
                }

                request.setDestinationInExternalFilesDir(
                    this,
                    Environment.DIRECTORY_DOWNLOADS + "/sheets/",
                    fileName
                )
                val downloadId = downloadManager.enqueue(request)

                broadCastReceiver = DownloadPriceListReceiver(
                    downloadId,
                    cb,
                    fileName,
                    this
                )

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(
                    broadCastReceiver,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    Context.RECEIVER_EXPORTED
                )
                else
                    registerReceiver(
                        broadCastReceiver,
                        IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    )


        }

    }

    /**
     * Shares the file from the same "sheets" folder as an .xlsx stream. The URI comes from
     * FileProvider with authority "<package>.provider", which must match the app's declared
     * provider. If the file is missing, nothing happens.
     */
    fun sharePriceListFile(fileName:String) {
        @Suppress("DEPRECATION")
        val file = File("${this@MainActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/sheets/")}/${fileName}")
        val shareIntent = Intent(Intent.ACTION_SEND)
        if (file.exists()) {
            // Устанавливаем тип данных для отправки
            shareIntent.type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, applicationContext.packageName+".provider", file))
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivity(Intent.createChooser(shareIntent, "Share File"))
        }

    }

    //Open url in external App
    fun openUrl(url:String) {
        // Any failure to start the view intent, such as no app for the URL, ends in a toast
        // instead of a crash.
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(
                browserIntent
            )
        } catch (e:Exception) {
            e.printStackTrace()
            onToast(str = getString(R.string.cant_search_app_toast))
        }
    }

    /**
     * On API 35+, subtracts the status bar's top inset and the navigation bar's bottom inset from
     * the main screen's height, e.g. 2400 - 80 - 48 = 2272. On older APIs, or before insets exist,
     * the height is returned unchanged.
     */
    fun getActivityHeight(): Int {
        var statusBars   = 0
        val navBars   = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                (binding.root.rootWindowInsets)?.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars())?.bottom ?: 0
            } else
                0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            statusBars = (binding.root.rootWindowInsets)?.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars())?.top ?: 0
        }

        val sumWindowInsets = statusBars + navBars
        return binding.mainActivityScreen.height-sumWindowInsets
    }
    fun getBottomCartInfoHeight(): Int {
        return binding.bottomCartInfo.height
    }

    /**
     * Returns true only when the bar goes from GONE to visible, and only then tells the presenter.
     * If it is already shown, it returns false.
     */
    fun showTotalAmountBar(): Boolean {
        if(binding.bottomCartInfo.visibility == View.GONE) {
            binding.bottomCartInfo.visible()
            presenter.setBottomCartInfoShowing(true)
            return true
        }
        return false
    }

    /**
     * Unlike showTotalAmountBar, this always tells the presenter, even when the bar was already
     * gone.
     */
    fun hideTotalAmountBar() {
        binding.bottomCartInfo.gone()
        presenter.setBottomCartInfoShowing(false)
    }

    fun showNavigation() {
        binding.navigationContainer.visible()
    }

    fun hideNavigation() {
        binding.navigationContainer.gone()
    }

    /**
     * With a positive count, the basket badge shows the count and the cart text shows the total
     * rounded to two places plus the currency. With zero or a negative count, the bar is hidden
     * and the badge removed.
     */
    override fun updateBasket(itemsInCartCount:Int, totalAmount:Float, currencyName:String) {
        if(itemsInCartCount > 0) {
            val badge = binding.navView.getOrCreateBadge(R.id.menu_basket)
            badge.apply {
                isVisible = true
                backgroundColor = getColor(R.color.colorPrimary)
                number = itemsInCartCount
            }
            binding.cartAmount.text = "${Utils.roundToDecimalPlaces(totalAmount, 2)} $currencyName"

            showTotalAmountBar()
        }
        else {
            hideTotalAmountBar()
            binding.navView.removeBadge(R.id.menu_basket)
        }

    }
    /**
     * Same steps as updateBasket, but it returns true only when this call made the total bar
     * appear.
     */
    fun updateBasketWithBoolResult(itemsInCartCount:Int, totalAmount:Float, currencyName:String) :Boolean {
        if(itemsInCartCount > 0) {
            val badge = binding.navView.getOrCreateBadge(R.id.menu_basket)
            badge.apply {
                isVisible = true
                backgroundColor = getColor(R.color.colorPrimary)
                number = itemsInCartCount
            }
            binding.cartAmount.text = "${Utils.roundToDecimalPlaces(totalAmount, 2)} $currencyName"

            return showTotalAmountBar()
        }
        else {
            hideTotalAmountBar()
            binding.navView.removeBadge(R.id.menu_basket)
            return false
        }

    }

    /**
     * Only asks the presenter to reload the cart; the view is not changed here.
     */
    fun updateBasket() {
        //reloadCartInfo
        presenter.updateCart()
    }

    /**
     * Hides or shows only the clients item, looked up by id, and leaves the other items alone.
     */
    override fun showOrHideClientsNavBtn(isShow: Boolean) {
        val menu = binding.navView.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if(item.itemId == R.id.clients) {
                item.isVisible = isShow
            }
        }
    }

    override fun autoConfirmCode(code: String) {
        codeConfirmBottomSheetDialog?.setCode(code)
    }
    override fun dismissCodeConfirmDialog() {
        codeConfirmBottomSheetDialog?.dismiss()
    }


    fun openBarcodeInCatalogSearch(barcode: String) {
        scannedBarcode = barcode
        selectMenuItem(R.id.menu_catalog)
        selectTab("catalog")
    }

    fun openBarcodeInCatalogModel(modelItem: ModelItem) {
        scannedModel = modelItem
        selectMenuItem(R.id.menu_catalog)
        selectTab("catalog")
    }

    val requestPushPermissionCode = 270224
    /**
     * POST_NOTIFICATIONS is a runtime permission only on API 33+, so older versions skip the
     * request.
     */
    private fun checkPushPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS),requestPushPermissionCode)
        }
    }

    fun openCatalogByTag(tag: String) {
        catalogTagString = tag
        selectMenuItem(R.id.menu_catalog)
        selectTab("catalog")
    }


    /**
     * The service is started and then bound. Being started keeps it running after this activity
     * unbinds, and the bind lets this activity reach it.
     */
    override fun startLoadingService() {
        val intent = Intent(this@MainActivity.applicationContext, OfflineDownloadForegroundService::class.java)
        startService(intent)
        bindService(intent, downloadServiceConnection, Context.BIND_IMPORTANT)
    }
    override fun startUpdateService() {
        val intentUpdate = Intent(this@MainActivity.applicationContext, OfflineUpdateForegroundService::class.java)
        startService(intentUpdate)
        bindService(intentUpdate, updateServiceConnection, Context.BIND_IMPORTANT)
    }

    fun startUninstallService() {
        val intent = Intent(this@MainActivity.applicationContext, OfflineUninstallForegroundService::class.java)
        startService(intent)
        bindService(intent, uninstallServiceConnection, Context.BIND_IMPORTANT)
    }

    /**
     * Offers a forced offline update; the update service starts only when the user presses OK.
     */
    override fun showUpdateOfflineDialog() {
        val updateDialog = CustomDialog.newInstance(getString(R.string.offline_dialog_force_update_message),
            getString(R.string.offline_dialog_force_update_title),
            customDialogStyle = CustomDialog.Companion.CustomDialogStyle.OkAndCancelStyle)
        updateDialog.setOkListener {
            startUpdateService()
        }
        updateDialog.show(supportFragmentManager, updateDialog.tag)
    }

    /**
     * Opens the chat only when the application reports it as available; otherwise a short snackbar
     * message is shown on the given view.
     */
    fun openCarrotChat(view: View) {
        if (BaseApplication.instance.isCarrotAvailable())
            Carrot.openChat(this)
        else
            showSnackBarText(view, "Недоступно в дебаг сборке, попросите разработчика собрать прод =)")
    }
}
