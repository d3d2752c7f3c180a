/*
 * Holds the state of the catalog-models filter screen. It turns the filter options passed in as
 * arguments into checkable FilterItem lists and keeps them in step with the values stored in
 * requestFilters. insertRequestFromArguments has to run first, because building the lists,
 * onFirstViewAttach and every later change all read requestFilters. Each checkbox toggle or list
 * result updates an item list and the matching requestFilters list, then refreshes the view, the
 * toolbar reset button and a count-only model load through the interactor. The OK button and reset
 * push requestFilters back to the view as the fragment result.
 */
package com.talsatec.b2b.ui.catalog_models.presenter

import android.content.Context
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.api.requests.CatalogModelsRequest
import com.talsatec.b2b.di.service.api.requests.ModelRequestFilters
import com.talsatec.b2b.di.service.data.CatalogFilters
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.catalog_models.fragment.CatalogModelsFilterFragment
import com.talsatec.b2b.ui.catalog_models.interactor.CatalogModelsInteractor
import com.talsatec.b2b.ui.catalog_models.view.CatalogModelsFilterView
import com.talsatec.b2b.ui.common.fragment.FullScreenFilterFragment
import com.talsatec.b2b.ui.screens.Screens
import com.talsatec.b2b.utils.cicerone.CustomRouter
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class CatalogModelsFilterPresenter(
    val router: CustomRouter
) : BasePresenter<CatalogModelsFilterView>() {

    /**
     * Supplies loadModels for the count-only request sent by updateCountOfModel.
     */
    @Inject
    lateinit var interactor: CatalogModelsInteractor

    /**
     * Taken from the attached fragment in attachView and used only for the title strings of the
     * full-screen filter screens.
     */
    private lateinit var context: Context

    init {
        // Fills the @Inject field interactor from the catalog-model subcomponent during
        // construction, so it is set before any view attaches.
        BaseApplication.getCatalogModelSubComponent().inject(this)
    }

    /**
     * A default-constructed filter set used as the baseline in checkIsCanReset. When every filter
     * field of requestFilters equals the matching field here, the reset button is hidden.
     */
    private val emptyRequest = ModelRequestFilters()

    /**
     * Sets the reset button state on the first attach. This reads requestFilters, so
     * insertRequestFromArguments must have run by then.
     */
    override fun onFirstViewAttach() {
        checkIsCanReset()
        super.onFirstViewAttach()
    }

    /**
     * Each list holds the options of one filter group with their checked flags.
     * insertFiltersFromArguments sets them, and the matching set...BundleResult method replaces
     * them. The open...FilterScreen methods and resetFilters read them and throw
     * UninitializedPropertyAccessException if called before the lists are set.
     */
    lateinit var inAvailableFilters: MutableList<FilterItem>
    lateinit var brandsFilters: MutableList<FilterItem>
    lateinit var colorsFilters: MutableList<FilterItem>
    lateinit var densityFilters: MutableList<FilterItem>
    lateinit var sizesFilters: MutableList<FilterItem>
    lateinit var skuMfFilters: MutableList<FilterItem>

    override fun attachView(view: CatalogModelsFilterView) {
        super.attachView(view)
        // The cast ties this presenter to CatalogModelsFilterFragment views; any other view type
        // throws ClassCastException here.
        context = (view as CatalogModelsFilterFragment).requireContext()
    }

    /**
     * Does nothing for null arguments. An option starts checked when its id, or its brand name in
     * offline mode, is already in the matching request list. A null request list leaves all
     * options in that group unchecked.
     */
    fun insertFiltersFromArguments(filters: CatalogFilters?) {
        filters?.let { catalogFilters ->
            inAvailableFilters = catalogFilters.filtered_available
                .filter { !it.id.isNullOrBlank() }
                .map {
                    // Null and blank ids are dropped just above, so the !! never sees null.
                    // sortedBy on !checked puts checked items first, because false sorts before
                    // true. The sort is stable, so [A, B checked, C] becomes [B, A, C].
                    FilterItem(
                        id = it.id!!,
                        name = it.name,
                        checked = requestFilters.available?.contains(it.id) ?: false
                    )
                }
                .sortedBy { item -> !item.checked }
                .toMutableList()

            // In offline mode brands are matched by name instead of id
            brandsFilters = catalogFilters.filtered_brands
                .filter { !it.id.isNullOrBlank() }
                .map {
                    FilterItem(
                        id = it.id!!,
                        name = it.name,
                        checked = requestFilters.brands?.contains(
                            when (prefsService.getOfflineMode()) {
                                // Offline mode compares the brand name and online mode the id.
                                // This is the same value brandFilterValue later stores in
                                // requestFilters.brands.
                                true -> it.name
                                false -> it.id
                            }
                        ) ?: false
                    )
                }
                .sortedBy { item -> !item.checked }
                .toMutableList()

            colorsFilters = catalogFilters.filtered_colors
                .filter { !it.id.isNullOrBlank() }
                .map {
                    // The icon is kept for the NameWithIcon style of the color picker; a missing
                    // icon becomes an empty string.
                    FilterItem(
                        id = it.id!!,
                        name = it.name,
                        icon = it.icon ?: "",
                        checked = requestFilters.colors?.contains(it.id) ?: false
                    )
                }
                .sortedBy { item -> !item.checked }
                .toMutableList()

            // Density, sizes and articles are not reordered here and keep the order they arrive
            // in.
            densityFilters = catalogFilters.filtered_density
                .filter { !it.id.isNullOrBlank() }
                .map {
                    FilterItem(
                        id = it.id!!,
                        name = it.name,
                        checked = requestFilters.density?.contains(it.id) ?: false
                    )
                }
                .toMutableList()
            // When no density options remain after dropping blank ids, the density section is
            // hidden instead of showing an empty list.
            if (densityFilters.size == 0)
                viewState.hideDensityFilters()

            sizesFilters = catalogFilters.filtered_sizes
                .filter { !it.id.isNullOrBlank() }
                .map {
                    FilterItem(
                        id = it.id!!,
                        name = it.name,
                        checked = requestFilters.sizes?.contains(it.id) ?: false
                    )
                }
                .toMutableList()

            skuMfFilters = catalogFilters.filtered_skuMf
                .filter { !it.id.isNullOrBlank() }
                .map {
                    FilterItem(
                        id = it.id!!,
                        name = it.name,
                        checked = requestFilters.skuMf?.contains(it.id) ?: false
                    )
                }
                .toMutableList()

            // The .also chain only sequences the calls. Availability, brands and sizes get the
            // full item lists. Articles, colors and densities get only the labels of checked
            // items, with the id used when a name is null.
            viewState.setInAvailableAdapterItems(inAvailableFilters)
                .also { viewState.setBrandAdapterItems(brandsFilters) }
                .also { viewState.setSizeAdapterItems(sizesFilters) }
                .also {
                    viewState.setSkuMfAdapterItems(skuMfFilters.filter { item -> item.checked }
                        .map { item -> item.name ?: item.id }
                        .toMutableList())
                }
                .also {
                    viewState.setColorAdapterItems(colorsFilters.filter { item -> item.checked }
                        .map { item -> item.name ?: item.id }
                        .toMutableList())
                }
                .also { viewState.setDensityAdapterItems(densityFilters.filter { item -> item.checked }
                    .map { item -> item.name ?: item.id }
                    .toMutableList()) }

            // Runs after all lists are built, so the reset button and the model count reflect the
            // restored selection.
            checkIsCanReset()
                .also { updateCountOfModel() }
        }
    }

    /**
     * After insertRequestFromArguments this is the same object as catalogModelRequest.filters.
     * resetFilters replaces it, and updateCountOfModel assigns it back into the request before
     * each load.
     */
    lateinit var requestFilters: ModelRequestFilters
    lateinit var catalogModelRequest: CatalogModelsRequest
    /**
     * Does nothing on null. If the request has no filters, requestFilters stays unset and later
     * reads of it throw.
     */
    fun insertRequestFromArguments(catalogModelRequest: CatalogModelsRequest?) {
        catalogModelRequest?.let {
            // Keeps the result of clone(), so the filters and onlyCount assignments in
            // updateCountOfModel go to that object and not to the argument.
            this.catalogModelRequest = catalogModelRequest.clone()
            this.catalogModelRequest.filters?.let { filters -> requestFilters = filters }
        }
    }

    fun changeCatalogModelRequestOfflineModeState() {
    }

    /**
     * The item is flipped in place inside the list the adapter shows, so updateInAvailableAdapter
     * only redraws. If the request list is null, the checkbox changes but nothing is recorded in
     * the request.
     */
    fun setCheckedInStock(item: FilterItem, checked: Boolean) {
        item.apply { this.checked = checked }
        if (checked) {
            requestFilters.available?.add(item.id)
        } else
            requestFilters.available?.remove(item.id)
        viewState.updateInAvailableAdapter()
            .also { checkIsCanReset() }
            .also { updateCountOfModel() }
    }

    /**
     * Gives the key brands are recorded under: the name in offline mode, with a null name becoming
     * an empty string, or the id otherwise. add and remove therefore use the same key that set the
     * initial checked state.
     */
    private fun brandFilterValue(item: FilterItem) = when (prefsService.getOfflineMode()) {
        true -> item.name ?: ""
        false -> item.id
    }

    /**
     * Same flow as setCheckedInStock, using the brand key from brandFilterValue.
     */
    fun setCheckedBrand(item: FilterItem, checked: Boolean) {
        item.apply { this.checked = checked }
        if (checked) {
            requestFilters.brands?.add(brandFilterValue(item))
        } else {
            requestFilters.brands?.remove(brandFilterValue(item))
        }
        viewState.updateBrandAdapter()
            .also { checkIsCanReset() }
            .also { updateCountOfModel() }
    }

    /**
     * Same flow as setCheckedInStock, for sizes.
     */
    fun setCheckedSize(item: FilterItem, checked: Boolean) {
        item.apply { this.checked = checked }
        if (checked) {
            requestFilters.sizes?.add(item.id)
        } else
            requestFilters.sizes?.remove(item.id)
        viewState.updateSizeAdapter()
            .also { checkIsCanReset() }
            .also { updateCountOfModel() }
    }

    /**
     * Replaces the availability list, moves checked items to the front and rebuilds
     * requestFilters.available from scratch. For [A, B checked, C checked] the list becomes [B, C,
     * A] and the request holds the ids of B and C.
     */
    fun setInAvailableBundleResult(result: MutableList<FilterItem>) {
        inAvailableFilters = result
        // sortBy sorts in place and is stable, so unchecked items keep their relative order.
        if (inAvailableFilters.size > 1) inAvailableFilters.sortBy { !it.checked }
        requestFilters.available?.clear()
        result.filter { it.checked }
            .forEach { requestFilters.available?.add(it.id) }
        viewState.setInAvailableAdapterItems(inAvailableFilters)
            .also { checkIsCanReset() }
            .also { updateCountOfModel() }
    }

    /**
     * Same rebuild as setInAvailableBundleResult, but brands are recorded through
     * brandFilterValue, so offline mode stores names.
     */
    fun setBrandBundleResult(result: MutableList<FilterItem>) {
        brandsFilters = result
        if (brandsFilters.size > 1) brandsFilters.sortBy { !it.checked }
        requestFilters.brands?.clear()
        result.filter { it.checked }
            .forEach { requestFilters.brands?.add(brandFilterValue(it)) }
        viewState.setBrandAdapterItems(brandsFilters)
            .also { checkIsCanReset() }
            .also { updateCountOfModel() }
    }

    /**
     * Same rebuild as setInAvailableBundleResult, for sizes.
     */
    fun setSizeBundleResult(result: MutableList<FilterItem>) {
        sizesFilters = result
        if (sizesFilters.size > 1) sizesFilters.sortBy { !it.checked }
        requestFilters.sizes?.clear()
        result.filter { it.checked }
            .forEach { requestFilters.sizes?.add(it.id) }
        viewState.setSizeAdapterItems(sizesFilters)
            .also { checkIsCanReset() }
            .also { updateCountOfModel() }
    }

    /**
     * Same rebuild for articles, except the view receives only the labels of checked items.
     */
    fun setSkuMfBundleResult(result: MutableList<FilterItem>) {
        skuMfFilters = result
        if (skuMfFilters.size > 1) skuMfFilters.sortBy { !it.checked }
        requestFilters.skuMf?.clear()
        result.filter { it.checked }
            .forEach { requestFilters.skuMf?.add(it.id) }
        viewState.setSkuMfAdapterItems(skuMfFilters.filter { item -> item.checked }
            .map { item -> item.name ?: item.id }
            .toMutableList())
            .also { checkIsCanReset() }
            .also { updateCountOfModel() }
    }

    /**
     * Same rebuild for colors; the view gets checked labels only.
     */
    fun setColorBundleResult(result: MutableList<FilterItem>) {
        colorsFilters = result
        if (colorsFilters.size > 1) colorsFilters.sortBy { !it.checked }
        requestFilters.colors?.clear()
        result.filter { it.checked }
            .forEach { requestFilters.colors?.add(it.id) }
        viewState.setColorAdapterItems(colorsFilters.filter { item -> item.checked }
            .map { item -> item.name ?: item.id }
            .toMutableList())
            .also { checkIsCanReset() }
            .also { updateCountOfModel() }
    }

    /**
     * Same rebuild for densities; the view gets checked labels only.
     */
    fun setDensityBundleResult(result: MutableList<FilterItem>) {
        densityFilters = result
        if (densityFilters.size > 1) densityFilters.sortBy { !it.checked }
        requestFilters.density?.clear()
        result.filter { it.checked }
            .forEach { requestFilters.density?.add(it.id) }
        viewState.setDensityAdapterItems(densityFilters.filter { item -> item.checked }
            .map { item -> item.name ?: item.id }
            .toMutableList())
            .also { checkIsCanReset() }
            .also { updateCountOfModel() }
    }

    //region FULL SCREEN FILTERS
    fun openInStockFilterScreen(resultListenerKey: String) {
        // Availability uses a single-choice picker and is given the current inAvailableFilters
        // list.
        router.navigateTo(
            Screens.FullScreenFilterScreen(
                resultListenerKey = resultListenerKey,
                checkType = FullScreenFilterFragment.Companion.CheckType.SingleChoice,
                titleText = context.getString(R.string.catalog_models_filter_availability_title_text),
                mutableList = inAvailableFilters
            ))
    }

    /**
     * Brands, sizes, articles, colors and densities all use multi-choice pickers.
     */
    fun openBrandFilterScreen(resultListenerKey: String) {
        router.navigateTo(
            Screens.FullScreenFilterScreen(
                resultListenerKey = resultListenerKey,
                checkType = FullScreenFilterFragment.Companion.CheckType.MultiChoice,
                titleText = context.getString(R.string.catalog_models_filter_brands_title_text),
                mutableList = brandsFilters
            ))
    }

    fun openSizeFilterScreen(resultListenerKey: String) {
        router.navigateTo(
            Screens.FullScreenFilterScreen(
                resultListenerKey = resultListenerKey,
                checkType = FullScreenFilterFragment.Companion.CheckType.MultiChoice,
                titleText = context.getString(R.string.catalog_models_filter_size_title_text),
                mutableList = sizesFilters
            ))
    }

    fun openArticleFilterScreen(resultListenerKey: String) {
        router.navigateTo(
            Screens.FullScreenFilterScreen(
                resultListenerKey = resultListenerKey,
                checkType = FullScreenFilterFragment.Companion.CheckType.MultiChoice,
                titleText = context.getString(R.string.catalog_models_filter_article_title_text),
                mutableList = skuMfFilters
            ))
    }

    /**
     * NameWithIcon shows the icons that were copied into colorsFilters when the lists were built.
     */
    fun openColorFilterScreen(resultListenerKey: String) {
        router.navigateTo(
            Screens.FullScreenFilterScreen(
                resultListenerKey = resultListenerKey,
                checkType = FullScreenFilterFragment.Companion.CheckType.MultiChoice,
                titleText = context.getString(R.string.catalog_models_filter_color_title_text),
                mutableList = colorsFilters,
                adapterStyle = FullScreenFilterFragment.Companion.AdapterViewStyle.NameWithIcon
            ))
    }

    fun openDensityFilterScreen(resultListenerKey: String) {
        router.navigateTo(
            Screens.FullScreenFilterScreen(
                resultListenerKey = resultListenerKey,
                checkType = FullScreenFilterFragment.Companion.CheckType.MultiChoice,
                titleText = context.getString(R.string.catalog_models_filter_density_title_text),
                mutableList = densityFilters
            ))
    }
    //endregion

    fun updateFragmentResult() {
        // Hands the current request filters to the view as the screen's result.
        viewState.updateSetFragmentResult(requestFilters)
    }

    /**
     * Every updateCountOfModel call increments this. A load's captured value still matches only if
     * no later load has started.
     */
    private var countRequestId = 0

    fun updateCountOfModel() {
        // Each filter change starts its own count-only load. Failures go to exceptionCatcher
        // instead of reaching the view. Only the latest load updates the count.
        val requestId = ++countRequestId
        // Example: two quick toggles start loads with ids 1 and 2. By the time load 1 finishes,
        // countRequestId is already 2, so its count is dropped whichever load finishes first.
        launch(coroutineContext) {
            try {
                // requestFilters is linked into the request on every load because resetFilters
                // swaps in a new object that catalogModelRequest would not otherwise reference.
                catalogModelRequest.filters = requestFilters
                catalogModelRequest.onlyCount = true
                val response = interactor.loadModels(catalogModelRequest)
                if (requestId == countRequestId) viewState.updateCountOfModel(response.count)
            } catch (exception: java.lang.Exception) {
                exceptionCatcher(exception)
            }
        }
    }

    fun okButtonClicked() {
        // The result is pushed to the view before router.exit leaves the screen.
        updateFragmentResult()
            .also { router.exit() }
    }

    //region RESET
    private fun checkIsCanReset() {
        // Uses == on each of the six fields, so it compares by equals rather than by identity. Any
        // difference shows the reset button.
        if (requestFilters.available == emptyRequest.available &&
            requestFilters.brands == emptyRequest.brands &&
            requestFilters.colors == emptyRequest.colors &&
            requestFilters.density == emptyRequest.density &&
            requestFilters.sizes == emptyRequest.sizes &&
            requestFilters.skuMf == emptyRequest.skuMf)
            viewState.setToolbarResetVisibility(false)
        else viewState.setToolbarResetVisibility(true)
    }

    fun resetFilters() {
        // Starts from a fresh default ModelRequestFilters and pushes it as the result right away.
        requestFilters = ModelRequestFilters()
        updateFragmentResult()
        // The flags are cleared inside the existing lists, so adapters showing those lists only
        // need updateAllAdapters. The article, color and density summaries get empty lists because
        // no item is checked any more.
        inAvailableFilters.forEach { it.checked = false }
        brandsFilters.forEach { it.checked = false }
        sizesFilters.forEach { it.checked = false }
        skuMfFilters.forEach { it.checked = false }
        colorsFilters.forEach { it.checked = false }
        densityFilters.forEach { it.checked = false }
        viewState.setSkuMfAdapterItems(mutableListOf())
            .also { viewState.setColorAdapterItems(mutableListOf()) }
            .also { viewState.setDensityAdapterItems(mutableListOf()) }
            .also { viewState.updateAllAdapters() }
            .also { checkIsCanReset() }
            .also { updateCountOfModel() }
    }
    //endregion
}
