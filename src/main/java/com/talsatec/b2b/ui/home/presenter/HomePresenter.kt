/*
 * Drives the home screen: the first view attach starts two independent coroutines, one fetching
 * banner bounds and banners and the other loading slider items. Errors in either go to
 * exceptionCatcher, and results reach the view only through viewState. Dependencies come from the
 * home subcomponent in init, and onDestroy deletes that subcomponent before the base teardown.
 * Opening the catalog models screen goes through the application router.
 */
package com.talsatec.b2b.ui.home.presenter

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.di.service.UserService
import com.talsatec.b2b.di.service.api.requests.CatalogModelsRequest
import com.talsatec.b2b.di.service.api.responses.Banner
import com.talsatec.b2b.di.service.api.responses.BannersBounds
import com.talsatec.b2b.di.service.data.CategoryFilter
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.home.interactor.HomeInteractor
import com.talsatec.b2b.ui.home.view.IHomeView
import com.talsatec.b2b.ui.screens.ScreensCatalog
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.cicerone.CustomRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class HomePresenter : BasePresenter<IHomeView>() {

    @Inject
    lateinit var interactor: HomeInteractor

    @Inject
    lateinit var userService: UserService

    var router: CustomRouter = BaseApplication.getRouter()

    init {
        // Injecting during construction sets interactor and userService before onFirstViewAttach
        // uses them, so the lateinit fields are never read unset.
        BaseApplication.getHomeSubComponent().inject(this)
    }

    override fun onDestroy() {
        BaseApplication.deleteHomeSubComponent()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        getBanners()
        loadSliderItems()
    }

    fun getBanners() {
        launch(coroutineContext) {
            try {
                viewState.showProgressBar(true)

                // The two fetches run one after the other, because each awaits its own async
                // before returning. A failure is reported and turns into null, so banners are
                // shown only when both calls succeed.
                val bounds = getBounds()
                val banners = getBanner()

                if (bounds != null && banners != null) {
                    viewState.showBanners(bounds, banners.sortedBy { it.positionTop }.toMutableList())
                }
                viewState.showProgressBar(false)
            }
            catch (e: Exception) {
                exceptionCatcher(e)
            }
            finally {
                // Runs on success and on failure, so the progress bar is hidden even when a fetch
                // throws.
                viewState.showProgressBar(false)
            }


        }
    }

    suspend fun getBanner(): List<Banner>? {
        return try { async {
            interactor.getBannersList()
        }.await() }
        catch (e: Exception) { exceptionCatcher(e); null }
    }

    suspend fun getBounds(): BannersBounds? {
        return try { async {
            // Banner width is the display width in pixels minus the pixel value of 40 dp.
            val bannersWidth = Utils.getDisplayMetrics().widthPixels - Utils.dpToPx(40f)
            interactor.getBounds(bannersWidth)
        }.await() }
        catch (e: Exception) { exceptionCatcher(e); null }
    }

    fun loadSliderItems() {
        launch(coroutineContext) {
            try {
                val response = interactor.loadSliderItems()

                // Only the view update is switched to the Main dispatcher.
                withContext(Dispatchers.Main) {
                    viewState.setSliderAdapterItems(response.items)

                }
            }
            catch (e: Exception) {
                exceptionCatcher(e)
            }
        }
    }


    fun openCatalogModelFragment(
        categoryFilter: CategoryFilter,
        catalogModelsRequest: CatalogModelsRequest
    ) {
        val newCategoryFilter = categoryFilter
        val newCatalogModelsRequest = catalogModelsRequest
        // Both locals refer to the caller's objects, so this assignment also changes the request
        // the caller passed in.
        newCatalogModelsRequest.order_field = prefsService.getCatalogModelFilterId()
        router.navigateTo(ScreensCatalog.catalogModelsScreen(newCategoryFilter, newCatalogModelsRequest))
    }
}
