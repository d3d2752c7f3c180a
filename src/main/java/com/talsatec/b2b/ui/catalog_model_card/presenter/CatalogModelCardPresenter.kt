/*
 * Drives a catalog model card screen. It resolves the model, either from the passed item or by
 * loading it by id, then loads its products and groups them by size. From those groups it builds
 * the size, color and pattern filter chips, the media lists and a flat product list for the view.
 * Plus and minus taps are debounced into one batched cart request, while a multiselect
 * confirmation sends one request for many products at once. Shared mutable state (productMap, the
 * pending change list and map, the last multiselect request, the loading flag) links these paths,
 * and connection recovery replays whatever is still pending.
 */
package com.talsatec.b2b.ui.catalog_model_card.presenter

import android.os.Build
import android.util.Log

import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.api.requests.CartItem
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.di.service.data.Product
import com.talsatec.b2b.di.service.data.ProductsImage
import com.talsatec.b2b.di.service.data.SizeItem
import com.talsatec.b2b.di.service.data.VideoItem
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.catalog_model_card.fragment.CatalogModelCardFragment
import com.talsatec.b2b.ui.catalog_model_card.interactor.CatalogModelCardInteractor
import com.talsatec.b2b.ui.catalog_model_card.view.CatalogModelCardView
import com.talsatec.b2b.ui.screens.ScreensCatalog
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.cicerone.CustomRouter

import io.sentry.Sentry

import java.net.UnknownHostException
import java.util.Comparator
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import moxy.InjectViewState

/**
 * modelItem may arrive already filled; a modelId of -1 with a non-null modelItem makes firstAttach
 * use that item without asking the server.
 */
@InjectViewState
class CatalogModelCardPresenter(
    var modelItem: ModelItem?,
    private var modelId: Long?,
    val router: CustomRouter
) : BasePresenter<CatalogModelCardView>() {

    @Inject
    lateinit var interactor: CatalogModelCardInteractor
    /**
     * Holds the debounced cart send; each new tap cancels it and starts a new one, and onDestroy
     * checks it so a pending send is not cut off.
     */
    var delayChangeCartJob: Job? = null
    /**
     * Set before a multiselect request is sent and cleared only once a send succeeds, so
     * applyChangeListAfterConnectionChange can replay a request that never went through.
     */
    var multiSelectLastRequest: CartChangeRequest? = null
    /**
     * Guards loadProducts against overlapping loads; every exit path of a load must reset it to
     * false, or no further product load will start.
     */
    var productIsLoading = false
    /**
     * Makes insertProductsInView scroll to the filters only on the first product insertion.
     */
    var needScrollToProducts = true
    /**
     * Rebuilt from cartChangeMap on every tap, so it always holds one entry per product with that
     * product's latest count.
     */
    val changeList = mutableListOf<CartItem>()
    val cartChangeMap =
        mutableMapOf<Long, Int>() //Long -> productId, Int -> productCount

    /**
     * Products grouped by size string, with a null size stored under the empty key, in first-seen
     * order.
     */
    var productMap = mutableMapOf<String, MutableList<Product>>()
    /**
     * Distinct pattern codes as strings, filled by loadChipInfo and read by needShowPatternCheap.
     */
    var patternsName = mutableListOf<String>()
    /**
     * Accumulates across reloads and never clears, de-duplicated through contains.
     */
    val productsVideos = mutableListOf<VideoItem>()
    /**
     * Model images come first, followed by color photos matched to products; it is cleared only on
     * a forced model update.
     */
    val productsPhoto = mutableListOf<ProductsImage>()

    init {
        BaseApplication.getCatalogModelCardSubComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        firstAttach()
    }

    /**
     * forceUpdateModel re-reads the id from the current modelItem and clears the photos so they
     * are rebuilt. Worked cases: with modelId 5 the model is loaded from the server; with modelId
     * -1 and a model present, it is shown directly; with modelItem null, it is loaded by id, and a
     * null id ends in the not-found error.
     */
    fun firstAttach(forceUpdateModel: Boolean = false) {
        if (forceUpdateModel) {
            modelItem?.let {
                modelId = it.id
                productsPhoto.clear()
            }
        }

        // The && binds tighter than ||, so this reads (a valid id) or (no item at all).
        if (modelId != -1L && modelId != null || modelItem == null) {
            productIsLoading = true

            launch {
                viewState.showProgressBar(true, true)

                val modelItemFromServer = loadModelById(modelId)

                modelItem = modelItemFromServer ?: null

                if (modelItem == null) {
                    viewState.showProgressBar(false)
                    viewState.showModelNotFoundError()
                } else {
                    insertModelInView()
                    // Reset before attachOrHiddenChange, because loadProducts starts nothing while
                    // the flag is true.
                    productIsLoading = false

                    attachOrHiddenChange()

                    // The bar is shown again here; loadProducts hides it in its finally block.
                    viewState.showProgressBar(true, true)
                }
            }
        } else {
            insertModelInView()
            attachOrHiddenChange()
        }
    }

    fun attachOrHiddenChange() {
        loadProducts()
    }

    override fun onDestroy() {
        launch {
            // give a pending cart change time to be sent before tearing down
            if (delayChangeCartJob?.isActive == true) {
                // This matches the 300 ms debounce in delayChangeCart.
                delay(300)
            }
            super.onDestroy()
            BaseApplication.deleteCatalogCardSubComponent()
        }
    }

    private fun insertModelInView() {
        modelItem?.let {
            insertModelImageInProductsPhotos()
            viewState.insertModelItem(it)
        }
    }

    /**
     * The main image is always added first, as an empty string when it has none. Package photos
     * are added only when they are non-empty and not yet in the list.
     */
    private fun insertModelImageInProductsPhotos() {
        modelItem?.let { modelItem ->
            productsPhoto.add(
                ProductsImage(
                    modelItem.images?.original ?: ""
                )
            )
            modelItem.photoPackage.forEach {
                if (!it.original.isNullOrEmpty()) {
                    ProductsImage(it.original).apply {
                        if (!productsPhoto.contains(this)) {
                            productsPhoto.add(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sizes are kept only if they are selected chips, in productMap order. Products are picked by
     * color alone across every size, each only once. Patterns are passed through unchanged.
     */
    fun filterProducts(sizeChips: List<String>, colorChips: List<String>, patterns: List<String>) {
        val productsSizesFiltered = productMap.keys.filter { sizeChips.contains(it) }.toMutableList()

        val productsListFiltered = mutableListOf<Product>()

        productMap.values.forEach { productsList ->
            productsList.forEach { product ->
                if (colorChips.contains(product.originalColor ?: "")
                    && !productsListFiltered.contains(product)
                ) {
                    productsListFiltered.add(product)
                }
            }
        }

        viewState.filterProducts(productsSizesFiltered, productsListFiltered, patterns)
    }

    /**
     * Writes an empty size into products whose size is null. It groups the products in a separate
     * map so that sorting does not reorder productMap. Chips are then sent to the view in this
     * order: sizes, colors, patterns.
     */
    fun loadChipInfo(products: List<Product>) {
        try {
            val tempPrList = mutableListOf<Any?>()
            // toMutableMap gives an insertion-ordered copy, so re-inserting the sorted entries
            // below keeps them in sorted order.
            val tempProductMap = productMap.toMutableMap()
            tempProductMap.clear()

            products.forEach {
                if (it.size == null) {
                    it.size = ""
                }
                if (tempProductMap[it.size!!] == null) {
                    tempProductMap[it.size!!] = mutableListOf()
                }
                tempProductMap[it.size!!]?.add(it)
            }

            tempProductMap.keys.forEach {
                tempPrList.add(it)
                tempPrList.addAll(tempProductMap[it] ?: listOf())
            }

            // On API levels below 24 the sizes stay in first-seen order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tempProductMap.toSortedMap(Comparator.naturalOrder()).let { sorted ->
                    tempProductMap.clear()
                    tempProductMap.putAll(sorted)
                }
            }

            viewState.insertSizeChips(tempProductMap.keys.toMutableList())

            val tempColorList = mutableListOf<String>()
            patternsName.clear()
            tempProductMap.values.forEach { productList ->
                productList.forEach {
                    // A null color counts as the empty string, so products without a color share
                    // one chip.
                    if (!tempColorList.contains(it.originalColor ?: "")) {
                        tempColorList.add(it.originalColor ?: "")
                    }

                    // patternCode goes through toString, so a null code becomes the chip "null".
                    if (!patternsName.contains(it.patternCode.toString())) {
                        patternsName.add(it.patternCode.toString())
                    }
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tempColorList.sortWith(Comparator.naturalOrder())
            }
            viewState.insertColorChips(tempColorList)

            patternsName.distinct()
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    patternsName.sortWith(Comparator.naturalOrder())
                }
            } catch (e: java.lang.Exception) {
                Log.e("loadChipInfo", e.toString())
            }
            viewState.insertPatternChips(patternsName)

            val listPrList = tempProductMap.values.map { productList ->
                productList.map { it.originalColor ?: "" }.toMutableList()
            }

            val listColors = listPrList.toMutableList()

        } catch (ex: Exception) {
            // A failure here clears the loading flag, even though loadProducts goes on to build
            // the list afterwards.
            exceptionCatcher(ex)
            productIsLoading = false
        }
    }

    /**
     * useOldFilter is passed after a cart change so the view reapplies visibility and restores the
     * multiselect state. Precondition: modelItem must be non-null, or the call below throws and
     * the catch block reports it.
     */
    fun loadProducts(useOldFilter: Boolean = false) {
        val tempPrList = mutableListOf<Any>()

        if (!productIsLoading) {
            productIsLoading = true

            launch(coroutineContext) {
                try {
                    viewState.showProgressBar(true, true)

                    // The map is refilled from scratch on every load; the photo and video lists
                    // are not cleared here.
                    productMap.clear()

                    val productsList =
                        interactor.loadProducts(modelItem!!.category, modelItem!!.id ?: 0, prefsService.mergeModelsWithSku)

                    productsList.forEach {
                        if (it.size == null) {
                            it.size = ""
                        }
                        if (productMap[it.size!!] == null) {
                            productMap[it.size!!] = mutableListOf()
                        }
                        productMap[it.size!!]?.add(it)
                    }

                    loadChipInfo(productsList)

                    // The flat list interleaves a SizeItem header with the products of that size,
                    // e.g. [S header, p1, p2, M header, p3].
                    productMap.keys.forEach {
                        tempPrList.add(SizeItem(it, true))
                        tempPrList.addAll(productMap[it] ?: listOf())
                    }

                    val pictureUrlCheckList = arrayListOf<String>()

                    // Each distinct colorCode is checked once, adding every model photo whose
                    // colorCodes contain it.
                    productsList.forEach {
                        it.videos.forEach { item ->
                            if (!productsVideos.contains(item)) {
                                productsVideos.add(item)
                            }
                        }
                        if (it.colorCode != null && !pictureUrlCheckList.contains(it.colorCode)) {
                            pictureUrlCheckList.add(it.colorCode!!)

                            modelItem?.let { modelItem ->
                                modelItem.photos
                                    ?.filter { photos ->
                                        photos.colorCodes?.contains(it.colorCode) == true
                                    }
                                    ?.forEach { imageItem ->
                                        ProductsImage(
                                            imageItem.original
                                        ).apply {
                                            if (!productsPhoto.contains(this)) {
                                                productsPhoto.add(this)
                                            }
                                        }
                                    }
                            }
                        }
                    }

                    viewState.setProductMedia(
                        productsPhoto,
                        productsVideos
                    )

                    insertProductsInView(tempPrList)

                    if (useOldFilter) {
                        viewState.changeVisibility()
                        viewState.restoreMultiselect()
                    }

                    productIsLoading = false
                } catch (ex: Exception) {
                    exceptionCatcher(ex)
                    productIsLoading = false
                } finally {
                    // The bar is hidden on success and on failure alike.
                    viewState.showProgressBar(false)
                }
            }
        }
    }

    fun insertProductsInView(list: List<Any>) {
        viewState.insertProductsList(list)
        if (needScrollToProducts) {
            needScrollToProducts = false
            // The scroll offset depends on the merge preference: 437 dp when it is on, 349 dp when
            // it is off.
            viewState.scrollToFilters(Utils.dpToPx(if (prefsService.mergeModelsWithSku) 437F else 349F))
        }
    }

    /**
     * Each product gets count × unit, where the unit is boxQuantity for BOX, gpQuantity for GP and
     * 1 otherwise, with a null or sub-1 unit treated as 1. The result is capped at
     * maxCountAvailable. Example: count 3 with boxQuantity 12 gives 36, and a limit of 20 cuts it
     * to 20.
     */
    fun multiselectConfirm(
            list: List<Product>,
            count: Int,
            filterType: CatalogModelCardFragment.FilterType,
    ) {
        launch(coroutineContext) {
            try {
                viewState.showProgressBar(true, true)

                val cartChangeRequest = CartChangeRequest()
                list.forEach {
                    cartChangeRequest.carts.add(
                            CartItem(
                                    it.id,
                                    count.times(
                                            (when (filterType) {
                                                CatalogModelCardFragment.FilterType.BOX -> it.boxQuantity
                                                CatalogModelCardFragment.FilterType.GP -> it.gpQuantity
                                                else -> 1
                                            } ?: 1).let { quantity -> if (quantity < 1) 1 else quantity }
                                    ).let { count ->
                                        val countLeft = it.maxCountAvailable
                                        if (countLeft != null) {
                                            if (countLeft < count) countLeft else count
                                        } else count
                                    }
                            )
                    )
                }

                // Stored before sending, so a failure below leaves it available for a retry.
                multiSelectLastRequest = cartChangeRequest

                viewState.hideMultiSelect()
                val response = interactor.changeCart(cartChangeRequest)

                // Reloading with true restores the multiselect state on top of the fresh counts.
                loadProducts(true)

                viewState.cartChanged(
                        response.firstOrNull()?.totalCount ?: 0,
                        response.firstOrNull()?.totalAmount ?: 0F,
                        response.firstOrNull()?.currency?.symbol ?: ""
                )

                viewState.showProgressBar(false)
                multiSelectLastRequest = null

            } catch (ex: Exception) {
                // An unknown host triggers one retry with the second flag set; the stored request
                // is dropped only if that retry succeeds.
                when (ex) {
                    is UnknownHostException -> {
                        try {
                            viewState.hideMultiSelect()
                            multiSelectLastRequest?.let {
                                val response = interactor.changeCart(it, true)
                                multiSelectLastRequest = null
                            }
                        } catch (ex: Exception) {
                            exceptionCatcher(ex)
                        }

                        viewState.hideMultiSelect()
                        viewState.showProgressBar(false)
                    }
                    else -> {
                        exceptionCatcher(ex)
                        viewState.hideMultiSelect()
                        viewState.showProgressBar(false)
                    }
                }

            }
        }
    }

    /**
     * Stored lowercased, so setting "ABC" saves "abc".
     */
    var skuChoice: String
        get() = prefsService.catalogSkuChoice
        set(value) {
            value.lowercase().apply {
                prefsService.catalogSkuChoice = this
            }
        }

    /**
     * Debounces cart edits. It cancels the pending send, records the latest count for this
     * product, rebuilds changeList from the whole map, then sends everything after 300 ms (with no
     * wait in offline mode). Example: taps on product 7 setting 1 and then 2 within 300 ms send a
     * single entry {7: 2}.
     */
    private fun delayChangeCart(productId: Long, count: Int) {
        launch {
            try {
                delayChangeCartJob?.cancel()

                cartChangeMap[productId] = count

                changeList.clear()

                cartChangeMap.keys.forEach {
                    changeList.add(
                            CartItem(
                                    it,
                                    cartChangeMap[it]!!
                            )
                    )
                }

                delayChangeCartJob = launch {
                    if (!prefsService.offlineMode) {
                        delay(300)
                    }

                    try {
                        val cartChangeRequest = CartChangeRequest(changeList)

                        val response = interactor.changeCart(cartChangeRequest)

                        // The pending data is cleared only after the plain send succeeds. In the
                        // fallback branch below it stays in place, so the changeList check in
                        // applyChangeListAfterConnectionChange will find it.
                        cartChangeMap.clear()
                        changeList.clear()

                        viewState.cartChanged(
                                response.firstOrNull()?.totalCount ?: 0,
                                response.firstOrNull()?.totalAmount ?: 0F,
                                response.firstOrNull()?.currency?.symbol ?: ""
                        )
                    } catch (ex: Exception) {
                        when (ex) {
                            is UnknownHostException -> {
                                try {
                                    val cartChangeRequest = CartChangeRequest(changeList)
                                    val response = interactor.changeCart(cartChangeRequest, true)

                                    viewState.cartChanged(
                                            response.firstOrNull()?.totalCount ?: 0,
                                            response.firstOrNull()?.totalAmount ?: 0F,
                                            response.firstOrNull()?.currency?.symbol ?: ""
                                    )
                                } catch (ex: Exception) {
                                    exceptionCatcher(ex)
                                }
                            }
                            else -> exceptionCatcher(ex)
                        }
                    }
                }
                delayChangeCartJob?.start()
            } catch (cancellationException: CancellationException) {
                cancellationException.printStackTrace()
            } catch (ex: Exception) {
                exceptionCatcher(ex)
            }
        }
    }

    /**
     * Replays the pending debounced batch first and then any unsent multiselect request; each
     * replay clears the pending data only after its call succeeds.
     */
    fun applyChangeListAfterConnectionChange() {
        launch {
            if (changeList.isNotEmpty()) {
                try {
                    val cartChangeRequest = CartChangeRequest(changeList)
                    val response = interactor.changeCart(cartChangeRequest)

                    changeList.clear()
                    cartChangeMap.clear()

                    viewState.cartChanged(
                            response.firstOrNull()?.totalCount ?: 0,
                            response.firstOrNull()?.totalAmount ?: 0F,
                            response.firstOrNull()?.currency?.symbol ?: ""
                    )
                } catch (ex: Exception) {
                    when (ex) {
                        is UnknownHostException -> {
                            try {
                                val cartChangeRequest = CartChangeRequest(changeList)

                                val response = interactor.changeCart(cartChangeRequest, true)

                                changeList.clear()
                                cartChangeMap.clear()

                                viewState.cartChanged(
                                        response.firstOrNull()?.totalCount ?: 0,
                                        response.firstOrNull()?.totalAmount ?: 0F,
                                        response.firstOrNull()?.currency?.symbol ?: ""
                                )
                            } catch (ex: Exception) {
                                exceptionCatcher(ex)
                            }
                        }
                        else -> exceptionCatcher(ex)
                    }
                }
            }

            multiSelectLastRequest?.let {
                try {
                    val response = interactor.changeCart(it, true)
                    multiSelectLastRequest = null

                    changeList.clear()
                    cartChangeMap.clear()

                    viewState.cartChanged(
                            response.firstOrNull()?.totalCount ?: 0,
                            response.firstOrNull()?.totalAmount ?: 0F,
                            response.firstOrNull()?.currency?.symbol ?: ""
                    )

                    // The multiselect path reloads the products with the old filter, just as
                    // multiselectConfirm does.
                    loadProducts(true)
                } catch (ex: Exception) {
                    exceptionCatcher(ex)
                }
            }
        }
    }

    /**
     * The product is located by id in every size group. The step is max(multiplier, 1), clamped to
     * maxCountAvailable, and products without a limit are left unchanged. Example: count 8, limit
     * 10 and multiplier 5 give 13, which exceeds the limit, so the count becomes 10.
     */
    fun incrementProduct(item: Product, multiplier: Int) {
        productMap.values.forEach {
            val product = it.firstOrNull { product ->
                product.id == item.id
            }
            product?.let {
                if (product.maxCountAvailable != null) {
                    val count = product.count
                    val addedValue = max(multiplier, 1)
                    if (count + addedValue <= product.maxCountAvailable!!) {
                        it.count += addedValue
                        delayChangeCart(it.id, it.count)
                    } else {
                        it.count = product.maxCountAvailable!!
                        delayChangeCart(it.id, it.count)
                    }
                }
            }
        }
    }

    /**
     * The step is max(multiplier, 1), floored at zero. Example: count 3 with multiplier 5 gives 0.
     * A product already at 0 sends no request.
     */
    fun decrementProduct(item: Product, multiplier: Int) {
        productMap.values.forEach {
            val product = it.firstOrNull { product ->
                product.id == item.id
            }
            product?.let {
                val count = product.count
                val subtractedValue = max(multiplier, 1)
                if (count - subtractedValue >= 0) {
                    it.count -= subtractedValue
                    delayChangeCart(it.id, it.count)
                } else {
                    if (product.count != 0) {
                        it.count = 0
                        delayChangeCart(it.id, it.count)
                    }
                }
            }
        }
    }

    /**
     * Only forwards the media lists and the tapped index to the fullscreen photo screen.
     */
    fun photoClicked(listOfPhotos: List<ProductsImage>, listOfVideos: List<VideoItem>, productsVideo: List<VideoItem>, clickedPosition: Int) {
        router.navigateTo(
            ScreensCatalog.catalogFullscreenModelPhotoScreen(
                listOfPhotos = listOfPhotos,
                listOfVideos = listOfVideos,
                productsVideo = productsVideo,
                clickedPosition = clickedPosition
            )
        )
    }

    /**
     * A null id returns null without any call. Any failure other than cancellation is reported to
     * Sentry and exceptionCatcher and yields null, which firstAttach shows as model not found.
     */
    private suspend fun loadModelById(id: Long?): ModelItem? {
        return if (id == null) {
            null
        } else {
            try {
                interactor.loadModelByModelId(id)
            } catch (ex: Exception) {
                if (ex !is CancellationException) {
                    Sentry.captureException(ex)
                    exceptionCatcher(ex)
                }
                null
            }
        }
    }

    /**
     * True only when the merge preference is on and more than one pattern code was collected.
     */
    fun needShowPatternCheap(): Boolean {
        return (prefsService.mergeModelsWithSku && patternsName.size > 1)
    }

}
