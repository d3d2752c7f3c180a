/*
 * Shows a full-screen, searchable paged list of filter items and returns the user's choice to the
 * screen that opened it as a fragment result. The caller supplies a result key, a title and an
 * optional preselected position and id through newInstance. The presenter loads the clients and
 * pushes PagingData back through setFilterItemAdapter. Typing is forwarded to the presenter, while
 * the keyboard's Done action sets a search string directly on the adapter. Checking or unchecking
 * an item posts the result under the caller's key and then leaves the screen through the router.
 */
package com.talsatec.b2b.ui.orders.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsatec.b2b.databinding.FragmentClientFilterBinding
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.gone
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.common.view.FullScreenPagingFilterView
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.orders.adapter.PagingFilterAdapter
import com.talsatec.b2b.ui.orders.adapter.diff_util.PagingFilterAdapterDiffUtil
import com.talsatec.b2b.ui.orders.presenter.FullScreenPagingFilterPresenter
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.visible
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class FullScreenPagingFilterFragment() : BaseFragment(),
    FullScreenPagingFilterView,
    TextWatcher,
    RouterProvider,
    BackButtonListener,
    TextView.OnEditorActionListener,
    ConnectionChangeListener {


    companion object {
        /**
         * The nullable numbers are stored with toString(), so a null becomes the text "null";
         * onCreate reads them back with toIntOrNull, which turns that text, or any other
         * non-number, back into null.
         */
        fun newInstance(
            resultListenerKey: String,
            titleText: String,
            clientPosition: Int?,
            clientID: Int?
        ) =
            FullScreenPagingFilterFragment().apply {
                arguments = bundleOf(
                    LISTENER_KEY to resultListenerKey,
                    TITLE_KEY to titleText,
                    CLIENT_POSITION_KEY to clientPosition.toString(),
                    CLIENT_ID_KEY to clientID.toString()
                )
            }

        private const val CLIENT_ID_KEY = "client_id_key"
        private const val TITLE_KEY = "title_key"
        private const val CLIENT_POSITION_KEY = "client_position_key"
        private const val LISTENER_KEY = "listener_key"
        /**
         * Keys of the result bundle the caller reads; both values are strings, not ints.
         */
        const val ORDER_CLIENT_ID_KEY = "ORDER_CLIENT_ID"
        const val ORDER_CLIENT_POSITION_KEY = "ORDER_CLIENT_POSITION"
    }

    private var _binding: FragmentClientFilterBinding? = null
    /**
     * Throws if used outside the window between onCreateView and onDestroyView, because _binding
     * is null at other times.
     */
    private val binding get() = _binding!!

    @InjectPresenter
    lateinit var presenter: FullScreenPagingFilterPresenter

    private lateinit var filterClientAdapter: PagingFilterAdapter

    lateinit var resultListenerKey: String
    private lateinit var titleText: String

    /**
     * Requires a parent fragment that implements RouterProvider; the cast fails otherwise, so this
     * fragment must be hosted inside such a parent.
     */
    override fun getRouter(): CustomRouter =
        (parentFragment as RouterProvider).router

    @ProvidePresenter
    fun createPresenter() = FullScreenPagingFilterPresenter(router)

    private val nowCheckedId: Int?
        get() = filterClientAdapter.nowCheckedId

    private val nowCheckedPos: Int?
        get() = filterClientAdapter.nowCheckedPos

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Runs on every edit, so each keystroke asks the presenter to filter again.
     */
    override fun afterTextChanged(s: Editable?) {
        presenter.filterAdapter(s.toString())
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v?.clearFocus()
            val str = v?.text
            // Empty text clears the search (null) rather than searching for an empty string; the
            // full list is then redrawn with notifyDataSetChanged.
            filterClientAdapter.search = if (str == null || str.isEmpty()) null else str.toString()
            filterClientAdapter.notifyDataSetChanged()
            (activity as? MainActivity)?.hideKeyboard(view)
        }
        // Returning false leaves the Done action unconsumed, so the editor's default handling
        // still runs after this.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            resultListenerKey = bundle.getString(LISTENER_KEY) ?: ""
            titleText = bundle.getString(TITLE_KEY) ?: ""
            // The preselected position and id go into presenter.clientInfo before the adapter is
            // built, and that same clientInfo is passed to the adapter below.
            presenter.clientInfo.clientPosition = bundle.getString(CLIENT_POSITION_KEY)?.toIntOrNull()
            presenter.clientInfo.activeClientId = bundle.getString(CLIENT_ID_KEY)?.toIntOrNull()
        }
        filterClientAdapter =
            PagingFilterAdapter(
                PagingFilterAdapterDiffUtil(),
                presenter.clientInfo,
                PagingFilterAdapter.CheckType.FullScreenFilter,
                object : PagingFilterAdapter.PagingFilterItemCheckedListener {
                    override fun setChecked(
                        item: FilterItem,
                        isChecked: Boolean,
                        position: Int
                    ) {
                        // A check sends the id and the position found in presenter.fullClientsList
                        // for that id, both as strings; a null id is sent as "null".
                        if (isChecked) {

                            setFragmentResult(
                                resultListenerKey, bundleOf(
                                    ORDER_CLIENT_POSITION_KEY to
                                            presenter.fullClientsList[nowCheckedId].toString(),
                                    ORDER_CLIENT_ID_KEY to nowCheckedId.toString()
                                )
                            )
                            router.exit()
                        } else {
                            // Unchecking sends a null position and the id "0". In both branches
                            // the result is posted before router.exit(), so the caller gets it as
                            // the screen closes.
                            setFragmentResult(
                                resultListenerKey, bundleOf(
                                    ORDER_CLIENT_POSITION_KEY to null,
                                    ORDER_CLIENT_ID_KEY to "0"
                                )
                            )
                            router.exit()
                        }
                    }

                })
        // Loading starts in onCreate, before any view exists; results reach the adapter later
        // through setFilterItemAdapter.
        presenter.loadAllClients()
        presenter.loadClientList()
    }

    private fun setFilterAdapter() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentClientFilterBinding.inflate(inflater, container, false)
        binding.filterRecycler.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        binding.filterRecycler.adapter = filterClientAdapter
        binding.filterSearchEt.setOnEditorActionListener(this)
        binding.filterSearchEt.addTextChangedListener(this)
        binding.toolbarResetText.setOnClickListener { }
        binding.toolbar.setOnClickListener { }
        binding.toolbarTextTv.text = titleText
        binding.toolbar.setNavigationOnClickListener { router.exit() }
        binding.filterRecycler.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        binding.filterRecycler.adapter = filterClientAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The offline icon is set from the activity's current status as soon as the views exist;
        // this requires the host activity to be a MainActivity.
        connectionStatus((activity as MainActivity).getCurrentConnectionStatus(), false)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setFilterItemAdapter(pagedList: PagingData<FilterItem>) {
        // submitData suspends for as long as this paging data is shown, so it runs in the view's
        // lifecycle scope and is cancelled when the view is destroyed; viewLifecycleOwner is only
        // available while a view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            filterClientAdapter.submitData(pagedList)
        }
    }

    override fun updateAdapter() {
        // Makes the adapter reload its data from the start.
        filterClientAdapter.refresh()
    }

    /**
     * Only the visibility of the empty-result text changes.
     */
    override fun showEmptyResult(isShow: Boolean, name: String) {
        if (isShow) {
            binding.catalogEmptyDescriptionTv.visibility = View.VISIBLE
        } else {
            binding.catalogEmptyDescriptionTv.visibility = View.GONE
        }
    }

    override fun connectionStatus(isConnected: Boolean, fromReceiverOnUI: Boolean) {
        if (isConnected) {
            binding.toolbarOfflineIcon.gone()
        } else {
            binding.toolbarOfflineIcon.visible()
        }
    }

    /**
     * Back leaves the screen without posting any fragment result, so the caller keeps its earlier
     * selection.
     */
    override fun onBackPressed(): Boolean {
        router.exit()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
