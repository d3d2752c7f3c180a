/*
 * Keeps polling the server while the maintenance screen is shown and leaves that screen once the
 * server is reachable again. Polling starts on the first view attach and runs in one coroutine,
 * and the inProgress flag, shared with onDestroy, ends the loop.
 */
package com.talsatec.b2b.ui.serverTechnicalWorks.presenter

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.serverTechnicalWorks.interactor.ServerTechnicalInteractor
import com.talsatec.b2b.ui.serverTechnicalWorks.view.ServerTechnicalWorksView
import com.talsatec.b2b.utils.exceptions.RefreshTokenExpireException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class ServerTechnicalPresenter : BasePresenter<ServerTechnicalWorksView>() {

    init {
        // Injection runs in init so interactor is set before onFirstViewAttach can start pinging.
        BaseApplication.getServerTechnicalWorkSubComponent().inject(this)
    }

    @Inject
    lateinit var interactor: ServerTechnicalInteractor

    private var inProgress: Boolean = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        startPinging()
    }

    override fun onDestroy() {
        // Stops the loop at its next condition check.
        inProgress = false
        BaseApplication.deleteServerTechnicalWorkSubComponent()
        super.onDestroy()
    }

    // Pings the server every 5 seconds until it answers with code 200 or the refresh token has expired
    private fun startPinging() {
        launch {
            while (inProgress) {
                val allGood = try {
                    val resp = interactor.ping()
                    resp.code == 200
                } catch (e: Exception) {
                    // An expired refresh token also ends the wait; any other exception counts as a
                    // failed ping, and the loop retries.
                    e is RefreshTokenExpireException
                }
                if (allGood) {
                    inProgress = false
                    viewState.openActivity()
                } else {
                    delay(5000)
                }
            }
        }
    }

}
