/*
 * Shows the orders screen as one RecyclerView in which unsent offline orders come before the
 * server orders, and passes every tap from the two adapters' listeners to the Moxy presenter. The
 * presenter answers through the IOrdersView methods, which fill the adapters, toggle the progress
 * bar and open dialogs. Fragment results registered in onCreate can reload everything, apply
 * filters, or change one order's status in place. Paging depends on totalCount: adapterSetItems
 * stores the server total, and loadMore compares the loaded count with it. Deep-link values held
 * on MainActivity are read on resume and then cleared, so each one is acted on once.
 */
package com.talsatec.b2b.ui.orders.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentOrdersBinding
import com.talsatec.b2b.di.service.api.requests.OrdersListRequest
import com.talsatec.b2b.di.service.api.responses.SingleOrderResponse
import com.talsatec.b2b.di.service.data.OrderListItem
import com.talsatec.b2b.di.service.data.OrderStatus
import com.talsatec.b2b.gone
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.orders.adapter.OrdersAdapter
import com.talsatec.b2b.ui.orders.adapter.OrdersUnsentAdapter
import com.talsatec.b2b.ui.orders.dialog.IRepeatDialogHandler
import com.talsatec.b2b.ui.orders.dialog.RepeatDialog
import com.talsatec.b2b.ui.orders.presenter.OrdersPresenter
import com.talsatec.b2b.ui.orders.view.IOrdersView
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.utils.commons.CustomDialog
import com.talsatec.b2b.visible
import com.github.terrakok.cicerone.Router
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OrdersFragment: BaseFragment(), RouterProvider, BackButtonListener, IOrdersView, ConnectionChangeListener {

    private var _binding: FragmentOrdersBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView. Any access outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @InjectPresenter
    lateinit var presenter: OrdersPresenter

    /**
     * Server-side total from the last adapterSetItems call. It starts at 0, so a loadMore before
     * the first page arrives just switches loading off.
     */
    var totalCount: Int = 0

    /**
     * Throws if the parent fragment is missing or does not implement RouterProvider.
     */
    override fun getRouter(): CustomRouter = parentFragment.let {
        (it as RouterProvider).getRouter()
    }

    @ProvidePresenter
    fun createPresenter() = OrdersPresenter(getRouter() as Router, (activity as MainActivity).initialLink)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and all three listener registrations happen before super.onCreate runs.
        BaseApplication.appComponent.inject(this)
        // Client position and id arrive as strings and are parsed, so a missing or non-numeric
        // value becomes null ("12" gives 12, "abc" gives null). The filter request itself may also
        // be null.
        setFragmentResultListener(ORDERS_RESULT_LISTENER_KEY) { requestKey, bundle ->
            presenter.nowClientPos = bundle.getString("REQUEST_KEY_CLIENT_POS")?.toIntOrNull()
            presenter.activeClientId = bundle.getString("REQUEST_KEY_CLIENT_ID")?.toIntOrNull()
            presenter.applyFilters(bundle.getParcelable<OrdersListRequest>("request_key"))
        }

        setFragmentResultListener(ORDER_STATUS_CHANGE_KEY){ requestKey, bundle ->
            val orderId = bundle.getLong(ORDER_ID_KEY)
            val orderStatus = bundle.getParcelable<OrderStatus>(ORDER_STATUS_KEY)
            val orderTime = bundle.getLong(ORDER_TIME_KEY)

            // getLong returns 0 for a missing key, so a zero id or time means the data is
            // incomplete. Any missing piece skips the update.
            if (orderId != 0L && orderStatus != null && orderTime != 0L) {
                adapter.updateItemStatus(orderId, orderStatus, orderTime)
            }
        }

        // The listener ignores its key and bundle and always reloads every data set, asking for
        // the list with all three flags set.
        setFragmentResultListener(OFFLINE_ORDER_NOT_FOUND_KEY) { _, _ ->
            presenter.let {
                it.loadOrderClients()
                it.loadOrdersList(true, true, true)
                it.loadUnsentOrders()
                it.loadOrderStatuses()
                it.loadOrderTypes()
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOrdersBinding.inflate(inflater, container, false)
        binding.ordersRv.layoutManager = LinearLayoutManager(binding.root.context)
        // Unsent rows come first, and server orders follow in the same scrolling list.
        binding.ordersRv.adapter = ConcatAdapter(unsentAdapter, adapter)
        binding.toolbarTitle.text = getString(R.string.fragment_orders_title)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity as MainActivity
        // Sets the offline icon from the activity's current state without asking the presenter to
        // refresh.
        connectionStatus((activity).currentConnectionStatus, false)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        if (hasConnection) {
            binding.toolbarOfflineIcon.gone()
        } else {
            binding.toolbarOfflineIcon.visible()
        }

        // Only callers that pass updateData = true trigger presenter.connectionChange, and the
        // icon is updated either way.
        if (updateData)
            presenter.connectionChange()
    }

    /**
     * Runs when the fragment is shown or hidden with show/hide transactions. Becoming visible
     * again reloads all lists with a full-screen loader.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            presenter.let {
                it.loadOrderClients()
                it.loadOrdersList(true, showFullScreenLoading = true)
                it.loadUnsentOrders()
                it.loadOrderStatuses()
                it.loadOrderTypes()
            }
        }
    }

    override fun onResume() {
        checkDeeplink()
        super.onResume()
    }

    override fun removeInitLink() {
        (activity as MainActivity).initialLink = ""
    }

    /**
     * Each value is handed to the presenter and then set to null on the activity, so a later
     * resume does not repeat it.
     */
    private fun checkDeeplink() {
        val deepLinkId = (activity as MainActivity).deepLinkDataId
        if (deepLinkId != null) {
            presenter.openDeeplinkOrder(deepLinkId)
            (activity as MainActivity).deepLinkDataId = null
        }
        val clientFilter = (activity as MainActivity).deepOrderFilter
        if (clientFilter != null) {
            presenter.ordersClicked(clientFilter)
            (activity as MainActivity).deepOrderFilter = null
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Back is always consumed here, and the presenter decides where to navigate.
        return true
    }

    private val listener = object: OrdersAdapter.OrdersAdapterListener {
        override fun orderClick(id: Long) {
            presenter.ordersClicked(id)
        }

        // count is the number of rows already loaded. With totalCount 45, a count of 20 requests
        // more and a count of 45 turns the load-more state off.
        override fun loadMore(count: Int) {
            if (count < totalCount) {
                presenter.loadMoreOrders(count)
            } else {
                setAdapterLoadMore(false)
            }
        }

        override fun openRepeatDialog(id: Long) {
            presenter.prepareRepeatOrder(id)
        }
    }

    private val unsentListener = object: OrdersUnsentAdapter.UnsentAdapterListener {
        override fun filterButtonClick() {
            presenter.filterClicked()
        }

        override fun sentOfflineOrders() {
            presenter.sendOfflineOrders()
        }

        override fun orderClick(id: Long) {
            presenter.ordersClicked(id, isUnsentOfflineOrder = true)
        }

        override fun repeatOfflineOrder(id: Long) {
            presenter.prepareRepeatOrder(id, isUnsentOrder = true)
        }

        override fun removeOfflineOrder(id: Long) {
            try {
                // With no view present, no dialog is shown. Any exception while building or
                // showing the dialog is logged, not rethrown.
                if (view != null) {
                    val dialog = CustomDialog.newInstance(
                        message = "Заказ под номером $id будет удален",
                        title = "Внимание",
                        customDialogStyle = CustomDialog.Companion.CustomDialogStyle.OkAndCancelStyle
                    )
                    // The order is removed only after OK is pressed.
                    dialog.setOkListener {
                        presenter.removeUnsentOrderById(id)
                    }
                    dialog.show(childFragmentManager, dialog.tag)
                }
            } catch (e: Exception) {
                Log.d("removeOfflineOrder", e.stackTraceToString())
            }
        }
    }

    /**
     * Property initializers run in declaration order, so listener and unsentListener are already
     * set when these adapters are built. Declaring the adapters above the listeners would pass
     * them null.
     */
    val adapter = OrdersAdapter(listener)
    val unsentAdapter = OrdersUnsentAdapter(unsentListener)

    /**
     * clear = true replaces the list, otherwise the page is appended. Load-more stays on until the
     * size equals the total: with a total of 45, 40 items keep it on and 45 items turn it off.
     */
    override fun adapterSetItems(list: List<OrderListItem>, count: Int, clear: Boolean) {
        totalCount = count
        if (clear)
            adapter.items = list.toMutableList()
        else
            adapter.addItems(list.toMutableList())
        if (adapter.items.size == totalCount)
            setAdapterLoadMore(false)
        else
            setAdapterLoadMore(true)
    }

    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        if (showing) {
            binding.fullScreenProgress.visible()
        } else {
            binding.fullScreenProgress.gone()
        }
    }

    override fun showEmptyResult() {
        // The empty-result text shows only when the orders adapter reports exactly one item, and
        // it is hidden otherwise.
        if (adapter.itemCount == 1) {
            binding.catalogEmptyDescriptionTv.visibility = View.VISIBLE
        } else
            binding.catalogEmptyDescriptionTv.visibility = View.GONE
    }

    override fun showRepeatOrderDialog(message: String, orderFullId: Long, isUnsentOrder: Boolean) {
        val dialog = RepeatDialog.newInstance(message, orderFullId, object: IRepeatDialogHandler {
            override fun repeatOrder(refreshBasket: Boolean, orderId: Long) {
                // The basket choice is passed to the presenter as 1 to refresh or 0 to keep it.
                if (refreshBasket)
                    presenter.repeatOrder(orderId.toInt(), 1, isUnsentOrder)
                else
                    presenter.repeatOrder(orderId.toInt(), 0, isUnsentOrder)
            }
        })
        dialog.show(childFragmentManager, "repeat_order_dialog")
    }

    override fun updateBasket() {
        (activity as MainActivity).updateBasket()
    }

    fun setAdapterLoadMore(loadMore: Boolean) {
        adapter.setNeedLoad(loadMore)
    }

    override fun startLoadScreen() {
        // The initial load is skipped while a deep-link order filter is pending, because
        // checkDeeplink passes that filter to ordersClicked on resume.
        if ((activity as MainActivity).deepOrderFilter == null) {
            presenter.let {
                it.loadOrdersList(true)
                it.loadUnsentOrders()
                it.loadOrderStatuses()
                it.loadOrderTypes()
                it.loadOrderClients()
            }
        }
    }

    override fun showUnsentOrders(list: List<SingleOrderResponse>) {
        unsentAdapter.items = list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding once the view is gone, so binding must not be used again until
        // onCreateView runs.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        /**
         * Request keys and bundle keys that other screens must use when they send results to this
         * fragment.
         */
        const val ORDERS_RESULT_LISTENER_KEY = "orders_result_listener_key"
        const val ORDER_STATUS_CHANGE_KEY = "ORDER_STATUS_CHANGE_KEY"
        const val ORDER_ID_KEY = "ORDER_ID_KEY"
        const val ORDER_STATUS_KEY = "ORDER_STATUS_KEY"
        const val ORDER_TIME_KEY = "ORDER_TIME_KEY"
        const val OFFLINE_ORDER_NOT_FOUND_KEY = "OFFLINE_ORDER_NOT_FOUND_KEY"

    }

}
