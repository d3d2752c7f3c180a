/*
 * Runs presenter coroutines on the main thread under a job tied to the presenter's lifetime and
 * turns request failures into view actions. exceptionCatcher routes by exception type: session
 * expiry clears the tokens and logs out, HTTP codes lead to maintenance or update dialogs or to
 * runExceptionBuilder, network errors lead to a callback or a toast, and anything else goes to
 * Sentry outside debug builds. runExceptionBuilder logs out when the server message reports an
 * unknown user or a missing token. logout is guarded by an atomic flag, so overlapping failures
 * start only one logout within a five-second window.
 */
package com.talsatec.b2b.ui.base.presenter

import android.util.Log
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.responses.ErrorResponse
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.view.BaseView
import com.talsatec.b2b.utils.builder
import com.talsatec.b2b.utils.constants.Constant
import com.talsatec.b2b.utils.exceptions.ModelNotFoundException
import com.talsatec.b2b.utils.exceptions.RefreshTokenExpireException
import com.talsatec.b2b.utils.exceptions.ShowSystemMessageException
import com.google.gson.Gson
import io.sentry.Sentry
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

abstract class BasePresenter<View : BaseView> : MvpPresenter<View>(), CoroutineScope {
    /**
     * The context is rebuilt from the current job on each read, so replacing job in
     * onFirstViewAttach makes later launch calls use the new one.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    /**
     * This job is cancelled in onDestroy, and a cancelled job cannot be reused, so
     * onFirstViewAttach assigns a fresh one.
     */
    private var job: CompletableJob = Job()

    private val isLoggingOut = AtomicBoolean(false)
    /**
     * launch(logoutJob) replaces job in the context, so the logout coroutine survives cancellation
     * of job and is stopped only in onDestroy.
     */
    private val logoutJob = Job()

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var prefsService: PrefsService

    protected var isViewAttached = false

    override fun onDestroy() {
        job.cancel()
        logoutJob.cancel()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        job = Job()
        super.onFirstViewAttach()
    }

    override fun attachView(view: View) {
        super.attachView(view)
        isViewAttached = true
    }

    override fun detachView(view: View) {
        super.detachView(view)
        isViewAttached = false
    }

    /**
     * timeOutException runs only for SocketTimeoutException, and accessDeniedException runs only
     * for RefreshTokenExpireException, before the tokens are cleared.
     */
    fun exceptionCatcher(
        e: Exception,
        timeOutException: () -> Unit = {},
        accessDeniedException: () -> Unit = {}
    ) {
        e.printStackTrace()
        if (e is RefreshTokenExpireException) {
            accessDeniedException.invoke()
            // Emptying both tokens makes BaseInteractor's waiting callers, which check the refresh
            // token, fail with RefreshTokenExpireException instead of retrying.
            prefsService.accessToken = ""
            prefsService.refreshToken = ""
            logout()
            return
        } else if (e is HttpException) {
            when (e.code()) {
                503 -> {
                    viewState.showServerTechnicalWorks()
                }
                410 -> {
                    viewState.showNewVersionAvailableDialog()
                }
                403, 400 -> {
                    runExceptionBuilder(e)
                }
                else -> {
                    runExceptionBuilder(e)
                }
            }
        } else if (e is SocketTimeoutException) {
            timeOutException.invoke()
        } else if (e is UnknownHostException) {
            // In offline mode a missing host is expected, so no toast is shown.
            if (prefsService.offlineMode) {
                // nothing
            } else {
                viewState.onToast(str = "Отсутствует соединение с интернетом")
            }
        } else if (e is ModelNotFoundException) {
            viewState.onToast(str = e.message.toString())
        } else if (e is ShowSystemMessageException) {
            viewState.onToast(str = e.message.toString())
        } else {
            // Cancellations are never sent to Sentry; in debug builds every unmatched exception is
            // only logged.
            if (!Constant.isDebug() && e !is CancellationException) {
                Sentry.captureException(e)
            } else {
                e.printStackTrace()
                Log.d("exceptionCatcher","Error : ${e}")
            }
        }
    }

    fun runExceptionBuilder(e: Exception) {
        e.builder(this)
            .http { code, response ->
                val message = response.message
                // 'User not found' is matched case-sensitively, while 'token was not found' is
                // compared in lowercase, so for example 'Token Was Not Found' also logs out.
                if (!message.isNullOrEmpty()) {
                    // An unknown user or missing token means the session is gone: send the user to login
                    if (message.contains("User not found")
                        || message.lowercase().contains("token was not found")
                    ) {
                        if (!Constant.isDebug()) {
                            Sentry.captureMessage(
                                message + "\nотловили, выкидываем из авторизации на экран логина"
                            )
                        }
                        logout()
                    } else {
                        viewState.onToast(str = response.message)
                    }
                }
            }
            .handle { t -> viewState.onToast(str = t) }
            .handleError()
    }

    /**
     * Returns the message parsed from the error body as ErrorResponse, or null when the body is
     * missing or unparsable, because every exception during parsing is swallowed.
     */
    private fun getMessageFromError(e: HttpException): String? {
        var message: String? = null
        try {
            val jObjError = Gson().fromJson(e.response()?.errorBody()?.string(), ErrorResponse::class.java)
            message = jObjError.message
        } catch (e: java.lang.Exception) {
        }

        return message
    }

    fun logout() {
        // Only the first caller flips the flag; later calls return until the launched coroutine
        // resets it.
        if (!isLoggingOut.compareAndSet(false, true))
            return

        launch(logoutJob) {
            try {
                viewState.logout()
                // The flag stays set for five seconds after the view is asked to log out, so
                // failures arriving in that window do not start another logout.
                delay(5000)
            } finally {
                // The flag is reset in finally, so cancelling logoutJob during the delay still
                // allows a later logout.
                isLoggingOut.set(false)
            }
        }
    }
}
