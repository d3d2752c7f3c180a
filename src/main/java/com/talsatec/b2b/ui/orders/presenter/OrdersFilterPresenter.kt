/*
 * Holds the editable filter for an orders list and keeps the filter screen in step with it. Each
 * user change goes through a setter that writes into ordersListRequest, refetches the matching
 * order count for the OK button, and shows or hides the toolbar reset button by comparing the
 * request against a default one. The status and type lists are single-choice FilterItem lists
 * whose checked flag mirrors the request's status and archive fields, while clients come from a
 * paged source. Date changes are debounced through timerJob before the count refresh, and countJob
 * keeps only the newest count request alive. On OK the request is handed to the view as a fragment
 * result and the router exits.
 */
package com.talsatec.b2b.ui.orders.presenter

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.ordersSubComponent
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.api.requests.OrdersListRequest
import com.talsatec.b2b.di.service.data.ClientShort
import com.talsatec.b2b.di.service.data.OrderStatus
import com.talsatec.b2b.di.service.data.OrderType
import com.talsatec.b2b.di.service.data.ClientsRequest
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.common.fragment.FullScreenFilterFragment
import com.talsatec.b2b.ui.orders.adapter.data_source.ClientFilterPageSource
import com.talsatec.b2b.ui.orders.interactor.OrdersInteractor
import com.talsatec.b2b.ui.orders.repository.ClientInfoRepository
import com.talsatec.b2b.ui.orders.view.IOrdersFilterView
import com.talsatec.b2b.ui.screens.Screens
import com.talsatec.b2b.utils.Utils
import com.github.terrakok.cicerone.Router
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import moxy.InjectViewState

@InjectViewState
class OrdersFilterPresenter(val router: Router) :
    BasePresenter<IOrdersFilterView>() {
    /**
     * Injected in init through the orders subcomponent, so it is set before any count or client
     * load can run.
     */
    @Inject
    lateinit var interactor: OrdersInteractor
    /**
     * Formats dates for the text fields. Request dates are stored in seconds and must be
     * multiplied by 1000 before formatting.
     */
    private var viewDateFormat: SimpleDateFormat =
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    /**
     * Pending debounce job for date changes, replaced by each syncUpdateCount call.
     */
    var timerJob: Job? = null
    /**
     * Latest order-count request. It is cancelled before a new one starts, so an older response
     * cannot overwrite a newer count.
     */
    private var countJob: Job? = null
    var orderTypesList =
        mutableListOf<FilterItem>()
    var orderStatusList =
        mutableListOf<FilterItem>()
    var orderClientList =
        mutableListOf<FilterItem>()
    /**
     * The filter being edited. resetFilters replaces it with a new object, and
     * updateFragmentResult passes it back to the view.
     */
    var ordersListRequest =
        OrdersListRequest()
    /**
     * Remembers the selected client id and its list position for the paging client screen. Both
     * are cleared when the client filter is unchecked or reset.
     */
    var clientInfo =
        ClientInfoRepository()

    // ниже спиосок по которому мы проверяем можно ли отображать кнопку сброс фильтров
    private val emptyOrdersListRequest =
        OrdersListRequest()

    init {
        BaseApplication.ordersSubComponent.inject(this)
    }

    /**
     * Only scrolling and reset visibility are handled here. Field texts are restored in
     * attachView, which runs on every attach.
     */
    override fun onFirstViewAttach() {
        findAndScrollToCheckedFilterStatus()
        findAndScrollToCheckedFilterType()
        checkIsCanReset()
    }

    override fun attachView(view: IOrdersFilterView) {
        super.attachView(view)
        findAndScrollToCheckedFilterStatus()
        findAndScrollToCheckedFilterType()

        // Text fields are refilled from the request on each attach so a recreated view shows the
        // current filter. An amount of 0 appears as the text "0".
        viewState.setOrderIdEt(ordersListRequest.searchId)
        viewState.setAmountEt("${ordersListRequest.amount}")
        ordersListRequest.creationDate?.let {
            // Stored dates are in seconds, so 86400 becomes 86400000 ms before formatting.
            viewState.setCreationDateEt(viewDateFormat.format(it * 1000))
        }
        ordersListRequest.updateDate?.let {
            viewState.setUpdateDateEt(viewDateFormat.format(it * 1000))
        }

        checkIsCanReset()
    }

    fun loadClientList() {
        launch {
            try {
                // Builds a pager that loads clients 20 at a time, with an initial load of 20. The
                // page source calls the lambda with the offset and limit it needs.
                val flow = Pager(
                    PagingConfig(pageSize = 20, initialLoadSize = 20),
                ) {
                    ClientFilterPageSource(clientInfo) { offset, limit ->
                        val list = ArrayList<ClientShort>()
                        list.addAll(interactor.getClients(ClientsRequest(offset, limit)))
                        list
                    }
                }.flow
                    .stateIn(this, SharingStarted.Lazily, PagingData.empty())
                // collectLatest suspends for as long as the coroutine lives and sends each new
                // PagingData to the client adapter.
                flow.collectLatest {
                    viewState.setClientAdapter(it)
                }
            } catch (ex: Exception) {
                exceptionCatcher(ex)
            }
        }
    }

    fun onBackPressed() {
        router.exit()
    }

    fun openFullScreenStatusesFilters() {
        // Passes the current list so the full-screen single-choice picker opens with the same item
        // checked.
        router.navigateTo(
            Screens.FullScreenFilterScreen(
                "filter_statuses_result_key",
                FullScreenFilterFragment.Companion.CheckType.SingleChoice,
                Utils.getString(R.string.fragment_orders_filter_orders_filter),
                orderStatusList
            )
        )
    }

    fun openFullScreenTypesFilters() {
        router.navigateTo(
            Screens.FullScreenFilterScreen(
                "filter_type_result_key",
                FullScreenFilterFragment.Companion.CheckType.SingleChoice,
                Utils.getString(R.string.fragment_orders_filter_orders_filter),
                orderTypesList
            )
        )
    }

    fun openFullPagingScreenClientsFilters() {
        // Passes the remembered position and id so the paging picker can show the current client
        // selection.
        router.navigateTo(
            Screens.FullScreenPagingFilterScreen(
                "filter_client_result_key",
                Utils.getString(R.string.fragment_clients_filter_title),
                clientInfo.clientPosition,
                clientInfo.activeClientId
            )
        )
    }

    fun setTypesFilterListFromArguments(list: ArrayList<OrderType>?) {
        if (list != null) {
            // A type is pre-checked when its code equals the request's archive value, so reopening
            // the screen shows the active type.
            orderTypesList = list.map {
                return@map FilterItem(
                    it.id.toString(),
                    it.name,
                    it.code,
                    checked = it.code == ordersListRequest.archive
                )
            }.toMutableList()
        } else {
            orderTypesList = mutableListOf()
        }
    }

    fun setClientFilterListFromArguments(list: ArrayList<ClientShort>?) {
        if (list != null) {
            // Each client item uses the id text as both its id and its code.
            orderClientList = list.map {
                return@map FilterItem(
                    "${it.id}",
                    it.fullName,
                    "${it.id}"
                )
            }.toMutableList()
        } else {
            orderClientList = mutableListOf()
        }
    }

    fun setTypesFilterListFromBundleResult(arrayList: ArrayList<FilterItem>?) {
        // A null result keeps the current list, but its checked item is still written back to the
        // request below.
        arrayList?.let { filterList ->
            orderTypesList = filterList.toMutableList()
        }

        // If no item is checked this passes null, which setRequestArchive turns into "all".
        setRequestArchive(orderTypesList.firstOrNull { it.checked }?.code)
        viewState.setItemsTypeAdapter(orderTypesList)
        findAndScrollToCheckedFilterType()
        checkIsCanReset()
    }

    fun setStatusesFilterListFromArguments(list: ArrayList<OrderStatus>?) {
        if (list != null) {
            // Statuses without an id or code are dropped, so the code!! below cannot throw. An
            // item is pre-checked when its code matches the request's status.
            orderStatusList = list.filter { it.id != null && it.code != null }.map {
                return@map FilterItem(
                    "${it.id}",
                    it.name,
                    it.code!!,
                    checked = it.code.toString() == ordersListRequest.status
                )
            }.toMutableList()
        } else {
            orderStatusList = mutableListOf()
        }
    }

    fun setStatusesFilterListFromBundleResult(arrayList: ArrayList<FilterItem>?) {
        arrayList?.let { filterList ->
            orderStatusList = filterList.toMutableList()
        }

        // If no item is checked this passes null, which setRequestStatus maps to an empty status.
        setRequestStatus(orderStatusList.firstOrNull { it.checked }?.code)
        viewState.setItemsStatusAdapter(orderStatusList)
        findAndScrollToCheckedFilterStatus()
        checkIsCanReset()
    }

    fun statusFilterChecked(item: FilterItem, checked: Boolean) {
        // определим checked состояние всех filterItem основываясь на полученном checked изменившегося filterItem,
        // при этом если checked состояние изменили с false на true,
        // то мы сделаем все остальные checked состояния false,
        // мы работаем с single choice

        for (filterItem in orderStatusList) {
            // Only the toggled item can end up checked. For example, checking B while A is checked
            // leaves just B, and unchecking B leaves none.
            filterItem.checked = filterItem.id == item.id && checked
        }

        if (checked) {
            setRequestStatus(item.code)
        } else {
            // Unchecking clears the status filter.
            setRequestStatus("")
        }

        viewState.updateFilterStatusAdapter()
    }

    fun typeFilterChecked(item: FilterItem, checked: Boolean) {

        for (filterItem in orderTypesList) {
            // Same single-choice rule as for statuses.
            filterItem.checked = filterItem.id == item.id && checked
        }

        if (checked) {
            setRequestArchive(item.code)
        } else {
            // Unchecking falls back to archive "all", the same value used when no type is checked.
            setRequestArchive("all")
        }

        viewState.updateFilterTypeAdapter()
    }

    fun findAndScrollToCheckedFilterStatus() {
        // Scrolls to the id of the first checked item and does nothing when none is checked.
        orderStatusList.firstOrNull { it.checked }?.id?.also {
            viewState.scrollStatusAdapterToPositionById(it)
        }
    }

    fun findAndScrollToCheckedFilterType() {
        orderTypesList.firstOrNull { it.checked }?.id?.also {
            viewState.scrollTypeAdapterToPositionById(it)
        }
    }

    fun setRequestArchive(code: String?) {
        if (code == null) {
            ordersListRequest.archive = "all"
        } else {
            ordersListRequest.archive = code
        }
        // Each of these setters refreshes the count and the reset button at once, while date
        // changes go through the debounce.
        updateOrdersCountInView()
        checkIsCanReset()
    }

    fun setRequestStatus(code: String?) {
        if (code == null) {
            ordersListRequest.status = ""
        } else {
            ordersListRequest.status = code
        }
        updateOrdersCountInView()
        checkIsCanReset()
    }

    fun clientFilterChecked(item: FilterItem, isChecked: Boolean) {
        if (isChecked) {
            // The item's id text is parsed into the numeric client id.
            ordersListRequest.client = item.id.toLong()
        } else {
            clientInfo.activeClientId = null
            clientInfo.clientPosition = null
            // 0 is the value this class writes for no client filter.
            ordersListRequest.client = 0
        }
        updateOrdersCountInView()
        checkIsCanReset()
    }

    fun setRequestOrderId(text: String) {
        ordersListRequest.searchId = text
        updateOrdersCountInView()
        checkIsCanReset()
    }

    fun setRequestAmount(amount: String?) {
        // Blank or non-numeric input becomes 0, so "12a" gives 0.
        ordersListRequest.amount = amount?.toIntOrNull() ?: 0
        updateOrdersCountInView()
        checkIsCanReset()
    }

    fun okButtonClicked() {
        // The result is sent before exiting so the caller receives the final filter.
        updateFragmentResult()
        router.exit()
    }

    fun updateFragmentResult() {
        viewState.updateFragmentResult(ordersListRequest)
        checkIsCanReset()
    }

    fun updateOrdersCountInView() {
        countJob?.cancel()
        // Because the previous job is cancelled first, two quick changes leave only the second
        // request's count on the button.
        countJob = launch(coroutineContext) {
            try {
                val orderCount = interactor.getOrdersList(ordersListRequest).countFilter
                viewState.updateCountInOkButton(orderCount)
            } catch (ex: Exception) {
                // Exceptions from a job that has been cancelled are not reported, since
                // cancellation is expected when a newer request replaces it.
                if (isActive) exceptionCatcher(ex)
            }
        }
    }

    private fun checkIsCanReset() {
        // Reset is offered when any of these seven fields differs from a freshly built request.
        // Fields not listed here never affect the button.
        if (ordersListRequest.amount == emptyOrdersListRequest.amount &&
            ordersListRequest.status == emptyOrdersListRequest.status &&
            ordersListRequest.searchId == emptyOrdersListRequest.searchId &&
            ordersListRequest.archive == emptyOrdersListRequest.archive &&
            ordersListRequest.updateDate == emptyOrdersListRequest.updateDate &&
            ordersListRequest.creationDate == emptyOrdersListRequest.creationDate &&
            ordersListRequest.client == emptyOrdersListRequest.client
        ) {
            viewState.setToolbarResetVisibility(false)
        } else {
            viewState.setToolbarResetVisibility(true)
        }
    }

    fun resetFilters() {
        // A new request object replaces the old one. Its archive is set to "all", the no-type
        // value used by the other setters.
        ordersListRequest = OrdersListRequest()
        ordersListRequest.archive = "all"


        // Unchecks every type and status item so the adapters match the cleared request.
        for (filterItem in orderTypesList) {
            filterItem.checked = false
        }
        for (filterItem in orderStatusList) {
            filterItem.checked = false
        }
        clientInfo.activeClientId = null
        clientInfo.clientPosition = null

        viewState.setAmountEt("")
        viewState.setOrderIdEt("")

        viewState.setCreationDateEt("")
        viewState.setUpdateDateEt("")

        viewState.updateFilterTypeAdapter()
        viewState.updateFilterStatusAdapter()

        viewState.setToolbarResetVisibility(false)
        viewState.refreshClientAdapter()

        // Refetches the count for the cleared filter. The check after it recomputes the button
        // from the new request.
        updateOrdersCountInView()
        checkIsCanReset()
    }

    fun pickerCreatedTimeChange(date: Date) {
        viewState.setCreationDateEt(viewDateFormat.format(date))
        try {
            // Milliseconds are divided by 1000 and stored as seconds, so 86400000 becomes 86400.
            changeCreationTimeFilter(date.time / 1000)
        } catch (ex: Exception) {
            // On failure the creation filter falls back to 0.
            changeCreationTimeFilter(0L)
        }
    }

    fun changeCreationTimeFilter(time: Long?) {
        ordersListRequest.creationDate = time
        // Goes through the debounce instead of fetching the count directly.
        syncUpdateCount()
    }

    fun pickerUpdateTimeChange(date: Date) {
        viewState.setUpdateDateEt(viewDateFormat.format(date))
        try {
            changeUpdateTimeFilter(date.time / 1000)
        } catch (ex: Exception) {
            // On failure the update filter is cleared to null.
            changeUpdateTimeFilter(null)
        }

    }

    fun changeUpdateTimeFilter(time: Long?) {
        ordersListRequest.updateDate = time
        syncUpdateCount()

    }

    fun syncUpdateCount() {
        // A pending timer is cancelled, so only the last date change within a 600 ms window
        // triggers a count request. For example, changes 200 ms apart cause one request 600 ms
        // after the second change.
        timerJob?.run {
            if (isActive) {
                cancel()
            }
        }
        timerJob = launch {
            delay(600)
            if (isActive) {
                updateOrdersCountInView()
                checkIsCanReset()
            }
        }
    }
}
