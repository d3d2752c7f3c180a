/*
 * Drives the clients list screen. setClients reloads from offset 0 and replaces the adapter
 * contents, and addClients fetches the next page from the stored offset and appends it; both go
 * through loadClients. loadClients keeps the paging state in offset and canLoadMore, and on a
 * fresh load it puts an ActiveClient header first, built from the filter list and the active
 * client's details. authClient and unAuthClient change the active client through the interactor,
 * refresh the basket and then reload the list. The interactor is injected from the clients
 * subcomponent in init, and onDestroy deletes that subcomponent.
 */
package com.talsatec.b2b.ui.clients.presenter

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.di.service.data.ActiveClient
import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.data.ClientsRequest
import com.talsatec.b2b.di.service.data.IClientsAdapterModel
import com.talsatec.b2b.di.service.data.Order
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.clients.interactor.ClientsInteractor
import com.talsatec.b2b.ui.clients.view.ClientsView
import com.talsatec.b2b.ui.clients_add_client.fragment.AddClientFragment
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.github.terrakok.cicerone.androidx.FragmentScreen

import javax.inject.Inject

import kotlinx.coroutines.launch

import retrofit2.HttpException

class ClientsPresenter(val router: CustomRouter) : BasePresenter<ClientsView>() {
    /**
     * Filled by the clients subcomponent in init, so it is set before any load method runs.
     */
    @Inject lateinit var interactor : ClientsInteractor
    /**
     * Count of clients already loaded. addClients uses it as the start of the next page through
     * loadClients' default start.
     */
    var offset: Int = 0
    var size: Int = 20
    /**
     * Sort order sent as ClientsRequest.order. reloadClientsByOrder replaces it with an Order id.
     */
    var searchFilter = "accessTime_desc"
    var searchText = ""
    /**
     * Id of the active client from the last fresh load, where 0 means none is set.
     */
    var activeUserId = 0
    /**
     * True when the last page came back full, so another page may exist: 20 items with size 20
     * gives true, and 13 gives false.
     */
    var canLoadMore = true
    /**
     * One-shot flag: the next successful loadClients scrolls the view to position 0 and clears it.
     */
    var isScrollToZero = false

    init {
        BaseApplication.getClientsSubComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }

    override fun attachView(view: ClientsView) {
        super.attachView(view)
        // Runs on every attach, not only the first, so each attached view gets the setClients
        // command.
        viewState.setClients()
    }

    fun checkSearchState() {
        viewState.updateSearchState()
    }

    /**
     * Fetches one page starting at start and updates offset and canLoadMore. When
     * isContainsActiveClient is false, it first adds an ActiveClient header. Any exception goes to
     * exceptionCatcher, and callers get an empty list instead.
     */
    suspend fun loadClients(start: Int = offset, size: Int, isContainsActiveClient: Boolean) : List<IClientsAdapterModel> {
        try {
            val list = arrayListOf<IClientsAdapterModel>()

            val request = ClientsRequest(
                offset = start,
                length = size,
                order = searchFilter,
                search = searchText
            )

            // The first item of a fresh list is the active client header
            if (!isContainsActiveClient) {
                var filterList = interactor.getFilterList()
                // A missing active user maps to 0, which selects the empty header below.
                activeUserId = interactor.getActiveUserId()?.id ?: 0

                // With no active client, the header is an empty switch entry that still carries
                // the filters.
                if (activeUserId == 0) {
                    list.add(
                        ActiveClient(
                            id = null,
                            accessTimeColor = null,
                            accessTimeHuman = null,
                            filters = filterList.toMutableList(),
                            isSwitch = true,
                            clientType = null,
                            missingCompanyData = emptyList(),
                        )
                    )
                }
                else {
                    var activeClientResponse : Client? = null

                    try {
                        activeClientResponse = interactor.getClientInfoById(
                            activeUserId
                        )
                    }
                    catch (e: Exception) {
                        // The stored active client no longer exists on the server
                        if (e is HttpException) {
                            // Only a 404 clears the active client and adds the empty header. Other
                            // errors leave the header out, and the page still loads.
                            if (e.code() == 404) {
                                interactor.unAuthClient()

                                list.add(
                                    ActiveClient(
                                        id = null,
                                        accessTimeColor = null,
                                        accessTimeHuman = null,
                                        filters = filterList.toMutableList(),
                                        isSwitch = true,
                                        clientType = null,
                                        missingCompanyData = emptyList(),
                                    )
                                )
                            }
                        }
                    }

                    // Still null after a failed lookup, so the 404 case does not get a second
                    // header.
                    activeClientResponse?.let {
                        list.add(
                            ActiveClient(
                                id = it.id,
                                fullName = it.fullName,
                                company = it.company,
                                accessTimeColor = it.accessTimeColor,
                                accessTimeHuman = it.accessTimeHuman,
                                filters = filterList.toMutableList(),
                                position = it.position,
                                email = it.email,
                                phone = it.phone,
                                accessTime = it.accessTime,
                                statistic = it.statistic,
                                isSwitch = true,
                                clientType = it.clientType,
                                creationTime = it.creationTime,
                                manager = it.manager,
                                missingCompanyData = it.missingCompanyData,
                            )
                        )
                    }
                }
            }

            val res = interactor.getClientList(request)

            val data = res.items

            // A fresh load resets the offset to the page size, and paging adds to it: pages of 20
            // and then 13 give offset 20 and then 33.
            if (start == 0) {
                offset = data.size
            }
            else {
                offset += data.size
            }

            canLoadMore = data.size == size

            viewState.showProgressBar(false)

            if (isScrollToZero) {
                isScrollToZero = false
                viewState.scrollToZeroPos()
            }

            // Clients follow the header, so on a fresh load index 0 holds the ActiveClient entry.
            list.addAll(data)



            // On a fresh load an empty page means no clients matched.
            viewState.showEmptyResult(!isContainsActiveClient && data.isEmpty())

            return list
        }
        catch (e: Exception) {
            exceptionCatcher(e)

            return arrayListOf()

        }
    }

    /**
     * Appends the next page from the current offset without rebuilding the header.
     */
    fun addClients() {
        launch {
            try {
                viewState.showProgressBar(true)

                val list = loadClients(size = size, isContainsActiveClient = true)

                viewState.addClientListAdapter(
                    list
                )
            }
            catch (e: Exception) {
                exceptionCatcher(e)
            }
            finally {
                viewState.showProgressBar(false)
            }
        }
    }

    /**
     * Reloads from 0 with a new header and replaces the adapter contents.
     */
    fun setClients() {
        launch {
            try {

                viewState.showProgressBar(true)

                val list = loadClients(start = 0, size = size, isContainsActiveClient = false)

                viewState.setClientListAdapter(
                    list
                )
            }
            catch (e: Exception) {
                exceptionCatcher(e)
            }
            finally {
                viewState.showProgressBar(false)
            }
        }
    }

    /**
     * Makes id the active client, after which setClients rebuilds the header with that client's
     * details.
     */
    fun authClient(id: Int) {
        launch {
            try {
                viewState.showProgressBar(true)

                interactor.authClient(
                    id
                )

                viewState.updateBasket()

                // setClients launches a separate coroutine and returns at once, so the finally
                // below runs before the reload completes.
                setClients()
            }
            catch (e: Exception) {
                exceptionCatcher(e)
            }
            finally {
                viewState.showProgressBar(false)
            }
        }
    }

    /**
     * Clears the active client, so the reload that follows shows the empty header.
     */
    fun unAuthClient() {
        launch {
            try {
                viewState.showProgressBar(true)

                interactor.unAuthClient()

                viewState.updateBasket()

                setClients()
            }
            catch (e: Exception) {
                exceptionCatcher(e)
            }
            finally {
                viewState.showProgressBar(false)
            }
        }
    }

    fun openAddClientScreen() {
        router.navigateTo(FragmentScreen("addClientScreen") { AddClientFragment() })
    }

    fun reloadClientsByOrder(order: Order) {
        // Skips the reload when the order id is unchanged, avoiding a repeated request.
        if (searchFilter != order.id) {
            searchFilter = order.id
            setClients()
        }
    }

    fun reloadClients() {
        viewState.showProgressBar(true)
        setClients()
        viewState.showProgressBar(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the subcomponent that init injected from, tying its lifetime to this presenter.
        BaseApplication.deleteClientsSubComponent()
    }

}
