/*
 * Filter screen for the catalog model list. Its arguments carry a result key, the current request
 * and all available filters. onCreate hands the request and filters to the presenter and registers
 * six fragment-result listeners, one per filter category, that pass the returned FilterItem lists
 * on to the presenter. Header taps ask the presenter to open the matching detail screen with that
 * category's key. The presenter then calls back through the view methods to fill and refresh the
 * six horizontal lists, show or hide reset, show the model count and publish the chosen
 * ModelRequestFilters under the result key.
 */
package com.talsatec.b2b.ui.catalog_models.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentCatalogModelsFilterBinding
import com.talsatec.b2b.di.service.api.requests.CatalogModelsRequest
import com.talsatec.b2b.di.service.api.requests.ModelRequestFilters
import com.talsatec.b2b.di.service.data.CatalogFilters
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.gone
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.catalog_models.presenter.CatalogModelsFilterPresenter
import com.talsatec.b2b.ui.catalog_models.view.CatalogModelsFilterView
import com.talsatec.b2b.ui.common.adapters.FilterAdapter
import com.talsatec.b2b.ui.common.adapters.FilterSimpleStringAdapter
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.visible

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CatalogModelsFilterFragment : BaseFragment(), RouterProvider, BackButtonListener,
    CatalogModelsFilterView, ConnectionChangeListener {

    @InjectPresenter
    lateinit var presenter: CatalogModelsFilterPresenter

    /**
     * Moxy calls this to build the presenter, so getRouter runs here. At that point the fragment
     * must already sit inside a parent fragment that implements RouterProvider.
     */
    @ProvidePresenter
    fun provide(): CatalogModelsFilterPresenter {
        return CatalogModelsFilterPresenter(getRouter())
    }

    private var _binding: FragmentCatalogModelsFilterBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentCatalogModelsFilterBinding get() = _binding!!

    /**
     * The adapters are fields, so they outlive each view and are reattached in initViews. A check
     * toggle in a list goes straight to the presenter method for that category.
     */
    private val inStockAdapter = FilterAdapter(object : FilterAdapter.FilterItemCheckedListener {
        override fun setChecked(item: FilterItem, checked: Boolean) {
            presenter.setCheckedInStock(item, checked)
        }
    })
    private val brandAdapter = FilterAdapter(object : FilterAdapter.FilterItemCheckedListener {
        override fun setChecked(item: FilterItem, checked: Boolean) {
            presenter.setCheckedBrand(item, checked)
        }
    })
    private val sizeAdapter = FilterAdapter(object : FilterAdapter.FilterItemCheckedListener {
        override fun setChecked(item: FilterItem, checked: Boolean) {
            presenter.setCheckedSize(item, checked)
        }
    })
    /**
     * The three string adapters take no listener. They only display what the presenter sets.
     */
    private val articleAdapter = FilterSimpleStringAdapter()

    private val colorAdapter = FilterSimpleStringAdapter()

    private val densityAdapter = FilterSimpleStringAdapter()


    companion object {
        private const val REQUEST_KEY = "REQUEST_KEY"
        private const val FILTERS_KEY = "FILTERS_KEY"
        private const val RESULT_LISTENER_KEY = "RESULT_LISTENER_KEY"

        // Each key is used both as the request key of a result listener and as the bundle key of
        // the list inside that result. It is also passed to the presenter when that category's
        // screen is opened.
        private const val ARTICLE_FILTER_RESULT_KEY = "ARTICLE_FILTER_RESULT_KEY"
        private const val IN_STOCK_FILTER_RESULT_KEY = "IN_STOCK_FILTER_RESULT_KEY"
        private const val BRAND_FILTER_RESULT_KEY = "BRAND_FILTER_RESULT_KEY"
        private const val SIZE_FILTER_RESULT_KEY = "SIZE_FILTER_RESULT_KEY"
        private const val COLOR_FILTER_RESULT_KEY = "COLOR_FILTER_RESULT_KEY"
        private const val DENSITY_FILTER_RESULT_KEY = "DENSITY_FILTER_RESULT_KEY"

        // request may be null. listenerKey is the request key and bundle key under which
        // updateSetFragmentResult later posts the chosen filters, so the caller must listen on it.
        fun newInstance(
            listenerKey: String,
            request: CatalogModelsRequest?,
            allFilters: CatalogFilters
        ): CatalogModelsFilterFragment {
            val fragment = CatalogModelsFilterFragment()
            val args = Bundle()
            args.putString(RESULT_LISTENER_KEY, listenerKey)
            args.putParcelable(REQUEST_KEY, request)
            args.putParcelable(FILTERS_KEY, allFilters)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Throws if the fragment has no parent fragment or the parent does not implement
     * RouterProvider.
     */
    override fun getRouter(): CustomRouter {
        return (parentFragment as RouterProvider).getRouter()
    }

    /**
     * Returning true consumes the back press. The router closes this screen instead.
     */
    override fun onBackPressed(): Boolean {
        getRouter().exit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.appComponent.inject(this)

        // With no arguments the presenter receives neither the request nor the filters.
        // getParcelable may also pass null for a missing key.
        arguments?.let {
            presenter.insertRequestFromArguments(
                it.getParcelable<CatalogModelsRequest>(
                    REQUEST_KEY
                )
            )

            presenter.insertFiltersFromArguments(
                it.getParcelable<CatalogFilters>(
                    FILTERS_KEY
                )
            )
        }

        // The listeners are tied to this fragment's lifecycle, and a result is delivered once it
        // is at least started. A result bundle without a list under its key is ignored.
        setFragmentResultListener(IN_STOCK_FILTER_RESULT_KEY) { _: String, bundle: Bundle ->
            bundle.getParcelableArrayList<FilterItem>(IN_STOCK_FILTER_RESULT_KEY)?.let {
                presenter.setInAvailableBundleResult(
                    it
                )
            }
        }
        setFragmentResultListener(BRAND_FILTER_RESULT_KEY) { _: String, bundle: Bundle ->
            bundle.getParcelableArrayList<FilterItem>(BRAND_FILTER_RESULT_KEY)?.let {
                presenter.setBrandBundleResult(it)
            }
        }
        setFragmentResultListener(SIZE_FILTER_RESULT_KEY) { _: String, bundle: Bundle ->
            bundle.getParcelableArrayList<FilterItem>(SIZE_FILTER_RESULT_KEY)?.let {
                presenter.setSizeBundleResult(it)
            }
        }
        // The article screen's result is handed to the presenter as the SkuMf list.
        setFragmentResultListener(ARTICLE_FILTER_RESULT_KEY) { _: String, bundle: Bundle ->
            bundle.getParcelableArrayList<FilterItem>(ARTICLE_FILTER_RESULT_KEY)?.let {
                presenter.setSkuMfBundleResult(it)
            }
        }

        setFragmentResultListener(COLOR_FILTER_RESULT_KEY) { _: String, bundle: Bundle ->
            bundle.getParcelableArrayList<FilterItem>(COLOR_FILTER_RESULT_KEY)?.let {
                presenter.setColorBundleResult(it)
            }
        }

        setFragmentResultListener(DENSITY_FILTER_RESULT_KEY) { _: String, bundle: Bundle ->
            bundle.getParcelableArrayList<FilterItem>(DENSITY_FILTER_RESULT_KEY)?.let {
                presenter.setDensityBundleResult(it)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentCatalogModelsFilterBinding.inflate(
            inflater,
            container,
            false
        )

        // This must follow the assignment above, since the binding getter throws while _binding is
        // null.
        initViews()

        binding.toolbarResetText.setOnClickListener {
            presenter.resetFilters()
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The current status is applied without asking for a data update. The cast throws if the
        // host activity is not MainActivity.
        connectionStatus((activity as MainActivity).currentConnectionStatus, false)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        // Connection changes can arrive while no view exists. Returning early avoids the throwing
        // binding getter.
        val currentBinding = _binding ?: return
        if (hasConnection) {
            currentBinding.toolbarOfflineIcon.gone()
        } else {
            currentBinding.toolbarOfflineIcon.visible()
        }
    }

    /**
     * Every category gets a horizontal list and a header. Tapping the header opens that category's
     * detail screen, which answers under the key passed along. The OK button leaves the decision
     * to the presenter.
     */
    private fun initViews() {
        binding.catalogInStockFilterRv.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.catalogBrandFilterRv.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.catalogSizeFilterRv.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.catalogArticleFilterRv.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.catalogColorFilterRv.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.catalogDensityFilterRv.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

        binding.catalogInStockFilterRv.adapter = inStockAdapter
        binding.catalogBrandFilterRv.adapter = brandAdapter
        binding.catalogSizeFilterRv.adapter = sizeAdapter
        binding.catalogArticleFilterRv.adapter = articleAdapter
        binding.catalogColorFilterRv.adapter = colorAdapter
        binding.catalogDensityFilterRv.adapter = densityAdapter

        binding.catalogInStockFilterTv.setOnClickListener {
            presenter.openInStockFilterScreen(IN_STOCK_FILTER_RESULT_KEY)
        }

        binding.catalogBrandFilterTv.setOnClickListener {
            presenter.openBrandFilterScreen(BRAND_FILTER_RESULT_KEY)
        }

        binding.catalogSizeFilterTv.setOnClickListener {
            presenter.openSizeFilterScreen(SIZE_FILTER_RESULT_KEY)
        }

        binding.catalogArticleFilterTv.setOnClickListener {
            presenter.openArticleFilterScreen(ARTICLE_FILTER_RESULT_KEY)
        }

        binding.catalogColorFilterTv.setOnClickListener {
            presenter.openColorFilterScreen(COLOR_FILTER_RESULT_KEY)
        }

        binding.catalogDensityFilterTv.setOnClickListener {
            presenter.openDensityFilterScreen(DENSITY_FILTER_RESULT_KEY)
        }

        binding.catalogFilterOkBtn.setOnClickListener {
            presenter.okButtonClicked()
        }
    }

    override fun setToolbarResetVisibility(isVisible: Boolean) {
        binding.toolbarResetText.visibility =
            if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Without a listener key in the arguments, nothing is posted. Otherwise the filters go out
     * under that key both as the request key and as the bundle key, even when they are null.
     */
    override fun updateSetFragmentResult(requestFilters: ModelRequestFilters?) {
        arguments?.getString(RESULT_LISTENER_KEY)?.let { requestKey: String ->
            setFragmentResult(
                requestKey,
                Bundle().apply {
                    putParcelable(requestKey, requestFilters)
                })
        }
    }

    /**
     * A null list is passed on as an empty one. Redrawing is done through the update methods
     * below.
     */
    override fun setInAvailableAdapterItems(items: MutableList<FilterItem>?) {
        inStockAdapter.setItems(items ?: mutableListOf())
    }

    override fun setBrandAdapterItems(items: MutableList<FilterItem>?) {
        brandAdapter.setItems(items ?: mutableListOf())
    }

    override fun setSizeAdapterItems(items: MutableList<FilterItem>?) {
        sizeAdapter.setItems(items ?: mutableListOf())
    }

    override fun setSkuMfAdapterItems(items: MutableList<String>?) {
        articleAdapter.setItems(items.orEmpty())
    }

    override fun setColorAdapterItems(items: MutableList<String>?) {
        colorAdapter.setItems(items.orEmpty())
    }

    override fun setDensityAdapterItems(items: MutableList<String>?) {
        densityAdapter.setItems(items.orEmpty())
    }

    /**
     * notifyDataSetChanged rebinds the whole list, with no item-level animation.
     */
    override fun updateInAvailableAdapter() {
        inStockAdapter.notifyDataSetChanged()
    }

    override fun updateBrandAdapter() {
        brandAdapter.notifyDataSetChanged()
    }

    override fun updateSizeAdapter() {
        sizeAdapter.notifyDataSetChanged()
    }

    override fun updateSkuMfAdapter() {
        articleAdapter.notifyDataSetChanged()
    }

    override fun updateColorAdapter() {
        colorAdapter.notifyDataSetChanged()
    }

    override fun updateDensityAdapter() {
        densityAdapter.notifyDataSetChanged()
    }

    override fun updateAllAdapters() {
        inStockAdapter.notifyDataSetChanged()
        brandAdapter.notifyDataSetChanged()
        sizeAdapter.notifyDataSetChanged()
        articleAdapter.notifyDataSetChanged()
        colorAdapter.notifyDataSetChanged()
        densityAdapter.notifyDataSetChanged()
    }

    /**
     * The string resource holds one format placeholder, which receives the count as text. A count
     * of 42 puts "42" into the button label.
     */
    override fun updateCountOfModel(count: Int) {
        binding.catalogFilterOkBtn.text =
            getString(R.string.catalog_filter_btn_ok_text).format(
                count.toString()
            )
    }

    /**
     * GONE also removes the density section's space from the layout. No method shown here makes it
     * visible again.
     */
    override fun hideDensityFilters() {
        binding.densityContent.visibility = View.GONE
    }

    /**
     * The adapter fields outlive the view. Clearing each RecyclerView's adapter unhooks it before
     * the binding is dropped, so the old views are not kept reachable through the adapters.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.catalogInStockFilterRv.adapter = null
        binding.catalogBrandFilterRv.adapter = null
        binding.catalogSizeFilterRv.adapter = null
        binding.catalogArticleFilterRv.adapter = null
        binding.catalogColorFilterRv.adapter = null
        binding.catalogDensityFilterRv.adapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is already dropped in onDestroyView.
        _binding = null
    }
}
