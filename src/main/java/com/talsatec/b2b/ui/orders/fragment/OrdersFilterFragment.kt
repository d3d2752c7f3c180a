/*
 * Backs the orders filter screen: the fragment only renders and forwards user actions to
 * OrdersFilterPresenter, which calls back through the IOrdersFilterView overrides below. In
 * onCreate, the arguments packed by newInstance seed the presenter with its own copy of the
 * request, the status, type and client lists, and the remembered client position and id.
 * Full-screen sub-filters report back through the fragment result listeners registered in
 * onCreate. updateFragmentResult sends the edited request and the chosen client back to the caller
 * under resultListenerKey. The presenter and filterClientAdapter are both set up in onCreate,
 * before onCreateView wires them to views.
 */
package com.talsatec.b2b.ui.orders.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentOrdersFilterBinding
import com.talsatec.b2b.di.service.api.requests.OrdersListRequest
import com.talsatec.b2b.di.service.data.ClientShort
import com.talsatec.b2b.di.service.data.OrderStatus
import com.talsatec.b2b.di.service.data.OrderType
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.gone
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.common.adapters.FilterAdapter
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.orders.adapter.PagingFilterAdapter
import com.talsatec.b2b.ui.orders.adapter.diff_util.PagingFilterAdapterDiffUtil
import com.talsatec.b2b.ui.orders.presenter.OrdersFilterPresenter
import com.talsatec.b2b.ui.orders.view.IOrdersFilterView
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.visible
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OrdersFilterFragment : BaseFragment(), IOrdersFilterView,
    RouterProvider, BackButtonListener, ConnectionChangeListener {

    /**
     * Assigned by OrdersFilterFragment$$PresentersBinder, which builds it through createPresenter.
     */
    @InjectPresenter
    lateinit var presenter: OrdersFilterPresenter

    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentOrdersFilterBinding? = null
    private val binding: FragmentOrdersFilterBinding get() = _binding!!
    /**
     * The request key updateFragmentResult sends results under; read from LISTENER_KEY in
     * onCreate, and "" when that argument is missing.
     */
    var resultListenerKey: String = ""

    /**
     * Status chips: each toggle goes straight to presenter.statusFilterChecked, so the selection
     * state lives in the presenter, not in the adapter.
     */
    private val filterStatusAdapter =
        FilterAdapter(object : FilterAdapter.FilterItemCheckedListener {
            override fun setChecked(item: FilterItem, checked: Boolean) {
                presenter.statusFilterChecked(item, checked)
            }
        })

    /**
     * Type chips: each toggle goes to presenter.typeFilterChecked.
     */
    private val filterTypeAdapter =
        FilterAdapter(object : FilterAdapter.FilterItemCheckedListener {
            override fun setChecked(item: FilterItem, checked: Boolean) {
                presenter.typeFilterChecked(item, checked)
            }
        })

    /**
     * Created in onCreate rather than at construction because it is handed presenter.clientInfo,
     * which only exists once the presenter is bound.
     */
    private lateinit var filterClientAdapter: PagingFilterAdapter

    /**
     * The presenter gets the parent fragment's router, so this must run when a parent implementing
     * RouterProvider is attached.
     */
    @ProvidePresenter
    fun createPresenter(): OrdersFilterPresenter {
        return OrdersFilterPresenter(getRouter())
    }

    /**
     * The *_RESULT_KEY and REQUEST_KEY* constants are public because sub-screens and callers
     * exchange bundles with them; the ORDER_* keys are only used for this fragment's own
     * arguments.
     */
    companion object {
        const val FILTER_STATUSES_RESULT_KEY = "filter_statuses_result_key"
        const val FILTER_TYPE_RESULT_KEY = "filter_type_result_key"
        const val FILTER_CLIENT_RESULT_KEY = "filter_client_result_key"
        const val REQUEST_KEY_CLIENT_POS = "REQUEST_KEY_CLIENT_POS"
        const val REQUEST_KEY_CLIENT_ID = "REQUEST_KEY_CLIENT_ID"

        private const val ORDER_STATUSES_KEY = "order_statuses_key"
        private const val ORDER_TYPES_KEY = "orders_type_key"
        private const val ORDER_CLIENT_KEY = "order_client_key"
        private const val ORDER_CLIENT_ID_KEY = "order_client_id_key"
        private const val ORDER_CLIENT_POSITION_KEY = "order_client_position_key"


        private const val LISTENER_KEY = "listener_key"
        const val REQUEST_KEY = "request_key"

        private var viewDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

        /**
         * Client position and id are stored as strings, and only when non-null, so onCreate's
         * toIntOrNull yields null for a missing value; e.g. clientPosition 3 is stored as "3" and
         * read back as 3. The lists are wrapped in ArrayList because putParcelableArrayList
         * requires that type.
         */
        fun newInstance(
            resultListenerKey: String,
            ordersListRequest: OrdersListRequest,
            orderTypesList: List<OrderType>,
            orderStatusList: List<OrderStatus>,
            clientList: List<ClientShort>,
            clientPosition: Int?,
            activeClientId: Int? = null
        ) =
            OrdersFilterFragment()
                .apply {
                    arguments = Bundle().apply {
                        if (clientPosition != null) {
                            putString(ORDER_CLIENT_POSITION_KEY, clientPosition.toString())
                        }
                        if (activeClientId != null) {
                            putString(ORDER_CLIENT_ID_KEY, activeClientId.toString())
                        }
                        putParcelableArrayList(ORDER_CLIENT_KEY, ArrayList(clientList))
                        putString(LISTENER_KEY, resultListenerKey)
                        putParcelable(REQUEST_KEY, ordersListRequest)

                        putParcelableArrayList(ORDER_STATUSES_KEY, ArrayList(orderStatusList))
                        putParcelableArrayList(ORDER_TYPES_KEY, ArrayList(orderTypesList))
                    }
                }
    }

    override fun getRouter(): CustomRouter {
        // The fragment must be hosted by a parent implementing RouterProvider; otherwise this cast
        // throws.
        return (parentFragment as RouterProvider).getRouter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.appComponent.inject(this)
        arguments?.let {
            // Edits go to the clone, not to the request object held in arguments; with no request
            // argument a default OrdersListRequest is used.
            val request =
                it.getParcelable<OrdersListRequest>(REQUEST_KEY)?.clone() ?: OrdersListRequest()
            presenter.ordersListRequest = request

            resultListenerKey = it.getString(LISTENER_KEY) ?: ""

            presenter.setStatusesFilterListFromArguments(it.getParcelableArrayList(ORDER_STATUSES_KEY))
            presenter.setTypesFilterListFromArguments(it.getParcelableArrayList(ORDER_TYPES_KEY))
            presenter.setClientFilterListFromArguments(it.getParcelableArrayList(ORDER_CLIENT_KEY))
            // A missing or non-numeric stored string gives null, which means no remembered client.
            presenter.clientInfo.clientPosition =
                it.getString(ORDER_CLIENT_POSITION_KEY)?.toIntOrNull()
            presenter.clientInfo.activeClientId =
                it.getString(ORDER_CLIENT_ID_KEY)?.toIntOrNull()
        }

        // The full-screen status picker returns its whole list, which replaces the presenter's
        // list.
        setFragmentResultListener(FILTER_STATUSES_RESULT_KEY) { _, bundle ->
            presenter.setStatusesFilterListFromBundleResult(bundle.getParcelableArrayList(FILTER_STATUSES_RESULT_KEY))
        }

        setFragmentResultListener(FILTER_TYPE_RESULT_KEY) { _, bundle ->
            presenter.setTypesFilterListFromBundleResult(bundle.getParcelableArrayList(FILTER_TYPE_RESULT_KEY))
        }

        // The client picker replies with the literal keys "ORDER_CLIENT_POSITION" and
        // "ORDER_CLIENT_ID". clientInfo is updated first because loadClientList and
        // updateFragmentResult both read it. The result is then sent to the caller at once,
        // without waiting for the OK button.
        setFragmentResultListener(FILTER_CLIENT_RESULT_KEY) { _, bundle ->
            presenter.clientInfo.clientPosition =
                bundle.getString("ORDER_CLIENT_POSITION")?.toIntOrNull()
            presenter.clientInfo.activeClientId =
                bundle.getString("ORDER_CLIENT_ID")?.toIntOrNull()
            presenter.loadClientList()
            updateFragmentResult(presenter.ordersListRequest)
        }

        filterClientAdapter = PagingFilterAdapter(PagingFilterAdapterDiffUtil(),
            presenter.clientInfo,
            PagingFilterAdapter.CheckType.SimpleFilter,
            object : PagingFilterAdapter.PagingFilterItemCheckedListener {
                // The position argument is ignored; only the item and its checked state reach the
                // presenter.
                override fun setChecked(item: FilterItem, checked: Boolean, position: Int) {
                    presenter.clientFilterChecked(item, checked)
                }
            })
        // Starts the first client page load; pages come back through setClientAdapter.
        presenter.loadClientList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrdersFilterBinding.inflate(inflater, container, false)
        binding.ordersStatusFilterTv.setOnClickListener { filterStatusesClick() }
        binding.orderClientClick.setOnClickListener {
            presenter.openFullPagingScreenClientsFilters()
        }
        binding.clientsFilterRv.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.clientsFilterRv.adapter = filterClientAdapter
        binding.filterStatusRv.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.filterStatusRv.adapter = filterStatusAdapter

        binding.ordersFilterOkBtn.setOnClickListener {
            presenter.okButtonClicked()
        }

        // Fills the adapters from the presenter's current lists, so a recreated view shows the
        // selection kept in the presenter.
        filterStatusAdapter.setItems(presenter.orderStatusList)
        filterTypeAdapter.setItems(presenter.orderTypesList)

        initViews()

        binding.toolbar.title = getString(R.string.orders_filter_title)
        binding.toolbarResetText.setOnClickListener { presenter.resetFilters() }
        binding.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shows the current connection state as soon as the view exists; the host activity must be
        // MainActivity.
        connectionStatus((activity as MainActivity).currentConnectionStatus, false)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Only toggles the offline icon in the toolbar; updateData has no effect here.
     */
    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        if (hasConnection)
            binding.toolbarOfflineIcon.gone()
        else
            binding.toolbarOfflineIcon.visible()
    }

    /**
     * Returning true marks the back press as handled after the router leaves the screen.
     */
    override fun onBackPressed(): Boolean {
        getRouter().exit()
        return true
    }

    private fun initViews() {
        // The client filter row is shown only to users for whom isRoleClientOrPurchaseManager() is
        // false.
        if (!presenter.prefsService.isRoleClientOrPurchaseManager()) {
            binding.clientFilterLl.visibility = View.VISIBLE
        } else {
            binding.clientFilterLl.visibility = View.GONE
        }
        binding.ordersFilterOrderIdEt.checkOnChange()
        binding.ordersFilterAmountEt.checkOnChange()

        // The order id reaches the presenter only on the IME Done action. Other actions return
        // false, so the keyboard's default handling still runs.
        binding.ordersFilterOrderIdEt.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.setRequestOrderId(v.text.toString())
                (activity as MainActivity).hideKeyboard(binding.root)
                binding.ordersFilterOrderIdEt.clearFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Same pattern as the order id field: the amount reaches the presenter only on Done.
        binding.ordersFilterAmountEt.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.setRequestAmount(v.text.toString())
                (activity as MainActivity).hideKeyboard(binding.root)
                binding.ordersFilterAmountEt.clearFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Tapping the creation-date row toggles the inline picker between visible and gone.
        binding.ordersFilterCreationDateContainer.setOnClickListener {
            if (binding.datePickerCreated.visibility == View.VISIBLE) {
                binding.datePickerCreated.gone()
            } else {
                binding.datePickerCreated.visible()
            }
        }

        binding.datePickerCreated.apply {
            addOnDateChangedListener { _, date ->
                presenter.pickerCreatedTimeChange(date!!)
            }
        }

        // Clears the shown date, which also hides this reset button through setCreationDateEt, and
        // removes the creation-time filter in the presenter.
        binding.ordersFilterResetCreationDate.setOnClickListener {
            setCreationDateEt(null)
            presenter.changeCreationTimeFilter(null)
        }

        // Same toggle as the creation date, for the update-date picker.
        binding.ordersFilterUpdateDateContainer.setOnClickListener {
            if (binding.datePickerUpdate.visibility == View.VISIBLE) {
                binding.datePickerUpdate.gone()
            } else {
                binding.datePickerUpdate.visible()
            }
        }

        binding.datePickerUpdate.apply {
            addOnDateChangedListener { _, date ->
                presenter.pickerUpdateTimeChange(date!!)
            }
        }

        // Clears the shown update date, which hides this button through setUpdateDateEt, and
        // removes the update-time filter in the presenter.
        binding.ordersFilterResetUpdateDate.setOnClickListener {
            setUpdateDateEt(null)
            presenter.changeUpdateTimeFilter(null)
        }
    }


    override fun updateFilterStatusAdapter() {
        // A full rebind, since the presenter changes the shared list in place and does not report
        // which items changed.
        filterStatusAdapter.notifyDataSetChanged()
    }

    override fun updateFilterTypeAdapter() {
        filterTypeAdapter.notifyDataSetChanged()
    }

    override fun scrollStatusAdapterToPositionById(id: String) {
        val position = filterStatusAdapter.findItemPositionById(id)
        binding.filterStatusRv.scrollToPosition(position)
    }

    override fun scrollTypeAdapterToPositionById(id: String) {
    }

    /**
     * Gives the adapter a fresh mutable copy of the presenter's list.
     */
    override fun setItemsStatusAdapter(items: List<FilterItem>) {
        filterStatusAdapter.setItems(items.toMutableList())
    }

    override fun setItemsTypeAdapter(items: List<FilterItem>) {
        filterTypeAdapter.setItems(items.toMutableList())
    }

    override fun filterStatusesClick() {
        presenter.openFullScreenStatusesFilters()
    }

    override fun filterTypesClick() {
        presenter.openFullScreenTypesFilters()
    }

    override fun setAmountEt(amountFrom: String) {
        binding.ordersFilterAmountEt.setText(amountFrom, TextView.BufferType.EDITABLE)
    }

    override fun setOrderIdEt(orderId: String?) {
        binding.ordersFilterOrderIdEt.setText(orderId, TextView.BufferType.EDITABLE)
    }

    override fun setUpdateDateEt(updateDate: String?) {
        // A null date is shown as empty text, and the reset button is visible only when there is a
        // date; e.g. null or "" hides it.
        binding.ordersFilterUpdateDateTv.text = updateDate ?: ""
        if (updateDate.isNullOrEmpty()) {
            binding.ordersFilterResetUpdateDate.gone()
        } else {
            binding.ordersFilterResetUpdateDate.visible()
        }
    }

    override fun setCreationDateEt(creationDate: String?) {
        binding.orderFilterCreationDateTv.text = creationDate ?: ""
        if (creationDate.isNullOrEmpty()) {
            binding.ordersFilterResetCreationDate.gone()
        } else {
            binding.ordersFilterResetCreationDate.visible()
        }
    }

    /**
     * The request is changed in place: offset is forced to 0 so the caller reloads from the first
     * page, and client may be set to 0 below.
     */
    override fun updateFragmentResult(ordersListRequest: OrdersListRequest) {
        ordersListRequest.offset = 0

        val bundle = Bundle()
        bundle.putParcelable(REQUEST_KEY, ordersListRequest)

        // Nothing checked in the adapter: fall back to the client remembered by the presenter
        if (filterClientAdapter.nowCheckedPos == null && presenter.clientInfo.clientPosition != null) {
            // When both are null, REQUEST_KEY_CLIENT_POS is put as null. Example: adapter null and
            // presenter position 2 gives "2"; adapter 5 gives "5" whatever the presenter holds.
            bundle.putString(REQUEST_KEY_CLIENT_POS, "${presenter.clientInfo.clientPosition}")
        } else {
            if (filterClientAdapter.nowCheckedPos != null) {
                bundle.putString(REQUEST_KEY_CLIENT_POS, "${filterClientAdapter.nowCheckedPos}")
            } else bundle.putString(REQUEST_KEY_CLIENT_POS, null)
        }

        // An id of 0 counts as no client. The remembered id is used when the adapter has no
        // checked id, and otherwise the adapter's id. When neither gives a non-zero id, the
        // request's client is set to 0 and the presenter's filters are reset before the bundle is
        // sent. Example: adapter id 0 and presenter id null sends a null id with client 0.
        if (filterClientAdapter.nowCheckedId == null && presenter.clientInfo.activeClientId != null && presenter.clientInfo.activeClientId != 0) {
            bundle.putString(REQUEST_KEY_CLIENT_ID, "${presenter.clientInfo.activeClientId}")
        } else {
            if (filterClientAdapter.nowCheckedId != null && filterClientAdapter.nowCheckedId != 0) {
                bundle.putString(REQUEST_KEY_CLIENT_ID, "${filterClientAdapter.nowCheckedId}")
            } else {
                bundle.putString(REQUEST_KEY_CLIENT_ID, null)
                ordersListRequest.client = 0
                presenter.resetFilters()
            }
        }
        // Delivered to whichever fragment registered a listener for the key it passed to
        // newInstance.
        setFragmentResult(resultListenerKey, bundle)
    }

    override fun updateCountInOkButton(count: Int) {
        // The count is passed as a string into the format held in orders_filter_btn_ok_text.
        binding.ordersFilterOkBtn.text =
            String.format(
                getString(R.string.orders_filter_btn_ok_text),
                count.toString()
            )
    }

    override fun setToolbarResetVisibility(isVisible: Boolean) {
        binding.toolbarResetText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Unlike setCreationDateEt, this sets only the text and leaves the reset button's visibility
     * unchanged.
     */
    override fun setCreatedFilterDate(creationDate: String) {
        binding.orderFilterCreationDateTv.text = creationDate
    }

    override fun setUpdateFilterDate(updateDate: String) {
        binding.ordersFilterUpdateDateTv.text = updateDate
    }

    /**
     * submitData suspends, so it runs in the view's lifecycle scope and is cancelled when the view
     * is destroyed.
     */
    override fun setClientAdapter(pagedList: PagingData<FilterItem>) {
        viewLifecycleOwner.lifecycleScope.launch {
            filterClientAdapter.submitData(pagedList)
        }
    }

    override fun refreshClientAdapter() {
        filterClientAdapter.refreshActiveItem()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Clears the binding again in case onDestroy runs without a preceding onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
