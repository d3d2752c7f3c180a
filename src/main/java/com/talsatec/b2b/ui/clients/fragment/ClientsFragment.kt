/*
 * Shows a searchable, paged list of clients inside a parent fragment that supplies the router.
 * User actions go to ClientsPresenter, and the presenter sends results back through the
 * ClientsView methods. The ClientsAdapter is built once in onCreate with four listener objects:
 * overscroll asks the presenter for more items, while order, auth and card taps go to the
 * presenter, MainActivity or the router. Connection changes from the activity set the adapter's
 * offline flag and may trigger a reload, which is skipped while MainActivity holds a pending
 * deep-link client; that client is opened as a card on resume and then cleared. The toolbar search
 * field expands and collapses with a width animation, and the search or done key stores the text
 * in the presenter and reloads.
 */
package com.talsatec.b2b.ui.clients.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentClientsBinding
import com.talsatec.b2b.di.service.data.Client
import com.talsatec.b2b.di.service.data.IClientsAdapterModel
import com.talsatec.b2b.di.service.data.Order
import com.talsatec.b2b.gone
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.clients.adapter.ClientsAdapter
import com.talsatec.b2b.ui.clients.presenter.ClientsPresenter
import com.talsatec.b2b.ui.clients.view.ClientsView
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.screens.ScreensClient
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.visible
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ClientsFragment : BaseFragment(), RouterProvider, ClientsView, ConnectionChangeListener {

    companion object {
        /**
         * Creates the fragment with an empty argument bundle; it takes no parameters.
         */
        fun newInstance(): ClientsFragment {
            val fragment = ClientsFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Filled in through ClientsFragment$$PresentersBinder, which builds the value with
     * createPresenter.
     */
    @InjectPresenter
    lateinit var presenter: ClientsPresenter

    private lateinit var adapter: ClientsAdapter

    private var _binding: FragmentClientsBinding? = null
    /**
     * Non-null view of _binding that throws once onDestroy has set _binding to null, so delayed
     * callbacks check _binding before using it.
     */
    private val binding get() = _binding!!

    /**
     * Original top margin of the empty-result text, read the first time the text is shown, so the
     * offset in showEmptyResult is added to that value instead of piling up on each call.
     */
    private var emptyDescriptionBaseMargin: Int? = null

    /**
     * The router comes from the parent fragment, so this fragment must sit inside one that
     * implements RouterProvider; the cast throws otherwise.
     */
    override fun getRouter(): CustomRouter {
        return (parentFragment as RouterProvider).getRouter()
    }

    /**
     * Called by the presenter binder, which gives the new presenter the parent's router.
     */
    @ProvidePresenter
    fun createPresenter() = ClientsPresenter(getRouter())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.appComponent.inject(this)
        // The adapter is built here, not in onCreateView, so one instance serves every view the
        // fragment creates; the trailing lambda reads presenter.activeUserId on each call instead
        // of fixing the value now.
        adapter = ClientsAdapter(
            listener,
            activeClientListener,
            clientListener,
            navigateListener,
            presenter.prefsService.canCreateClients
        ) {
            presenter.activeUserId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentClientsBinding.inflate(inflater, container, false)

        binding.toolbarTitle.text = binding.root.context.getString(R.string.clients)

        binding.clientSearchEt.setOnEditorActionListener(editorListener)
        // Losing focus only collapses the search field; it is expanded from the search button, not
        // by gaining focus.
        binding.clientSearchEt.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                focusAnimation(hasFocus)
            }
        }
        binding.searchBtn.setOnClickListener {
            focusAnimation(true)
        }
        binding.clientsRv.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.clientsRv.adapter = adapter

        binding.clientSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The clear button follows the text: an empty field hides it and any text shows it,
            // including when btnRemoveText empties the field.
            override fun afterTextChanged(s: Editable?) {
                if (s?.isEmpty() == true) {
                    binding.btnRemoveText.visibility = View.GONE
                } else {
                    binding.btnRemoveText.visibility = View.VISIBLE
                }
            }
        })

        binding.btnRemoveText.setOnClickListener {
            // Clearing the text only hides the button through the watcher; it does not reload the
            // list.
            binding.clientSearchEt.setText("")
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies the activity's current connection state to the new view without reloading, since
        // updateData is false.
        connectionStatus((activity as MainActivity).currentConnectionStatus, false)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        //отмечаем в адаптере, подключен ли интернет
        adapter.setOfflineModeFlag(!hasConnection)
        if (hasConnection) {
            binding.toolbarOfflineIcon.gone()
        } else {
            binding.toolbarOfflineIcon.visible()
        }
        // A reload requested here still goes through setClients, so it is skipped while a
        // deep-link client is pending.
        if (updateData) {
            setClients()
        }
    }

    override fun onResume() {
        // The deep link is handled before the presenter checks the search state.
        checkDeeplink()
        presenter.checkSearchState()
        super.onResume()
    }

    /**
     * Opens the card of MainActivity.deepClientFilter, then sets it to null so later resumes and
     * setClients calls run normally. Null or empty text becomes "-". An order count of 0 or null
     * gives "-" and 5 gives "5". An amount of 0f gives "-" and 12.5f gives "12.5".
     */
    private fun checkDeeplink() {
        (activity as MainActivity).deepClientFilter?.let {
            getRouter().navigateTo(
                ScreensClient.clientCardScreen(
                    it.fullName.takeIf { it.isNullOrEmpty() == false } ?: "-",
                    it.position.takeIf { it.isNullOrEmpty() == false } ?: "-",
                    it.email.takeIf { it.isNullOrEmpty() == false } ?: "-",
                    it.phone.takeIf { it.isNullOrEmpty() == false } ?: "-",
                    it.accessTime.takeIf { it.isNullOrEmpty() == false } ?: "-",
                    (it.statistic?.countOrders.takeIf { it != 0 } ?: "-").toString(),
                    (it.statistic?.amountOrders.takeIf { it != 0f } ?: "-").toString(),
                    it.clientType,
                    it.currency.symbol.takeIf { it.isNullOrEmpty() == false } ?: "-"
                )
            )
            (activity as MainActivity).deepClientFilter = null
        }
    }

    private fun focusAnimation(isShow: Boolean) {
        // Expanding: the container width jumps to 64dp with no duration, then grows to the
        // toolbar's width over 300 ms; at the start the title and button are hidden and the field
        // is shown with its width set to 0.
        if (isShow) {
            //при клике развернули контейнер
            val anim = AdditiveAnimator.animate(binding.searchContainer)
                .width(
                    Utils.dpToPx(64f)
                )
                .setDuration(0)
                .then()
                .width(binding.toolbarContainer.width)
                .setDuration(300)

            anim.addStartAction {
                binding.searchBtn.gone()
                binding.clientSearchEt.visible()
                binding.toolbarTitle.gone()
                binding.clientSearchEt.apply {
                    val params = this.layoutParams
                    params.width = 0
                    this.layoutParams = params
                }
            }
            // Text kept from an earlier collapse brings the clear button back with the field.
            if (binding.clientSearchEt.text.toString().isNotEmpty()) {
                binding.btnRemoveText.visibility = View.VISIBLE
            }

            anim.addEndAction {
                // The animation can end after the view has been released, so each deferred step
                // checks _binding first.
                if (_binding == null) return@addEndAction
                binding.clientSearchEt.requestFocus()
                // Focus is requested again after 100 ms, and then the keyboard is shown for the
                // field.
                binding.clientSearchEt.postDelayed({
                    if (_binding == null) return@postDelayed
                    binding.clientSearchEt.requestFocus()
                    (activity as MainActivity).showKeyboard(binding.clientSearchEt)
                }, 100)
            }
            anim.start()
        } else {
            //когда свернули
            val anim = AdditiveAnimator.animate(binding.searchContainer)
                .width(binding.toolbarContainer.width)
                .setDuration(0)
                .then()
                .width(
                    Utils.dpToPx(64f)
                )
                .setDuration(300)

            // Collapsing reverses this: the width goes from the toolbar's width back to 64dp over
            // 300 ms, and the title reappears as it starts.
            anim.addStartAction {
                binding.toolbarTitle.visibility = View.VISIBLE
            }
            // At the end the field is reset to 32dp wide and hidden along with its clear button,
            // and the search button returns; an exception here, such as reading binding after
            // _binding was nulled, is only logged.
            anim.addEndAction {
                try {
                    binding.clientSearchEt.apply {
                        val params = this.layoutParams
                        params.width = Utils.dpToPx(32f)
                        this.layoutParams = params
                    }
                    binding.clientSearchEt.gone()
                    binding.btnRemoveText.gone()
                    binding.searchBtn.visible()
                } catch (e: Exception) {
                    Log.d("addEndAction", e.stackTraceToString())
                }
            }
            anim.start()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Coming back into view reloads the list; hiding it does nothing here.
        if (!hidden) {
            presenter.reloadClients()
        }
        super.onHiddenChanged(hidden)
    }

    override fun setClientListAdapter(pagedList: List<IClientsAdapterModel>) {
        // The presenter's canLoadMore is passed to the adapter together with the replacement
        // items.
        adapter.setNewItems(pagedList, presenter.canLoadMore)
        // A list without clients, header or not, is treated as no results.
        showEmptyResult(pagedList.none { it is Client })
    }

    override fun addClientListAdapter(pagedList: List<IClientsAdapterModel>) {
        adapter.addItems(pagedList)
        // After appending, the empty message shows only when the adapter reports exactly one item.
        showEmptyResult(adapter.itemsSize() == 1)
    }

    override fun scrollToZeroPos() {
        binding.clientsRv.smoothScrollToPosition(0)
    }

    override fun showEmptyResult(isShow: Boolean) {
        if (isShow) {
            val params = binding.searchEmptyDescriptionTv.layoutParams as ViewGroup.MarginLayoutParams
            // On the first call this stores the layout's own margin. When presenter.activeUserId
            // is not 0, the text sits 100 pixels lower, so a base of 24 becomes 124; otherwise it
            // stays at 24.
            val baseMargin = emptyDescriptionBaseMargin ?: params.topMargin.also { emptyDescriptionBaseMargin = it }
            params.topMargin = if (presenter.activeUserId != 0) baseMargin + 100 else baseMargin
            binding.searchEmptyDescriptionTv.layoutParams = params
            binding.searchEmptyDescriptionTv.visibility = View.VISIBLE
        } else {
            binding.searchEmptyDescriptionTv.visibility = View.GONE
        }
    }

    override fun updateBasket() {
        (activity as MainActivity).updateBasket()
    }

    override fun setClients() {
        // Loading is skipped while a deep-link client is pending; checkDeeplink clears that client
        // on resume.
        if ((activity as MainActivity).deepClientFilter == null) {
            presenter.setClients()
        }
    }

    override fun updateSearchState() {
        // The clear button shows only when the search field is open and holds text.
        if (binding.clientSearchEt.visibility == View.VISIBLE && binding.clientSearchEt.text?.isNotEmpty() == true) {
            binding.btnRemoveText.visible()
        } else {
            binding.btnRemoveText.gone()
        }
    }

    private val activeClientListener = object : ClientsAdapter.ActiveClientListener {
        override fun loadClientList(order: Order) {
            // Reloads only when the chosen order's id differs from presenter.searchFilter, so
            // choosing the current order again does nothing; otherwise the basket is refreshed
            // too, through the context cast to MainActivity.
            if (order.id != presenter.searchFilter) {
                presenter.reloadClientsByOrder(order)
                (context as MainActivity).updateBasket()
            }
        }

        override fun unAuth() {
            // The presenter drops the client first, and then the activity's fragment stack is
            // cleared.
            presenter.unAuthClient()
            (activity as MainActivity).clearFragmentManager()
        }

        override fun addClientClick() {
            presenter.openAddClientScreen()
        }

        override fun showWarning(warningList: List<String>) {
            // Warnings are joined one per line for the snackbar.
            val warningString = warningList.joinToString("\n")
            (activity as MainActivity).showSnackBarText(binding.root, warningString)
        }
    }

    private val listener = object : ClientsAdapter.ClientsAdapterOverscrollListener {
        // The adapter's request for more items is passed to presenter.addClients.
        override fun needLoadMore() {
            presenter.addClients()
        }
    }

    private val clientListener = object : ClientsAdapter.ClientListener {
        // Unlike unAuth, the fragment stack is cleared before the presenter authorises the client.
        override fun authClient(id: Int) {
            (activity as MainActivity).clearFragmentManager()
            presenter.authClient(id)
        }


        override fun showWarning(warningList: List<String>) {
            // These warnings are joined with a comma and a newline, so A and B show as "A," with
            // "B" on the next line.
            val warningString = warningList.joinToString(",\n")
            (activity as MainActivity).showSnackBarText(binding.root, warningString)
        }
    }

    private val navigateListener = object : ClientsAdapter.ClientNavigateListener {
        override fun navigateToCard(client: IClientsAdapterModel) {
            // Uses the same mapping as checkDeeplink: empty text and zero or missing statistics
            // become "-", and an empty currency symbol also becomes "-".
            getRouter().navigateTo(
                ScreensClient.clientCardScreen(
                    client.fullName.takeIf { it.isNullOrEmpty() == false } ?: "-",
                    client.position.takeIf { it.isNullOrEmpty() == false } ?: "-",
                    client.email.takeIf { it.isNullOrEmpty() == false } ?: "-",
                    client.phone.takeIf { it.isNullOrEmpty() == false } ?: "-",
                    client.accessTime.takeIf { it.isNullOrEmpty() == false } ?: "-",
                    (client.statistic?.countOrders.takeIf { it != 0 } ?: "-").toString(),
                    (client.statistic?.amountOrders.takeIf { it != 0f } ?: "-").toString(),
                    client.clientType,
                    client.currency.symbol.takeIf { it.isNullOrEmpty() == false } ?: "-"
                )
            )
        }
    }

    val editorListener: TextView.OnEditorActionListener =
        object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // Search and done both submit. The keyboard is hidden and focus is cleared, which
                // collapses the field through the focus listener; then the text is stored in the
                // presenter and the list reloads. Returning true consumes the action, and any
                // other action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE
                ) {
                    (activity as MainActivity).hideKeyboard(binding.clientSearchEt)
                    binding.clientSearchEt.clearFocus()
                    presenter.searchText = v?.text.toString()
                    presenter.reloadClients()
                    binding.btnRemoveText.visibility = View.GONE
                    return true
                }
                return false
            }
        }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
