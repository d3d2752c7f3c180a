/*
 * Collects the choices needed to place a basket order (client, company, delivery address and
 * payment type) through bottom-sheet pickers, then sends them with the typed fields to the
 * presenter to create the order. Each picker returns its selection as a fragment result under one
 * of the companion keys. The matching listener registered in onCreate stores the checked id and
 * updates the label. For client and company, the listener also clears every choice below it and
 * asks the presenter to load the next level. The presenter answers through the view methods, which
 * fill the pickers, auto-select a lone item, toggle input fields and report outcomes. The choices
 * form a chain, client then company then address, so changing an upper choice resets those below
 * it.
 */
package com.talsatec.b2b.ui.basket_ordering.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentBasketOrderingBinding
import com.talsatec.b2b.di.service.data.BasketOrderRequest
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.di.service.data.parcelable.FilterItemWithSubtitle
import com.talsatec.b2b.gone
import com.talsatec.b2b.invisible
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.basket_ordering.dialog.BasketOrderingDialogFragment
import com.talsatec.b2b.ui.basket_ordering.dialog.BasketOrderingDialogListener
import com.talsatec.b2b.ui.basket_ordering.presenter.BasketOrderingPresenter
import com.talsatec.b2b.ui.basket_ordering.view.BasketOrderingView
import com.talsatec.b2b.ui.common.fragment.BottomSheetFilterFragment
import com.talsatec.b2b.ui.common.fragment.BottomSheetFilterWithSearchFragment
import com.talsatec.b2b.ui.common.fragment.FullScreenFilterFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.visible
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class BasketOrderingFragment : BaseFragment(), RouterProvider, BackButtonListener, BasketOrderingView,
    ConnectionChangeListener {

    private var _binding: FragmentBasketOrderingBinding? = null
    /**
     * Throws when _binding is null, so binding may be used only from onCreateView until onDestroy;
     * the result listeners touch it too, which works because fragment results are delivered only
     * once the fragment is started.
     */
    private val binding get() = _binding!!

    @InjectPresenter
    lateinit var presenter: BasketOrderingPresenter

    /**
     * Moxy reaches this through the binder's providePresenter, so the presenter gets the parent
     * fragment's router.
     */
    @ProvidePresenter
    fun createPresenter() = BasketOrderingPresenter(getRouter())

    /**
     * The parent fragment must implement RouterProvider; the cast throws otherwise, including when
     * there is no parent.
     */
    override fun getRouter(): CustomRouter =
        (parentFragment as RouterProvider).getRouter()

    /**
     * Returning true marks the back press as handled after the router has left the screen.
     */
    override fun onBackPressed(): Boolean {
        getRouter().exit()
        return true
    }

    /**
     * Filled from the arguments in onCreate and passed unchanged to orderCreate; both stay 0
     * without arguments.
     */
    private var orderId = 0
    private var outOfStock = 0
    /**
     * Each ExistedId holds the id of the item checked in its picker, or null when nothing is
     * checked. All four go to orderCreate as they are, except that a null payment id becomes 1.
     */
    var clientExistedId: Int? = null
    var companyExistedId: Int? = null
    var addressExistedId: Int? = null
    var paymentExistedId: Int? = null

    /**
     * Client, address and company pickers are built once in initFilters; the payment picker is
     * built on first open. Keeping them as fields lets their adapters keep the checked state
     * between openings.
     */
    var bottomAddressFragment: BottomSheetFilterFragment? = null
    var bottomClientsFragment: BottomSheetFilterWithSearchFragment? = null
    var bottomCompanyFragment: BottomSheetFilterFragment? = null
    var bottomPaymentFragment: BottomSheetFilterFragment? = null

    /**
     * The label last shown for each choice; an empty string means the hint is shown instead.
     */
    var deliveryAddress: String = ""
    var deliveryClient: String = ""
    var deliveryCompany: String = ""
    var deliveryPayment: String = ""

    /**
     * Stays null until the first connectionStatus call, which records the state the screen was
     * opened with.
     */
    var hasConnectionOnStart: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        BaseApplication.appComponent.inject(this)
        // Runs before super.onCreate. getString already works here because the fragment is
        // attached by now.
        initFilters()
        setFragmentResultListener(ADDRESS_RESULT_LISTENER_KEY) { _, bundle ->
            val response = bundle.getParcelableArrayList<FilterItem>(ADDRESS_RESULT_LISTENER_KEY)

            // toIntOrNull turns a non-numeric id into null rather than throwing.
            response?.firstOrNull { it.checked }?.id?.let { addressExistedId = it.toIntOrNull() }

            addressExistedId = response?.firstOrNull {
                it.checked
            }?.id?.toIntOrNull()

            // An empty name makes setAddress show the hint in the hint colour.
            val addressText = response?.firstOrNull { it.checked }?.name ?: ""
            setAddress(addressText)
        }

        setFragmentResultListener(CLIENTS_RESULT_LISTENER_KEY) { _, bundle ->
            val response = bundle.getParcelableArrayList<FilterItemWithSubtitle>(CLIENTS_RESULT_LISTENER_KEY)

            response?.firstOrNull { it.checked }?.id?.let { clientExistedId = it.toIntOrNull() }

            clientExistedId = response?.firstOrNull {
                it.checked
            }?.id?.toIntOrNull()

            // With no checked item the label returns to the client hint.
            val clientText = response?.firstOrNull { it.checked }?.name ?: ""
            setClients(clientText)
            val clientId = response?.firstOrNull { it.checked }?.id
            // A new client invalidates both the company and the address. Both are cleared, the
            // company row is shown, and the delivery section stays hidden until a company is
            // chosen.
            if (clientId != null) {
                // Ids must be numeric strings here, since toInt throws on anything else.
                presenter.loadCompaniesByClient(clientId.toInt())
                setAddress("")
                setCompany("")
                addressExistedId = null
                companyExistedId = null

                binding.companyContainer.visibility = View.VISIBLE
                binding.companyTitle.visibility = View.VISIBLE
                binding.textViewBasket1.visibility = View.GONE
                binding.deliveryContainerCl.visibility = View.GONE

                presenter.loadCompaniesByClient(clientId.toInt())
            } else {
                setAddress("")
                setCompany("")
                addressExistedId = null
                companyExistedId = null

                presenter.clearCompanies()
                presenter.clearAddress()
                bottomCompanyFragment?.adapterUncheckAll()
                bottomAddressFragment?.adapterUncheckAll()

                binding.companyContainer.visibility = View.GONE
                binding.companyTitle.visibility = View.GONE
                binding.textViewBasket1.visibility = View.GONE
                binding.deliveryContainerCl.visibility = View.GONE
            }
        }

        setFragmentResultListener(COMPANY_RESULT_LISTENER_KEY) { _, bundle ->
            val response = bundle.getParcelableArrayList<FilterItem>(COMPANY_RESULT_LISTENER_KEY)

            // The id follows the checked item. With nothing checked, companyExistedId becomes
            // null.
            companyExistedId = response?.firstOrNull { it.checked }?.id?.toIntOrNull()

            val companyText = response?.firstOrNull { it.checked }?.name ?: ""
            setCompany(companyText)
            val companyId = response?.firstOrNull { it.checked }?.id
            // Choosing a company clears the address, reloads addresses for that company and
            // reveals the delivery section. checkCompanyData receives the id here and null in the
            // else branch.
            if (companyId != null) {
                setAddress("")
                addressExistedId = null
                presenter.loadAddressesByCompany(companyId.toInt())
                presenter.checkCompanyData(companyId.toInt())
                binding.textViewBasket1.visibility = View.VISIBLE
                binding.deliveryContainerCl.visibility = View.VISIBLE
            } else {
                setAddress("")
                addressExistedId = null
                presenter.clearAddress()
                presenter.checkCompanyData(null)
                bottomAddressFragment?.adapterUncheckAll()
                binding.textViewBasket1.visibility = View.GONE
                binding.deliveryContainerCl.visibility = View.GONE
            }
        }

        setFragmentResultListener(PAYMENT_RESULT_LISTENER_KEY) { _, bundle ->
            val response = bundle.getParcelableArrayList<FilterItem>(PAYMENT_RESULT_LISTENER_KEY)

            // Unlike the other listeners, this one overwrites paymentExistedId only when an item
            // is checked, so unchecking keeps the previous id while the label falls back to the
            // hint.
            response?.firstOrNull { it.checked }?.id?.let { paymentExistedId = it.toIntOrNull() }

            val paymentText = response?.firstOrNull { it.checked }?.name ?: ""
            setPayment(paymentText)
        }

        // getInt gives 0 for a missing key, and the elvis operator covers null arguments.
        orderId = arguments?.getInt(CARD_DATA_KEY) ?: 0
        outOfStock = arguments?.getInt(OUT_OF_STOCK_KEY) ?: 0

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBasketOrderingBinding.inflate(inflater, container, false)

        binding.basketOrderingToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.deliveryClickCather.setOnClickListener {
            showAddressesFragment()
        }
        binding.clientClickCather.setOnClickListener {
            showClientsFragment()
        }
        binding.clickCompanyCather.setOnClickListener {
            showCompanyFragment()
        }
        binding.deliveryClickTypeCather.setOnClickListener {
            showPaymentFragment()
        }
        // Reads the typed comment, the manual address, the new company name and the tax number. It
        // sends them with the chosen ids and 0 as the fourth argument; the retry dialog sends 1 in
        // that position. With no payment chosen, for example, paymentExistedId is null and 1 is
        // sent.
        binding.orderingOkBtn.setOnClickListener {
            val comment = binding.orderingCommentTv.text.toString()
            val addressNew = binding.orderingDeliveryAddressEt.text.toString()
            val companyNewName = binding.companyNameEt.text.toString()
            val companyInn = binding.companyInnEt.text.toString()
            presenter.orderCreate(
                addressExistedId,
                addressNew,
                comment,
                0,
                orderId,
                outOfStock,
                clientExistedId,
                paymentExistedId ?: 1,
                companyExistedId,
                companyNewName,
                companyInn
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host activity must be MainActivity for this cast. The first call passes false for
        // updateData, which this method does not read.
        connectionStatus((activity as MainActivity).getCurrentConnectionStatus(), false)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Example: a screen opened online records true; a later call with false differs from it and
     * exits, and the offline icon is shown in the same call.
     */
    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        if (hasConnectionOnStart == null) {
            hasConnectionOnStart = hasConnection
        }
        // Leave the screen if the connection state differs from the one it was opened with
        if (hasConnectionOnStart != hasConnection) {
            getRouter().exit()
        }
        if (hasConnection) {
            binding.toolbarOfflineIcon.gone()
        } else {
            binding.toolbarOfflineIcon.visible()
        }
    }

    /**
     * Each picker gets the same key its result listener uses, which links picker to listener, and
     * all three allow a single choice only.
     */
    fun initFilters() {
        bottomAddressFragment = BottomSheetFilterFragment.newInstance(
            ADDRESS_RESULT_LISTENER_KEY,
            FullScreenFilterFragment.Companion.CheckType.SingleChoice,
            getString(R.string.fragment_basket_ordering_title_text)
        )

        bottomClientsFragment = BottomSheetFilterWithSearchFragment.newInstance(
            CLIENTS_RESULT_LISTENER_KEY,
            FullScreenFilterFragment.Companion.CheckType.SingleChoice,
            getString(R.string.fragment_basket_clients_title_text)
        )

        bottomCompanyFragment = BottomSheetFilterFragment.newInstance(
            COMPANY_RESULT_LISTENER_KEY,
            FullScreenFilterFragment.Companion.CheckType.SingleChoice,
            getString(R.string.fragment_basket_company_title_text)
        )
    }

    /**
     * Any change back to shown exits, so this screen never stays on display after it has been
     * hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // Close the screen when it becomes visible again
        if (!isHidden) {
            getRouter().exit()
        }
        super.onHiddenChanged(hidden)
    }

    /**
     * Shows the presenter's failure message as a toast; the screen stays open.
     */
    override fun orderNotCreate(message: String) {
        onToast(str = message)
    }

    override fun orderCreated() {
        onToast(str = getString(R.string.fragment_basket_ordering_order_sent_toast))
        getRouter().exit()
    }

    /**
     * invisible rather than gone keeps the space of the hidden view, so swapping between the
     * chooser row and the free-text field does not shift the layout.
     */
    override fun changeAddressToManualInput(manual: Boolean) {
        if (manual) {
            binding.notManual.invisible()
            binding.orderingDeliveryAddressEt.visible()
        } else {
            binding.notManual.visible()
            binding.orderingDeliveryAddressEt.invisible()
        }
    }

    override fun showNeedInsertAddress() {
        onToast(str = getString(R.string.fragment_basket_ordering_need_insert_address_toast))
    }

    override fun showNeedInsertClient() {
        onToast(str = getString(R.string.fragment_basket_ordering_need_insert_client_toast))
    }

    override fun showNeedInsertInn() {
        onToast(str = getString(R.string.fragment_basket_ordering_need_insert_company_inn_toast))
    }

    override fun showNeedInsertCompanyName() {
        onToast(str = getString(R.string.fragment_basket_ordering_need_insert_company_name_toast))
    }

    /**
     * Controls only the client row; the company and delivery rows are handled separately.
     */
    override fun isShowActiveClientSpinner(isShow: Boolean) {
        if (isShow) {
            binding.clientsTitle.visibility = View.VISIBLE
            binding.clientContainer.visibility = View.VISIBLE
        } else {
            binding.clientsTitle.visibility = View.GONE
            binding.clientContainer.visibility = View.GONE
        }
    }

    /**
     * Hides the company and delivery sections; the client row is left as it is.
     */
    override fun isShowManagersSpinnerWithoutClient() {
        binding.companyContainer.visibility = View.GONE
        binding.companyTitle.visibility = View.GONE
        binding.textViewBasket1.visibility = View.GONE
        binding.deliveryContainerCl.visibility = View.GONE
    }

    /**
     * The picker gets a new list holding the same item objects, so setting checked on the first
     * item also marks it in the picker.
     */
    override fun insertClients(list: List<FilterItemWithSubtitle>) {
        bottomClientsFragment?.insertItemsInAdapter(list.toMutableList())
        // A single client is selected automatically
        if ((list.size) == 1) {
            list.first().checked = true
            clientExistedId = list.first().id?.toIntOrNull()

            clientExistedId?.let { presenter.loadCompaniesByClient(it) }

            // The label update runs as a later message on the current thread's looper instead of
            // right away.
            Handler().postDelayed(
                { setClients(list.first().name ?: "") },
                1
            )

            setAddress("")
            setCompany("")
            addressExistedId = null
            companyExistedId = null

            binding.companyContainer.visibility = View.VISIBLE
            binding.companyTitle.visibility = View.VISIBLE
            binding.textViewBasket1.visibility = View.GONE
            binding.deliveryContainerCl.visibility = View.GONE

            clientExistedId?.let { presenter.loadCompaniesByClient(it) }
        }
    }

    /**
     * A single address is checked and chosen automatically.
     */
    override fun insertAddress(list: List<FilterItem>) {
        bottomAddressFragment?.insertItemsInAdapter(list.toMutableList())
        if ((list.size) == 1) {
            list.first().checked = true
            addressExistedId = list.first().id?.toIntOrNull()

            Handler().postDelayed(
                { setAddress(list.first().name ?: "") },
                1
            )
        }
        // Runs for every list size, including an empty list.
        presenter.changeAddressToManualInput()
    }

    override fun insertCompanies(list: List<FilterItem>) {
        bottomCompanyFragment?.insertItemsInAdapter(list.toMutableList())
        // A single company is chosen automatically. It goes through the same steps as a manual
        // company choice: checking the company data, resetting the address, showing the delivery
        // section and loading addresses.
        if ((list.size) == 1) {
            list.first().checked = true
            companyExistedId = list.first().id?.toIntOrNull()

            Handler().postDelayed(
                { setCompany(list.first().name ?: "") },
                1
            )

            presenter.checkCompanyData(companyExistedId)
            setAddress("")
            addressExistedId = null

            binding.textViewBasket1.visibility = View.VISIBLE
            binding.deliveryContainerCl.visibility = View.VISIBLE

            companyExistedId?.let { presenter.loadAddressesByCompany(it) }
        }
    }

    /**
     * Submit resends the failed request field for field, with 1 as the fourth argument in place of
     * the 0 sent by the OK button; cancel leaves the screen and close does nothing.
     */
    override fun showErrorDialog(message: String, request: BasketOrderRequest) {
        BasketOrderingDialogFragment.newInstance(
            object : BasketOrderingDialogListener {
                override fun onSubmit() {
                    presenter.orderCreate(
                        request.address_existed,
                        request.address_new,
                        request.comment,
                        1,
                        request.cartOrder,
                        request.outOfStock,
                        request.userId,
                        request.payment_type,
                        request.company,
                        request.new_company_name,
                        request.new_company_tax_number
                    )
                }

                override fun onCancel() {
                    getRouter().exit()
                }

                override fun onClose() {}
            },
            message,
            getString(R.string.dialog_repeat_title)
        ).show(parentFragmentManager, "BasketOrderingDialogFragment")
    }

    /**
     * The address list is refreshed from the presenter each time before showing. The isVisible
     * check stops a second show while the sheet is open.
     */
    fun showAddressesFragment() {
        if (!bottomAddressFragment!!.isVisible) {
            bottomAddressFragment?.insertItemsInAdapter(presenter.getAddressFiltersList().toMutableList())
            bottomAddressFragment!!.show(parentFragmentManager, this::class.java.simpleName)
        }
    }

    /**
     * No refresh here: client items arrive only through insertClients.
     */
    fun showClientsFragment() {
        if (!bottomClientsFragment!!.isVisible) {
            bottomClientsFragment!!.show(parentFragmentManager, "bottom_clients_fragment")
        }
    }

    fun showCompanyFragment() {
        if (!bottomCompanyFragment!!.isVisible) {
            bottomCompanyFragment!!.show(parentFragmentManager, "bottom_company_fragment")
        }
    }

    /**
     * The payment items are loaded once, when the picker is first built, and are not refreshed on
     * later openings.
     */
    fun showPaymentFragment() {
        if (bottomPaymentFragment == null) {
            bottomPaymentFragment = BottomSheetFilterFragment.newInstance(
                PAYMENT_RESULT_LISTENER_KEY,
                FullScreenFilterFragment.Companion.CheckType.SingleChoice,
                Utils.getString(R.string.fragment_basket_payment_title_text)
            )
            bottomPaymentFragment?.insertItemsInAdapter(presenter.getPaymentFilterList().toMutableList())
        }
        if (!bottomPaymentFragment!!.isVisible) {
            bottomPaymentFragment!!.show(parentFragmentManager, "bottom_payment_fragment")
        }
    }

    /**
     * Each call also asks the presenter to reconsider manual address input, including when the
     * address is cleared.
     */
    private fun setAddress(address: String) {
        deliveryAddress = address
        presenter.changeAddressToManualInput()
        if (deliveryAddress.isNullOrEmpty()) {
            binding.orderingDeliveryAddressTv.text =
                getString(R.string.basket_ordering_delivery_hint)
            binding.orderingDeliveryAddressTv.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.hint_text_color8F
                )
            )
        } else {
            binding.orderingDeliveryAddressTv.text = deliveryAddress
            binding.orderingDeliveryAddressTv.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.textFirstColor31
                )
            )
        }
    }

    /**
     * Same pattern as setAddress: an empty string shows the hint in the hint colour, and any other
     * text is shown in the normal colour.
     */
    private fun setClients(client: String) {
        deliveryClient = client
        if (deliveryClient.isEmpty()) {
            binding.orderDeliveryClient.text = getString(R.string.fragment_basket_ordering_clients_hint)
            binding.orderDeliveryClient.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.hint_text_color8F
                )
            )
        } else {
            binding.orderDeliveryClient.text = deliveryClient
            binding.orderDeliveryClient.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.textFirstColor31
                )
            )
        }
    }

    private fun setCompany(company: String) {
        deliveryCompany = company
        if (deliveryCompany.isEmpty()) {
            binding.companyDelivery.text = getString(R.string.fragment_basket_ordering_company_hint)
            binding.companyDelivery.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.hint_text_color8F
                )
            )
        } else {
            binding.companyDelivery.text = deliveryCompany
            binding.companyDelivery.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.textFirstColor31
                )
            )
        }
    }

    private fun setPayment(payment: String) {
        deliveryPayment = payment
        if (deliveryPayment.isEmpty()) {
            binding.orderDeliveryType.text =
                getString(R.string.fragment_basket_ordering_order_type_hint)
            binding.orderDeliveryType.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.hint_text_color8F
                )
            )
        } else {
            binding.orderDeliveryType.text = deliveryPayment
            binding.orderDeliveryType.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.textFirstColor31
                )
            )
        }
    }

    /**
     * Hiding also clears the text, so a hidden tax number field reaches orderCreate as an empty
     * string.
     */
    override fun showInnInput(show: Boolean) {
        if (show) {
            binding.companyInnTitle.visible()
            binding.companyInnEt.visible()
        } else {
            binding.companyInnTitle.gone()
            binding.companyInnEt.gone()
            binding.companyInnEt.setText("")
        }
    }

    /**
     * Hiding clears the company name as well, for the same reason as the tax number field.
     */
    override fun showCompanyNameInput(show: Boolean) {
        if (show) {
            binding.companyNameTitle.visible()
            binding.companyNameEt.visible()
        } else {
            binding.companyNameTitle.gone()
            binding.companyNameEt.gone()
            binding.companyNameEt.setText("")
        }
    }

    /**
     * Drops the binding after super.onDestroy, so later binding use throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        /**
         * Holds the value that onCreate reads into orderId.
         */
        private const val CARD_DATA_KEY = "cart_data_key"
        private const val OUT_OF_STOCK_KEY = "out_of_stock_key"

        const val ADDRESS_RESULT_LISTENER_KEY = "ADDRESS_RESULT_LISTENER_KEY"
        const val CLIENTS_RESULT_LISTENER_KEY = "CLIENTS_RESULT_LISTENER_KEY"
        const val PAYMENT_RESULT_LISTENER_KEY = "PAYMENT_RESULT_LISTENER_KEY"
        const val COMPANY_RESULT_LISTENER_KEY = "COMPANY_RESULT_LISTENER_KEY"

        /**
         * cartData becomes orderId and outOfStock is passed through; both are read back in
         * onCreate.
         */
        fun newInstance(cartData: Int, outOfStock: Int): BasketOrderingFragment {
            return BasketOrderingFragment().apply {
                arguments = Bundle().apply {
                    putInt(CARD_DATA_KEY, cartData)
                    putInt(OUT_OF_STOCK_KEY, outOfStock)
                }
            }
        }
    }
}
