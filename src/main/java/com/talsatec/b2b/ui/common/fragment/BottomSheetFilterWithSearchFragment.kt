/*
 * A variant of the filter sheet that adds a search field. It reuses the parent's adapter, argument
 * parsing and selection logic, but inflates its own layout. The keyboard's search action filters
 * the adapter by the lowercased query, clears focus and hides the keyboard through MainActivity.
 * It also tracks connectivity: the first reported status is remembered, and any later status that
 * differs closes the sheet. The host activity must be a MainActivity, or the casts fail.
 */
package com.talsatec.b2b.ui.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsatec.b2b.databinding.FragmentBottomSheetWithSearchFilterBinding
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.main.activity.MainActivity

class BottomSheetFilterWithSearchFragment : BottomSheetFilterFragment(), ConnectionChangeListener {



    /**
     * The parent's keys are private, so they are repeated here. They must keep the same strings,
     * because the inherited onCreate reads the arguments with the parent's own keys.
     */
    companion object {
        private const val LISTENER_KEY = "listener_key"
        private const val CHECK_TYPE_KEY = "check_type_key"
        private const val TITLE_KEY = "title_key"
        private const val singleChoice = "singleChoice"
        private const val singleChoiceAlwaysHasChecked = "singleChoiceAlwaysHasChecked"
        private const val multiChoice = "multiChoice"

        fun newInstance(resultListenerKey: String, checkType: FullScreenFilterFragment.Companion.CheckType, titleText: String): BottomSheetFilterWithSearchFragment {
            val fragment = BottomSheetFilterWithSearchFragment()
            val bundle = Bundle()
            bundle.putString(LISTENER_KEY, resultListenerKey)
            bundle.putString(TITLE_KEY, titleText)
            bundle.putString(CHECK_TYPE_KEY, checkType.value())
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is separate from the parent's private binding, which stays null because onCreateView is
     * overridden.
     */
    private var _binding: FragmentBottomSheetWithSearchFilterBinding? = null
    private val binding: FragmentBottomSheetWithSearchFilterBinding get() = _binding!!
    var hasConnectionOnStart: Boolean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomSheetWithSearchFilterBinding.inflate(inflater, container, false)
        binding.bottomSheetTitleTv.text = titleText
        binding.bottomFilterRecycler.layoutManager = LinearLayoutManager(binding.root.context)
        binding.bottomFilterRecycler.adapter = getAdapter()
        // Returning true consumes the search action; any other action is passed on.
        binding.clientFilterSearchField.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getAdapter().filterByName(binding.clientFilterSearchField.text.toString().lowercase())
                binding.clientFilterSearchField.clearFocus()
                (activity as MainActivity).hideKeyboard(v)
                true
            } else {
                false
            }
        }

        // Seeds hasConnectionOnStart with the current status, so only later changes count.
        connectionStatus((activity as MainActivity).currentConnectionStatus, false)

        return binding.root
    }

    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        // For example, if the first status is true and a later call reports false, the sheet is
        // dismissed.
        if (hasConnectionOnStart == null) hasConnectionOnStart = hasConnection
        if (hasConnectionOnStart != hasConnection) dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released in onDestroy, as in the parent.
        _binding = null
    }

}
