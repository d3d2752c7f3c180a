/*
 * Renders a single product-model card in a one-item RecyclerView: a swipeable media carousel,
 * size/color/pattern filter chip rows, an SKU/barcode label toggle, an expandable full description
 * and quantity tabs. Callers push data through the insert methods, which replace adapter state
 * and, apart from insertPatternChips, call notifyDataSetChanged so the holder is rebound from that
 * state. The holder's bind reads the adapter's modelItem, media lists, chip adapters, description
 * flag and cached description height, so they outlive holder rebinding. User actions go out
 * through CatalogCardModelListener, the filter listener and SkuController.
 */
package com.talsatec.b2b.ui.catalog_model_card.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.ItemCatalogCardModelBinding
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.di.service.data.Product
import com.talsatec.b2b.di.service.data.ProductsImage
import com.talsatec.b2b.di.service.data.VideoItem
import com.talsatec.b2b.getRetailString
import com.talsatec.b2b.gone
import com.talsatec.b2b.throttleClick
import com.talsatec.b2b.ui.catalog_model_card.fragment.CatalogModelCardFragment.FilterType
import com.talsatec.b2b.ui.catalog_model_card.presenter.SkuController
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.decorations.HorizontalMarginDecoration
import com.talsatec.b2b.visible
import com.google.android.material.tabs.TabLayout

/**
 * The recover lambdas are handed to the chip adapters as the source of current selections,
 * isPatternCode decides on every bind whether the pattern row is shown, and isOfflineMode goes to
 * the images adapter.
 */
class CatalogCardModelAdapter(
    val listener: CatalogCardModelListener,
    val filterListener: CatalogProductsFilterAdapter.CatalogProductFilterItemListener,
    val skuController: SkuController,
    val recoverFiltersSize: () -> List<String>,
    val recoverPatternsCode: () -> List<String>,
    val recoverFiltersColors: () -> List<Product>,
    val isPatternCode: () -> Boolean,
    val isOfflineMode: () -> Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Chip name lists are rebuilt as fresh copies in the insert methods and handed to the matching
     * chip adapter.
     */
    private var sizeChipsNames: MutableList<String> = ArrayList()
    private var colorChipsNames: MutableList<String> = ArrayList()
    /**
     * Unlike the size and color lists, this one holds the caller's list itself, not a copy.
     */
    private var patternCodeNames: List<String> = ArrayList()
    /**
     * Product-level media, combined with the model's own videos when bound; both are replaced
     * together by insertProductsMedia.
     */
    var productPhotos: List<ProductsImage> = ArrayList()
    var productVideos: List<VideoItem> = ArrayList()
    /**
     * One images adapter instance is created for the card's lifetime and attached to the carousel
     * on bind, so its players persist across rebinds until clearPlayers is called.
     */
    private val photosAdapter: CatalogCardModelImagesAdapter =
        CatalogCardModelImagesAdapter(object :
            CatalogCardModelImagesAdapter.CatalogCardModelImageAdapterListener {
            override fun photoClicked(position: Int) {
                // With no product photos and no videos of either kind, the click is reported as a
                // one-image list built from the model's original image, or an empty path when that
                // is null; otherwise the three media lists go out separately with the carousel
                // position.
                if (productPhotos.isEmpty() && modelItem.videos.isEmpty() && productVideos.isEmpty())
                    listener.photoClicked(mutableListOf(ProductsImage(modelItem.images?.original ?: "")), clickedPosition = position)
                else
                    listener.photoClicked(productPhotos, modelItem.videos, productVideos, position)
            }
        }, isOfflineMode)

    /**
     * The default empty item has no id, so bind draws nothing until insertModelItem supplies an
     * item whose id is neither null nor 0.
     */
    private var modelItem: ModelItem = ModelItem()

    /**
     * Remembers whether the full description was expanded, so that a rebind can restore the
     * expanded height without animating.
     */
    private var fullDescriptionIsVisible = false
    /**
     * Set by the first getHeight call and reused by every later expansion; no code in this class
     * resets it, including insertModelItem.
     */
    private var fullDescriptionContainerHeight: Int? = null
    /**
     * Chip adapters stay null until their insert method runs; bind attaches only the non-null
     * ones.
     */
    var sizeAdapter: CatalogProductsFilterAdapter? = null
    var colorAdapter: CatalogProductsFilterAdapter? = null
    var patternCodeAdapter: CatalogProductsFilterAdapter? = null

    /**
     * Delegates to the images adapter so that media players can be cleared from outside this
     * adapter.
     */
    fun clearPlayers() {
        photosAdapter.clearPlayers()
    }

    /**
     * The whole card is rebound because the single item replaces everything shown.
     */
    fun insertModelItem(modelItem: ModelItem) {
        this.modelItem = modelItem
        notifyDataSetChanged()
    }

    /**
     * Players are cleared before rebinding because the carousel contents are about to be replaced.
     */
    fun insertProductsMedia(photos: List<ProductsImage>, videos: List<VideoItem>) {
        productPhotos = photos
        productVideos = videos
        photosAdapter.clearPlayers()
        notifyDataSetChanged()
    }

    /**
     * Records the flag only; nothing is redrawn until the next bind.
     */
    fun changeDescriptionVisibility(isVisible: Boolean) {
        fullDescriptionIsVisible = isVisible
    }

    /**
     * The items are copied so that later changes to the caller's list do not reach the chip
     * adapter, and a new adapter is created each time for bind to attach.
     */
    fun insertSizeChips(items: List<String>) {
        val list: MutableList<String> = mutableListOf()
        list.addAll(items)
        sizeChipsNames = list
        sizeAdapter =
            CatalogProductsFilterAdapter(sizeChipsNames, filterListener, recoverFiltersSize)
        notifyDataSetChanged()
    }

    /**
     * This sets the adapter without notifying, so the new pattern chips appear only on the next
     * bind.
     */
    fun insertPatternChips(items: List<String>) {
            patternCodeNames = items
            patternCodeAdapter = CatalogProductsFilterAdapter(patternCodeNames, filterListener, recoverPatternsCode)
    }

    /**
     * The color adapter gets its selection from a lambda that converts the selected Product
     * objects to strings on each call.
     */
    fun insertColorChips(items: List<String>) {
        val list: MutableList<String> = mutableListOf()
        list.addAll(items)
        colorChipsNames = list
        colorAdapter = CatalogProductsFilterAdapter(
            colorChipsNames,
            filterListener
        ) {
            // Selected colors are matched as originalColor strings. A null originalColor becomes
            // "", as on its chip.
            recoverFiltersColors().map { it.originalColor ?: "" }.toMutableList()
        }
        notifyDataSetChanged()
    }

    /**
     * Inner so bind can reach the adapter's chip adapters, controllers and cached height.
     */
    inner class CatalogCardModelViewHolder(val binding: ItemCatalogCardModelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Quantity multipliers are taken from the first item bound to this holder and kept; null
         * later shows as 1 in the tabs and the quantity text.
         */
        var quantityBoxCount: Int? = null
        var quantityGroupCount: Int? = null

        /**
         * The id guard reads the adapter's modelItem field, while the rest of the method reads the
         * item parameter; onBindViewHolder passes the same object for both.
         */
        fun bind(
            item: ModelItem,
            productsVideos: List<VideoItem>,
            productPhotos: List<ProductsImage>,
            photosAdapter: CatalogCardModelImagesAdapter,
            listener: CatalogCardModelListener,
            fullDescriptionIsVisible: Boolean
        ) {
            // An item without a real id, such as the default empty ModelItem, leaves the view
            // untouched.
            if (modelItem.id != null && modelItem.id != 0L) {
                // Local to this bind and captured by the toggle closure below, so every click
                // flips the same variable; it starts from the adapter's stored flag.
                var isDescriptionExpanded = fullDescriptionIsVisible

                // Toggles between the short and the full description and swaps the click handlers
                fun bindRecursiveListener(
                    adapter: CatalogCardModelAdapter,
                    holder: CatalogCardModelViewHolder,
                    item: ModelItem
                ) {
                    // Collapsing: the adapter flag is cleared too, so a later rebind does not
                    // reopen the description.
                    if (isDescriptionExpanded) {
                        adapter.changeDescriptionVisibility(false)
                        isDescriptionExpanded = false
                        holder.hideFullDescription(
                            holder.binding.fullDescriptionContainer,
                            holder.binding.itemCardModelFullDescription
                        )
                        // The active label is shown in the primary color with no background, and
                        // the inactive one gets the dashed underline and the disabled color, the
                        // same styling used for the SKU/barcode pair.
                        holder.binding.shortDescriptionClickText.setTextColor(
                            ContextCompat.getColor(
                                holder.binding.root.context,
                                R.color.colorPrimary
                            )
                        )
                        holder.binding.shortDescriptionClickText.setBackgroundResource(0)
                        holder.binding.fullDescriptionClickText.setBackgroundResource(R.drawable.ic_line_dashed)
                        holder.binding.fullDescriptionClickText.setTextColor(
                            ContextCompat.getColor(
                                holder.binding.root.context,
                                R.color.disabled_sku_text
                            )
                        )
                        // Only the inactive label gets a working handler; the active one gets an
                        // empty listener so clicking it does nothing.
                        holder.binding.fullDescriptionClickText.setOnClickListener {
                            bindRecursiveListener(adapter, holder, item)
                        }
                        holder.binding.shortDescriptionClickText.setOnClickListener { }
                    } else {
                        adapter.changeDescriptionVisibility(true)
                        isDescriptionExpanded = true
                        // The name view's current width is used as the measuring width, so a
                        // height measured before layout (width 0) would be far taller than the
                        // real text.
                        holder.showFullDescription(
                            holder.binding.fullDescriptionContainer,
                            holder.binding.itemCardModelFullDescription,
                            item.full_description ?: "",
                            binding.itemCardModelName.width
                        )
                        holder.binding.fullDescriptionClickText.setTextColor(
                            ContextCompat.getColor(
                                holder.binding.root.context,
                                R.color.colorPrimary
                            )
                        )
                        holder.binding.fullDescriptionClickText.setBackgroundResource(0)
                        holder.binding.shortDescriptionClickText.setBackgroundResource(R.drawable.ic_line_dashed)
                        holder.binding.shortDescriptionClickText.setTextColor(
                            ContextCompat.getColor(
                                holder.binding.root.context,
                                R.color.disabled_sku_text
                            )
                        )
                        holder.binding.fullDescriptionClickText.setOnClickListener { }
                        holder.binding.shortDescriptionClickText.setOnClickListener {
                            bindRecursiveListener(adapter, holder, item)
                        }
                    }
                }

                // Carousel order is model videos, then product photos, then product videos; e.g. 1
                // model video and 2 photos give positions 0 for the video and 1–2 for the photos.
                // With nothing at all, the images adapter keeps whatever it held before.
                if (productsVideos.size + item.videos.size + productPhotos.size > 0) {
                    val list = mutableListOf<Any>()
                    list.addAll(item.videos)
                    list.addAll(productPhotos)
                    list.addAll(productsVideos)
                    photosAdapter.insertPhotos(list)
                }

                // Pattern row visibility is re-evaluated on each bind; the adapter and a new
                // horizontal layout manager are set only when the pattern adapter exists.
                if (isPatternCode()) {
                    binding.patternCodeTitle.visibility = View.VISIBLE
                    binding.patternCodeList.visibility = View.VISIBLE
                    patternCodeAdapter?.let { binding.patternCodeList.adapter = it
                    val horizontalSizeLayoutManager = LinearLayoutManager(
                        binding.root.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    binding.patternCodeList.layoutManager = horizontalSizeLayoutManager}
                } else {
                    binding.patternCodeTitle.visibility = View.GONE
                    binding.patternCodeList.visibility = View.GONE
                }

                // A null isHonestSign hides the mark, just as false does.
                if (item.isHonestSign == true)
                    binding.cheZnak.visible()
                else
                    binding.cheZnak.gone()

                // Only the exact string "sku" marks SKU as active; any other value, including
                // null, styles the barcode label as active.
                if (skuController.getSkuChoice() == "sku") {
                    binding.sku.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.colorPrimary
                        )
                    )
                    binding.sku.setBackgroundResource(0)
                    binding.basecode.setBackgroundResource(R.drawable.ic_line_dashed)
                    binding.basecode.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.disabled_sku_text
                        )
                    )
                    binding.sku.setOnClickListener { }
                    // Clicking the inactive label stores the new choice and rebinds this item, and
                    // that rebind swaps the styles and listeners.
                    binding.basecode.setOnClickListener {
                        skuController.setSkuChoice("barcode")
                        // With one item this is normally position 0.
                        notifyItemChanged(adapterPosition)
                    }
                } else {
                    binding.basecode.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.colorPrimary
                        )
                    )
                    binding.basecode.setBackgroundResource(0)
                    binding.sku.setBackgroundResource(R.drawable.ic_line_dashed)
                    binding.sku.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.disabled_sku_text
                        )
                    )
                    binding.sku.setOnClickListener {
                        skuController.setSkuChoice("sku")
                        notifyItemChanged(adapterPosition)
                    }
                    binding.basecode.setOnClickListener { }
                }

                // A SnapHelper sets the RecyclerView's OnFlingListener and throws if one is
                // already set, so the null check attaches the pager snap only once per view.
                if (binding.itemCardModelPhotosRv.onFlingListener == null) {
                    val snapHelper: SnapHelper = PagerSnapHelper()
                    snapHelper.attachToRecyclerView(binding.itemCardModelPhotosRv)
                }
                // Size and color rows get new layout managers on every bind, so each row gets its
                // own instance.
                val horizontalSizeLayoutManager = LinearLayoutManager(
                    binding.root.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                val horizontalColorLayoutManager = LinearLayoutManager(
                    binding.root.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                sizeAdapter?.let {
                    binding.sizeList.adapter = it
                    binding.sizeList.layoutManager = horizontalSizeLayoutManager
                }
                colorAdapter?.let {
                    binding.colorList.adapter = it
                    binding.colorList.layoutManager = horizontalColorLayoutManager
                }
                // The carousel's layout manager, adapter and decoration are set only when missing,
                // so rebinding neither resets its scroll position nor stacks margins.
                if (binding.itemCardModelPhotosRv.layoutManager == null) binding.itemCardModelPhotosRv.layoutManager = LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                if (binding.itemCardModelPhotosRv.adapter !== photosAdapter) binding.itemCardModelPhotosRv.adapter = photosAdapter
                if (binding.itemCardModelPhotosRv.itemDecorationCount == 0) binding.itemCardModelPhotosRv.addItemDecoration(
                    HorizontalMarginDecoration(2f)
                )

                binding.itemCardModelName.text = item.name
                binding.itemCardModelDescription.text = item.description
                binding.itemCardModelMaterial.text = item.material
                binding.itemCardModelSkuMf.text = item.sku
                // A null retail string hides the whole retail block.
                val retailPrice = item.getRetailString()
                binding.itemCardModelImageTv.text = item.patternCode

                if (retailPrice != null) {
                    binding.itemCardModelRetailTv.text = retailPrice
                    binding.retailContainer.visibility = View.VISIBLE
                } else
                    binding.retailContainer.visibility = View.GONE

                (item.full_description)?.let {
                    // The full description is offered only when it is not blank and differs from
                    // the short one; newlines become <br> because HTML rendering would otherwise
                    // collapse them. If this check fails, this method leaves the click text's
                    // visibility unchanged.
                    if (!it.isBlank() && item.full_description != item.description) {
                        val text = it.replace("\n", "<br>")
                        binding.itemCardModelFullDescription.text =
                            HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        binding.fullDescriptionClickText.visible()
                        binding.fullDescriptionClickText.setOnClickListener {
                            bindRecursiveListener(this@CatalogCardModelAdapter, this, item)
                        }
                    }
                }

                // Restores an expanded description on rebind by setting the height directly, from
                // the cache or a fresh measurement, without animating.
                if (fullDescriptionIsVisible && item.full_description != null) {
                    val params = binding.fullDescriptionContainer.layoutParams
                    params.height = fullDescriptionContainerHeight
                        ?: getHeight(binding.fullDescriptionContainer.context,
                            item.full_description ?: "", binding.itemCardModelName.width)
                    binding.fullDescriptionContainer.layoutParams = params
                }

                // Scanner taps go through throttleClick before reaching the listener.
                binding.catalogCardModelScannerBtn.throttleClick {
                    listener.scannerClicked()
                }

                // takeIf turns 0 or negative quantities into null, which is displayed as 1.
                if (quantityGroupCount == null)
                    quantityGroupCount =
                        item.gpQuantity?.takeIf { it > 0 }
                if (quantityBoxCount == null)
                    quantityBoxCount =
                        item.boxQuantity?.takeIf { it > 0 }

                // Tabs and their listener are created only when the TabLayout is empty, so
                // rebinding the same holder does not duplicate them.
                if (binding.itemCardModelTab.tabCount == 0) {
                    // A null selection falls to the else branch and shows the box wording.
                    when (listener.getSelectedTabId()) {
                        FilterType.SINGLE -> binding.quantityText.text =
                            Utils.getString(R.string.model_card_quantity_single)
                        FilterType.GP -> binding.quantityText.text = Utils.getString(
                            R.string.model_card_quantity_group, quantityGroupCount ?: 1
                        )
                        else -> binding.quantityText.text = Utils.getString(
                            R.string.model_card_quantity_box, quantityBoxCount ?: 1
                        )
                    }

                    // Tab positions map to types as 0 SINGLE, 1 GP, 2 BOX, matching the position
                    // switch in onTabSelected and the selection below.
                    val tab1 = binding.itemCardModelTab.newTab()
                    tab1.icon = AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.tab_quantity_single_selector
                    )
                    tab1.text = "1"
                    binding.itemCardModelTab.addTab(tab1)

                    val tab2 = binding.itemCardModelTab.newTab()
                    tab2.icon = AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.tab_quantity_group_selector
                    )
                    tab2.text = (quantityGroupCount ?: 1).toString()
                    binding.itemCardModelTab.addTab(tab2)

                    val tab3 = binding.itemCardModelTab.newTab()
                    tab3.icon = AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.tab_quantity_box_selector
                    )
                    tab3.text = (quantityBoxCount ?: 1).toString()
                    binding.itemCardModelTab.addTab(tab3)

                    // The listener is added after all tabs exist, so the automatic selection of
                    // the first added tab does not reach it.
                    binding.itemCardModelTab.addOnTabSelectedListener(object :
                        TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {

                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            if (tab != null) {
                                // Each selection updates the quantity text before passing the type
                                // on, so the text stays in step with the chosen tab.
                                when (tab.position) {
                                    0 -> {
                                        binding.quantityText.text =
                                            Utils.getString(R.string.model_card_quantity_single)
                                        listener.tabSelected(FilterType.SINGLE)
                                    }
                                    1 -> {
                                        binding.quantityText.text = Utils.getString(
                                            R.string.model_card_quantity_group,
                                            quantityGroupCount ?: 1
                                        )
                                        listener.tabSelected(FilterType.GP)
                                    }
                                    2 -> {
                                        binding.quantityText.text =
                                            Utils.getString(
                                                R.string.model_card_quantity_box,
                                                quantityBoxCount ?: 1
                                            )
                                        listener.tabSelected(FilterType.BOX)
                                    }
                                }
                            }
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                        }
                    })

                    // Selecting GP or BOX fires onTabSelected and sends that type back to the
                    // listener; selecting SINGLE hits the already-selected first tab and only
                    // triggers the empty reselect callback. A null selection leaves tab 0
                    // selected.
                    try {
                        if (listener.getSelectedTabId() == FilterType.SINGLE)
                            binding.itemCardModelTab.selectTab(binding.itemCardModelTab.getTabAt(0))
                        else if (listener.getSelectedTabId() == FilterType.GP)
                            binding.itemCardModelTab.selectTab(binding.itemCardModelTab.getTabAt(1))
                        else if (listener.getSelectedTabId() == FilterType.BOX)
                            binding.itemCardModelTab.selectTab(binding.itemCardModelTab.getTabAt(2))
                    } catch (ex: Exception) {
                    }
                }
            }
        }

        /**
         * Expands the container to the cached or newly measured height over 300 ms while the text
         * is hidden instantly and then fades in.
         */
        fun showFullDescription(
            view: View,
            visibilityView: View,
            text: String,
            width: Int
        ) {
            val height = fullDescriptionContainerHeight
                ?: getHeight(view.context, text, width)
            // Running animations are cancelled first because the animator is additive, and quick
            // repeated toggles would otherwise add their height changes together.
            AdditiveAnimator.cancelAnimationsForObject(view)
            AdditiveAnimator.cancelAnimationsForObject(visibilityView)

            val animatorY = AdditiveAnimator.animate(view)
                .height(0)
                .then()
                .height(height)
                .setDuration(300)

            val animatorVisibility = AdditiveAnimator.animate(visibilityView)
                .fadeVisibility(View.INVISIBLE)
                .setDuration(0)
                .then()
                .fadeVisibility(View.VISIBLE)
                .setDuration(300)

            animatorY.start()
            animatorVisibility.start()
        }

        /**
         * Collapses the container to 0 height and fades the text to INVISIBLE, both over 300 ms.
         */
        fun hideFullDescription(view: View, visibilityView: View) {
            AdditiveAnimator.cancelAnimationsForObject(view)
            AdditiveAnimator.cancelAnimationsForObject(visibilityView)

            val animatorY = AdditiveAnimator.animate(view)
                .height(0)
                .setDuration(300)

            val animatorVisibility = AdditiveAnimator.animate(visibilityView)
                .fadeVisibility(View.INVISIBLE)
                .setDuration(300)

            animatorY.start()
            animatorVisibility.start()
        }

        // Measures the rendered full description and caches the container height
        fun getHeight(context: Context?, text: String, width: Int): Int {
            // The text is prepared as in bind, with newlines turned into <br> and the result
            // rendered as HTML, so the measured layout matches what is displayed.
            val text = text.replace("\n", "<br>")
            // The off-screen TextView is given the description's 14sp size and font so its line
            // breaks match the visible view; with a null context the font is not applied.
            val textView = TextView(context)
            textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textView.includeFontPadding
            context?.let { textView.typeface =
                ResourcesCompat.getFont(it, R.font.museo_sans_cyrl_500) }

            // AT_MOST lets the text wrap within the given width, and UNSPECIFIED lets it take any
            // height.
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            textView.measure(widthMeasureSpec, heightMeasureSpec)
            // Two extra line heights of slack are added; e.g. a measured height of 280 px with a
            // line height of 20 px caches 320.
            fullDescriptionContainerHeight = textView.measuredHeight + textView.lineHeight * 2
            return fullDescriptionContainerHeight!!
        }
    }

    /**
     * Inflated with attachToRoot false because the RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootBinding = ItemCatalogCardModelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CatalogCardModelViewHolder(rootBinding)
    }

    /**
     * The cast holds because onCreateViewHolder returns only this holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CatalogCardModelViewHolder).bind(
            modelItem,
            productVideos,
            productPhotos,
            photosAdapter,
            listener,
            fullDescriptionIsVisible
        )
    }

    /**
     * The card is always a single item; all the varying content sits inside its nested lists.
     */
    override fun getItemCount(): Int {
        return 1
    }

    interface CatalogCardModelListener {
        fun tabSelected(type: FilterType)
        fun scannerClicked()
        /**
         * Callers can pass just the photos and a position; both video lists default to empty.
         */
        fun photoClicked(
            listOfPhotos: List<ProductsImage>, listOfVideo: List<VideoItem> =
                ArrayList(), productsVideos: List<VideoItem> = ArrayList(), clickedPosition: Int
        )
        /**
         * The adapter reads this when the tabs are first built, both for the initial quantity text
         * and for choosing which tab to select.
         */
        fun getSelectedTabId(): FilterType?
    }
}
