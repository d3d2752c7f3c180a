/*
 * Drives a Moxy view that shows a paged list of catalog models. One mutable CatalogModelsRequest
 * is the shared state: sorting, filters, search and offline-mode changes all edit it and then call
 * loadModels. loadFilters fetches the sorting and filter options for the current category and tag.
 * loadModels sends the request with a start offset and either replaces or extends the list. Search
 * switches the request to category 0 with relevance order and remembers the earlier sorting so
 * toOriginCategory can restore it, and onDestroy cancels the running load and drops the DI
 * subcomponent.
 */
package com.talsatec.b2b.ui.catalog_models.presenter

import android.content.Context
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.api.requests.CatalogModelsRequest
import com.talsatec.b2b.di.service.api.requests.ModelRequestFilters
import com.talsatec.b2b.di.service.api.responses.CatalogFiltersResponse
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.di.service.data.UserSettings
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.di.service.data.parcelable.IFilterItem
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.catalog_models.fragment.CatalogModelsFragment
import com.talsatec.b2b.ui.catalog_models.interactor.CatalogModelsInteractor
import com.talsatec.b2b.ui.catalog_models.view.CatalogModelsView
import com.talsatec.b2b.ui.screens.ScreensCatalog
import com.talsatec.b2b.utils.cicerone.CustomRouter
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import retrofit2.HttpException

/**
 * The request passed in is edited in place by nearly every method and reused for each load.
 */
@InjectViewState
class CatalogModelsPresenter(private var catalogModelsRequest: CatalogModelsRequest, val router: CustomRouter):
    BasePresenter<CatalogModelsView>() {

    @Inject
    lateinit var pref: PrefsService

    @Inject
    lateinit var interactor: CatalogModelsInteractor
    var filters: CatalogFiltersResponse? = null
    /**
     * Holds only the latest load so a newer call can cancel it before its page reaches the view.
     */
    private var loadModelsJob: Job? = null

    /**
     * Stays null until onFirstViewAttach runs inside super.attachView, so the first attachView
     * also sees a language change and triggers the initial load unless the preference itself is
     * null.
     */
    var lastLanguage: String? = null
    /**
     * Captured at construction, before search can set category to 0, so toOriginCategory has a
     * category to return to.
     */
    private val originCategory = catalogModelsRequest.category
    /**
     * Order field saved when a search starts from a nonzero category; name_asc if nothing was
     * saved.
     */
    private var usedSortingBeforeSearch: String = "name_asc"

    var currentSortingName: String = ""

    /**
     * Refreshed on every attach; loadFilters uses it for the fallback sorting label.
     */
    private lateinit var context: Context

    init {
        BaseApplication.getCatalogModelSubComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        lastLanguage = pref.currentLanguage
        super.onFirstViewAttach()
    }


    override fun attachView(view: CatalogModelsView) {
        if (pref.currentLanguage != lastLanguage) {
            lastLanguage = pref.currentLanguage
            loadFilters()
            // A category or product tag means a plain list. With no search text it is also a plain
            // list. Otherwise the search is rerun, keeping its searchFilter.
            when {
                catalogModelsRequest.category != 0L || catalogModelsRequest.productTag.isNotBlank() -> loadModels()
                catalogModelsRequest.search.isNullOrEmpty() -> loadModels()
                else -> search(catalogModelsRequest.search, false)
            }
        }
        // Only a CatalogModelsFragment may be attached; any other view type fails this cast.
        context = (view as CatalogModelsFragment).requireContext()
        super.attachView(view)
    }

    /**
     * Reloads from offset 0 only when isNeedUpdate is true; if saving fails, the error is reported
     * and no reload happens.
     */
    fun setSettings(userSettings: UserSettings, isNeedUpdate: Boolean = false) {
        launch {
            try {
                interactor.setUserSettings(userSettings)
                if (isNeedUpdate) {
                    loadModels()
                }
            } catch (e: Exception) {
                exceptionCatcher(e)
            }
        }
    }


    /**
     * Stores the result for getSortingFilters and filterClick. The label shown is the sorting
     * whose id equals order_field, or the default string resource if none matches or filters are
     * null.
     */
    private fun loadFilters() {
        launch(coroutineContext) {
            try {
                filters = interactor.loadFilters(catalogModelsRequest.category, catalogModelsRequest.productTag)

                val name = filters?.sorting?.firstOrNull { it.id == catalogModelsRequest.order_field }?.name
                    ?: context.getString(R.string.fragment_catalog_models_filter_name)

                viewState.setSortingText(
                    name
                )
            } catch (e: Exception) {
                exceptionCatcher(e)
            }
        }
    }

    var searchIsOpen = false
        set(value) {
            // The view gets the inverse flag: opening search (true) calls changeHeaderType(false).
            viewState.changeHeaderType(!value)
            field = value
        }

    fun openSearch() {
        viewState.openSearch()
    }

    fun closeSearch() {
        viewState.closeSearch()
    }


    /**
     * Offset 0 shows the spinner and replaces the list together with the total count. Any other
     * offset, e.g. 40, sets start to 40 and appends the returned items.
     */
    fun loadModels(offset: Int = 0) {
        loadModelsJob?.cancel()
        loadModelsJob = launch(coroutineContext) {
            try {
                if (offset == 0) viewState.showProgressBar(true)
                catalogModelsRequest.start = offset
                // The split flag is reread on every call, so a changed preference applies from the
                // next page.
                catalogModelsRequest.isSplitByColor = prefsService.splitModelsByColor
                val response = interactor.loadModels(catalogModelsRequest)
                if (!response.productTagName.isNullOrBlank()) {
                    viewState.setTitle(response.productTagName!!)
                }
                // Text dividers appear only when both search and catalogSearch are null or empty.
                if (catalogModelsRequest.search.isNullOrEmpty() && catalogModelsRequest.catalogSearch.isNullOrEmpty()) {
                    viewState.isNeedShowTextDividers(true)
                } else {
                    viewState.isNeedShowTextDividers(false)
                }
                if (offset == 0) {
                    viewState.setModelItems(response.items, response.count)
                    viewState.showProgressBar(false)
                } else {
                    viewState.addModelsItems(response.items)
                }
            } catch (e: Exception) {
                // A cancel caused by a newer load exits quietly and leaves the spinner to that
                // load.
                if (e is CancellationException) return@launch
                exceptionCatcher(e)
                // An HTTP 400 is reported and then the screen is left.
                if (e is HttpException && e.code() == 400) {
                    router.exit()
                }
                if (offset == 0) {
                    viewState.showProgressBar(false)
                }
            }
        }
    }

    /**
     * Acts only when updateData is true. Selected brands are held as ids online and as names
     * offline, so they are translated through the brand list for the category and the models are
     * reloaded. Brands without a match are dropped.
     */
    fun onChangeOfflineModeChange(toOnline: Boolean, updateData: Boolean) {
        launch {
            try {
                if (toOnline) {
                    if (updateData) {
                        val onlineFilters = interactor.loadFilters(catalogModelsRequest.category)
                        loadFilters()

                        // selected brands are converted from names to ids
                        val newBrandsIds = arrayListOf<String>()

                        // Example: selected ["A"] with a filtered brand named "A" whose id is "12"
                        // becomes ["12"].
                        catalogModelsRequest.filters?.brands?.forEach {
                            onlineFilters.filters.filtered_brands.firstOrNull { brand -> brand.name == it }
                                ?.id?.let { id -> newBrandsIds.add(id) }
                        }

                        catalogModelsRequest.filters?.brands?.clear()
                        catalogModelsRequest.filters?.brands?.addAll(newBrandsIds)
                        loadModels()
                    }
                } else if (updateData) {
                    val offlineFilters = interactor.loadFilters(catalogModelsRequest.category)
                    loadFilters()

                    // selected brands are converted from ids to names
                    val newBrandsIds = arrayListOf<String>()

                    // Reverse mapping: selected ["12"] becomes ["A"] if brand id "12" is named
                    // "A".
                    catalogModelsRequest.filters?.brands?.forEach {
                        offlineFilters.filters.filtered_brands.firstOrNull { brand -> brand.id == it }
                            ?.name?.let { name -> newBrandsIds.add(name) }
                    }

                    catalogModelsRequest.filters?.brands?.clear()
                    catalogModelsRequest.filters?.brands?.addAll(newBrandsIds)
                    loadModels()
                }
            } catch (e: Exception) {
                exceptionCatcher(e)
            }
        }
    }

    /**
     * The first checked item wins and is saved both in the request and in prefs; if no item is
     * checked, nothing changes.
     */
    fun applySorting(list: List<IFilterItem>) {
        val selected = list.firstOrNull { it.checked }
        if (selected != null) {
            catalogModelsRequest.order_field = selected.id
            pref.catalogModelFilterId = selected.id
            viewState.setSortingText(selected.name ?: "")
            loadModels()
        }
    }

    fun applyFiltersFromFragmentResult(requestFilters: ModelRequestFilters) {
        catalogModelsRequest.filters = requestFilters
        loadModels(0)
    }

    /**
     * Marks the entry whose id equals order_field as checked, and a missing id becomes name_asc.
     * Before filters load, a single default entry is returned.
     */
    fun getSortingFilters(): List<FilterItem> {
        val sorting = filters?.sorting
        return if (sorting != null) {
            sorting.map { FilterItem(it.id ?: "name_asc", name = it.name, checked = it.id == catalogModelsRequest.order_field) }
        } else {
            listOf(FilterItem("name_asc", name = "По названию"))
        }
    }

    fun filterClick(requestKey: String) {
        this.launch {
            try {
                // At category 0 (a search or a product tag), filters are fetched again for
                // category 0 before navigating.
                if (catalogModelsRequest.category == 0L) {
                    viewState.showProgressBar(true)
                    filters = interactor.loadFilters(0, catalogModelsRequest.productTag)
                }
                // If filters are still null, nothing opens; the finally block hides the spinner
                // even after an error.
                if (filters != null) {
                    router.navigateTo(ScreensCatalog.catalogModelsFilterScreen(requestKey, catalogModelsRequest, filters!!.filters))
                }
            } catch (e: Exception) {
                exceptionCatcher(e)
            } finally {
                viewState.showProgressBar(false)
            }
        }
    }

    fun search(searchingText: String?, dropSearchFilter: Boolean = true) {
        // Sorting is saved only when leaving a real category, so a second search does not
        // overwrite it with relevant_asc. Example: category 5 with price_desc saves price_desc,
        // and a later search at category 0 keeps it.
        if (catalogModelsRequest.category != 0L) usedSortingBeforeSearch = catalogModelsRequest.order_field ?: "name_asc"
        catalogModelsRequest.category = 0L
        catalogModelsRequest.search = searchingText ?: ""
        catalogModelsRequest.order_field = "relevant_asc"
        viewState.setTitle(searchingText ?: "")
        viewState.setSearchInputText(searchingText ?: "")
        // attachView passes false so a reloaded search keeps its searchFilter.
        if (dropSearchFilter)
            catalogModelsRequest.searchFilter = arrayListOf()
        loadFilters()
        loadModels(0)
    }

    /**
     * Restores the category, clears search and brings back the sorting saved before searching.
     */
    fun toOriginCategory() {
        catalogModelsRequest.category = originCategory
        catalogModelsRequest.search = null
        catalogModelsRequest.order_field = usedSortingBeforeSearch
        loadFilters()
        loadModels(0)
    }

    fun baseSearch(searchingText: String?) {
        search(searchingText)
        // Null text is recorded as an empty entry, after the search has started.
        searchHistory.addLast(searchingText ?: "")
    }

    /**
     * Grows by one entry per baseSearch call, in call order.
     */
    var searchHistory: ArrayDeque<String> = ArrayDeque()

    fun setDefaultText() {
        launch {
            viewState.setTitle("")
        }
    }

    override fun onDestroy() {
        // The load is cancelled before the subcomponent that provided its interactor is dropped.
        loadModelsJob?.cancel()
        BaseApplication.deleteCatalogModelSubComponent()
        super.onDestroy()
    }

    fun modelClick(modelItem: ModelItem) {
        router.navigateTo(ScreensCatalog.catalogModelCardScreen(modelItem))
    }
}
