/*
 * Presenter for the catalog screen: it loads top-level categories through the interactor, adds an
 * "all categories" child to the front of each, shows them in the view state, and remembers the
 * selected tab. It also sends the user to the nested category, model list or model card screens
 * through the Router, based on a tapped category, a deep link, a tag or a barcode. categoriesList
 * and checkedTabPosition are shared state: setCheckedTab must set a valid position before
 * setCheckedCategory reads it. The current language is recorded on first attach, and a later
 * attachView reloads categories only when the language has changed.
 */
package com.talsatec.b2b.ui.catalog.presenter

import android.util.Log
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.api.requests.CatalogModelsRequest
import com.talsatec.b2b.di.service.api.requests.ModelRequestFilters
import com.talsatec.b2b.di.service.data.CategoryFilter
import com.talsatec.b2b.di.service.data.ModelFiltersByLink
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.catalog.interactor.CatalogInteractor
import com.talsatec.b2b.ui.catalog.view.CatalogView
import com.talsatec.b2b.ui.screens.ScreensCatalog
import com.talsatec.b2b.utils.Utils
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState

@InjectViewState
class CatalogPresenter(
    val router: Router
) : BasePresenter<CatalogView>() {

    /**
     * Filled by the catalog subcomponent in init, so it is ready before any load starts.
     */
    @Inject lateinit var interactor: CatalogInteractor

    /**
     * Replaced as a whole on each successful load; after loading, every item has the synthetic
     * "all" child at index 0.
     */
    var categoriesList = mutableListOf<CategoryFilter>()
    /**
     * Index into categoriesList, used to restore the tab on reattach and to pick the parent
     * category when opening a model list.
     */
    private var checkedTabPosition: Int = 0
    private var sliderPosition: Int = 0
    var lastLanguage: String? = null

    init {
        // Paired with deleteCatalogSubComponent in onDestroy, which scopes the subcomponent to
        // this presenter's life.
        BaseApplication.getCatalogSubComponent().inject(this)
    }

    override fun onDestroy() {
        BaseApplication.deleteCatalogSubComponent()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        lastLanguage = prefsService.getCurrentLanguage()
        super.onFirstViewAttach()
    }

    override fun attachView(view: CatalogView) {
        // A language change triggers a reload with position restore, because category names and
        // the "all" label are localized; the load is asynchronous, so the cached list below is
        // still shown first.
        if (prefsService.getCurrentLanguage() != lastLanguage) {
            lastLanguage = prefsService.getCurrentLanguage()
            loadCategories(true)
        }
        // Re-sends the cached list and tab so a recreated view is filled without reloading;
        // skipped before the first successful load.
        if (categoriesList.isNotEmpty()) {
            viewState.setCategories(categoriesList)
            viewState.setTabCheckedPosition(checkedTabPosition)
        }
        super.attachView(view)
    }

    fun loadCategories(isNeedRestorePosition: Boolean = false) {

        launch(coroutineContext) {
            try {
                var lastCategory: CategoryFilter? = null
                // Captures the selected category before the list is replaced; the size check
                // avoids an out-of-range get, e.g. an empty list with position 0 yields null and
                // no restore.
                if (isNeedRestorePosition && categoriesList.size > checkedTabPosition) {
                    lastCategory = categoriesList.get(checkedTabPosition)
                }

                viewState.showProgressBar(true)

                categoriesList = interactor.loadCategories().toMutableList()

                // Each added child carries its parent's id, so a model request built from it
                // targets the whole parent category.
                categoriesList.forEach { item ->
                    item.childs.add(
                        0, CategoryFilter(
                            id = item.id,
                            name = Utils.getString(R.string.catalog_all_categories)
                        )
                    )
                }

                withContext(Dispatchers.Main) {
                    viewState.setCategories(categoriesList)
                }

                if (lastCategory != null) {
                    // Matches by id rather than index because order can change between loads, e.g.
                    // a selected id found now at index 3 checks tab 3; if the id is gone, the tab
                    // is left as is.
                    val newPosition = categoriesList.indexOfFirst { it.id == lastCategory.id }
                    if (newPosition != -1) {
                        viewState.setTabCheckedPosition(newPosition)
                    }
                }

                viewState.showProgressBar(false)
            } catch (e: Exception) {
                exceptionCatcher(e)
                viewState.showProgressBar(false)
            }
        }

    }

    fun setCheckedTab(position: Int) {
        // Position must be a valid index into categoriesList, otherwise the lookups below throw
        // IndexOutOfBoundsException.
        checkedTabPosition = position
        viewState.setCategoryAdapterItems(
            categoriesList[checkedTabPosition].childs,
            categoriesList[checkedTabPosition].name
        )
    }

    fun setCheckedCategory(selectedCategory: CategoryFilter) {
        // Categories with children drill down a level; the others open the model list under the
        // current tab's category, sorted by the stored sort field.
        if (!selectedCategory.childs.isNullOrEmpty()) {
            router.navigateTo(ScreensCatalog.catalogNestedCategoriesScreen(selectedCategory))
        } else {
            router.navigateTo(
                ScreensCatalog.catalogModelsScreen(
                    categoriesList[checkedTabPosition],
                    CatalogModelsRequest().apply {
                        category = selectedCategory.id
                        order_field = prefsService.getCatalogModelFilterId()
                    },
                    null
                )
            )
        }
    }

    fun openDeeplink(modelFiltersByLink: ModelFiltersByLink) {
        // Links that set nothing beyond default values cause no navigation.
        if (linkNotDefault(modelFiltersByLink)) {
            val categoryId = modelFiltersByLink.parsedLink.category
            val searchString = modelFiltersByLink.parsedLink.search
            // Each list is copied into a new mutable list; null lists stay null.
            val filters = ModelRequestFilters(
                modelFiltersByLink.parsedLink.filters.available?.toMutableList(),
                modelFiltersByLink.parsedLink.filters.brands?.toMutableList(),
                modelFiltersByLink.parsedLink.filters.colors?.toMutableList(),
                modelFiltersByLink.parsedLink.filters.density?.toMutableList(),
                modelFiltersByLink.parsedLink.filters.sizes?.toMutableList(),
                modelFiltersByLink.parsedLink.filters.skuMf?.toMutableList(),
                modelFiltersByLink.parsedLink.filters.model_name?.toMutableList()
            )

            val requestModel = CatalogModelsRequest(
                category = categoryId,
                filters = filters,
                search = searchString
            )

            // A non-zero model id goes straight to the model card and ignores the filters built
            // above.
            if (modelFiltersByLink.parsedLink.model != null && modelFiltersByLink.parsedLink.model != 0L) {
                router.navigateTo(ScreensCatalog.catalogModelCardScreen(modelId = modelFiltersByLink.parsedLink.model))
            } else {
                router.navigateTo(
                    ScreensCatalog.catalogModelsScreen(
                        CategoryFilter(),
                        requestModel.apply {
                            order_field = prefsService.getCatalogModelFilterId()
                        }
                    )
                )
            }
        }
    }

    fun openCatalogByTag(tag: String) {
        // Tag lists are opened without text dividers and without the stored sort field.
        val requestModel = CatalogModelsRequest(productTag = tag)
        router.navigateTo(
            ScreensCatalog.catalogModelsScreen(
                CategoryFilter(),
                requestModel,
                isNeedTextDividers = false
            )
        )
    }

    // Проверка, что в ссылке заданы настройки, отличные от дефолтных
    private fun linkNotDefault(filtersByLink: ModelFiltersByLink): Boolean {
        // Null and empty lists both count as default.
        val areFiltersDefault = filtersByLink.parsedLink.filters.let {
            it.available.isNullOrEmpty() &&
                    it.brands.isNullOrEmpty() &&
                    it.colors.isNullOrEmpty() &&
                    it.density.isNullOrEmpty() &&
                    it.model_name.isNullOrEmpty() &&
                    it.sizes.isNullOrEmpty() &&
                    it.skuMf.isNullOrEmpty() &&
                    it.discountedPrices.isNullOrEmpty()
        }
        // Whitespace-only search counts as empty.
        val isSearchEmpty = filtersByLink.parsedLink.search.isBlank()
        val isModelDefault = filtersByLink.parsedLink.model.let {
            it == null || it == 0L
        }
        val isCategoryDefault = filtersByLink.parsedLink.category == 0L

        // True when any single part differs from default, e.g. only search "abc" set gives true.
        return !(areFiltersDefault && isSearchEmpty && isModelDefault && isCategoryDefault)
    }

    fun openBarcodeInSearchScreen(barcode: String) {
        try {
            // Navigation errors are logged instead of being thrown to the caller.
            router.navigateTo(
                ScreensCatalog.catalogModelsScreen(
                    CategoryFilter(),
                    catalogModelsRequest = CatalogModelsRequest(
                        search = barcode,
                        searchFilter = mutableListOf("barcode")
                    ).apply {
                        order_field = prefsService.getCatalogModelFilterId()
                    }
                )
            )
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.printStackTrace().toString())
        }
    }

    fun openCatalogModelCard(modelItem: ModelItem) {
        try {
            router.navigateTo(ScreensCatalog.catalogModelCardScreen(modelItem))
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.printStackTrace().toString())
        }
    }
}
