/*
 * Drives the authentication flow of a Moxy view. It moves between auth screens through a Cicerone
 * router, logs users in with credentials or with ready tokens, and requests password reset emails.
 * After a successful login it loads the current user, stores role-derived flags in preferences and
 * asks the view to open the main activity. On first attach it registers as a connection listener
 * and defers its start-up choice to the connection system's initial callback. Every network call
 * shows the progress bar around itself, and onDestroy releases the auth subcomponent and
 * unregisters the listener.
 */
package com.talsatec.b2b.ui.auth.presenter

import android.util.Log
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.authSubComponent
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.UserService
import com.talsatec.b2b.di.service.connection_check_system.ConnectionCheckSystem
import com.talsatec.b2b.di.service.connection_check_system.ConnectionListener
import com.talsatec.b2b.di.service.data.Token
import com.talsatec.b2b.di.service.data.User
import com.talsatec.b2b.ui.auth.ScreensAuth
import com.talsatec.b2b.ui.auth.interactor.AuthInteractor
import com.talsatec.b2b.ui.auth.view.AuthScreenView
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.constants.Constant
import com.github.terrakok.cicerone.Router
import io.sentry.Sentry
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class AuthPresenter : BasePresenter<AuthScreenView>(), ConnectionListener {
    /**
     * Taken from the application-wide router when the presenter is constructed.
     */
    private var router: Router = BaseApplication.router

    @Inject
    lateinit var interactor: AuthInteractor

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var connectionCheckSystem: ConnectionCheckSystem

    // Stores the inverse of the connection state as the offline mode flag whenever it changes
    var hasConnection: Boolean = true
        set(b) {
            // Writes only on a real change. The backing field starts as true, so seeding it with
            // true in init writes nothing.
            if (field != b) {
                field = b
                prefsService.offlineMode = !b
            }
        }

    /**
     * Injection has to happen before anything reads interactor, userService or
     * connectionCheckSystem. The flag is then seeded from the stored offline mode: a stored
     * offlineMode of true gives hasConnection false.
     */
    init {
        BaseApplication.authSubComponent.inject(this)
        hasConnection = !prefsService.offlineMode
    }

    override fun onConnectionChange(hasConnection: Boolean, debugText: String?) {
        this.hasConnection = hasConnection
        // The debug text is shown only when Constant.isDebug is set, and the toast is posted from
        // a launched coroutine.
        if (debugText != null && Constant.isDebug) {
            launch {
                viewState.onToast(str = debugText)
            }
        }
    }

    override fun debugToast(str: String) {
        viewState.onToast(str = str)
    }

    /**
     * Guards onSecurityException so the network-state permission is requested at most once per
     * presenter instance.
     */
    var securityPermissionAsked = false

    override fun onSecurityException() {
        if (!securityPermissionAsked) {
            securityPermissionAsked = true
            viewState.requestPermissionsForNetworkState()
        }
    }

    /**
     * Set from outside and read only in the initial connection callback, and only when no access
     * token is stored.
     */
    var redirectToReset = false
    var intentHash: String? = null

    override fun onDestroy() {
        // The auth subcomponent is deleted before the listener is removed and before the base
        // cleanup runs.
        BaseApplication.deleteAuthSubComponent()
        connectionCheckSystem.removeConnectionListener(this)
        super.onDestroy()
    }

    fun openAuthMainScreen() {
        router.navigateTo(ScreensAuth.AuthMainScreen())
    }

    fun openAuthLoginScreen() {
        router.navigateTo(ScreensAuth.AuthLoginScreen())
    }

    fun openAuthNeedUpdateScreen() {
        router.navigateTo(ScreensAuth.AuthNeedUpdateScreen())
    }

    fun openAuthNewPasswordScreen(hash: String) {
        router.navigateTo(ScreensAuth.AuthNewPasswordScreen(hash))
    }

    fun openAuthRegisterScreen() {
        router.navigateTo(ScreensAuth.AuthRegisterScreen())
    }

    fun openAuthRememberScreen() {
        router.navigateTo(ScreensAuth.AuthRememberScreen())
    }

    fun goBack() {
        // backTo pops the chain back to the main auth screen instead of pushing a new one.
        router.backTo(ScreensAuth.AuthMainScreen())
    }

    fun exit() {
        router.finishChain()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showProgressBar(true)

        connectionCheckSystem.addConnectionListener(this)
        // The start-up choice waits for the connection system's initial callback. A non-empty
        // stored access token restores the session. Otherwise the view is reset and the user is
        // sent to the new-password screen or the main auth screen.
        connectionCheckSystem.setInitialCallBack {
            launch(coroutineContext) {
                if (prefsService.accessToken.isNotEmpty()) {
                    updateUserAndOpenMainActivity()
                } else {
                    viewState.showProgressBar(false)
                    deInitCarrot()
                    // Both the flag and a non-null hash are required. Clearing the flag stops a
                    // later callback from redirecting again.
                    if (redirectToReset && intentHash != null) {
                        redirectToReset = false
                        openAuthNewPasswordScreen(intentHash!!)
                    } else {
                        openAuthMainScreen()
                    }
                }
            }
        }
    }

    /**
     * Loads the user with userMe, then stores the store name, the role flag and the create-clients
     * flag before handing the user to userService. When checkOfflineUser is true and the database
     * is loaded, a missing or different stored offline user id makes the view remove the offline
     * database.
     */
    private suspend fun updateUserAndOpenMainActivity(checkOfflineUser: Boolean = false) {
        try {
            viewState.showProgressBar(true)
            val user = interactor.userMe()

            initCarrot(user.id.toString(), user.fullName, user.email, user.phone)
            interactor.setPushToken()
            prefsService.mainStoreName = (user.store?.name ?: "")
            prefsService.roleClientOrPurchaseManager =
                (user.roles.id == "ROLE_CLIENT" || user.roles.id == "ROLE_PURCHASE_MANAGER")
            prefsService.canCreateClients = isUserCanCreateClients(user)
            userService.updateUser(user)

            if (checkOfflineUser && interactor.isDataBaseLoaded()) {
                val lastOfflineUserId = interactor.getOfflineUserId()
                if (lastOfflineUserId == null || lastOfflineUserId != user.id) {
                    viewState.removeOfflineDataBase()
                }
            }
            viewState.showProgressBar(false)
            viewState.openMainActivity()
        } catch (ex: Exception) {
            exceptionCatcher(ex) {
                viewState.onToast(str = Utils.getString(R.string.access_denied))
            }
            // Fall back to the offline database when the server cannot be reached
            if (prefsService.offlineSupport && interactor.isDataBaseLoaded()) {
                // Setting the flag writes offlineMode true before the retry. The retry uses the
                // default false, so it skips the offline-user comparison.
                hasConnection = false
                updateUserAndOpenMainActivity()
            }
        } finally {
            // Runs on both success and failure, so the progress bar is hidden however the load
            // ends.
            viewState.showProgressBar(false)
        }
    }


    /**
     * The tokens are saved to preferences before any other call. A failure to remove the push
     * token is only printed and does not stop the login. Passing true makes the user load compare
     * against the stored offline user.
     */
    fun login(name: String, password: String) {
        launch(coroutineContext) {
            try {
                viewState.showProgressBar(true)
                val response = interactor.login(name, password)
                prefsService.accessToken = response.accessToken.token
                prefsService.refreshToken = response.refreshToken.token
                try {
                    interactor.removePushToken()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                updateUserAndOpenMainActivity(true)
            } catch (ex: Exception) {
                exceptionCatcher(ex)
            } finally {
                viewState.showProgressBar(false)
            }
        }
    }

    private fun checkOfflineUser() {
        if (prefsService.offlineSupport) {
            userService
        }
    }


    /**
     * Same as the credential login, except the tokens are supplied by the caller and the
     * offline-user comparison is skipped.
     */
    fun login(accessToken: Token, refreshToken: Token) {
        launch(coroutineContext) {
            try {
                viewState.showProgressBar(true)
                prefsService.accessToken = accessToken.token
                prefsService.refreshToken = refreshToken.token
                try {
                    interactor.removePushToken()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                updateUserAndOpenMainActivity()
            } catch (ex: Exception) {
                exceptionCatcher(ex)
            } finally {
                viewState.showProgressBar(false)
            }
        }
    }

    fun resetPassword(email: String) {
        // An address that fails Utils.isEmail gets only a toast and sends no request.
        if (Utils.isEmail(email)) {
            launch(coroutineContext) {
                try {
                    viewState.showProgressBar(true)
                    val response = interactor.reset(email)
                    // Only code 200 shows the confirmation and navigates. Any other code just
                    // hides the progress bar in finally.
                    if (response.code == 200) {
                        viewState.showProgressBar(false)
                        viewState.onToast(str = Utils.getString(R.string.activity_auth_email_sent))
                        openAuthMainScreen()
                    }
                } catch (ex: Exception) {
                    exceptionCatcher(ex)
                } finally {
                    viewState.showProgressBar(false)
                }
            }
        } else {
            viewState.onToast(str = Utils.getString(R.string.activity_auth_enter_your_email))
        }
    }

    /**
     * ROLE_SENIOR_MANAGER always gets true. For other roles, a canCreateClients of null or true
     * lets ROLE_MANAGER through, while the listed roles and any unknown role get false. An
     * explicit false always gives false, for example ROLE_MANAGER with false.
     */
    private fun isUserCanCreateClients(userMe: User): Boolean {
        if (userMe.roles.id == "ROLE_SENIOR_MANAGER") return true

        if (userMe.canCreateClients != false) {
            when (userMe.roles.id) {
                "ROLE_MANAGER",
                "ROLE_SENIOR_MANAGER",
                -> return true
                "ROLE_CLIENT",
                "ROLE_SALESMAN",
                "ROLE_PURCHASE_MANAGER",
                "ROLE_DISTRIBUTOR",
                "ROLE_ADMIN",
                -> return false
            }
        }

        return false
    }

    /**
     * Null name, email or phone are replaced with fixed placeholder text. Failures are sent to
     * Sentry and logged but not rethrown, so the user load continues.
     */
    private fun initCarrot(id: String, name: String?, email: String?, phone: String?) {
        try {
            BaseApplication.instance.initCarrot(
                id,
                name ?: "-",
                email ?: "не найден",
                phone ?: "не найден",
            )
        } catch (e: Exception) {
            Sentry.captureException(e)
            Log.d("Conte_Carrot_initCarrot", e.stackTraceToString())
        }
    }

    /**
     * Failures are reported and logged the same way as in initCarrot, so the start-up routing
     * continues after a failure.
     */
    private fun deInitCarrot() {
        try {
            BaseApplication.instance.deInitCarrot()
        } catch (e: Exception) {
            Sentry.captureException(e)
            Log.d("Conte_Carrot_deInitCarrot", e.stackTraceToString())
        }
    }
}
