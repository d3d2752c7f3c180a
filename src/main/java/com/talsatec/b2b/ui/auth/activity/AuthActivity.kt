/*
 * Hosts the authentication flow. It owns a Cicerone navigator over main_container and forwards
 * user actions from its fragments to AuthPresenter. The presenter calls back through
 * AuthScreenView to switch activities, show dialogs or start services. The navigator is attached
 * only between onResume and onPause, and onCreate copies a password reset deep link into the
 * presenter.
 */
package com.talsatec.b2b.ui.auth.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.ActivityAuthBinding
import com.talsatec.b2b.di.service.data.Token
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineUninstallForegroundService
import com.talsatec.b2b.gone
import com.talsatec.b2b.ui.auth.presenter.AuthPresenter
import com.talsatec.b2b.ui.auth.view.AuthScreenView
import com.talsatec.b2b.ui.base.activity.BaseActivity
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.serverTechnicalWorks.activity.ServerTechnicalWorksActivity
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.commons.CustomDialog
import com.talsatec.b2b.utils.commons.CustomDialog.Companion.CustomDialogStyle
import com.talsatec.b2b.visible
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.androidx.AppNavigator

import moxy.presenter.InjectPresenter

class AuthActivity : BaseActivity(), AuthScreenView {
    private lateinit var binding: ActivityAuthBinding
    @InjectPresenter
    lateinit var presenter: AuthPresenter
    /**
     * Request code sent with the READ_PHONE_STATE permission request so its result can be matched
     * to it.
     */
    val requestPhoneStateCode = 25052024

    /**
     * Built lazily on first use in onResume, by which point setContentView has already created the
     * container.
     */
    private val navigator: Navigator by lazy {
        AppNavigator(
            activity = this,
            containerId = R.id.main_container,
            fragmentManager = supportFragmentManager
        )
    }

    lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.appComponent.inject(this)
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbar = binding.authToolbar
        // The toolbar's back arrow goes through onBackPressed, so it follows the same back-stack
        // rule as the system back button.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar.setTitle("");
        toolbar.gone()

        // A password reset link carries the hash in its last path segment
        if (intent.data != null) {
            // Only links whose encoded path contains "reset" are treated as reset requests. Any
            // other deep link leaves the presenter's flags untouched.
            if (intent.data!!.encodedPath != null && intent.data!!.encodedPath!!.contains("reset")) {
                presenter.redirectToReset = true
                presenter.intentHash = intent.data?.lastPathSegment
            }
        }
    }

    override fun onResume() {
        // The navigator is set while the activity is resumed and removed in onPause. Cicerone
        // keeps any commands issued in between until a navigator is set again.
        BaseApplication.navigationHolder.setNavigator(navigator)
        super.onResume()
    }

    override fun onPause() {
        BaseApplication.navigationHolder.removeNavigator()
        super.onPause()
    }

    fun openLogin() {
        presenter.openAuthLoginScreen()
    }

    fun openRegister() {
        presenter.openAuthRegisterScreen()
    }

    fun openMain() {
        presenter.openAuthMainScreen()
    }

    fun showToolbar(showing: Boolean) {
        if (showing) {
            toolbar.visible()
        } else {
            toolbar.gone()
        }
    }

    fun moveUpImage() {
        // The first target centres the icon in the container. For example, a container height of
        // 1000 and an icon height of 200 give centerY 500 and a top margin of 400.
        val centerY = binding.mainContainer.height / 2
        val finalTopMargin = centerY - binding.iconImage.height / 2
        val smallMargin = Utils.dpToPx(425f)
        val bigMargin = Utils.dpToPx(24f)

        // Running animations on the icon are cancelled first, because additive animations would
        // otherwise stack on top of unfinished ones.
        AdditiveAnimator.cancelAnimationsForObject(binding.iconImage)

        val animation = AdditiveAnimator.animate(binding.iconImage)
            .topMargin(finalTopMargin)
            .width(Utils.dpToPx(240f))
            .setDuration(100)
        // The second step moves the icon up from that centre by half of smallMargin plus bigMargin
        // and shrinks it. With smallMargin 400 and bigMargin 24, the margin goes from 400 to 176.
        val animation2 = AdditiveAnimator.animate(binding.iconImage)
            .setStartDelay(2000)
            .topMargin(finalTopMargin - smallMargin / 2 - bigMargin)
            .width(Utils.dpToPx(180f))
            .setDuration(500)

        animation.start()
        // Both animations are started together. The 2000 ms start delay keeps the second from
        // beginning until well after the 100 ms first step ends.
        animation2.start()
    }

    override fun showNewVersionAvailableDialog() {
        presenter.openAuthNeedUpdateScreen()
    }

    fun openRemember() {
        presenter.openAuthRememberScreen()
    }

    override fun openMainActivity() {
        val myIntent = Intent(this, MainActivity::class.java)
        startActivity(myIntent)
        // Finishing means that going back from MainActivity does not return to this activity.
        finish()
    }

    fun login(name: String, password: String) {
        presenter.login(name, password)
    }

    fun login(accessToken: Token, refreshToken: Token) {
        presenter.login(accessToken, refreshToken)
    }

    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        if (showing) {
            binding.mainProgress.visible()
        } else {
            binding.mainProgress.gone()
        }
    }

    override fun onBackPressed() {
        // If more than one fragment is on the back stack, the presenter's goBack is used.
        // Otherwise, with one or none, exit is called.
        if (supportFragmentManager.backStackEntryCount > 1) {
            presenter.goBack()
        } else {
            presenter.exit()
        }
    }

    override fun resetPassword(email: String) {
        presenter.resetPassword(email)
    }

    /**
     * Any failure to open the URL, such as having no app that can handle it, is caught and logged,
     * and a toast is shown instead.
     */
    fun openUrl(url: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            onToast(null, getString(R.string.cant_search_app_toast))
        }
    }

    override fun showServerTechnicalWorks() {
        val myIntent = Intent(this, ServerTechnicalWorksActivity::class.java)
        // NEW_TASK with CLEAR_TASK drops every activity of the current task, leaving the
        // technical-works screen as the only one.
        myIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(myIntent)
        finish()
    }

    /**
     * Nothing happens if READ_PHONE_STATE is already granted. Otherwise an OK-only dialog explains
     * the permission, and the system request is made only when OK is tapped.
     */
    override fun requestPermissionsForNetworkState() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val title = getString(R.string.phonestate_permission_title)
            val text = getString(R.string.phonestate_permission_text)
            val dialog = CustomDialog.newInstance(
                message = text,
                title = title,
                ButtonOkText = getString(R.string.phonestate_permission_btn_txt),
                customDialogStyle = CustomDialogStyle.OnlyOkStyle
            )
            dialog.setOkListener {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_PHONE_STATE),
                    requestPhoneStateCode
                )
            }
            dialog.show(supportFragmentManager, dialog.tag)
        }
    }

    /**
     * The removal runs in OfflineUninstallForegroundService, which is started with the application
     * context.
     */
    override fun removeOfflineDataBase() {
        this.startService(
            Intent(
                this.applicationContext,
                OfflineUninstallForegroundService::class.java
            )
        )
    }

}
