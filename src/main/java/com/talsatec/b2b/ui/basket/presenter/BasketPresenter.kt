/*
 * Drives the basket screen: it fetches the cart through the interactor, flattens it into one mixed
 * list of store rows, model headers, products and per-store totals, and hands that list and a
 * footer to the view. Every cart edit (direct count change, swipe change, single delete, delete by
 * model, clear one store) is sent as a CartChangeRequest or ClearBasketRequest and then followed
 * by a full reload. changeList holds the items of the request in flight. On UnknownHostException
 * those items are resent with the interactor's second flag set to true, and
 * applyChangeListAfterConnectionChange sends whatever is still left. Swipe edits are merged into
 * cartChangeRequest and sent by one delayed job once blockedBySwipe is false. listOfCartItems
 * keeps the last built list so that delete-by-model can find product ids.
 */
package com.talsatec.b2b.ui.basket.presenter

import android.util.Log
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.basketSubComponent
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.api.requests.CartItem
import com.talsatec.b2b.di.service.data.BasketCartInfo
import com.talsatec.b2b.di.service.data.BasketProductHeader
import com.talsatec.b2b.di.service.data.ClearBasketRequest
import com.talsatec.b2b.di.service.data.FullCartInfo
import com.talsatec.b2b.di.service.data.ProductInSingleOrder
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.basket.fragment.BasketFragment
import com.talsatec.b2b.ui.basket.interactor.BasketInteractor
import com.talsatec.b2b.ui.basket.view.BasketView
import com.talsatec.b2b.ui.screens.ScreenBasket
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.cicerone.CustomRouter
import io.sentry.Sentry
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import moxy.InjectViewState

@InjectViewState
class BasketPresenter(val router: CustomRouter) : BasePresenter<BasketView>() {
    @Inject
    lateinit var interactor: BasketInteractor

    init {
        // Injection runs in init, so interactor is set before any method below can use it;
        // onDestroy deletes the same subcomponent.
        BaseApplication.basketSubComponent.inject(this)
    }

    /**
     * Items of the most recent change request that have not been confirmed; cleared after a
     * successful send and reused for a resend when the host cannot be resolved or after a
     * connection change.
     */
    var changeList: MutableList<CartItem> = mutableListOf()
    /**
     * Collects the skuMf of products found by loadFullCart without duplicates; nothing here ever
     * clears it.
     */
    var skuList: MutableList<String> = mutableListOf()
    /**
     * While true, the delayed swipe job keeps waiting in 500 ms steps before sending.
     */
    var blockedBySwipe: Boolean = false
    /**
     * Accumulates swipe edits keyed by product id until the delayed job sends them, after which it
     * is reset to null.
     */
    var cartChangeRequest: CartChangeRequest? = null
    var delayChangeCartJob: Job? = null
    var delayLoadProductsJob: Job? = null
    /**
     * Raised while changeCart or changeCartSwipe runs and lowered on both success and failure.
     */
    var cartIsChanging = false
    /**
     * Last list built by prepareList; empty until the first successful build, which attachView
     * uses to decide whether to show progress.
     */
    var listOfCartItems: MutableList<Any> = mutableListOf()

    override fun onDestroy() {
        // The basket subcomponent is released when the presenter is destroyed, so a new presenter
        // gets a fresh one through its own init.
        BaseApplication.deleteBasketSubComponent()
        super.onDestroy()
    }

    override fun attachView(view: BasketView) {
        // Loading starts before the view is attached, and progress is shown only while no list has
        // been built yet; later attaches reload quietly.
        attachOrHiddenChange()
        super.attachView(view)
    }

    fun attachOrHiddenChange() {
        loadFullCart(listOfCartItems.isEmpty())
        loadClientData()
    }

    /**
     * Debounces reloads: each call cancels the pending timer and starts a new 2 s one, so calls at
     * 0 s and 1.5 s give a single reload at about 3.5 s.
     */
    fun delayLoadProducts(){
        try {
            if (delayLoadProductsJob?.isActive == true) {
                delayLoadProductsJob?.cancel()
            }
            delayLoadProductsJob = launch {
                delay(2000L)
                // The check skips the reload if the job was cancelled right as the delay ended.
                if (isActive) {
                    loadFullCart()
                }
            }
        } catch (e: Exception) {
            exceptionCatcher(e)
        }
    }

    fun loadFullCart(needShowProgress: Boolean = true) {
        launch {
            try {

                // A direct reload makes any pending debounced reload unnecessary, so it is
                // cancelled.
                if (delayLoadProductsJob?.isActive == true) {
                    delayLoadProductsJob?.cancel()
                }

                if (needShowProgress) viewState.showProgressBar(true)
                val result = interactor.getCart()
                // A failure while building the list is sent to Sentry and logged, and the screen
                // then shows an empty basket instead of an error.
                val sortedList = try {
                    prepareList(result)
                } catch (e: Exception) {
                    Sentry.captureException(e)
                    Log.d("loadFullCart", e.stackTraceToString())
                    mutableListOf<Any>()
                }
                viewState.showEmptyBasket(sortedList.isEmpty())
                viewState.insertList(sortedList)
                sortedList.forEach {
                    if (it is ArrayList<*>) {
                        it.forEach {  product ->
                            if (product is ProductInSingleOrder) {
                                if (!skuList.contains(product.skuMf)) {
                                    skuList.add(product.skuMf)
                                }
                            }
                        }
                    }
                }

                // The footer uses the cartInfo entry of type "all"; if there is none, null is
                // passed to the view.
                val information = result.cartInfo.find { it.type == "all" }
                viewState.insertFooter(information)
                if (needShowProgress) viewState.showProgressBar(false)

            } catch (e: Exception) {
                // Progress is hidden on failure only if this call showed it.
                if (needShowProgress) viewState.showProgressBar(false)
                exceptionCatcher(e)
            }
        }
    }

    fun loadClientData() {
        launch {
            try {
                // A null user id is treated as 0, and 0 blanks the title without asking for client
                // info.
                val account = interactor.getActiveUserId() ?: 0
                if (account == 0) {
                    viewState.setTitleOrganizationText("")
                    return@launch
                }
                val clientInfo = interactor.getClientInfoById(account)
                viewState.setTitleOrganizationText(clientInfo.company)

            } catch (e: Exception) {
                exceptionCatcher(e)
                // The title is blanked after the error is handled, so a failed lookup never leaves
                // an old company name shown.
                viewState.setTitleOrganizationText("")
            }
        }
    }

    /**
     * Builds the flat list for the view, one block per cartData group. Each group's store row is
     * the cartInfo entry whose type is "<storeId>_<outOfStock>"; for example, store id 5 with
     * outOfStock 1 gives "5_1". first throws if no entry matches, and loadFullCart catches that
     * and shows an empty basket. A block is: optional store row, then each available model's
     * header and products, then an optional unavailable section, then a BasketCartInfo total row.
     */
    private fun prepareList(result: FullCartInfo): List<Any> {
        val sortedList = mutableListOf<Any>()

        for (itemAll in result.cartData) {
            val cartAll = result.cartInfo.first { it.type == "${itemAll.store?.id}_${itemAll.outOfStock}" }
            val mainStoreName = prefsService.mainStoreName
            // The store name is cleared for the main store, so only other stores carry a name on
            // their row.
            if (mainStoreName == itemAll.store?.name)
                cartAll.storeName = null
            else
                cartAll.storeName = itemAll.store?.name
            // Unavailable items are taken out of the row's count; for example, totalCount 10 with
            // unavailable counts 2 and 3 becomes 5. A null totalCount stays null, and the cartInfo
            // entry inside result is changed in place.
            cartAll.totalCount = cartAll.totalCount?.minus(
                itemAll.cart?.unavailable?.sumOf {
                    it.count
                } ?: 0
            )

            // The store row is added only when the group has at least one delayed, available or
            // pre-order item; a group with only unavailable items gets just its unavailable
            // section and total row.
            if (!(itemAll.cart?.delayAvailable.isNullOrEmpty())) {
                sortedList.add(cartAll)
            } else if (!(itemAll.cart?.inAvailable.isNullOrEmpty())) {
                sortedList.add(cartAll)
            } else if (!(itemAll.cart?.preOrder.isNullOrEmpty())) {
                sortedList.add(cartAll)
            }

            var totalItemInCart = 0
            var sumItemInCart = 0

            itemAll.cart?.let {cart ->
                val mapAvailableModel = mutableMapOf<String, MutableList<ProductInSingleOrder>>()
                val mapNotAvailableModel = mutableMapOf<String, MutableList<ProductInSingleOrder>>()

                cart.inAvailable.forEach {
                    val currentModelId = it.model_id.toString()
                    mapAvailableModel.getOrPut(currentModelId) { mutableListOf() }
                    // Every product is tagged with the same "<storeId>_<outOfStock>" key as its
                    // store row; deleteAllProductsByModelId matches on this tag.
                    it.storeType = "${itemAll.store?.id}_${itemAll.outOfStock}"
                    it.isUnavailable = false
                    mapAvailableModel[currentModelId]?.add(it)
                }
                cart.delayAvailable.forEach {
                    val currentModelId = it.model_id.toString()
                    mapAvailableModel.getOrPut(currentModelId) { mutableListOf() }
                    it.storeType = "${itemAll.store?.id}_${itemAll.outOfStock}"
                    it.isUnavailable = false
                    mapAvailableModel[currentModelId]?.add(it)
                }
                cart.unavailable.forEach {
                    val currentModelId = it.model_id.toString()
                    mapNotAvailableModel.getOrPut(currentModelId) { mutableListOf() }
                    it.storeType = "${itemAll.store?.id}_${itemAll.outOfStock}"
                    it.isUnavailable = true
                    mapNotAvailableModel[currentModelId]?.add(it)
                }
                cart.preOrder.forEach {
                    val currentModelId = it.model_id.toString()
                    mapAvailableModel.getOrPut(currentModelId) { mutableListOf() }
                    it.storeType = "${itemAll.store?.id}_${itemAll.outOfStock}"
                    it.isUnavailable = false
                    mapAvailableModel[currentModelId]?.add(it)
                }

                // For each model, a header built from its first product is emitted, then all its
                // products, and then its totals are added; for example, products with counts 2 and
                // 3 add 5 to totalItemInCart and 2 to sumItemInCart.
                mapAvailableModel.keys.forEach { unique ->
                    mapAvailableModel[unique]?.first()?.let { product ->
                        sortedList.add(
                            BasketProductHeader(
                                product.images.getImage(),
                                product.patternCode,
                                product.name,
                                product.skuMf,
                                product.model_id,
                                product.storeType,
                                product.product_id,
                                product.isUnavailable
                            )
                        )
                    }
                    mapAvailableModel[unique]?.forEach { product ->
                        sortedList.add(product)
                    }
                    mapAvailableModel[unique]?.forEach { product ->
                        totalItemInCart += product.count
                        sumItemInCart++
                    }
                }

                // The unavailable section starts with a copy of the store row whose count is the
                // sum of unavailable counts and whose title is the unavailable string. Because it
                // is a copy, the store row keeps its own reduced count. Its models are then
                // emitted like the available ones.
                if (cart.unavailable.isNotEmpty()) {
                    itemAll.let { currentStore ->
                        val unavailableInfo = cartAll.copy()
                        unavailableInfo.totalCount = cart.unavailable.sumOf { it.count }
                        unavailableInfo.typeName = Utils.getString(R.string.basket_unavailable_title)
                        sortedList.add(unavailableInfo)
                        mapNotAvailableModel.keys.forEach {unique ->
                            mapNotAvailableModel[unique]?.firstOrNull()?.let { product ->
                                sortedList.add(
                                    BasketProductHeader(
                                        product.images.getImage(),
                                        product.patternCode,
                                        product.name,
                                        product.skuMf,
                                        product.model_id,
                                        product.storeType,
                                        product.product_id,
                                        product.isUnavailable
                                    )
                                )
                            }
                            mapNotAvailableModel[unique]?.forEach {product ->
                                sortedList.add(product)
                            }
                            mapNotAvailableModel[unique]?.forEach { product ->
                                totalItemInCart += product.count
                                // Unavailable products are counted in the same totals as the
                                // available ones.
                                sumItemInCart++
                            }
                        }
                    }
                }
            }

            // The closing row per group carries the amounts from the store row and the counted
            // totals; a missing store id or outOfStock becomes 0 and a missing currency becomes an
            // empty symbol.
            val information = BasketCartInfo(
                cartAll.baseTotalAmount,
                cartAll.totalAmount,
                itemAll.store?.id ?: 0,
                itemAll.outOfStock ?: 0,
                cartAll.currency?.symbol ?: "",
                totalItemInCart, //totalItems
                sumItemInCart
            )
            sortedList.add(information)

        }
        // The list is stored before it is returned, so delete-by-model works on exactly what the
        // view was given.
        listOfCartItems = sortedList
        return sortedList
    }

    /**
     * Sends one item with the new count at once and shows progress; the reload that follows is
     * what hides progress again after success.
     */
    fun changeCart(selectedProduct: BasketFragment.SelectedProduct, count: Int) {
        launch {
            try {
                viewState.showProgressBar(true)
                cartIsChanging = true

                val cartChangeRequest = CartChangeRequest().also {
                    it.carts.add(
                        CartItem(
                            selectedProduct.productId,
                            count,
                            selectedProduct.storeType
                        )
                    )
                }
                // changeList refers to the request's own carts list, so clearing it after success
                // empties that list too, while a failure leaves the item in place for the resend.
                changeList = cartChangeRequest.carts
                interactor.changeCart(cartChangeRequest)
                changeList.clear()
                // loadFullCart only launches the reload, so cartIsChanging drops before the new
                // list arrives.
                loadFullCart()
                cartIsChanging = false
            } catch (e: Exception) {
                viewState.showProgressBar(false)
                // Only an unresolved host triggers a resend with the flag set to true; any other
                // error goes to exceptionCatcher.
                when (e) {
                    is UnknownHostException -> {
                        try {
                            val cartChangeRequest = CartChangeRequest(changeList)
                            interactor.changeCart(cartChangeRequest, true)
                            loadFullCart()
                        } catch (e: Exception) {
                            exceptionCatcher(e)
                        }
                    }
                    else -> exceptionCatcher(e)
                }
                cartIsChanging = false
            }
        }
    }

    /**
     * Unlike changeCart, this shows no progress and does not send anything itself; it hands the
     * item to the delayed sender, so cartIsChanging is raised only briefly.
     */
    fun changeCartSwipe(selectedProduct: BasketFragment.SelectedProduct, count: Int) {
        launch {
            try {
                cartIsChanging = true
                val cartChangeRequest = CartChangeRequest().also {
                    it.carts.add(
                        CartItem(
                            selectedProduct.productId,
                            count,
                            selectedProduct.storeType
                        )
                    )
                }
                changeList = cartChangeRequest.carts
                delayCartChange(cartChangeRequest)
                cartIsChanging = false
            } catch (e: Exception) {
                exceptionCatcher(e)
                cartIsChanging = false
            }
        }
    }


    /**
     * Merges the edit into the pending request, cancels any earlier send job and starts a new one.
     * The new job waits 500 ms (no wait in offline mode), then polls every 500 ms while
     * blockedBySwipe is true, then sends the merged request. For example, swipes at 0 ms and 300
     * ms produce a single send of both edits at about 800 ms.
     */
    fun delayCartChange(cartChangeRequest: CartChangeRequest) {
        launch {
            try {
                mergeCartChangeRequest(cartChangeRequest)
                // Cancelling the earlier job loses no edits, because they are already merged into
                // the shared request.
                delayChangeCartJob?.cancel()
                delayChangeCartJob = launch {
                    if (!prefsService.offlineMode) delay(500L)
                    try {
                        while (blockedBySwipe) {
                            delay(500L)
                        }
                        // The property is read when the send happens, so edits merged during the
                        // wait are included in it.
                        this@BasketPresenter.cartChangeRequest?.let {
                            interactor.changeCart(it)
                        }
                        changeList.clear()
                        loadFullCart()
                        this@BasketPresenter.cartChangeRequest = null
                    } catch (e: Exception) {
                        if (e is UnknownHostException) {
                            try {
                                // The resend uses the merged request rather than changeList, which
                                // holds only the last swipe's item.
                                this@BasketPresenter.cartChangeRequest?.let {
                                    interactor.changeCart(it, true)
                                }
                                changeList.clear()
                                this@BasketPresenter.cartChangeRequest = null
                                loadFullCart()
                            } catch (e: Exception) {
                                exceptionCatcher(e)
                            }
                        } else {
                            exceptionCatcher(e)
                        }
                    }
                }
                delayChangeCartJob?.start()
            } catch (e: Exception) {
                when (e) {
                    is UnknownHostException -> {
                        try {
                            val cartChangeRequest = CartChangeRequest(changeList)
                            interactor.changeCart(cartChangeRequest, true)
                            loadFullCart()
                        } catch (e: Exception) {
                            exceptionCatcher(e)
                        }
                    }
                    is CancellationException -> {
                        e.printStackTrace()
                    }
                    else -> exceptionCatcher(e)
                }
            }
        }
    }

    /**
     * Merges by product id, and a later count replaces the earlier one; for example, a pending
     * [A:2] with a new A:5 becomes [A:5], and a new B:1 then gives [A:5, B:1].
     */
    private fun mergeCartChangeRequest(request: CartChangeRequest) {
        if (cartChangeRequest == null) cartChangeRequest = CartChangeRequest(mutableListOf())
        request.carts.forEach { newCartItem ->
            val freePlaceForItem =
                cartChangeRequest?.carts?.find { it.id == newCartItem.id }
            if (freePlaceForItem != null) {
                freePlaceForItem.count = newCartItem.count
            } else {
                cartChangeRequest?.carts?.add(newCartItem)
            }
        }

    }

    /**
     * Sends a count of 0 for one product and follows the same success, reload and resend path as
     * changeCart.
     */
    fun singleProductDelete(selectedProduct: BasketFragment.SelectedProduct) {
        launch {
            try {
                viewState.showProgressBar(true)
                val cartChangeRequest = CartChangeRequest().also {
                    it.carts.add(
                        CartItem(
                            selectedProduct.productId,
                            0,
                            selectedProduct.storeType
                        )
                    )
                }
                changeList = cartChangeRequest.carts

                interactor.changeCart(cartChangeRequest)
                changeList.clear()
                loadFullCart()

            } catch (e: Exception) {
                viewState.showProgressBar(false)
                when (e) {
                    is UnknownHostException -> {
                        try {
                            val cartChangeRequest = CartChangeRequest(changeList)
                            interactor.changeCart(cartChangeRequest, true)
                            loadFullCart()
                        } catch (e: Exception) {
                            exceptionCatcher(e)
                        }
                    }
                    else -> exceptionCatcher(e)
                }
            }
        }
    }

    /**
     * Sends a count of 0 for every header and product row in listOfCartItems that has the same
     * model id, store tag and availability. Headers carry the product_id of their model's first
     * product. If nothing matches, an empty request is still sent. No progress is shown here.
     */
    fun deleteAllProductsByModelId(
        modelId: Long,
        storeType: String,
        isUnavailable: Boolean
    ) {
        launch {
            val cartChangeRequest = CartChangeRequest()
            try {
                for (product in listOfCartItems) {
                    if (product is BasketProductHeader &&
                        product.isUnavailable == isUnavailable &&
                        product.model_id == modelId &&
                        product.storeType == storeType
                    ) {
                        cartChangeRequest.carts.add(
                            CartItem(
                                product.product_id,
                                0,
                                storeType
                            )
                        )
                    }
                    if (product is ProductInSingleOrder &&
                        product.isUnavailable == isUnavailable &&
                        product.model_id == modelId &&
                        product.storeType == storeType
                    ) {
                        cartChangeRequest.carts.add(
                            CartItem(
                                product.product_id,
                                0,
                                storeType
                            )
                        )
                    }
                }

                changeList = cartChangeRequest.carts
                interactor.changeCart(cartChangeRequest)
                changeList.clear()
                loadFullCart()

            } catch (e: Exception) {
                when (e) {
                    is UnknownHostException -> {
                        try {
                            val cartChangeRequest = CartChangeRequest(changeList)
                            interactor.changeCart(cartChangeRequest, true)
                            loadFullCart()
                        } catch (e: Exception) {
                            exceptionCatcher(e)
                        }
                    }
                    else -> exceptionCatcher(e)
                }
            }
        }
    }

    /**
     * Clears one store group identified by store id and outOfStock; a non-empty reply is shown as
     * a toast before the reload.
     */
    fun removeAllCart(store: Int, outOfStock: Int) {
        launch {
            try {
                val clearBasketRequest = ClearBasketRequest(store, outOfStock)
                val message = interactor.clearCart(clearBasketRequest)
                if (message != "") viewState.onToast(str = message)

                loadFullCart()
            } catch (e: Exception) {
                exceptionCatcher(e)
            }
        }
    }

    fun checkOutOrder(store: Int, outOfStock: Int) {
        // Navigation passes the same store id and outOfStock that the total row carries; no reload
        // happens here.
        router.navigateTo(ScreenBasket.BasketOrderingScreen(store, outOfStock))
    }

    /**
     * Guards against a second model load: taps are ignored while one is running, and the flag is
     * reset in finally.
     */
    var modelIsLoading: Boolean = false
    fun openCatalogModelScreen(modelId: Long) {
        if (!modelIsLoading)
            launch {
                try {
                    modelIsLoading = true
                    viewState.showProgressBar(true)
                    val catalogModel = interactor.getModelByID(modelId)
                    viewState.showProgressBar(false)
                    router.navigateTo(ScreenBasket.catalogModelCardScreen(catalogModel))
                } catch (e: Exception) {
                    exceptionCatcher(e)
                } finally {
                // Progress is hidden in finally too, so it is cleared whether the load or
                // navigation fails.
                viewState.showProgressBar(false)
                modelIsLoading = false
            }
        }
    }

    /**
     * Resends leftover changeList items once the connection changes; with nothing left it does
     * nothing. Both the normal send and the flagged resend clear the list and reload on success.
     */
    fun applyChangeListAfterConnectionChange() {
        launch {
            if (changeList.isEmpty()) return@launch
            try {
                val cartChangeRequest = CartChangeRequest(changeList)
                interactor.changeCart(cartChangeRequest)
                changeList.clear()
                loadFullCart()
            } catch (e: Exception) {
                when (e) {
                    is UnknownHostException -> {
                        try {
                            val cartChangeRequest = CartChangeRequest(changeList)
                            interactor.changeCart(cartChangeRequest, true)
                            changeList.clear()
                            loadFullCart()
                        } catch (e: Exception) {
                            exceptionCatcher(e)
                        }
                    }
                    else -> exceptionCatcher(e)
                }
            }
        }
    }

}
