/*
 * Shows one catalog model as a single scrolling list: a ConcatAdapter puts a header adapter (model
 * data, media, tabs, filter chips) before a products adapter, while a Moxy presenter loads data
 * and calls back through the view methods here. Tapping products that have stock adds them to
 * multiSelectList and slides up a bottom panel with a numeric keypad. The typed count times the
 * current tab's multiplier is shown there and, on OK, handed to both the products adapter and the
 * presenter. Swiping a product row changes its count by a per-tab step. Counts of swipes and of
 * hint showings, kept in PrefsService, decide when a swipe hint may be shown, and connection
 * changes, cart updates and the toolbar background are handled alongside.
 */
package com.talsatec.b2b.ui.catalog_model_card.fragment

import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentCatalogModelCardBinding
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.di.service.data.Product
import com.talsatec.b2b.di.service.data.ProductsImage
import com.talsatec.b2b.di.service.data.VideoItem
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.gone
import com.talsatec.b2b.invisible
import com.talsatec.b2b.parseToGlideUrlWithHeaders
import com.talsatec.b2b.softHide
import com.talsatec.b2b.softShow
import com.talsatec.b2b.visible
import com.talsatec.b2b.ui.auth.dialog.ErrorMessageDialog
import com.talsatec.b2b.ui.auth.dialog.ErrorMessageDialogListener
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.catalog_model_card.adapter.CatalogCardModelAdapter
import com.talsatec.b2b.ui.catalog_model_card.adapter.CatalogCardProductsAdapter
import com.talsatec.b2b.ui.catalog_model_card.adapter.CatalogProductsFilterAdapter
import com.talsatec.b2b.ui.catalog_model_card.adapter.IBlockSwipe
import com.talsatec.b2b.ui.catalog_model_card.adapter.ProductItemTouchHelperCallBack
import com.talsatec.b2b.ui.catalog_model_card.dialog.CatalogModelCardImageSliderDialog
import com.talsatec.b2b.ui.catalog_model_card.presenter.CatalogModelCardPresenter
import com.talsatec.b2b.ui.catalog_model_card.presenter.SkuController
import com.talsatec.b2b.ui.catalog_model_card.view.CatalogModelCardView
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.screens.Screens
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CatalogModelCardFragment : BaseFragment(), CoroutineScope, CatalogModelCardView,
    RouterProvider,
    BackButtonListener, CatalogCardProductsAdapter.CatalogCardProductsListener, IBlockSwipe,
    ConnectionChangeListener {

    /**
     * Selected tab; it sets the count step: SINGLE is 1, GP uses the gp quantity and BOX the box
     * quantity, each falling back to 1 when null.
     */
    enum class FilterType {
        SINGLE, GP, BOX
    }

    /**
     * Coroutines started with this fragment's own launch, as in showMultiSelect, run on the main
     * thread under this job, not under lifecycleScope.
     */
    private var job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    @Inject
    lateinit var pref: PrefsService

    private var _binding: FragmentCatalogModelCardBinding? = null
    /**
     * Valid from onCreateView until onDestroy sets _binding to null; reading it outside that
     * window throws a NullPointerException.
     */
    private val binding
        get() = _binding!!

    @InjectPresenter
    lateinit var presenter: CatalogModelCardPresenter

    /**
     * Moxy calls this to build the presenter from the arguments written by instance(). A missing
     * id reads as the default -1; if arguments is null, both values passed are null.
     */
    @ProvidePresenter
    fun providePresenter() = CatalogModelCardPresenter(
        arguments?.getParcelable(MODEL_ITEM_KEY),
        arguments?.getLong(MODEL_ID_KEY, -1),
        router
    )

    /**
     * The parent fragment must implement RouterProvider, or this cast throws ClassCastException.
     */
    override fun getRouter(): CustomRouter =
        (parentFragment as RouterProvider).router

    /**
     * Written by connectionStatus; the header adapter reads its negation through a lambda as its
     * offline flag.
     */
    private var hasConnection = true
    /**
     * Products part of the list. The first lambda opens the image slider for a tapped product; the
     * second lets the adapter read mergeModelsWithSku from preferences on demand.
     */
    private val productsAdapter = CatalogCardProductsAdapter(
        this,
        this,
        {
            // Uses the first photo's URL, rebuilt with request headers, when photos exist;
            // otherwise the color image source.
            val image = if (it.photos.isEmpty()) {
                CatalogModelCardImageSliderDialog.newInstance(
                    it.colorSrc.toString()
                )

            } else {
                CatalogModelCardImageSliderDialog.newInstance(
                    it.photos.first().image.parseToGlideUrlWithHeaders().toString()
                )
            }

            // The dialog is built in both cases but shown only when there is a photo or a
            // non-empty colorSrc.
            if (it.photos.isNullOrEmpty().not() || it.colorSrc.isNullOrEmpty().not()) {
                image.show(
                    childFragmentManager,
                    "catalogModelCard"
                )
            }

        },
        {
            pref.mergeModelsWithSku
        }
    ).also { it.setHasStableIds(true) }

    /**
     * Header part of the list. Its listeners send photo taps, tab changes, scanner taps, chip
     * selection and SKU choice back here or to the presenter; the lambdas let it read the current
     * sizes, patterns and colors from productsAdapter, the presenter's pattern flag and whether
     * the app is offline.
     */
    private val modelAdapter = CatalogCardModelAdapter(
        object : CatalogCardModelAdapter.CatalogCardModelListener {
            override fun photoClicked(
                listOfPhotos: List<ProductsImage>,
                listOfVideo: List<VideoItem>,
                productsVideos: List<VideoItem>,
                clickedPosition: Int
            ) {
                // Opening media closes the multi-select panel, which also drops the selection, and
                // clears the players held by the header adapter.
                presenter.photoClicked(listOfPhotos, listOfVideo, productsVideos, clickedPosition)
                hideMultiSelect()
                clearPlayersInAdapter()
            }

            override fun tabSelected(type: FilterType) {
                // The filterType setter rebinds the product rows; updateMultiselect then redraws
                // the panel with the new multiplier.
                filterType = type
                updateMultiselect()
            }

            override fun getSelectedTabId(): FilterType {
                return filterType
            }

            override fun scannerClicked() {
                (activity as MainActivity).checkCameraPermission {
                    // Runs inside the callback handed to checkCameraPermission, so the panel
                    // closes and the scanner opens only when that callback is invoked.
                    hideMultiSelect()
                    router.navigateTo(Screens.ScannerScreen())
                }
            }
        },
        object :
            CatalogProductsFilterAdapter.CatalogProductFilterItemListener {
            override fun selectedList() {
                onSelectedChip()
            }
        },
        object : SkuController {
            override fun getSkuChoice(): String {
                return presenter.skuChoice
            }

            override fun setSkuChoice(state: String) {
                // The SKU choice lives in the presenter; every product row is rebound so it
                // reflects the new choice.
                presenter.skuChoice = state
                productsAdapter.notifyDataSetChanged()
            }

        },
        {
            productsAdapter.currentSizes
        },
        {
            productsAdapter.currentPatterns
        },
        {
            productsAdapter.currentColors
        },
        {
            presenter.needShowPatternCheap()
        },
        {
            !hasConnection
        }
    )

    /**
     * Header items come first, so a products-adapter position is shifted by the header's item
     * count in the combined list; findProductPosition adds 1 for this.
     */
    private val concatAdapter = ConcatAdapter(modelAdapter, productsAdapter)
    /**
     * Mirrors whether the toolbar background is shown, so softShow and softHide are called only
     * when the state changes.
     */
    var toolbarBackgroundIsVisible = false
    var isMultiSelectVisible = false
    /**
     * Digits typed on the keypad, kept as text; "0" stands for nothing typed, and keypad input
     * never makes it longer than 6 characters.
     */
    var multiSelectCount: String = "0"
    /**
     * Each assignment, even of the same value, rebinds all product rows.
     */
    var filterType: FilterType = FilterType.SINGLE
        set(value) {
            field = value
            productsAdapter.notifyDataSetChanged()
        }

    /**
     * Selected products, matched by Product equality; hideMultiSelect clears it when the panel
     * closes.
     */
    val multiSelectList = mutableListOf<Product>()
    /**
     * Set in onCreateView; read by the scroll listener, cartChanged and hideMultiSelect to find
     * visible positions.
     */
    var lm: LinearLayoutManager? = null
    /**
     * Taken from the system animator scale in onCreate; while false, getIsNeedToSwipe returns
     * false.
     */
    var animationEnabled = true

    /**
     * Reads quantities from the presenter's model item, not from a product. For example, BOX with
     * boxQuantity 12 gives 12, GP with no model item gives 1, and SINGLE gives 1.
     */
    fun getMultiSelectMultiplier(): Int {
        if (filterType == FilterType.GP) {
            return presenter.modelItem?.gpQuantity ?: 1
        }
        return if (filterType == FilterType.BOX) {
            presenter.modelItem?.boxQuantity ?: 1
        } else {
            1
        }
    }

    /**
     * Always consumes the back press: a visible panel is closed first, and only a press with no
     * panel leaves the screen.
     */
    override fun onBackPressed(): Boolean {
        if (binding.multiselect.root.isVisible) {
            hideMultiSelect()
        } else {
            router.exit()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per creation; a settings change made later is not seen until the fragment is
        // created again.
        animationEnabled = checkSystemAnimationEnabled()
        BaseApplication.appComponent.inject(this)
        // Collects for as long as lifecycleScope is active; only a true value shows the progress,
        // and false or null do nothing here.
        lifecycleScope.launch {
            BaseApplication.instance.offlineSynchronizationFlow.collect {
                if (it == true) {
                    (activity as MainActivity).showOfflineSyncProgress()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCatalogModelCardBinding.inflate(inflater, container, false)

        binding.toolbar.setNavigationOnClickListener{
            onBackPressed()
        }

        // Always reports support for predictive item animations.
        lm = object : LinearLayoutManager(binding.root.context, VERTICAL, false) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return true
            }
        }

        binding.modelCardMainRv.also {
            it.layoutManager = lm
            it.adapter = concatAdapter
            // Decides the toolbar background from scroll position. When item 0 is fully visible
            // the value is 0 and the background hides; otherwise it is the last visible position
            // minus 2, so last visible 5 gives 3 and shows it, while last visible 2 gives 0 and
            // hides it.
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    var lastVisibleItemPosition: Int? = null
                    if (lm?.findFirstCompletelyVisibleItemPosition() == 0) {
                        lastVisibleItemPosition = 0
                    } else {
                        lastVisibleItemPosition = lm?.findLastVisibleItemPosition()?.minus(2)
                    }
                    if (lastVisibleItemPosition != null) {
                        if (lastVisibleItemPosition > 0 && toolbarBackgroundIsVisible.not()) {
                            toolbarBackgroundIsVisible = true
                            binding.catalogModelCardToolbarBackground.softShow()
                        }
                        if (lastVisibleItemPosition <= 0 && toolbarBackgroundIsVisible) {
                            toolbarBackgroundIsVisible = false
                            binding.catalogModelCardToolbarBackground.softHide()
                        }
                    }
                }

            })
        }
        initMultiselectKeyboard()
        // Swipe handling for product rows. Each call to incrementCount or decrementCount adds one
        // to countsOfSwipes, which getIsNeedToSwipe reads, and changes the product by a step
        // chosen from the tab; for example GP with gpQuantity 6 moves the count by 6. The fragment
        // itself is passed as the second argument.
        ItemTouchHelper(
            ProductItemTouchHelperCallBack(object :
                ProductItemTouchHelperCallBack.ChangeCountListener {
                override fun incrementCount(item: Product) {
                    pref.countsOfSwipes += 1

                    val count = when (filterType) {
                        FilterType.SINGLE -> 1
                        // Unlike getMultiSelectMultiplier, these steps come from the swiped
                        // product, with 1 when its quantity is null.
                        FilterType.GP -> item.gpQuantity ?: 1
                        else -> item.boxQuantity ?: 1
                    }

                    presenter.incrementProduct(item, count)
                }

                override fun decrementCount(item: Product) {
                    pref.countsOfSwipes += 1

                    val count = when (filterType) {
                        FilterType.SINGLE -> 1
                        FilterType.GP -> item.gpQuantity ?: 1
                        else -> item.boxQuantity ?: 1
                    }
                    presenter.decrementProduct(item, count)

                }

                // Lets the callback read the tab that is current at the time of the swipe.
                override fun getMultiplayer(): FilterType {
                    return filterType
                }

            }, this)
        ).attachToRecyclerView(binding.modelCardMainRv)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies the activity's current status without reloading data; binding exists here
        // because onCreateView has run.
        connectionStatus((activity as MainActivity).getCurrentConnectionStatus(), false)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Stores the status for the header adapter's offline lambda. Going offline asks the presenter
     * to apply its change list and shows the offline icon. When updateData is true the pattern
     * chips are cleared and the presenter reloads through firstAttach(true).
     */
    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        this.hasConnection = hasConnection
        if (hasConnection.not()) {
            presenter.applyChangeListAfterConnectionChange()
            binding.toolbarOfflineIcon.visible()
        } else {
            binding.toolbarOfflineIcon.gone()
        }
        if(updateData){
            productsAdapter.clearPatternChips()
            presenter.firstAttach(true)
        }
    }

    override fun scrollToFilters(offset: Int) {
        // Posts the scroll to the current thread's looper with a 1 ms delay, so it runs after the
        // code now on that looper returns rather than inside it.
        Handler().postDelayed(
            {
                binding.modelCardMainRv.smoothScrollBy(
                    0,
                    offset
                )
            }, 1
        )
    }

    override fun onResume() {
        // Runs on every resume and, below, whenever the fragment is shown again after being
        // hidden, so the presenter refreshes in both cases.
        presenter.attachOrHiddenChange()
        super.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            presenter.attachOrHiddenChange()
        }
        super.onHiddenChanged(hidden)
    }

    override fun insertModelItem(modelItem: ModelItem) {
        modelAdapter.insertModelItem(modelItem)
        // The panel text depends on the multiplier, so it is redrawn after each header insert.
        updateMultiselect()
    }

    override fun insertSizeChips(items: List<String>) {
        modelAdapter.insertSizeChips(items)
        updateMultiselect()
    }

    override fun insertPatternChips(items: List<String>) {
        modelAdapter.insertPatternChips(items)
        updateMultiselect()
    }

    override fun insertColorChips(items: List<String>) {
        modelAdapter.insertColorChips(items)
        updateMultiselect()
    }

    override fun showModelNotFoundError() {
        // Closing the dialog leaves the screen.
        ErrorMessageDialog.newInstance(object : ErrorMessageDialogListener {
            override fun onClose() {
                router.exit()
            }
        }, getString(R.string.error_dialog_model_not_found), getString(R.string.error_dialog_title))
            .show(childFragmentManager, "ErrorMessageDialog")
    }

    override fun insertProductsList(list: List<Any>) {
        // Passes a mutable copy of the list together with the current selection.
        productsAdapter.insertProductList(list.toMutableList(), multiSelectList)
    }

    /**
     * Only products with maxCountAvailable above 0 can be toggled; null counts as 0. Selecting the
     * first product opens the panel and scrolls to that product's row, and removing the last one
     * closes it. For example, selecting A then B gives a count of 2 with one panel opening;
     * removing both closes it.
     */
    override fun productClick(product: Product) {
        if ((product.maxCountAvailable ?: 0) > 0) {
            if (multiSelectList.contains(product)) {
                multiSelectList.remove(product)
                productsAdapter.multiSelectRemove(product.id)
            } else {
                multiSelectList.add(product)
                productsAdapter.multiSelectAdd(product.id)
            }

            updateMultiSelectSkuCount()

            if (multiSelectList.size > 0 && !isMultiSelectVisible) {
                // findProductPosition may return null, in which case the panel opens without
                // scrolling.
                showMultiSelect(findProductPosition(product.id))
            }
            if (multiSelectList.size == 0 && isMultiSelectVisible) {
                hideMultiSelect()
            }
        }
    }

    override fun getSkuType(): String {
        return presenter.skuChoice
    }

    companion object {
        private const val MODEL_ITEM_KEY = "MODEL_ITEM_KEY"
        private const val MODEL_ID_KEY = "MODEL_ID_KEY"
        /**
         * Upper limit on count times multiplier accepted from the keypad.
         */
        private const val MAX_AVAILABLE_COUNT = 999_999
        /**
         * Only non-null values are stored; a missing id is later read as -1 by providePresenter.
         */
        fun instance(modelItem: ModelItem?, model_id: Long? = null) =
            CatalogModelCardFragment().apply {
                arguments = Bundle().apply {
                    if (modelItem != null) {
                        putParcelable(MODEL_ITEM_KEY, modelItem)
                    }
                    if (model_id != null) {
                        putLong(MODEL_ID_KEY, model_id)
                    }
                }
            }
    }

    /**
     * Updates the basket in the activity. When that returns true and the last row of the whole
     * list is visible, waits 300 ms and scrolls the list by the height of the bottom cart info, or
     * by 0 when the activity is not a MainActivity.
     */
    override fun cartChanged(itemsInCartCount: Int, totalAmount: Float, сurrencyName: String) {
        val needMove =
            (activity as MainActivity).updateBasketWithBoolResult(
                itemsInCartCount,
                totalAmount,
                сurrencyName
            )
        if (needMove) {
            try {
                when {
                    (lm?.findLastVisibleItemPosition() ?: null) == concatAdapter.itemCount - 1 -> {
                        lifecycleScope.launch {
                            delay(300)
                            val bottomCartInfoHeight =
                                (activity as? MainActivity)?.getBottomCartInfoHeight() ?: 0
                            binding.modelCardMainRv.smoothScrollBy(0, bottomCartInfoHeight)
                        }
                    }
                }

            } catch (exception: Exception) {
                Log.d(this.javaClass.name, "on cartChanged smoothScrollBy error cathed")
            }
        }
    }

    /**
     * Applies the chosen filters to the product rows and closes the panel, which also clears the
     * selection.
     */
    override fun filterProducts(sizes: List<String>, colors: List<Product>, patterns: List<String>) {
        productsAdapter.changeVisibility(sizes.toMutableList(), colors.toMutableList(), patterns.toMutableList())
        hideMultiSelect()
    }

    /**
     * Opens the panel once; a second call while it is open does nothing. After stopping running
     * animations and hiding navigation, it waits 50 ms on the main thread, places the panel just
     * below the screen bottom (activity height plus panel height), makes it visible and slides it
     * up over 150 ms so its top sits at activity height minus panel height. Any exception goes to
     * the presenter's exceptionCatcher.
     */
    override fun showMultiSelect(scrollRecyclerAfterAnimationToPosition: Int?) {
        if (isMultiSelectVisible.not()) {
            isMultiSelectVisible = true
            AdditiveAnimator.cancelAnimationsForObject(binding.multiselect.root)
            AdditiveAnimator.cancelAnimationsForObject(binding.modelCardMainRv)
            (activity as MainActivity).hideNavigation()

            launch {
                delay(50)
                try {

                    val activityHeight = (activity as MainActivity).getActivityHeight()
                    AdditiveAnimator.animate(binding.multiselect.root)
                        .y((activityHeight).toFloat() + binding.multiselect.root.height)
                        .setDuration(50)
                        .then().fadeVisibility(View.VISIBLE).setDuration(0)
                        .then()
                        .y(activityHeight - binding.multiselect.root.height.toFloat())
                        .setDuration(150)
                        .addEndAction {
                            // At the end the list's bottom margin equals the panel height, so the
                            // list ends at the panel's top edge, and it scrolls to the given
                            // combined position if one was passed.
                            var layoutParams =
                                binding.modelCardMainRv.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.bottomMargin = binding.multiselect.root.height
                            binding.modelCardMainRv.layoutParams = layoutParams
                            scrollRecyclerAfterAnimationToPosition?.let {
                                binding.modelCardMainRv.smoothScrollToPosition(scrollRecyclerAfterAnimationToPosition)
                            }
                        }
                        .start()
                } catch (exception: Exception) {
                    presenter.exceptionCatcher(exception)
                }
            }
        }
    }

    /**
     * Does nothing when the view is gone. The typed count is reset to "0" and the panel redrawn on
     * every call, even when the panel is closed. If open, the selection is cleared, navigation is
     * shown again and the panel slides to the activity height over 300 ms; the list's bottom
     * margin is removed at the start, and at the end the panel is made invisible.
     */
    override fun hideMultiSelect() {
        view?.let { fragmentView ->
            try {
                multiSelectCount = "0"
                updateMultiselect()
                if (isMultiSelectVisible) {
                    isMultiSelectVisible = false
                    val activityHeight = (activity as MainActivity).getActivityHeight()
                    // Captured before the margin change and the adapter reset, so the list can
                    // scroll back to it when the slide ends.
                    val lastVisibleItemPosition = lm?.findLastCompletelyVisibleItemPosition()
                    multiSelectList.clear()
                    productsAdapter.removeMultiSelect()
                    AdditiveAnimator.cancelAnimationsForObject(binding.multiselect.root)
                    AdditiveAnimator.cancelAnimationsForObject(binding.modelCardMainRv)
                    (activity as MainActivity).showNavigation()
                    AdditiveAnimator.animate(binding.multiselect.root)
                        .y(activityHeight.toFloat())
                        .setDuration(300)
                        .addStartAction {
                            val layoutParams =
                                binding.modelCardMainRv.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.bottomMargin = 0
                            binding.modelCardMainRv.layoutParams = layoutParams
                        }
                        .addEndAction {
                            binding.multiselect.root.invisible()
                            lastVisibleItemPosition?.let { position ->
                                try {
                                    binding.modelCardMainRv.smoothScrollToPosition(position)
                                } catch (exception: Exception) {
                                    Log.d(
                                        fragmentView.javaClass.name,
                                        "on hide multiSelect error cathed"
                                    )
                                }
                            }
                        }.start()
                }
            } catch (exception: Exception) {
                presenter.exceptionCatcher(exception)
            }
        }
    }

    /**
     * Returns the position in the combined list, or null when the adapter has no row for the id.
     * For example, adapter position 3 becomes 4.
     */
    fun findProductPosition(productId: Long): Int? {
        return productsAdapter.getItemPositionByProductId(productId)
            ?.let { productPosition ->
                //+1 При наличии хедера
                productPosition + 1
            }
    }

    /**
     * Wires the panel's keypad; called from onCreateView after the binding is inflated.
     */
    fun initMultiselectKeyboard() {
        binding.multiselect.apply {
            key0.setOnClickListener { multiselectKeyboardAddNumber("0") }
            key1.setOnClickListener { multiselectKeyboardAddNumber("1") }
            key2.setOnClickListener { multiselectKeyboardAddNumber("2") }
            key3.setOnClickListener { multiselectKeyboardAddNumber("3") }
            key4.setOnClickListener { multiselectKeyboardAddNumber("4") }
            key5.setOnClickListener { multiselectKeyboardAddNumber("5") }
            key6.setOnClickListener { multiselectKeyboardAddNumber("6") }
            key7.setOnClickListener { multiselectKeyboardAddNumber("7") }
            key8.setOnClickListener { multiselectKeyboardAddNumber("8") }
            key9.setOnClickListener { multiselectKeyboardAddNumber("9") }
            keyBack.setOnClickListener { multiselectKeyboardRemoveLast() }
            keyOk.setOnClickListener { multiselectConfirm() }
            skuCountContainer.visible()
        }
    }

    fun multiselectKeyboardAddNumber(number: String) {
        // Lets the entry grow to at most 6 digits. The limit is checked against the value with
        // the new digit added. For example, "1000" then "0" with multiplier 12 gives 120,000,
        // which is not over 999,999, so a fifth digit is accepted.
        if (multiSelectCount.length <= 5) {
            // Multiplies the candidate by the current tab's multiplier; a leading "0" is replaced,
            // so "0" then "5" gives "5", and "0" then "0" stays "0".
            if (((multiSelectCount + number).toLong() * getMultiSelectMultiplier()) <= MAX_AVAILABLE_COUNT) {
                if (multiSelectCount == "0") {
                    multiSelectCount = ""
                }
                multiSelectCount += number
            }
            // Runs after each accepted or rejected digit while the length is at most 5; at 6
            // digits a press changes nothing.
            updateMultiselect()
        }
    }

    /**
     * Deletes the last digit, falling back to "0" when one digit is left: "12" becomes "1", and
     * "1" becomes "0".
     */
    fun multiselectKeyboardRemoveLast() {
        if (multiSelectCount.length > 1) {
            multiSelectCount = multiSelectCount.substring(0, multiSelectCount.length - 1)
        } else {
            multiSelectCount = "0"
        }
        updateMultiselect()
    }

    /**
     * Redraws the panel. With count "3" on BOX with boxQuantity 12, it shows "x12" and "=36"; a
     * count that does not parse counts as 1. A multiplier other than 1 shows the
     * count-times-multiplier row and hides the plain count; a multiplier of 1 does the reverse.
     */
    fun updateMultiselect() {
        binding.multiselect.multiselectCountTv.text = multiSelectCount
        binding.multiselect.multiselectCountForMultiplierTv.text = multiSelectCount
        binding.multiselect.multiselectMultiplier.text =
            String.format("x%s", getMultiSelectMultiplier())
        binding.multiselect.multiselectResultCountWithMultiplier.text =
            String.format(
                "=%s",
                (multiSelectCount.toIntOrNull() ?: 1) * getMultiSelectMultiplier()
            )

        if (getMultiSelectMultiplier() != 1) {
            binding.multiselect.multiselectMultiplierContainer.visible()
            binding.multiselect.multiselectCountTv.gone()

        } else {
            binding.multiselect.multiselectMultiplierContainer.gone()
            binding.multiselect.multiselectCountTv.visible()
        }
    }

    fun updateMultiSelectSkuCount() {
        // Shows how many products are selected.
        binding.multiselect.skuCountTv.text = multiSelectList.size.toString()
    }

    private fun multiselectConfirm() {
        // Falls back to 1 when the text does not parse; this local hides the field of the same
        // name below.
        val multiSelectCount = multiSelectCount.toIntOrNull() ?: 1
        // The products adapter and then the presenter receive the same list, count and tab; the
        // panel stays open.
        productsAdapter.changeCountByIdList(
            multiSelectList,
            multiSelectCount,
            filterType
        )
        presenter.multiselectConfirm(multiSelectList, multiSelectCount, filterType)
    }

    override fun getSelectedTabId(): FilterType {
        return filterType
    }

    override fun changeVisibility() {
        productsAdapter.changeVisibility()
    }

    override fun restoreMultiselect() {
        productsAdapter.restoreMultiSelect(multiSelectList)
    }

    fun onSelectedChip() {
        // Sends the names of chips whose state is true from each chip group; a missing chip
        // adapter gives an empty list.
        presenter.filterProducts(
            modelAdapter.sizeAdapter?.chipList?.filter { it.state }?.map { it.name }?.toMutableList() ?: mutableListOf(),
            modelAdapter.colorAdapter?.chipList?.filter { it.state }?.map { it.name }?.toMutableList() ?: mutableListOf(),
            modelAdapter.patternCodeAdapter?.chipList?.filter { it.state }?.map { it.name }?.toMutableList() ?: mutableListOf()
        )
    }

    /**
     * Stored only here; setBlockState and getBlockState expose it through IBlockSwipe.
     */
    var blockSwipe = false

    override fun setBlockState(isBlock: Boolean) {
        blockSwipe = isBlock
    }

    override fun getBlockState(): Boolean {
        return blockSwipe
    }

    /**
     * Decides whether to show the swipe hint and, when it says yes, stamps lastShowedSwipe with
     * the current time. A stamp older than one day (86,400,000 ms) resets the stamp and the shown
     * count to 0.
     */
    override fun getIsNeedToSwipe(): Boolean {
        if (animationEnabled.not()) {
            return false
        }
        val currentDayMillis =
            System.currentTimeMillis()
        if (currentDayMillis - 1000 * 60 * 60 * 24 > pref.lastShowedSwipe && pref.lastShowedSwipe != 0L) { //один день
            pref.lastShowedSwipe = 0
            pref.countOfSwipeAnimationShowed = 0
        }

        if (currentDayMillis - 1000 * 60 * 60 * 24 < pref.lastShowedSwipe || pref.lastShowedSwipe == 0L) { //один день
            // Users with at least 5 swipes see the hint only within 14 days of firstStartDay and
            // fewer than 2 times; others see it up to 5 times in the first 14 days and 2 times
            // after. For example, first start 3 days ago, 2 swipes and 4 showings give true; after
            // a fifth showing it gives false until the stamp is more than a day old.
            return if (pref.countsOfSwipes >= 5) {
                if (pref.firstStartDay > currentDayMillis - 1000 * 60 * 60 * 24 * 14 && pref.countOfSwipeAnimationShowed < 2) { //две недели
                    pref.lastShowedSwipe = System.currentTimeMillis()
                    return true
                } else {
                    false
                }
            } else {
                if (pref.firstStartDay > currentDayMillis - 1000 * 60 * 60 * 24 * 14) { //две недели
                    if (pref.countOfSwipeAnimationShowed < 5) {
                        pref.lastShowedSwipe = System.currentTimeMillis()
                        return true
                    } else {
                        false
                    }
                } else {
                    if (pref.countOfSwipeAnimationShowed < 2) {
                        pref.lastShowedSwipe = System.currentTimeMillis()
                        return true
                    } else {
                        false
                    }
                }
            }
        } else {
            return false
        }
    }

    /**
     * Counts one more showing. Only while lastShowedSwipe is 0, reaching the cap for the user's
     * case (5 for users with under 5 swipes inside 14 days, otherwise 2) stamps the current time
     * and resets the count to 0.
     */
    override fun swipeShowed() {
        pref.countOfSwipeAnimationShowed += 1
        val currentDayMillis =
            System.currentTimeMillis()
        if (pref.lastShowedSwipe == 0L) {
            if (pref.countsOfSwipes >= 5) {
                if (pref.firstStartDay >= currentDayMillis - 1000 * 60 * 60 * 24 * 14 && pref.countOfSwipeAnimationShowed >= 2) { //две недели
                    pref.lastShowedSwipe = System.currentTimeMillis()
                    pref.countOfSwipeAnimationShowed = 0
                }

            } else {
                if (pref.firstStartDay >= currentDayMillis - 1000 * 60 * 60 * 24 * 14) {
                    if (pref.countOfSwipeAnimationShowed >= 5) {
                        pref.lastShowedSwipe = System.currentTimeMillis()
                        pref.countOfSwipeAnimationShowed = 0
                    }
                } else {
                    if (pref.countOfSwipeAnimationShowed >= 2) {
                        pref.lastShowedSwipe = System.currentTimeMillis()
                        pref.countOfSwipeAnimationShowed = 0
                    }
                }
            }
        }
    }

    //отслеживаем отключена анимация в смартфоне или нет.
    private fun checkSystemAnimationEnabled(): Boolean {
        // A missing setting reads as 0f and so counts as disabled.
        return Settings.Global.getFloat(
            BaseApplication.instance.applicationContext
                .contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f
        ) != 0f
    }

    override fun setProductMedia(photos: List<ProductsImage>, video: List<VideoItem>) {
        // Product photos and videos go to the header adapter.
        modelAdapter.insertProductsMedia(photos, video)
    }

    fun clearPlayersInAdapter() {
        modelAdapter.clearPlayers()
    }

    override fun onDestroy() {
        // Players are cleared before super.onDestroy; _binding is dropped afterwards, so nothing
        // may use binding after this.
        clearPlayersInAdapter()
        super.onDestroy()
        _binding = null
    }
}
