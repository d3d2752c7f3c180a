/*
 * Shows the child categories of one category from the arguments and lets the user go one level
 * deeper or open the model catalog. onCreate reads the category and builds the list and adapter
 * before any view exists, and onCreateView attaches them. A tap on a category that has children
 * opens another instance of this screen, and a tap on one without children opens the models
 * screen. Navigation goes through the parent fragment's router. Connection changes switch an
 * offline icon on or off, but only while a binding exists.
 */
package com.talsatec.b2b.ui.catalog_nested_categories.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentNestedCategoriesBinding
import com.talsatec.b2b.di.service.api.requests.CatalogModelsRequest
import com.talsatec.b2b.di.service.data.CategoryFilter
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.gone
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.catalog_nested_categories.adapter.CatalogNestedCategoriesAdapter
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.screens.ScreensCatalog
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.visible
import javax.inject.Inject

class CatalogNestedCategoriesFragment : BaseFragment(), BackButtonListener, RouterProvider,
    ConnectionChangeListener {
    private var _binding : FragmentNestedCategoriesBinding? = null
    /**
     * This throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding: FragmentNestedCategoriesBinding
        get() = _binding!!

    lateinit var adapter : CatalogNestedCategoriesAdapter
    var categoryFilterList = mutableListOf<CategoryFilter>()
    lateinit var categoryFilter : CategoryFilter

    @Inject lateinit var pref : PrefsService

    override fun onBackPressed(): Boolean {
        getRouter().exit()
        return true
    }

    /**
     * The parent fragment must implement RouterProvider, or this cast throws.
     */
    override fun getRouter(): CustomRouter = (parentFragment as RouterProvider).getRouter()

    override fun onCreate(savedInstanceState: Bundle?) {
        BaseApplication.appComponent.inject(this)
        // If the argument is missing, a default-constructed CategoryFilter is used.
        categoryFilter = arguments?.getParcelable(CATEGORY_KEY) ?: CategoryFilter()

        categoryFilterList.addAll(categoryFilter.childs)
        // An "all" entry carrying the parent's id goes first only when there are at least two
        // children. For example, 3 children give 4 rows, while 1 child gives just that row.
        if (categoryFilterList.size > 1) categoryFilterList.add(0, CategoryFilter(categoryFilter.id, getString(R.string.catalog_all_categories)))
        // The listener property is already set here, because property initializers run at
        // construction, before onCreate.
        adapter = CatalogNestedCategoriesAdapter(categoryFilterList, listener)
        super.onCreate(savedInstanceState)
    }

    val listener = object : CatalogNestedCategoriesAdapter.NestedCategoryClickListener {
        override fun categoryClick(category: CategoryFilter) {
            if (category.childs.isEmpty()) openCatalog(category)
            else openNewNestedCategoryFragment(category)
        }
    }

    companion object {
        private const val CATEGORY_KEY = "category_key"

        /**
         * The category travels in the arguments Bundle, which onCreate reads back under the same
         * key.
         */
        fun newInstance(categoryFilter: CategoryFilter): CatalogNestedCategoriesFragment {
            return CatalogNestedCategoriesFragment().apply {
                val bundle = Bundle().apply {
                    putParcelable(CATEGORY_KEY, categoryFilter)
                }
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNestedCategoriesBinding.inflate(inflater, container, false)
        binding.apply {
            nestedCategoriesRv.layoutManager = LinearLayoutManager(root.context)
            nestedCategoriesRv.adapter = adapter

            toolbarTitle.text = categoryFilter.name

            toolbar.setNavigationOnClickListener { onBackPressed() }
        }

        return binding.root
    }

    fun openNewNestedCategoryFragment(selectedCategory: CategoryFilter) {
        getRouter().navigateTo(ScreensCatalog.catalogNestedCategoriesScreen(selectedCategory))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies the activity's current connection state as soon as the view exists, without
        // asking for a data refresh. The host activity must be MainActivity.
        connectionStatus((activity as MainActivity).getCurrentConnectionStatus(), false)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        // Connection callbacks can arrive when no view exists, so they are ignored then.
        val currentBinding = _binding ?: return
        if (hasConnection) currentBinding.toolbarOfflineIcon.gone()
        else currentBinding.toolbarOfflineIcon.visible()
    }

    fun openCatalog(selectedCategory: CategoryFilter) {
        // The "all" entry is recognised by its localized name. The screen then gets the parent
        // category, and the request id, taken from the entry, is the parent's id too.
        val catalogType = if (selectedCategory.name == getString(R.string.catalog_all_categories)) {
            categoryFilter
        } else {
            selectedCategory
        }
        getRouter().navigateTo(
            ScreensCatalog.catalogModelsScreen(
                catalogType,
                CatalogModelsRequest().apply {
                    category = selectedCategory.id
                    // The sort order for the request comes from the saved preference.
                    order_field = pref.getCatalogModelFilterId()
                }, null
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, so binding must not be read until the
        // next onCreateView.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
