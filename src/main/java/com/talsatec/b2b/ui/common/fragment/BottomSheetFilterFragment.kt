/*
 * Shows a bottom sheet that lists IFilterItem entries through a BottomSheetFilterAdapter.
 * newInstance stores the listener key, title and check mode in arguments, and onCreate reads them
 * back. Callers must pass the list through insertItemsInAdapter before any tap arrives, because
 * filterList is lateinit. In the single-choice modes a tap rewrites the checked flags of the
 * shared filterList, syncs the adapter's highlight, posts the whole list as a fragment result
 * under the listener key and then dismisses the sheet. Multi-choice taps are ignored here.
 */
package com.talsatec.b2b.ui.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsatec.b2b.databinding.FragmentBottomSheetFilterBinding
import com.talsatec.b2b.di.service.data.parcelable.IFilterItem
import com.talsatec.b2b.ui.base.fragment.BaseBottomSheetFragment
import com.talsatec.b2b.ui.common.adapters.BottomSheetFilterAdapter

open class BottomSheetFilterFragment : BaseBottomSheetFragment() {

    companion object {
        private const val LISTENER_KEY = "listener_key"
        private const val CHECK_TYPE_KEY = "check_type_key"
        private const val TITLE_KEY = "title_key"
        /**
         * These mode strings are compared with the value that newInstance writes from
         * checkType.value().
         */
        private const val singleChoice = "singleChoice"
        private const val singleChoiceAlwaysHasChecked = "singleChoiceAlwaysHasChecked"
        private const val multiChoice = "multiChoice"

        fun newInstance(resultListenerKey: String, checkType: FullScreenFilterFragment.Companion.CheckType, titleText: String): BottomSheetFilterFragment {
            val fragment = BottomSheetFilterFragment()
            val bundle = Bundle()
            bundle.putString(LISTENER_KEY, resultListenerKey)
            bundle.putString(TITLE_KEY, titleText)
            bundle.putString(CHECK_TYPE_KEY, checkType.value())
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var resultListenerKey: String
    lateinit var checkType: String
    private var _binding: FragmentBottomSheetFilterBinding? = null
    private val binding: FragmentBottomSheetFilterBinding get() = _binding!!

    lateinit var filterList: List<IFilterItem>
    var titleText = ""

    fun getAdapter(): BottomSheetFilterAdapter {
        return adapter
    }

    /**
     * Built when the fragment is constructed, before onCreate runs. The listener reads checkType
     * and resultListenerKey only when a tap happens, by which time onCreate has set them.
     */
    private val adapter: BottomSheetFilterAdapter =
        BottomSheetFilterAdapter(object : BottomSheetFilterAdapter.BottomSheetFilterListener {
            override fun checked(item: IFilterItem, checked: Boolean) {
                when (checkType) {
                    singleChoice -> {
                        filterList.forEach {
                            // For example, with ids 1, 2 and 3, checking 2 leaves only 2 checked,
                            // and unchecking 2 leaves none checked.
                            it.checked = it.id == item.id && checked
                        }
                        if (checked) {
                            adapterSetChecked(item)
                        } else {
                            adapterUncheckAll()
                        }
                        setFragmentResult(
                            resultListenerKey,
                            Bundle().apply {
                                // The result bundle uses the request key as its entry key, so the
                                // receiver reads the list back under the same string it listened
                                // on.
                                putParcelableArrayList(resultListenerKey, ArrayList(filterList))
                            }
                        )
                        fragmentFinish()
                    }
                    singleChoiceAlwaysHasChecked -> {
                        filterList.forEach {
                            // This ignores the checked flag, so tapping the selected item again
                            // still keeps it selected and never leaves the list empty.
                            it.checked = it.id == item.id
                        }
                        adapterSetChecked(item)
                        setFragmentResult(
                            resultListenerKey,
                            Bundle().apply {
                                putParcelableArrayList(resultListenerKey, ArrayList(filterList))
                            }
                        )
                        fragmentFinish()
                    }

                    // Multi-choice taps post no result and leave the sheet open.
                    multiChoice -> { }
                }
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        // With no arguments the key is empty and the mode defaults to singleChoice.
        resultListenerKey = arguments?.getString(LISTENER_KEY) ?: ""
        checkType = arguments?.getString(CHECK_TYPE_KEY) ?: singleChoice
        titleText = arguments?.getString(TITLE_KEY) ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomSheetFilterBinding.inflate(inflater, container, false)
        binding.bottomSheetTitleTv.text = titleText
        binding.bottomFilterRecycler.layoutManager = LinearLayoutManager(binding.root.context)
        binding.bottomFilterRecycler.adapter = adapter
        return binding.root
    }

    fun insertItemsInAdapter(list: List<IFilterItem>) {
        filterList = list
        adapter.setItems(filterList)
        // The whole list is redrawn, because the adapter is not told which rows changed.
        adapter.notifyDataSetChanged()
    }

    fun adapterSetChecked(item: IFilterItem) {
        adapter.setSingleChecked(item.id)
    }

    fun adapterUncheckAll() {
        adapter.uncheckAll()
    }

    fun updateadapter() {
        adapter.notifyDataSetChanged()

    }

    fun fragmentFinish() {
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared in onDestroy rather than onDestroyView, so it lives until the
        // fragment itself is destroyed.
        _binding = null
    }
}
