/*
 * Drives a full-screen client picker. loadAllClients fills fullClientsList with a map fetched from
 * the interactor. loadClientList builds a Pager whose page source asks the interactor for each
 * page, using a ClientsRequest built from the current search text. It reports empty pages to the
 * view and streams the resulting PagingData into the view's adapter. filterAdapter only stores the
 * search text and asks the view to update, so later page loads read the new text. The interactor
 * is injected in init, and onDestroy calls BaseApplication.deleteFullScreenPagingFilter before the
 * base teardown.
 */
package com.talsatec.b2b.ui.orders.presenter

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.data.ClientShort
import com.talsatec.b2b.di.service.data.ClientsRequest
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.common.interactor.FullScreenPagingFilterInteractor
import com.talsatec.b2b.ui.common.view.FullScreenPagingFilterView
import com.talsatec.b2b.ui.orders.adapter.data_source.ClientFilterPageSource
import com.talsatec.b2b.ui.orders.repository.ClientInfoRepository
import com.talsatec.b2b.utils.Utils
import com.github.terrakok.cicerone.Router

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Класс FullScreenPagingFilterPresenter предназначен для отображения и фильтрации полного списка
 * клиентов в отдельном [Fragment]е
 *
 * @param router
 */
class FullScreenPagingFilterPresenter(
    val router: Router,
) : BasePresenter<FullScreenPagingFilterView>() {

    @Inject
    lateinit var interactor: FullScreenPagingFilterInteractor

    var clientInfo: ClientInfoRepository = ClientInfoRepository()
    /**
     * Set only when loadAllClients succeeds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fullClientsList: HashMap<Int, Int>
    /**
     * Overwritten on every page load, so it holds the parameters of the latest page requested.
     */
    lateinit var request: ClientsRequest
    private var search: String = ""

    init {
        // Fills the lateinit interactor, so it has to run before either load method uses it.
        BaseApplication.fullScreenPagingFilter.inject(this)
    }

    /**
     * Метод loadAllClients() служит для загрузки полного списка позиций клиентов
     */
    fun loadAllClients() {
        launch {
            try {
                viewState.showProgressBar(true)
                fullClientsList = interactor.getAllClientsPosition()
            } catch (e: Exception) {
                exceptionCatcher(e)
            } finally {
                // Runs on success and on failure, so the progress bar is always hidden once the
                // request ends.
                viewState.showProgressBar(false)
            }
        }
    }

    /**
     * Метод loadClientList() представляет собой реализацию Paging Library и служит для
     * постраничной загрузки клиентов во [Fragment]е
     */
    fun loadClientList() {
        launch {
            try {
                // Pages of 20 items, first load included; each page source built by the factory
                // reads search at load time.
                Pager(PagingConfig(pageSize = 20, initialLoadSize = 20),
                    pagingSourceFactory = {
                        ClientFilterPageSource(clientInfo) { position: Int, loadSize: Int ->
                            request = ClientsRequest(position, loadSize, search = search)
                            val list: MutableList<ClientShort> = mutableListOf()
                            list.addAll(interactor.getClients(request))
                            // With search "ab" and no clients, the no-orders text is shown; with
                            // an empty search, the empty-catalog text.
                            if (!request.search.isNullOrEmpty()) {
                                viewState.showEmptyResult(list.isEmpty(), Utils.getString(R.string.fragment_orders_no_orders))
                            } else {
                                viewState.showEmptyResult(list.isEmpty(), Utils.getString(R.string.catalog_empty_description))
                            }
                            list
                        }
                    }).flow.stateIn(this, SharingStarted.Lazily, PagingData.empty())
                    .collectLatest { viewState.setFilterItemAdapter(it) }
            } catch (e: Exception) {
                exceptionCatcher(e)
            }
        }
    }

    /**
     * Метод filterAdapter(search: String) сохраняет поисковый запрос и обновляет адаптер
     *
     * @param search - поисковый запрос клиента
     */
    fun filterAdapter(search: String) {
        // Does not reload by itself; the stored text takes effect on the next page request.
        this.search = search
        viewState.updateAdapter()
    }

    override fun onDestroy() {
        BaseApplication.deleteFullScreenPagingFilter()
        super.onDestroy()
    }
}
