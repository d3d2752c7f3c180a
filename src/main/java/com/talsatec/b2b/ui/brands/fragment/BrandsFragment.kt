/*
 * Brands screen with a horizontal strip of filter chips above a two-column grid of brands. The
 * Moxy presenter pushes filters and brand pages back through IBrandsView. setBrandsList stores the
 * total count and either replaces or appends the items. The adapter's loadMore callback compares
 * its item count with that total to decide whether to request another page or stop paging. Filters
 * chosen on a separate screen come back as a fragment result under BRAND_RESULT_KEY and are handed
 * to the presenter. The view binding is only valid between onCreateView and onDestroyView.
 */
package com.talsatec.b2b.ui.brands.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentBrandsBinding
import com.talsatec.b2b.di.service.api.responses.BrandItem
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.brands.adapter.BrandsAdapter
import com.talsatec.b2b.ui.brands.presenter.BrandsPresenter
import com.talsatec.b2b.ui.brands.view.IBrandsView
import com.talsatec.b2b.ui.common.adapters.FilterAdapter
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class BrandsFragment : BaseFragment(), RouterProvider, BackButtonListener,
    ConnectionChangeListener, IBrandsView {

    private var _binding: FragmentBrandsBinding? = null
    /**
     * Throws if it is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The parent fragment must implement RouterProvider, or this cast throws.
     */
    override fun getRouter(): CustomRouter =
        (parentFragment as RouterProvider).router

    @InjectPresenter
    lateinit var presenter: BrandsPresenter

    @ProvidePresenter
    fun createPresenter() = BrandsPresenter(router)

    override fun onCreate(savedInstanceState: Bundle?) {
        BaseApplication.appComponent.inject(this)
        // If the result has no list, an empty filter list is sent to the presenter instead of
        // null.
        setFragmentResultListener(BRAND_RESULT_KEY) { _, result ->
            val filterList =
                result.getParcelableArrayList<FilterItem>(BRAND_RESULT_KEY)?.toMutableList() ?: mutableListOf()
            presenter.setBrandsFilters(filterList)
        }
        super.onCreate(savedInstanceState)
    }

    private val filterListener = object : FilterAdapter.FilterItemCheckedListener {
        override fun setChecked(item: FilterItem, checked: Boolean) {
            // The presenter records the new check state first, then the whole filter strip is
            // redrawn.
            presenter.setBrandChecked(item, checked)
            adapterNotify()
        }
    }

    private val brandsListener = object : BrandsAdapter.BrandsListener {
        override fun itemClicked(item: BrandItem) {
            (activity as? MainActivity)?.openUrl(item.file)
        }

        override fun loadMore(count: Int) {
            // Example: with totalCount 45, count 45 turns paging off and count 40 requests the
            // page at offset 40. While totalCount is still 0, any call turns paging off until the
            // next setBrandsList.
            if (count >= totalCount) setBrandsAdapterLoadMore(false)
            else presenter.getBrandsList(count)
        }
    }

    /**
     * Total brand count reported with the most recent page.
     */
    var totalCount = 0

    /**
     * The adapters live as long as the fragment, not its view, so they keep their items when the
     * view is recreated.
     */
    private val filterAdapter = FilterAdapter(filterListener)
    private val brandsAdapter = BrandsAdapter(brandsListener)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentBrandsBinding.inflate(inflater, container, false)

        with(binding) {
            brandsFilterRv.layoutManager = LinearLayoutManager(
                root.context,
                RecyclerView.HORIZONTAL,
                false
            )
            brandsFilterRv.adapter = filterAdapter

            brandsRv.layoutManager = GridLayoutManager(root.context, 2)
            brandsRv.adapter = brandsAdapter

            brandsFilterTv.setOnClickListener {
                presenter.openFiltersScreen()
            }

            toolbar.title = getString(R.string.brands_fragment_title)
            toolbar.setNavigationOnClickListener {
                presenter.onBackPressed()
            }
        }
        return binding.root
    }

    /**
     * Going offline shows a toast and leaves the screen. Regaining the connection and updateData
     * cause no action here.
     */
    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        if (!hasConnection) {
            Toast.makeText(
                binding.root.context,
                getString(R.string.unavailable_in_offline_text_error),
                Toast.LENGTH_SHORT
            ).show()
            presenter.onBackPressed()
        }
    }

    /**
     * Returns true to mark the back press as consumed, leaving navigation to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun setFilters(list: List<FilterItem>) {
        filterAdapter.setItems(list.toMutableList())
    }

    override fun setBrandsList(
        list: List<BrandItem>,
        count: Int,
        needClear: Boolean
    ) {
        // Every delivered page turns paging back on. loadMore turns it off again once the
        // adapter's count reaches totalCount.
        setBrandsAdapterLoadMore(true)
        totalCount = count
        // needClear replaces the whole grid; otherwise the page is appended after the existing
        // items.
        if (needClear) {
            brandsAdapter.itemList = list.toMutableList()
        } else {
            brandsAdapter.addItems(list.toMutableList())
        }
    }

    override fun scrollAdapterToElementById(id: String) {
        // The position comes from FilterAdapter's lookup by id, and the filter strip scrolls to
        // it.
        val position = filterAdapter.findItemPositionById(id)
        binding.brandsFilterRv.scrollToPosition(position)
    }

    fun adapterNotify() {
        // Redraws the entire filter strip rather than only the changed chip.
        filterAdapter.notifyDataSetChanged()
    }

    fun setBrandsAdapterLoadMore(needLoad: Boolean) {
        brandsAdapter.setNeedLoadMore(needLoad)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroyView has normally cleared the binding already; this clears it again.
        _binding = null
    }

    companion object {
        /**
         * The same key names both the fragment result request and the list entry inside its
         * bundle.
         */
        const val BRAND_RESULT_KEY = "brand_result_key"
    }
}
