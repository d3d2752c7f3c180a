/*
 * Shows one order and lets the user act on it, with a Moxy presenter doing the work and calling
 * back through the view interface. onCreate reads the order id and the unsent flag from the
 * arguments. connectionStatus then asks the presenter to load the order, and
 * setSingleOrderResponse fills the screen when the data arrives. Taps on repeat, download, status,
 * the client switcher and products go back to the presenter. The isLoading flag, set by
 * showProgressBar, blocks back navigation and product taps while a request runs. A status picked
 * in the bottom sheet returns through a fragment result listener, and after a status update or a
 * missing offline order the fragment sends its own results to the parent.
 */
package com.talsatec.b2b.ui.orders_single_order.fragment

import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentSingleOrderBinding
import com.talsatec.b2b.di.service.api.responses.SingleOrderResponse
import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.data.OrderType
import com.talsatec.b2b.di.service.data.ProductInSingleOrder
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.gone
import com.talsatec.b2b.invisible
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.common.fragment.BottomSheetFilterFragment
import com.talsatec.b2b.ui.common.fragment.FullScreenFilterFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.orders.dialog.IRepeatDialogHandler
import com.talsatec.b2b.ui.orders.dialog.RepeatDialog
import com.talsatec.b2b.ui.orders_single_order.adapter.SingleOrderAdapter
import com.talsatec.b2b.ui.orders_single_order.presenter.SingleOrderPresenter
import com.talsatec.b2b.ui.orders_single_order.view.ISingleOrderView
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.visible
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SingleOrderFragment :
    BaseFragment(),
    RouterProvider,
    BackButtonListener,
    ISingleOrderView,
    SingleOrderAdapter.SingleOrderAdapterListener,
    ConnectionChangeListener {

    /**
     * Set in onCreateView and cleared in onDestroy; the binding getter throws NullPointerException
     * outside that window.
     */
    private var _binding: FragmentSingleOrderBinding? = null
    private val binding get() = _binding!!

    @InjectPresenter
    lateinit var presenter: SingleOrderPresenter
    /**
     * Stays 0 until onCreate copies it from the arguments written by newInstance.
     */
    var orderId: Long = 0
    /**
     * Mirrors the progress bar: showProgressBar sets it, and navigation and product taps are
     * ignored while it is true.
     */
    var isLoading = false
    var isUnsentOrder = false

    val adapter = SingleOrderAdapter(this)
    /**
     * One sheet is created per fragment instance and reused. It is single choice with one item
     * always checked, and its result key matches the listener registered in onCreate.
     */
    private val sortingFilterFragment = BottomSheetFilterFragment.newInstance(
        STATUS_CHANGE_LISTENER_KEY,
        FullScreenFilterFragment.Companion.CheckType.SingleChoiceAlwaysHasChecked,
        Utils.getString(R.string.single_order_fragment_change_status)
    )

    /**
     * Moxy builds the presenter through this; the router comes from the parent fragment, so the
     * parent must implement RouterProvider.
     */
    @ProvidePresenter
    fun createPresenter(): SingleOrderPresenter {
        return SingleOrderPresenter(router)
    }

    companion object {
        private const val ID_KEY = "ID_KEY"
        private const val IS_UNSENT_OFFLINE_ORDER_KEY = "IS_UNSENT_OFFLINE_ORDER_KEY"
        private const val STATUS_CHANGE_LISTENER_KEY = "STATUS_CHANGE_LISTENER_KEY"
        /**
         * isUnsentOfflineOrder defaults to false, so callers that pass only an id open a normal
         * server order.
         */
        fun newInstance(orderId: Long, isUnsentOfflineOrder: Boolean = false) =
            SingleOrderFragment().apply {
                arguments = Bundle().apply {
                    putLong(ID_KEY, orderId)
                    putBoolean(IS_UNSENT_OFFLINE_ORDER_KEY, isUnsentOfflineOrder)
                }
            }
    }

    /**
     * The unchecked cast throws ClassCastException if the parent fragment is absent or is not a
     * RouterProvider.
     */
    override fun getRouter(): CustomRouter =
        (parentFragment as RouterProvider).router

    override fun onCreate(savedInstanceState: Bundle?) {
        BaseApplication.appComponent.inject(this)
        arguments?.let {
            orderId = it.getLong(ID_KEY)
            isUnsentOrder = it.getBoolean(IS_UNSENT_OFFLINE_ORDER_KEY)
        }
        // The listener receives the FilterItem list chosen in the status sheet; a missing list
        // becomes an empty mutable list before it reaches changeOrderStatus.
        setFragmentResultListener(STATUS_CHANGE_LISTENER_KEY) { _, bundle ->
            presenter.changeOrderStatus(bundle.getParcelableArrayList<FilterItem>(STATUS_CHANGE_LISTENER_KEY)?.toMutableList() ?: mutableListOf())
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(R.layout.fragment_single_order, container, false)
        _binding = FragmentSingleOrderBinding.inflate(inflater, container, false)
        // The format joins the resource text, a space, "#" and the id; if the resource reads
        // "Order" and orderId is 42, the title is "Order #42".
        binding.toolbarTitle.text = String.format("%s %s%s", getString(R.string.fragment_single_order_order), "#", orderId)
        binding.toolbar.setNavigationOnClickListener {
            if (!isLoading) {
                presenter.onBackPressed()
            }
        }
        binding.singleOrderRv.layoutManager = LinearLayoutManager(binding.root.context)
        binding.singleOrderRv.adapter = adapter

        binding.repeatBtn.setOnClickListener {
            presenter.prepareRepeatOrder(orderId, isUnsentOrder)
        }
        binding.orderDownloadBtn.setOnClickListener {
            // The presenter hands its result to MainActivity.downloadOrderFile; the safe cast
            // makes this a no-op under any other activity.
            presenter.downloadOrder(orderId) {
                (activity as? MainActivity)?.downloadOrderFile(it)
            }
        }

        // Clients and purchase managers start with the switcher gone; isShowingSwitcher can change
        // this later.
        if (presenter.prefsService.isRoleClientOrPurchaseManager()) {
            binding.clientSwitcher.gone()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies the activity's current connection state once on creation, with updateData false;
        // the cast requires MainActivity as host.
        connectionStatus((activity as MainActivity).currentConnectionStatus, false)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        // Every call reloads the order whatever the connection state, and updateData is not read
        // here. Online, the download button follows showViewInOnline; offline, it is hidden and
        // the offline icon is shown.
        presenter.loadOrderById(orderId, isUnsentOrder = isUnsentOrder)
        if (hasConnection) {
            binding.toolbarOfflineIcon.gone()
            showViewInOnline()
        } else {
            hideViewInOffline()
            binding.toolbarOfflineIcon.visible()
            binding.orderDownloadBtn.invisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // Only a reveal is reported to the presenter; hiding does nothing here.
            presenter.viewHiddenChange()
        }
    }

    /**
     * Always returns true, so the press is consumed even while loading, when it does nothing.
     */
    override fun onBackPressed(): Boolean {
        if (!isLoading) {
            presenter.onBackPressed()
        }
        return true
    }

    override fun updateBasket() {
        (activity as MainActivity).updateBasket()
    }

    override fun hideViewInOffline() {
        binding.orderDownloadBtn.invisible()
    }

    override fun showViewInOnline() {
        if (isUnsentOrder) {
            binding.orderDownloadBtn.invisible()
        } else {
            binding.orderDownloadBtn.visible()
        }
    }

    /**
     * ignoreInOfflineMode is not read here. Whenever the bar is shown, the confirm, cancel, auth
     * and status controls are disabled, and they are re-enabled when it hides.
     */
    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        if (showing) {
            binding.singleOrderProgressBar.visible()
            isLoading = true
        } else {
            binding.singleOrderProgressBar.gone()
            isLoading = false
        }
        setEnabledButtons(!showing)
    }

    /**
     * The status badge is drawn only for a type with a non-blank id. The company line shows the
     * first non-empty value of company name, taxpayer number and ogrn; for example, an empty name
     * with taxpayer number "7701" shows "7701". With all three empty the line turns invisible and
     * keeps its space.
     */
    override fun setSingleOrderResponse(singleOrderResponse: SingleOrderResponse, isReserved: Boolean) {
        setOrderInfo(singleOrderResponse)
        if (singleOrderResponse.order.type != null && singleOrderResponse.order.type.id.isNotBlank()) {
            setOrderStatus(singleOrderResponse.order.type)
        }
        setOrderAdapter(singleOrderResponse.products, isReserved)
        when {
            singleOrderResponse.order.company.companyName != "" -> {
                binding.clientsCompanyName.visibility = View.VISIBLE
                binding.clientsCompanyName.text = singleOrderResponse.order.company.companyName
            }
            singleOrderResponse.order.company.taxpayerNumber != "" -> {
                binding.clientsCompanyName.visibility = View.VISIBLE
                binding.clientsCompanyName.text = singleOrderResponse.order.company.taxpayerNumber
            }
            singleOrderResponse.order.company.ogrn != "" -> {
                binding.clientsCompanyName.visibility = View.VISIBLE
                binding.clientsCompanyName.text = singleOrderResponse.order.company.ogrn
            }
            else -> {
                binding.clientsCompanyName.visibility = View.INVISIBLE
            }
        }
        binding.singleOrderMainContainer.visible()
    }

    override fun setStatusConfirmationCard(title: String, message: String) {
        binding.statusConfirmTitleTv.text = title
        binding.statusConfirmMessageTv.text = message

        // The listeners are replaced on every call, so only the latest card's buttons act.
        binding.statusConfirmBtnOk.setOnClickListener { presenter.confirmReserve() }
        binding.statusConfirmBtnCancel.setOnClickListener { presenter.cancelReserve() }
        binding.statusConfirmationContainer.visible()
    }

    override fun hideStatusConfirmationCard() {
        binding.statusConfirmationContainer.gone()
    }

    override fun isShowingSwitcher(isShow: Boolean) {
        if (isShow) {
            binding.clientSwitcher.visibility = View.VISIBLE
        } else {
            binding.clientSwitcher.visibility = View.GONE
        }
    }

    override fun setSwitcherInfo(client: Client, isActive: Boolean) {
        binding.clientId.text = client.id.toString()
        binding.clientName.text = client.fullName
        try {
            // If the color string cannot be parsed, it is logged and the badge keeps its previous
            // background.
            binding.clientsBadge.setBackgroundColor(Color.parseColor(client.accessTimeColor))
        } catch (e: Exception) {
            Log.e("SingleOrderFragment_setSwitcherInfo", e.stackTraceToString())
        }
        binding.clientsBadgeName.text = client.accessTimeHuman

        // detach the listener so that setting the initial state does not trigger auth
        binding.authSwitcher.setOnCheckedChangeListener { _, _ -> }
        binding.authSwitcher.isChecked = isActive
        binding.authSwitcher.jumpDrawablesToCurrentState()
        // After the initial state is applied, each toggle authorises or unauthorises the client
        // and then refreshes the basket through the hosting MainActivity.
        binding.authSwitcher.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                presenter.authClient(client.id)
                (context as MainActivity).updateBasket()
            } else {
                presenter.unAuthClient()
                (context as MainActivity).updateBasket()
            }
        }
    }

    override fun showRepeatOrderDialog(message: String, id: Long, isUnsentOrder: Boolean) {
        // The handler uses this method's isUnsentOrder parameter, not the field, and sends
        // refreshBasket as 1 or 0. id.toInt() keeps only the low 32 bits of ids beyond the Int
        // range.
        val handler = object : IRepeatDialogHandler {
            override fun repeatOrder(refreshBasket: Boolean, id: Long) {
                if (refreshBasket) {
                    presenter.repeatOrder(id.toInt(), 1,  isUnsentOrder)
                } else {
                    presenter.repeatOrder(id.toInt(), 0,  isUnsentOrder)
                }
            }
        }

        val dialog = RepeatDialog.newInstance(message, id, handler)
        dialog.show(childFragmentManager, "repeat_order_dialog")
    }

    override fun openProductScreen(modelId: Long) {
        if (!isLoading) {
            presenter.openCatalogModelScreen(modelId)
        }
    }

    /**
     * Only these four controls follow the loading state; repeat, download and toolbar navigation
     * are not touched.
     */
    private fun setEnabledButtons(enabled: Boolean) {
        binding.statusConfirmBtnCancel.isEnabled = enabled
        binding.statusConfirmBtnOk.isEnabled = enabled
        binding.authSwitcher.isEnabled = enabled
        binding.changeOrderStatusBtn.isEnabled = enabled
    }

    private fun setOrderInfo(singleOrderResponse: SingleOrderResponse) {
        binding.orderCreationTimeTv.text = Utils.convertTimeToDateString(singleOrderResponse.order.creationTime, binding.root.context)
        // The total shown adds the discount back to amount; amount 900 with discountAmount 100
        // gives 1000, rounded to two places, followed by the currency symbol or nothing.
        val orderFinalAmount = singleOrderResponse.order.amount + singleOrderResponse.order.discountAmount
        val symbol = singleOrderResponse.order.currency.symbol ?: ""
        binding.orderAmountTv.text = String.format("%s %s", Utils.roundToDecimalPlaces(orderFinalAmount, 2), symbol)
        // The SKU count is the number of product entries, while the positions count comes from
        // getProductsCount on the response.
        binding.orderSkuCountTv.text = singleOrderResponse.products.size.toString()
        binding.orderPositionsCountTv.text = singleOrderResponse.getProductsCount().toString()
        binding.orderAddressTv.text = singleOrderResponse.order.address.data
        binding.orderUpdateTimeTv.text = Utils.convertTimeToDateString(singleOrderResponse.order.updateTime, binding.root.context)
        binding.orderDiscountCount.text = String.format("%s %s", Utils.roundToDecimalPlaces(singleOrderResponse.order.discountAmount, 2), symbol)
        binding.orderDiscountAmount.text = String.format("%s %s", Utils.roundToDecimalPlaces(singleOrderResponse.order.amount, 2), symbol)
        binding.orderCommentTv.text = singleOrderResponse.order.comment

        // Users who may change the status see it as a coloured button that opens the status sheet.
        // The button stays invisible while its text, colours and listener are set. Null colours
        // are skipped, and unparsable ones are logged, leaving the previous styling. Other users
        // see plain status text.
        if (presenter.userCanChangeStatus) {
            binding.statusTitleText.text = getString(R.string.fragment_single_order_status_current)
            binding.changeOrderStatusBtn.invisible()
            binding.orderStatusTv.gone()
            binding.orderStatusTitle.gone()

            binding.changeOrderStatusBtn.text = singleOrderResponse.order.status.name
            singleOrderResponse.order.status.textColor?.let {
                try {
                    binding.changeOrderStatusBtn.setTextColor(Color.parseColor(it))
                } catch (e: Exception) {
                    Log.d(javaClass.name, e.toString())
                }
            }
            singleOrderResponse.order.status.color?.let {
                try {
                    val badge = PaintDrawable(Color.parseColor(it))
                    badge.setCornerRadius(binding.root.context.resources.getDimension(R.dimen.dim3dp))
                    binding.changeOrderStatusBtn.background = badge
                } catch (e: Exception) {
                    Log.d(javaClass.name, e.toString())
                }
            }
            binding.changeOrderStatusBtn.setOnClickListener {
                showStatusDialog()
            }
            binding.changeOrderStatusBtn.visible()
        } else {
            binding.orderStatusTv.text = singleOrderResponse.order.status.name
            binding.changeOrderStatusBtn.gone()
            binding.orderStatusTv.visible()
            binding.orderStatusTitle.visible()
        }
    }

    private fun setOrderStatus(orderType: OrderType) {
        binding.orderStatusBadgeTv.text = orderType.name
        // An unparsable type color is logged and the badge keeps its previous background.
        try {
            val badge = PaintDrawable(Color.parseColor(orderType.color))
            badge.setCornerRadius(binding.root.context.resources.getDimension(R.dimen.orders_list_item_badge_corner_radius))
            binding.orderStatusBadgeTv.background = badge
        } catch (e: Exception) {
            Log.d(javaClass.name, e.toString())
        }
        binding.orderStatusBadgeTv.visible()
    }

    /**
     * The adapter's list is replaced with a new mutable copy each time an order arrives.
     */
    private fun setOrderAdapter(products: List<ProductInSingleOrder>, isReserved: Boolean) {
        val adapterItems = createSingleGroupFromProducts(products, isReserved)
        adapter.items = adapterItems.toMutableList()
    }

    /**
     * Groups variants by model_id. mutableMapOf keeps insertion order, so groups follow the first
     * appearance of each model and variants keep their input order; model ids [5, 7, 5] give group
     * 5 with two items, then group 7 with one. The name, skuMf, image and modelId of each group
     * come from its first variant. An empty product list yields no groups.
     */
    fun createSingleGroupFromProducts(products: List<ProductInSingleOrder>, isReserved: Boolean): List<SingleOrderAdapter.SingleOrderGroup> {
        // группировка в цикле
        val groupsMap = mutableMapOf<Long, MutableList<ProductInSingleOrder>>()
        for (product in products) {
            if (groupsMap[product.model_id] == null) {
                groupsMap[product.model_id] = mutableListOf()
            }
            groupsMap[product.model_id]?.add(product)
        }
        // группа в итоге
        val productsGroups = mutableListOf<SingleOrderAdapter.SingleOrderGroup>()
        // заполнение уникальных моделей и вариантов
        for (groupOfVariants in groupsMap.keys) {
            groupsMap[groupOfVariants]?.let { variantsGroup ->
                productsGroups.add(
                    SingleOrderAdapter.SingleOrderGroup(
                        name = variantsGroup.first().name,
                        skuMf = variantsGroup.first().skuMf,
                        image = variantsGroup.first().images.original,
                        modelId = variantsGroup.first().model_id,
                        items = variantsGroup.map { variant ->
                            SingleOrderAdapter.SingleOrderGroupItem(
                                color = variant.color,
                                sku = variant.sku,
                                size = variant.size,
                                price = variant.price.toString(),
                                currencySymbol = variant.currency.symbol ?: "",
                                count = variant.count,
                                oldCount = variant.oldCount,
                                isReserved = isReserved
                            )
                        }.toMutableList()
                    )
                )
            }
        }
        return productsGroups
    }

    /**
     * Nothing opens when the presenter has no statuses or the sheet is already added. The sheet
     * uses parentFragmentManager, the same manager the ktx listener in onCreate registers on, so
     * its result under STATUS_CHANGE_LISTENER_KEY reaches that listener.
     */
    fun showStatusDialog() {
        val items = presenter.getStatusesList()
        if (items.isNotEmpty() && !sortingFilterFragment.isAdded) {
            sortingFilterFragment.insertItemsInAdapter(items.toMutableList())
            sortingFilterFragment.show(parentFragmentManager, javaClass.simpleName)
        }
    }

    override fun sendUpdateStatusResult() {
        // The parent gets the order's extId, status and update time from the presenter's current
        // response; with no response loaded, no result is sent, but the reload below still runs.
        presenter.singleOrderResponse?.let { singleOrder ->
            val bundle = Bundle().apply {
                putLong("ORDER_ID_KEY", singleOrder.order.extId)
                putParcelable("ORDER_STATUS_KEY", singleOrder.order.status)
                putLong("ORDER_TIME_KEY", singleOrder.order.updateTime)
            }
            setFragmentResult("ORDER_STATUS_CHANGE_KEY", bundle)
        }
        // This reload passes no isUnsentOrder, unlike the call in connectionStatus.
        presenter.loadOrderById(orderId)
    }

    override fun offlineOrderNotFound() {
        // The empty bundle only signals the event to the parent before this screen leaves through
        // the router.
        setFragmentResult("OFFLINE_ORDER_NOT_FOUND_KEY", Bundle())
        router.exit()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
