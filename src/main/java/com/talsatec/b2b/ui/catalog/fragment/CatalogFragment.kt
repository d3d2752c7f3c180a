/*
 * Shows a catalog screen with a tab row of top-level categories above a vertical list of
 * subcategories. User actions go to CatalogPresenter, which calls back through the CatalogView
 * methods to fill the tabs and the list. The router comes from the parent fragment, so this
 * fragment needs a RouterProvider parent. On resume it restores the list scroll position saved on
 * pause. It then takes pending deep link, tag, barcode and model values from MainActivity,
 * clearing each one after handing it to the presenter so it is acted on once.
 */
package com.talsatec.b2b.ui.catalog.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.databinding.FragmentCatalogMainBinding
import com.talsatec.b2b.di.service.api.requests.CatalogModelsRequest
import com.talsatec.b2b.di.service.data.CategoryFilter
import com.talsatec.b2b.gone
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.catalog.adapter.CatalogCategoriesAdapter
import com.talsatec.b2b.ui.catalog.presenter.CatalogPresenter
import com.talsatec.b2b.ui.catalog.view.CatalogView
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.screens.ScreensCatalog
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.visible
import com.google.android.material.tabs.TabLayout
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CatalogFragment : BaseFragment(), RouterProvider, CatalogView, ConnectionChangeListener {

    private var _binding: FragmentCatalogMainBinding? = null
    /**
     * Valid only after onCreateView has set _binding; any earlier access throws.
     */
    private val binding get() = _binding!!

    @InjectPresenter
    lateinit var presenter: CatalogPresenter

    override fun getRouter(): CustomRouter {
        // The cast is unchecked, so a missing parent or one that is not a RouterProvider throws
        // here.
        return (parentFragment as RouterProvider).getRouter()
    }

    @ProvidePresenter
    fun createPresenter(): CatalogPresenter {
        // Moxy calls this through the presenter binder when it needs a new presenter, so the
        // parent fragment must already be attached by then.
        return CatalogPresenter(getRouter())
    }

    lateinit var tabLayout: TabLayout

    private lateinit var catalogLayoutManager: LinearLayoutManager
    var recyclerViewState: Parcelable? = null

    private val adapterListener = object : CatalogCategoriesAdapter.CatalogAdapterListener {
        override fun searchClicked() {
            openSearchFragment()
        }

        override fun categoryClicked(selectedCategory: CategoryFilter) {
            presenter.setCheckedCategory(selectedCategory)
        }

        override fun scrollToTop() {
            binding.catalogCategoriesRv.scrollToPosition(0)
        }
    }

    /**
     * Property initializers run in declaration order, so adapterListener must be declared above
     * this line or the adapter would receive null.
     */
    val adapter = CatalogCategoriesAdapter(adapterListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are set before the base class's
        // creation logic runs.
        BaseApplication.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentCatalogMainBinding.inflate(inflater, container, false)

        tabLayout = binding.catalogTab

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab index becomes the presenter's selected top-level category; a null tab is
                // ignored.
                tab?.let { presenter.setCheckedTab(it.position) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        catalogLayoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)

        binding.catalogCategoriesRv.apply {
            layoutManager = catalogLayoutManager
        }

        binding.catalogCategoriesRv.adapter = adapter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Shows the offline icon for the current state without reloading, because updateData is
        // false; the host must be a MainActivity.
        connectionStatus((activity as MainActivity).getCurrentConnectionStatus(), false)

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the layout state captured in onPause, if there is one, so coming back to the
        // screen keeps the list position.
        restorePositionState()

        checkDeeplink()
        checkScannedBarcode()
    }

    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        // Categories are reloaded only when the caller asks for it, while the offline icon is
        // updated on every call.
        if (updateData) {
            presenter.loadCategories(true)
        }

        if (hasConnection)
            binding.toolbarOfflineIcon2.gone()
        else
            binding.toolbarOfflineIcon2.visible()
    }

    /**
     * Filters from a link are handled before a tag string, and both can run in the same resume;
     * each is set to null after use so later resumes do not repeat the navigation.
     */
    private fun checkDeeplink() {
        (activity as MainActivity).modelFiltersByLink?.let {
            presenter.openDeeplink(it)

            (activity as MainActivity).modelFiltersByLink = null
        }

        (activity as MainActivity).catalogTagString?.let {
            presenter.openCatalogByTag(it)

            (activity as MainActivity).catalogTagString = null
        }
    }

    /**
     * A barcode is handled before a scanned model, and each is cleared after use, so it triggers
     * navigation only once.
     */
    private fun checkScannedBarcode() {
        (activity as MainActivity).scannedBarcode?.let {
            presenter.openBarcodeInSearchScreen(it)

            (activity as MainActivity).scannedBarcode = null
        }

        (activity as MainActivity).scannedModel?.let {
            presenter.openCatalogModelCard(it)

            (activity as MainActivity).scannedModel = null
        }
    }

    override fun onPause() {
        super.onPause()
        savePositionState()
    }

    private fun savePositionState() {
        recyclerViewState = catalogLayoutManager.onSaveInstanceState()
    }

    private fun restorePositionState() {
        recyclerViewState?.let {
            catalogLayoutManager.onRestoreInstanceState(it)
        }
    }

    override fun setCategories(list: List<CategoryFilter>) {
        // Adding the first tab to the emptied layout selects it, which fires the listener and
        // calls presenter.setCheckedTab(0).
        tabLayout.removeAllTabs()
        list.forEach {
            val tab = tabLayout.newTab()
            tab.text = it.name
            tabLayout.addTab(tab)
        }

        // только для больших размеров (Категории)
        if (tabLayout.tabCount > 3){
            // For example, four categories give a scrollable row, while three or fewer share the
            // width in fixed mode.
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            tabLayout.tabMode = TabLayout.MODE_FIXED
        }
    }

    override fun setCategoryAdapterItems(list: List<CategoryFilter>, parentCategoryName: String) {
        adapter.setCategoriesItems(list, parentCategoryName)
    }

    override fun setTabCheckedPosition(position: Int) {
        // For an out-of-range position, getTabAt returns null.
        tabLayout.selectTab(tabLayout.getTabAt(position))
    }

    override fun openUrl(link: String) {
        (activity as MainActivity).openUrl(link)
    }

    fun openSearchFragment() {
        getRouter().navigateTo(ScreensCatalog.catalogModelsScreen(CategoryFilter(), CatalogModelsRequest().apply {
                // Search opens with an empty CategoryFilter and a sort field id taken from
                // preferences.
                order_field = presenter.prefsService.getCatalogModelFilterId()
            }, openSearch = true))
    }
}
