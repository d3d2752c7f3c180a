/*
 * Lets the user pick a city from the presenter's list, narrowed by autocomplete as they type.
 * Tapping a row stores the choice through the presenter and navigates back. Each edit restarts a
 * one-second coroutine timer, and when the timer fires the presenter is asked for matches. The
 * results return through setAdapterItems and replace the adapter's rows. The binding exists only
 * from onCreateView to onDestroyView, and onDestroyView detaches the timer, watcher and adapter
 * before clearing it.
 */
package com.talsatec.b2b.ui.profile.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentFilterBinding
import com.talsatec.b2b.di.service.data.City
import com.talsatec.b2b.di.service.data.ProfileDataInfo
import com.talsatec.b2b.gone
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.profile.adapter.CityFilterAdapter
import com.talsatec.b2b.ui.profile.presenter.FilterPresenter
import com.talsatec.b2b.ui.profile.view.IFilterView
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ChangeCityFragment : BaseFragment(), RouterProvider, BackButtonListener,
    IFilterView, TextView.OnEditorActionListener, ConnectionChangeListener {

    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentFilterBinding? = null

    @InjectPresenter
    lateinit var presenter: FilterPresenter

    @ProvidePresenter
    fun createPresenter() = FilterPresenter(router)

    override fun getRouter(): CustomRouter =
        (parentFragment as RouterProvider).router

    lateinit var adapter: CityFilterAdapter

    private val listener = object : CityFilterAdapter.CityItemCheckListener {
        override fun checked(item: City) {
            // The choice is stored before goBack so that it is saved before the screen is left.
            presenter.setCheckedCity(item)
            presenter.goBack()
        }
    }

    /**
     * Holds the pending debounce job so that the next edit, or onDestroyView, can cancel it.
     */
    var timerJob: Job? = null
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Debounce input: request autocomplete only after a second without typing
        override fun afterTextChanged(s: Editable?) {
            // Typing "a" then "ab" within a second cancels the first job, so only "ab" is sent,
            // 1000 ms after the last keystroke.
            if (timerJob?.isActive == true) timerJob?.cancel()
            // This scope is not tied to the fragment's lifecycle, which is why onDestroyView
            // cancels the job by hand.
            timerJob = CoroutineScope(Dispatchers.Main).launch {
                delay(1000)
                if (isActive) {
                    presenter.updateCitiesWithAutoComplete(s.toString())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each time the view is built, the arguments bundle from newInstance is published as a
        // fragment result under the same "ProfileInfoKey" key.
        arguments?.let { setFragmentResult("ProfileInfoKey", it) }
        _binding = FragmentFilterBinding.inflate(
            inflater, container, false
        )
        binding.toolbar.title = getString(R.string.fragment_filter_title)
        binding.toolbar.setNavigationOnClickListener {
            presenter.onBackPressed()
        }

        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        // Throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(binding.root.context, R.drawable.divider)!!
        )

        // The adapter gets a copy of the presenter's list, so changes to the adapter's rows do not
        // touch the presenter's list.
        adapter = CityFilterAdapter(presenter.getCityList().toMutableList(), listener)
        binding.filterSearchEt.setOnEditorActionListener(this)
        binding.filterSearchEt.addTextChangedListener(textWatcher)
        binding.filterRecycler.layoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.filterRecycler.adapter = adapter
        binding.filterRecycler.addItemDecoration(dividerItemDecoration)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shows the current connection state as soon as the view exists, and it requires the host
        // activity to be a MainActivity.
        connectionStatus((activity as MainActivity).currentConnectionStatus, false)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        if (hasConnection) {
            binding.toolbarOfflineIcon.gone()
        } else {
            binding.toolbarOfflineIcon.visible()
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returning true reports the back press as handled, since the presenter does the
        // navigation.
        return true
    }

    /**
     * On Done, focus is cleared and the keyboard hidden. Returning false leaves the action
     * unconsumed for the default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                v?.clearFocus()
                (activity as? MainActivity)?.hideKeyboard(view)
            }
            else -> {
            }
        }
        return false
    }

    /**
     * The presenter calls this with its autocomplete results, and any entry that is not a
     * CityAutocompleteItem is dropped.
     */
    override fun setAdapterItems(list: List<Any>) {
        adapter.insertAutocompleteAsCity(list)
    }

    override fun onDestroyView() {
        // The pending search is cancelled first so that it cannot reach the presenter after the
        // view is gone. The watcher and adapter are then detached before the binding reference is
        // cleared last.
        timerJob?.cancel()
        binding.filterSearchEt.removeTextChangedListener(textWatcher)
        binding.filterRecycler.adapter = null
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Stores info under "ProfileInfoKey", the same key onCreateView uses for its fragment
         * result.
         */
        fun newInstance(info: ProfileDataInfo): ChangeCityFragment {

            val fragment = ChangeCityFragment()
            val bundle = Bundle()
            bundle.putParcelable("ProfileInfoKey", info)
            fragment.arguments = bundle
            return fragment
        }
    }
}
