/*
 * Drives the new-password screen: setNewPassword launches a coroutine that asks the interactor to
 * reset the password and hands the returned access and refresh tokens to the view for login. The
 * interactor is injected from a sub-component at construction, and onDestroy deletes that
 * sub-component, so the two share one lifetime.
 */
package com.talsatec.b2b.ui.auth.presenter

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.authNewPasswordSubComponent
import com.talsatec.b2b.ui.auth.interactor.AuthNewPasswordInteractor
import com.talsatec.b2b.ui.auth.view.AuthNewPasswordView
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class AuthNewPasswordPresenter: BasePresenter<AuthNewPasswordView>()  {

    @Inject
    lateinit var interactor: AuthNewPasswordInteractor

    init {
        BaseApplication.authNewPasswordSubComponent.inject(this)
    }

    fun setNewPassword(hash: String, password: String, password2: String) {
        launch {
            try {
                viewState.showProgressBar(true)
                val response = interactor.resetPass(hash, password, password2)
                viewState.loginByTokens(response.accessToken, response.refreshToken)
            } catch (e: Exception) {
                exceptionCatcher(e)
            } finally {
                // Runs in finally, so the progress bar is hidden after both a successful login and
                // a caught exception.
                viewState.showProgressBar(false)
            }
        }
    }

    override fun onDestroy() {
        BaseApplication.deleteAuthNewPasswordSubComponent()
        super.onDestroy()
    }
}
