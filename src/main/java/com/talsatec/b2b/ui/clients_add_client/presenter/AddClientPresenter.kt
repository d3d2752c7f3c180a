/*
 * Drives the add-client screen through its Moxy view state. When the view first attaches, it loads
 * client types into a spinner. createClient sends the shared clientRequest and shows the result or
 * the error. backPressed asks for confirmation when that request holds data. Every network call
 * shows the progress bar while it runs and hides it afterwards.
 */
package com.talsatec.b2b.ui.clients_add_client.presenter

import android.widget.TextView

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.clientsSubComponent
import com.talsatec.b2b.di.service.UserService
import com.talsatec.b2b.di.service.api.requests.ClientsCreateRequest
import com.talsatec.b2b.di.service.data.SimpleItem
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.clients.interactor.ClientsInteractor
import com.talsatec.b2b.ui.clients_add_client.view.IAddClientView
import com.talsatec.b2b.utils.builder
import com.talsatec.b2b.utils.cicerone.CustomRouter

import javax.inject.Inject

import kotlinx.coroutines.launch

import retrofit2.HttpException

class AddClientPresenter(
    val router: CustomRouter
) : BasePresenter<IAddClientView>() {
    @Inject
    lateinit var interactor: ClientsInteractor

    @Inject
    lateinit var userService: UserService

    init {
        // Injection runs in the constructor, so interactor and userService are set before
        // onFirstViewAttach uses them; reading a lateinit property before that would throw.
        BaseApplication.clientsSubComponent.inject(this)
    }

    /**
     * One mutable request is shared by createClient, which sends it, and backPressed, which checks
     * it; nothing here resets it.
     */
    val clientRequest = ClientsCreateRequest()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadClientsType()
    }

    fun createClient(isNeedOpenClientFragment: Boolean) {
        launch(coroutineContext) {
            viewState.showProgressBar(true)
            try {
                val response = interactor.clientCreate(clientRequest)
                // createClient has no finally block, so the success path and the catch block each
                // hide the progress bar.
                viewState.showProgressBar(false)

                // A response without a client throws here, and the catch below handles it.
                viewState.openCompleteDialog(response.result, isNeedOpenClientFragment)

            } catch (e: Exception) {
                viewState.showProgressBar(false)
                // Only HTTP 400 goes through the builder's http handler; every other failure goes
                // to exceptionCatcher. For example, a 400 with an empty or null message shows no
                // error dialog from this handler.
                if (e is HttpException && e.code() == 400) {
                    e.builder(this)
                        .http { _, response ->
                            response.message?.let {
                                if (it.isNotEmpty()) {
                                    viewState.showErrorDialog(response.message.toString())
                                }
                            }
                        }.handleError()
                } else exceptionCatcher(e)
            }

        }
    }

    fun loadClientsType() {
        launch {
            try {
                viewState.showProgressBar(true)
                // The list index becomes each item's id, so types [A, B] become SimpleItem(0,
                // A.name, A.code) and SimpleItem(1, B.name, B.code).
                val lst = interactor.getClientsType()
                    .mapIndexed { i, types ->
                        SimpleItem(i, types.name, types.code)
                    }.toMutableList()

                viewState.setClientTypeSpinnerItems(lst)

            } catch (e: Exception) {
                exceptionCatcher(e)
            } finally {
                // The progress bar is hidden whether the load succeeds or fails.
                viewState.showProgressBar(false)
            }
        }
    }


    fun changeTextColor(textView: TextView, colorString: String) {
        viewState.changeTextColor(textView, colorString)
    }

    fun backPressed() {
        // If the request holds any entered data, the user must confirm in the exit dialog;
        // otherwise the router leaves the screen at once.
        if (clientRequest.isNotEmpty()) {
            viewState.showExitAlertDialog()
        } else router.exit()
    }
}
