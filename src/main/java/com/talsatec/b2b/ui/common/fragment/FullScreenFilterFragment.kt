/*
 * Shows a full-screen, searchable list of FilterItem entries taken from the fragment arguments and
 * reports the whole list back under a key the caller chooses, using the fragment result API.
 * newInstance packs the key, title, check mode, adapter style, items and an optional
 * ProfileDataInfo into arguments. onCreate unpacks them and builds the adapter, and onCreateView
 * then binds that adapter to the recycler. Each check change from the adapter reaches the listener
 * object, which updates the flags in filterList, mirrors them in the adapter and publishes a
 * result. The two single-choice modes then pop the back stack, while multi-choice stays open.
 */
package com.talsatec.b2b.ui.common.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsatec.b2b.gone
import com.talsatec.b2b.visible
import com.talsatec.b2b.databinding.FragmentFilterBinding
import com.talsatec.b2b.di.service.data.ProfileDataInfo
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.common.adapters.FullScreenFilterAdapter
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider

class FullScreenFilterFragment : BaseFragment(),
    TextWatcher,
    RouterProvider,
    BackButtonListener,
    TextView.OnEditorActionListener,
    ConnectionChangeListener {

    private var _binding: FragmentFilterBinding? = null
    /**
     * Valid only while _binding is set, from onCreateView until onDestroyView; reading it outside
     * that range throws.
     */
    private val binding: FragmentFilterBinding get() = _binding!!

    /**
     * Filled from the arguments in onCreate; the lateinit fields throw if read before that.
     */
    var titleText = ""
    lateinit var filterList: MutableList<FilterItem>
    lateinit var adapter: FullScreenFilterAdapter

    lateinit var resultListenerKey: String
    lateinit var checkType: String
    lateinit var adapterStyle: String

    companion object {
        private const val LISTENER_KEY = "listener_key"
        private const val TITLE_KEY = "title_key"
        private const val CHECK_TYPE_KEY = "check_type_key"
        private const val LIST_KEY = "list_key"
        private const val ADAPTER_STYLE_KEY = "ADAPTER_STYLE_KEY"

        /**
         * These strings are what the arguments hold, what checkType is compared against and what
         * the adapter receives as its style.
         */
        private const val singleChoice = "singleChoice"
        private const val singleChoiceAlwaysHasChecked = "singleChoiceAlwaysHasChecked"
        private const val multiChoice = "multiChoice"

        private const val onlyName = "onlyName"
        private const val nameWithIcon = "nameWithIcon"


        /**
         * filterList is copied into an ArrayList because the Bundle only stores ArrayList; info is
         * stored only when it is non-null.
         */
        fun newInstance(
            resultListenerKey: String,
            checkType: CheckType,
            titleText: String,
            filterList: List<FilterItem>,
            adapterViewStyle: AdapterViewStyle = AdapterViewStyle.OnlyName,
            info: ProfileDataInfo?
        ): FullScreenFilterFragment {
            return FullScreenFilterFragment().apply {
                val args = Bundle()
                info?.let { args.putParcelable("ProfileInfoKey", it) }
                args.putString(LISTENER_KEY, resultListenerKey)
                args.putString(TITLE_KEY, titleText)
                args.putString(CHECK_TYPE_KEY, checkType.value())
                args.putString(ADAPTER_STYLE_KEY, adapterViewStyle.value())
                val arrayList = arrayListOf<FilterItem>()
                arrayList.addAll(filterList)
                args.putParcelableArrayList(LIST_KEY, arrayList)
                arguments = args
            }
        }

        /**
         * value() gives the string saved in the arguments, and the listener's when matches
         * checkType against these same strings.
         */
        enum class CheckType {
            SingleChoice {
                override fun value() = singleChoice
            },
            SingleChoiceAlwaysHasChecked {
                override fun value() = singleChoiceAlwaysHasChecked
            },
            MultiChoice {
                override fun value() = multiChoice
            };

            abstract fun value(): String
        }

        enum class AdapterViewStyle {
            OnlyName {
                override fun value() = onlyName
            },
            NameWithIcon {
                override fun value() = nameWithIcon
            };

            abstract fun value(): String
        }
    }

    /**
     * Receives check changes from the adapter; the branch taken depends on the checkType string
     * read in onCreate.
     */
    private val listener = object : FullScreenFilterAdapter.FullScreenFilterListener {
        override fun checked(item: FilterItem, checked: Boolean) {

            when (checkType) {
                singleChoice -> {
                    // Items a, b and c, with b checked: only b ends up true. With b unchecked: all
                    // three end up false.
                    filterList.forEach { it.checked = it.id == item.id && checked }
                    if (checked) {
                        adapterSetChecked(item)
                    } else adapterUncheckAll()
                    // The result carries a new ArrayList that holds the same item objects as
                    // filterList.
                    val bundle = Bundle().apply { putParcelableArrayList(resultListenerKey, ArrayList(filterList)) }
                    setFragmentResult(resultListenerKey, bundle)
                    fragmentFinish()
                }
                singleChoiceAlwaysHasChecked -> {
                    // The checked argument is ignored here, so the tapped item stays true in
                    // filterList and the published list marks exactly that item.
                    filterList.forEach { it.checked = it.id == item.id }
                    if (checked) {
                        adapterSetChecked(item)
                    } else adapterUncheckAll()
                    val bundle = Bundle().apply { putParcelableArrayList(resultListenerKey, ArrayList(filterList)) }
                    setFragmentResult(resultListenerKey, bundle)
                    fragmentFinish()
                }
                multiChoice -> {
                    // If no item has this id, no flag changes, but the adapter is still told about
                    // the change.
                    val selectedItem = filterList.firstOrNull { it.id == item.id }
                    selectedItem?.checked = checked
                    adapterSetMultiChoiceChecked(item.id, checked)

                    val checkedList = filterList.filter { it.checked }
                    // The reset action is shown only while at least one item is checked.
                    if (checkedList.size > 0) binding.toolbarResetText.visible() else binding.toolbarResetText.gone()
                    val bundle = Bundle().apply { putParcelableArrayList(resultListenerKey, ArrayList(filterList)) }
                    // A result is posted on every toggle, so the caller always holds the latest
                    // full list, and the screen stays open.
                    setFragmentResult(resultListenerKey, bundle)
                }
            }
        }
    }

    /**
     * Throws if there is no parent fragment or if the parent is not a RouterProvider.
     */
    override fun getRouter(): CustomRouter = (parentFragment as RouterProvider).getRouter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without arguments the defaults are an empty key, single choice, name-only style and an
        // empty list.
        resultListenerKey = arguments?.getString(LISTENER_KEY) ?: ""
        checkType = arguments?.getString(CHECK_TYPE_KEY) ?: singleChoice
        adapterStyle = arguments?.getString(ADAPTER_STYLE_KEY) ?: onlyName
        titleText = arguments?.getString(TITLE_KEY) ?: ""
        filterList = arguments?.getParcelableArrayList<FilterItem>(LIST_KEY)?.toMutableList() ?: mutableListOf()
        @Suppress("DEPRECATION")
        val info: ProfileDataInfo? = arguments?.getParcelable("ProfileInfoKey")
        // The profile info is posted again on each onCreate under its own key, and the value is
        // null when none was passed.
        val bundle = Bundle().apply { putParcelable("ProfileInfoKey", info) }
        setFragmentResult("ProfileInfoKey", bundle)

        // Built in onCreate so that the same adapter and selection state carry over when the view
        // is recreated.
        adapter = FullScreenFilterAdapter(listener, adapterStyle)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFilterBinding.inflate(inflater, container, false)

        binding.filterRecycler.layoutManager = LinearLayoutManager(binding.root.context)
        adapter.setItems(filterList)
        binding.filterRecycler.adapter = adapter
        binding.filterSearchEt.setOnEditorActionListener(this)
        binding.filterSearchEt.addTextChangedListener(this)

        val checkedList = filterList.filter { it.checked }
        // Sets the reset action's first visibility from the checks passed in; the listener and
        // reset() keep it current afterwards.
        if (checkedList.size > 0) binding.toolbarResetText.visible() else binding.toolbarResetText.gone()
        binding.toolbarResetText.setOnClickListener {
            reset()
        }

        binding.toolbarTextTv.text = titleText
        // The navigation button leaves through the router, whereas the single-choice paths pop the
        // fragment manager's back stack.
        binding.toolbar.setNavigationOnClickListener { getRouter().exit() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assumes the host activity is MainActivity; the cast throws under any other activity.
        connectionStatus((activity as MainActivity).currentConnectionStatus, false)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Only toggles the offline icon, and updateData is not used. It reads binding, so it must only
     * be called while the view exists.
     */
    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        if (hasConnection) {
            binding.toolbarOfflineIcon.gone()
        } else binding.toolbarOfflineIcon.visible()
    }

    /**
     * Returning true marks the back press as handled after leaving through the router.
     */
    override fun onBackPressed(): Boolean {
        getRouter().exit()
        return true
    }

    fun adapterSetChecked(item: FilterItem) = adapter.setSingleChecked(item.id)
    fun adapterSetMultiChoiceChecked(itemId: String, checked: Boolean) = adapter.setMultiChoiceChecked(itemId, checked)
    fun adapterUncheckAll() = adapter.uncheckAll()

    fun fragmentFinish() = parentFragmentManager.popBackStack()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Each edit passes the full current text to the adapter's filter.
     */
    override fun afterTextChanged(text: Editable?) {
        if (text != null) {
            adapter.filter(text.toString())
        }
    }

    /**
     * Returning false lets the editor's default handling still run after the focus and keyboard
     * are cleared.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            view?.clearFocus()
            (activity as? MainActivity)?.hideKeyboard(this.view)
        }
        return false
    }

    /**
     * Unchecks every item in place and publishes the cleared list. notifyDataSetChanged is needed
     * because the adapter is not told which rows changed. Only SingleChoice closes the screen
     * afterwards.
     */
    private fun reset() {
        filterList.forEach { it.checked = false }
        val bundle = Bundle()
        bundle.putParcelableArrayList(resultListenerKey, ArrayList(filterList))
        setFragmentResult(resultListenerKey, bundle)
        adapter.notifyDataSetChanged()
        binding.toolbarResetText.gone()
        if (checkType == CheckType.SingleChoice.value()) {
            fragmentFinish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
