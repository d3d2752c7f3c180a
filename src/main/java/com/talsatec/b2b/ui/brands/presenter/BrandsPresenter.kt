/*
 * Drives the brands screen by loading brand filter options and pages of brands through the
 * interactor and pushing the results into the Moxy view state. The chosen brand lives only as the
 * checked item in filterList, and each list load copies it into the shared brandsRequest. A
 * generation counter goes up on each reload from offset zero, so late replies from an older load
 * are dropped. attachView must run before openFiltersScreen, because it sets the context that
 * screen's title needs.
 */
package com.talsatec.b2b.ui.brands.presenter

import android.content.Context
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.api.requests.BrandsListRequest
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.brands.fragment.BrandsFragment
import com.talsatec.b2b.ui.brands.interactor.BrandsInteractor
import com.talsatec.b2b.ui.brands.view.IBrandsView
import com.talsatec.b2b.ui.common.fragment.FullScreenFilterFragment.Companion.CheckType
import com.talsatec.b2b.ui.screens.Screens
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.launch
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class BrandsPresenter (val router: Router) : BasePresenter<IBrandsView>() {

    @Inject
    lateinit var interactor: BrandsInteractor

    private lateinit var context: Context

    /**
     * getBrandsFilters assigns this same list object to filterList, so checked flags set through
     * one are seen through the other.
     */
    var brandFilters: List<FilterItem> = mutableListOf()
    var brandsRequest: BrandsListRequest = BrandsListRequest(limit = 20, offset = 0, brand = -1)
    private var filterList: List<FilterItem> = mutableListOf()
    private var listGeneration = 0

    init {
        BaseApplication.getBrandsSubComponent().inject(this)
    }

    /**
     * Both loads start together, and filterList is still empty at that moment, so the first list
     * request goes out with brand -1.
     */
    override fun onFirstViewAttach() {
        getBrandsFilters()
        getBrandsList()
        super.onFirstViewAttach()
    }

    override fun attachView(view: IBrandsView) {
        // The view must be a BrandsFragment; any other IBrandsView would fail this cast.
        context = (view as BrandsFragment).requireContext()
        if (filterList.size > 1) {
            viewState.setFilters(filterList)
            viewState.scrollAdapterToElementById(findFilterCheckedId() ?: "")
            getBrandsList(0)
        }
        super.attachView(view)
    }

    fun onBackPressed() {
        router.exit()
    }

    override fun onDestroy() {
        BaseApplication.deleteBrandsSubComponent()
        super.onDestroy()
    }

    fun openFiltersScreen() {
        router.navigateTo(
            Screens.FullScreenFilterScreen(
                "brand_result_key",
                CheckType.SingleChoice,
                context.getString(R.string.fragment_brands),
                filterList
            )
        )
    }

    private fun getBrandsFilters() {
        launch(coroutineContext) {
            try {
                brandFilters = interactor.getBrandsFilters().map { filter ->
                        FilterItem(id = filter.id.toString(), name = filter.name)
                    }.toMutableList()
                filterList = brandFilters
                viewState.setFilters(filterList)
            } catch (e: Exception) {
                exceptionCatcher(e)
            }
        }
    }

    fun setBrandChecked(item: FilterItem, isChecked: Boolean) {
        setSingleChecked(item, isChecked)
        val brandId = if (isChecked) item.id else -1
        getBrandsList(0)
    }

    private fun setSingleChecked(item: FilterItem, isChecked: Boolean) {
        // Items are matched by name, not id. With isChecked false every item ends unchecked, and
        // with true only items sharing item's name stay checked.
        filterList.forEach { filter ->
            filter.checked = filter.name == item.name && isChecked
        }
    }

    fun setBrandsFilters(list: List<FilterItem>) {
        filterList = list
        getBrandsList()
    }

    fun getBrandsList(offset: Int = 0) {
        brandsRequest.offset = offset
        brandsRequest.brand = findFilterCheckedId()?.toIntOrNull() ?: -1
        // Example: a first-page load takes generation 1. If the user picks a brand before it
        // returns, the new load takes generation 2, and the older reply is ignored at the check
        // below. Later pages keep the current generation, so they are dropped too once a reset
        // follows.
        if (offset == 0) listGeneration++
        val generation = listGeneration
        launch(coroutineContext) {
            try {
                val response = interactor.getBrandsList(brandsRequest)
                if (generation != listGeneration) return@launch
                viewState.setBrandsList(
                    brands = response.items,
                    brandsCount = response.countFilter,
                    isClearList = offset == 0
                )
            } catch (e: Exception) {
                exceptionCatcher(e)
            }
        }
    }

    private fun findFilterCheckedId(): String? {
        var checkedId: String? = null
        // If several items are checked, the last one in list order wins.
        filterList.forEach {
            if (it.checked) checkedId = it.id
        }
        return checkedId
    }
}
