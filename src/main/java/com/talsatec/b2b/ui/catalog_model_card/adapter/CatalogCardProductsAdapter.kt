/*
 * Shows a catalog card's products in a RecyclerView as one mixed list of size header rows
 * (SizeItem) and product rows (Product), filtered by chosen sizes, colour products and pattern
 * codes. insertProductList keeps the full set in dataSource and calls updateFilters, which
 * rebuilds productList, the rows actually shown, from dataSource and the three current* lists and
 * then sends change notifications. Every later filter change goes through changeVisibility into
 * that same rebuild. Because each rebuild clears the multiSelect flag of every product, a
 * selection must be reapplied with restoreMultiSelect afterwards. Product rows show stock, prices
 * and the cart count, and step that count by a pack multiplier. A one-time swipe hint blocks row
 * clicks through IBlockSwipe while it runs.
 */
package com.talsatec.b2b.ui.catalog_model_card.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.bumptech.glide.Glide
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.ItemCatalogCardProductProductBinding
import com.talsatec.b2b.databinding.ItemCatalogCardProductSizeBinding
import com.talsatec.b2b.di.service.data.Product
import com.talsatec.b2b.di.service.data.SizeItem
import com.talsatec.b2b.ui.catalog_model_card.fragment.CatalogModelCardFragment.FilterType
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.gone
import com.talsatec.b2b.parseToGlideUrlWithHeaders
import com.talsatec.b2b.throttleClick
import com.talsatec.b2b.visible

/**
 * photoClick runs when a product's colour image is tapped, and isPatternCode decides on every bind
 * whether the pattern code label is shown.
 */
class CatalogCardProductsAdapter(
    val listener: CatalogCardProductsListener,
    val blockListener: IBlockSwipe,
    val photoClick: (product: Product) -> Unit,
    val isPatternCode: () -> Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Guards the swipe hint: bind sets it to false the first time the hint starts, so the hint
     * plays at most once for the adapter's lifetime.
     */
    var singleTime = true

    /**
     * Rows currently shown, mixing Product and SizeItem entries in dataSource order; position,
     * item count and view type all read from this list.
     */
    var productList = mutableListOf<Any>()
    /**
     * Full unfiltered copy of the last inserted list; each filtering pass reads from here, so
     * removed rows can come back when filters are cleared.
     */
    var dataSource = mutableListOf<Any>()

    /**
     * Selected colour filter, held as Product objects and matched with contains, which uses the
     * Product's equals.
     */
    var currentColors = mutableListOf<Product>()
    var currentSizes = mutableListOf<String>()
    /**
     * Selected pattern codes, where the entry "null" stands for products whose patternCode is
     * null.
     */
    var currentPatterns = mutableListOf<String>()

    /**
     * Before swapping in the new rows, each incoming item takes the visabilaty flag of the
     * matching old row (same id for products, same size for headers), so hidden rows stay hidden
     * across a reload; items with no match default to visible.
     */
    fun insertProductList(list: MutableList<Any>, currentMultiSelect: List<Product>? = null) {
        if (productList.isNotEmpty()) {
            for (item in list) {
                if (item is SizeItem) {
                    item.visabilaty = checkSameSizeItem(item.size)
                } else if (item is Product) {
                    item.visabilaty = checkSameProductItem(item.id)
                }
            }
        }
        // productList then refers to the caller's list, and updateFilters below rewrites its
        // contents with the filtered rows, while dataSource keeps its own copy of the full set.
        productList.clear()
        productList = list

        dataSource.clear()
        dataSource.addAll(list)

        // Filtering must come before the restore, because updateFilters sets multiSelect to false
        // on every product it keeps.
        updateFilters()
        // restoreMultiSelect does its own notifyDataSetChanged, so exactly one full refresh is
        // sent on either path.
        if (!currentMultiSelect.isNullOrEmpty()) {
            restoreMultiSelect(currentMultiSelect)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the visabilaty of the first product in the current rows with this id, or true if
     * none matches; checkSameSizeItem does the same for headers keyed by size.
     */
    private fun checkSameProductItem(id: Long): Boolean {
        for (item in productList) {
            if (item is Product) {
                if (item.id == id) {
                    return item.visabilaty
                }
            }
        }
        return true
    }

    private fun checkSameSizeItem(name: String): Boolean {
        for (item in productList) {
            if (item is SizeItem) {
                if (item.size == name) {
                    return item.visabilaty
                }
            }
        }
        return true
    }

    /**
     * Searches from the end, so with duplicate ids the last matching row wins; returns null
     * instead of -1 when the id is absent.
     */
    fun getItemPositionByProductId(productId: Long): Int? {
        return productList.indexOfLast { it is Product && it.id == productId }
            .takeIf { it != -1 }
    }

    /**
     * Sets the count of every shown product equal to an entry of productIds to newCount packs,
     * capped by maxCountAvailable. For example, newCount 3 on the BOX tab with boxQuantity 6 gives
     * 18, and a maxCountAvailable of 10 stores 10. Products hidden by the current filter are not
     * touched.
     */
    fun changeCountByIdList(productIds: List<Product>, newCount: Int, filterType: FilterType) {
        productList.forEachIndexed { index, item ->
            if (item is Product && productIds.contains(item)) {
                val countWithMultiplier = newCount * when (filterType) {
                    FilterType.BOX -> item.boxQuantity ?: 1
                    FilterType.GP -> item.gpQuantity ?: 1
                    else -> 1
                }
                // With no maxCountAvailable the cap equals the computed value, so the count is not
                // limited.
                val maxCountAvailable = item.maxCountAvailable ?: countWithMultiplier
                item.count =
                    if (maxCountAvailable >= countWithMultiplier) countWithMultiplier else maxCountAvailable
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Re-runs filtering with copies of the current selections, so the lists it stores are not the
     * ones it was called with.
     */
    fun changeVisibility() {
        changeVisibility(
            currentSizes.toMutableList(),
            currentColors.toMutableList(),
            currentPatterns.toMutableList()
        )
    }

    /**
     * Stores the given lists by reference, so a caller that changes them later changes the
     * adapter's filter state too; the effect shows only at the next updateFilters.
     */
    fun changeVisibility(
        sizes: MutableList<String>,
        colors: MutableList<Product>,
        patterns: MutableList<String>,
    ) {
        currentColors = colors
        currentSizes = sizes
        currentPatterns = patterns
        updateFilters()
    }

    /**
     * Only empties the pattern selection; the rows stay as they are until changeVisibility or
     * another updateFilters call.
     */
    fun clearPatternChips() {
        currentPatterns = mutableListOf()
    }

    // A "null" entry in the pattern filter selects products without a pattern code
    fun isSizeContainsPatternCode(patternName: List<String>): List<String> =
        if (currentColors.isNotEmpty()) {
            // With colours selected, the sizes come only from those colour products, so a header
            // survives only when a selected colour in a matching pattern has that size. A product
            // with no size contributes "".
            currentColors
                .filter {
                    patternName.contains(it.patternCode) || it.patternCode == null && patternName.contains("null")
                }
                .toMutableList()
                .filter {
                    patternName.contains(it.patternCode) || it.patternCode == null && patternName.contains("null")
                }
                .map { it.size ?: "" }
                .toMutableList()
        } else {
            // With no colours selected, every product in the full set is checked; for example,
            // patterns ["A"] and products (S,"A"), (M,"B") give ["S"].
            dataSource
                .filterIsInstance<Product>()
                .filter {
                    patternName.contains(it.patternCode) || it.patternCode == null && patternName.contains("null")
                }
                .map { it.size ?: "" }
                .toMutableList()
        }

    /**
     * Each of the eight on/off combinations of the size, colour and pattern filters reaches
     * exactly one branch below, so tempList is filled once. A product row must match every active
     * filter, and a size header is kept when its size could still hold a matching product.
     */
    fun updateFilters() {
        val tempList = mutableListOf<Any>()
        // No filter active: all rows return, including headers that may end up with no products
        // under them.
        if (currentSizes.isEmpty() && currentColors.isEmpty() && currentPatterns.isEmpty()) {
            tempList.addAll(dataSource)
        } else if (currentSizes.isEmpty() && currentColors.isEmpty()) {
            // Pattern-only filtering keeps a size header only if some product in that size has a
            // selected pattern.
            val sizeContainsPatternCode = isSizeContainsPatternCode(currentPatterns)
            dataSource.forEach { item ->
                if (item is Product) {
                    if (currentPatterns.contains(item.patternCode) ||
                        currentPatterns.contains("null") && item.patternCode == null
                    ) {
                        tempList.add(item)
                    }
                } else if (item is SizeItem) {
                    if (sizeContainsPatternCode.contains(item.size)) {
                        tempList.add(item)
                    }
                }
            }
        }

        // Size-only filtering matches products by their size field and headers by their own size
        // text.
        if (currentSizes.isNotEmpty() && currentColors.isEmpty() && currentPatterns.isEmpty()) {
            dataSource.forEach { item ->
                if (item is Product) {
                    if (currentSizes.contains(item.size)) {
                        tempList.add(item)
                    }
                } else if (item is SizeItem) {
                    if (currentSizes.contains(item.size)) {
                        tempList.add(item)
                    }
                }
            }
        } else if (currentSizes.isNotEmpty() && currentColors.isEmpty() && currentPatterns.isNotEmpty()) {
            val sizeContainsPatternCode = isSizeContainsPatternCode(currentPatterns)
            dataSource.forEach { item ->
                if (item is Product) {
                    if (currentSizes.contains(item.size) && (currentPatterns.contains(item.patternCode) ||
                                currentPatterns.contains("null") && item.patternCode == null)
                    ) {
                        tempList.add(item)
                    }
                } else if (item is SizeItem) {
                    if (currentSizes.contains(item.size) && sizeContainsPatternCode.contains(item.size)) {
                        tempList.add(item)
                    }
                }
            }
        }
        // Colour filtering keeps the selected Product objects themselves, and a header whose size
        // one of those products has.
        if (currentSizes.isEmpty() && currentColors.isNotEmpty() && currentPatterns.isEmpty()) {
            dataSource.forEach { item ->
                if (item is Product) {
                    if (currentColors.contains(item)) {
                        tempList.add(item)
                    }
                } else if (item is SizeItem) {
                    // checkValidSize looks only at the selected colours, so a header for a size
                    // none of them comes in is dropped even if other products have it.
                    if (checkValidSize(item.size, currentColors)) {
                        tempList.add(item)
                    }
                }
            }
        } else if (currentSizes.isEmpty() && currentColors.isNotEmpty() && currentPatterns.isNotEmpty()) {
            val sizeContainsPatternCode = isSizeContainsPatternCode(currentPatterns)
            dataSource.forEach { item ->
                if (item is Product) {
                    if (currentColors.contains(item) && (currentPatterns.contains(item.patternCode) ||
                                currentPatterns.contains("null") && item.patternCode == null)
                    ) {
                        tempList.add(item)
                    }
                } else if (item is SizeItem) {
                    if (checkValidSize(
                            item.size,
                            currentColors
                        ) && sizeContainsPatternCode.contains(item.size)
                    ) {
                        tempList.add(item)
                    }
                }
            }
        }
        // Size plus colour requires both a chosen size and a chosen colour product; pattern is
        // added in the final branch.
        if (currentSizes.isNotEmpty() && currentColors.isNotEmpty() && currentPatterns.isEmpty()) {
            dataSource.forEach { item ->
                if (item is Product) {
                    if (currentSizes.contains(item.size) && currentColors.contains(item)) {
                        tempList.add(item)
                    }
                } else if (item is SizeItem) {
                    if (currentSizes.contains(item.size) && checkValidSize(
                            item.size,
                            currentColors
                        )
                    ) {
                        tempList.add(item)
                    }
                }
            }
        } else if (currentSizes.isNotEmpty() && currentColors.isNotEmpty() && currentPatterns.isNotEmpty()) {
            val sizeContainsPatternCode = isSizeContainsPatternCode(currentPatterns)
            dataSource.forEach { item ->
                if (item is Product) {
                    if (currentSizes.contains(item.size) && currentColors.contains(item) &&
                        (currentPatterns.contains(item.patternCode) ||
                                currentPatterns.contains("null") && item.patternCode == null)
                    ) {
                        tempList.add(item)
                    }
                } else if (item is SizeItem) {
                    if (currentSizes.contains(item.size) && checkValidSize(
                            item.size,
                            currentColors
                        ) && sizeContainsPatternCode.contains(item.size)
                    ) {
                        tempList.add(item)
                    }
                }
            }
        }

        // difference is old row count minus new row count, while newSize is the number of rows
        // added when the list grows. For example, 10 rows filtered to 6 give difference 4, so rows
        // 0-5 are changed and 4 are removed from position 6. Growing from 6 to 10 gives newSize 4,
        // so 4 rows are inserted at position 6.
        val tmpProductSize = tempList.size
        val difference = productList.size - tempList.size
        val oldSize = productList.size
        val newSize = tempList.size - productList.size
        productList.clear()
        productList.addAll(tempList)
        // Every filtering pass drops all multi-selection, which is why insertProductList restores
        // it afterwards.
        productList.forEach {
            if (it is Product) {
                it.multiSelect = false
            }
        }
        if (difference > 0) {
            notifyItemRangeChanged(0, tmpProductSize)
            notifyItemRangeRemoved(tmpProductSize, difference)
        } else if (difference < 0) {
            notifyItemRangeChanged(0, newSize)
            notifyItemRangeInserted(oldSize, newSize)
        } else {
            notifyItemRangeChanged(0, tempList.size)
        }
        // A final change notice over the whole new range rebinds every row whatever branch ran
        // above.
        notifyItemRangeChanged(0, productList.size)
    }

    /**
     * The value comes only from the base adapter's id for the position, not from the item, so it
     * does not tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position).hashCode().toLong()
    }

    /**
     * True when any of the given colour products has exactly this size text.
     */
    private fun checkValidSize(size: String, colors: List<Product>): Boolean {
        colors.forEach {
            if (it.size == size) {
                return true
            }
        }
        return false
    }

    /**
     * Marks every shown product with this id, so duplicates are all selected, and redraws each of
     * them; products filtered out are not touched.
     */
    fun multiSelectAdd(productId: Long) {
        productList.forEachIndexed { index, item ->
            if (item is Product) {
                if (item.id == productId) {
                    item.multiSelect = true
                    notifyItemChanged(index)
                }
            }
        }
    }

    fun multiSelectRemove(productId: Long) {
        productList.forEachIndexed { index, item ->
            if (item is Product) {
                if (item.id == productId) {
                    item.multiSelect = false
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Clears the selection on every shown product and redraws each product row one by one.
     */
    fun removeMultiSelect() {
        productList.forEachIndexed { index, item ->
            if (item is Product) {
                item.multiSelect = false
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Matches by Product equality, not by id. An empty list does nothing and sends no
     * notification, which is why insertProductList refreshes on its own in that case.
     */
    fun restoreMultiSelect(multiSelectList: List<Product>) {
        if (multiSelectList.isNotEmpty()) {
            productList
                .filterIsInstance<Product>()
                .filter { multiSelectList.contains(it) }
                .forEach {
                    it.multiSelect = true
                }
            notifyDataSetChanged()
        }
    }

    /**
     * View type 0 inflates a size header; any other type, including 2 for unknown items, inflates
     * the product layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                ProductSizeViewHolder(
                    ItemCatalogCardProductSizeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                ProductItemViewHolder(
                    ItemCatalogCardProductProductBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductSizeViewHolder -> {
                holder.bind(
                    productList[position] as SizeItem,
                    position
                )
            }
            is ProductItemViewHolder -> {
                holder.bind(productList[position] as Product, listener)
            }
        }
    }

    override fun getItemCount(): Int = productList.size

    override fun getItemViewType(position: Int): Int {
        return when (productList[position]) {
            is Product -> 1
            is SizeItem -> 0
            else -> 2
        }
    }

    /**
     * Inner class, because bind reads the adapter's productList, singleTime and blockListener.
     */
    inner class ProductItemViewHolder(var binding: ItemCatalogCardProductProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set on each bind; the count buttons and getProductItem read it, so they must not run
         * before the first bind.
         */
        lateinit var item: Product

        @SuppressLint("SetTextI18n")
        fun bind(
            item: Product,
            listener: CatalogCardProductsListener,
        ) {
            // Pack size for the button labels taken from the listener's tab: BOX and GP use their
            // quantities, and a missing quantity or any value below 1 becomes 1 (gpQuantity 0
            // gives 1).
            val productCountMultiplier = when (listener.getSelectedTabId()) {
                FilterType.BOX -> item.boxQuantity ?: 1
                FilterType.GP -> item.gpQuantity ?: 1
                else -> 1
            }.takeIf { it >= 1 } ?: 1
            this.item = item
            // Finds the first product row; a product is being bound, so at least one exists and
            // first does not throw.
            val itemFromArray = productList.first {
                it is Product
            }
            if (itemFromArray is Product) {
                // The hint runs only on the first product row, only once, and only when
                // blockListener asks for it.
                if (itemFromArray == item && singleTime && blockListener.getIsNeedToSwipe()) {
                    singleTime = false
                    // Slides the row to -40dp, holds for 650 ms, returns to 0 over 400 ms, holds
                    // 200 ms, then moves to -40dp, -80dp and back to -40dp with 300 ms holds,
                    // about 3 s in all. Repeating an x value with a duration acts as a pause.
                    // Clicks stay blocked from the start action until the end action.
                    AdditiveAnimator
                        .animate(binding.root)
                        .addStartAction {
                            blockListener.setBlockState(true)
                            listener.swipeShowed()
                        }
                        .x(-Utils.dpToPx(40f).toFloat())
                        .setDuration(0)
                        .then()
                        .x(-Utils.dpToPx(40f).toFloat())
                        .setDuration(650)
                        .then()
                        .x(Utils.dpToPx(0f).toFloat())
                        .setDuration(400)
                        .then()
                        .x(Utils.dpToPx(0f).toFloat())
                        .setDuration(200)
                        .then()
                        .x(-Utils.dpToPx(40f).toFloat())
                        .setDuration(400)
                        .then()
                        .x(-Utils.dpToPx(40f).toFloat())
                        .setDuration(300)
                        .then()
                        .x(-Utils.dpToPx(80f).toFloat())
                        .setDuration(400)
                        .then()
                        .x(-Utils.dpToPx(80f).toFloat())
                        .setDuration(300)
                        .then()
                        .x(-Utils.dpToPx(40f).toFloat())
                        .setDuration(400)
                        .addEndAction {
                            blockListener.setBlockState(false)
                        }
                        .start()
                }
                // The view is changed only when the flag and the current state differ; hidden rows
                // get height 0, so they take no space in the list.
                if (item.visabilaty != (binding.root.visibility == View.VISIBLE)) {
                    if (item.visabilaty) {
                        binding.root.visibility = View.VISIBLE
                        binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        binding.root.visibility = View.GONE
                        binding.root.layoutParams.height = 0
                    }
                }
                // Hidden rows skip the rest of binding, so their views keep whatever an earlier
                // bind set.
                if (binding.root.visibility == View.VISIBLE) {
                    if (isPatternCode()) {
                        binding.patternCodeTest.visibility = View.VISIBLE
                        binding.patternCodeTest.text =
                            item.patternCode ?: Utils.getString(R.string.without_pattern_code_filter)
                    } else {
                        binding.patternCodeTest.visibility = View.GONE
                    }
                    binding.cardColorIv.setOnClickListener {
                        photoClick(item)
                    }
                    // Without photos the colour swatch image is loaded; otherwise the first
                    // photo's 244 thumbnail is loaded as a bitmap, and any exception while
                    // starting that load is only logged.
                    if (item.photos.isEmpty()) {
                        Glide.with(binding.root)
                            .load(item.colorSrc.parseToGlideUrlWithHeaders())
                            .into(binding.productColorIv)
                    } else {
                        try {
                            Glide.with(binding.root).asBitmap()
                                .load(item.photos.first().thumb_244.parseToGlideUrlWithHeaders())
                                .into(binding.productColorIv)
                        } catch (e: Exception) {
                            Log.e("ProductItemViewHolder", e.toString())
                        }
                    }

                    binding.textFrame.text = "+ $productCountMultiplier"
                    binding.decrementText.text = "- $productCountMultiplier"

                    binding.productColorNameTv.text = item.originalColor
                    binding.productSkuTv.text = if (listener.getSkuType() == "sku") {
                        item.sku
                    } else {
                        item.barcode
                    }
                    // Stock figures are capped for display: null shows "0", values up to 99 show
                    // as is, and 150 shows "99+".
                    item.countAvailable.also {
                        binding.productCountAvailableTv.text =
                            if (it == null) "0" else if (it <= 99) it.toString() else "99+"
                    }
                    item.countDelay.also {
                        binding.productDelayAvailableTv.text =
                            if (it == null) "0" else if (it <= 99) it.toString() else "99+"
                    }
                    // The old price is struck through and the price recoloured only when the old
                    // price exists and differs from the current price; otherwise the old price
                    // view is hidden and the normal colour restored.
                    item.oldPrice.also {
                        if (it != null && item.oldPrice != item.price) {
                            binding.productOldPriceTv.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                            binding.productOldPriceTv.text = String.format(
                                "%s %s",
                                it.toString(),
                                item.currency?.symbol ?: ""
                            )
                            binding.productOldPriceTv.visible()
                            binding.productPriceTv.setTextColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.colorPrimary
                                )
                            )
                        } else {
                            binding.productOldPriceTv.gone()
                            binding.productPriceTv.setTextColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.textFirstColor31
                                )
                            )
                        }
                    }
                    binding.productPriceTv.text =
                        String.format("%s %s", item.price.toString(), item.currency?.symbol ?: "")
                    binding.productCountTv.text = item.count.toString()
                    // Multi-selection takes precedence over cart state; a count of 0 gives the
                    // plain white and gray style, and any other count gives the added-to-cart
                    // style.
                    if (item.multiSelect) {
                        binding.productContainer.setBackgroundColor(
                            ContextCompat.getColor(binding.root.context, R.color.multi_select_active)
                        )
                        binding.productCountContainer.setBackgroundResource(R.drawable.textview_white_with_red_border_bg)
                    } else if (item.count == 0) {
                        binding.productContainer.setBackgroundResource(R.color.colorWhite)
                        binding.productCountContainer.setBackgroundResource(R.drawable.textview_white_with_gray_border_bg)
                    } else {
                        binding.productContainer.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.product_item_added_in_cart
                            )
                        )
                        binding.productCountContainer.setBackgroundResource(R.drawable.textview_white_with_green_border_bg)
                    }
                    // Row taps are ignored while the block state is set, as it is during the swipe
                    // hint.
                    itemView.throttleClick {
                        if (!blockListener.getBlockState()) {
                            listener.productClick(item)
                        }
                    }
                }
            }
        }

        /**
         * Applies the same cart styling as bind from the count shown as text, but leaves a
         * multi-selected row's highlight untouched.
         */
        private fun changeItemColor(text: String) {
            if (!item.multiSelect) {
                if (text != "0") {
                    binding.productContainer.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.product_item_added_in_cart
                        )
                    )
                    binding.productCountContainer.setBackgroundResource(R.drawable.textview_white_with_green_border_bg)
                } else {
                    binding.productContainer.setBackgroundResource(R.color.colorWhite)
                    binding.productCountContainer.setBackgroundResource(R.drawable.textview_white_with_gray_border_bg)
                }
            }
        }

        /**
         * Unlike bind, any tab other than BOX or SINGLE uses gpQuantity here; values below 1 still
         * become 1.
         */
        fun setIncrementItemTv(filterType: FilterType) {
            val multiplier = when (filterType) {
                FilterType.BOX -> item.boxQuantity ?: 1
                FilterType.SINGLE -> 1
                else -> item.gpQuantity ?: 1
            }.takeIf { it >= 1 } ?: 1
            // The current count is read back from the count TextView, so that text must be a plain
            // integer.
            val newValue = binding.productCountTv.text.toString().toInt() + multiplier
            // A product with no maxCountAvailable cannot be increased at all. Otherwise the result
            // is capped: text 4, pack 6, maximum 8 gives 10, which is stored as 8.
            val maxCountAvailable = item.maxCountAvailable ?: return
            if (newValue <= maxCountAvailable) {
                item.count = newValue
                binding.productCountTv.text = newValue.toString()
                changeItemColor(newValue.toString())
            } else {
                item.count = maxCountAvailable
                binding.productCountTv.text = maxCountAvailable.toString()
                changeItemColor(maxCountAvailable.toString())
            }
        }

        /**
         * Decreases by one pack without any maximum check and clamps at zero; for example, text 2
         * with pack 6 gives -4, which is stored as 0.
         */
        fun setDecrementItemTv(filterType: FilterType) {
            val multiplier = when (filterType) {
                FilterType.BOX -> item.boxQuantity ?: 1
                FilterType.SINGLE -> 1
                else -> item.gpQuantity ?: 1
            }.takeIf { it >= 1 } ?: 1
            val newValue = binding.productCountTv.text.toString().toInt() - multiplier
            if (newValue >= 0) {
                item.count = newValue
                binding.productCountTv.text = newValue.toString()
                changeItemColor(newValue.toString())
            } else {
                item.count = 0
                binding.productCountTv.text = "0"
                changeItemColor("0")
            }
        }

        /**
         * Returns the product from the last bind; calling it before any bind throws, because item
         * is lateinit.
         */
        fun getProductItem(): Product = item
    }


    /**
     * Size header row; the adapter passes the adapter position so that only the header at position
     * 0 shows the size description.
     */
    class ProductSizeViewHolder(private val binding: ItemCatalogCardProductSizeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SizeItem, position: Int) {
            if (item.visabilaty) {
                binding.root.visibility = View.VISIBLE
                // Hidden headers get zero-size layout params so they leave no gap; visible ones
                // span the width and wrap their height.
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            } else {
                binding.root.visibility = View.GONE
                binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
            if (position == 0) {
                binding.productSizeDescription.visible()
            } else {
                binding.productSizeDescription.gone()
            }
            // The size label text is used as the format pattern, and %S prints the size in upper
            // case, so "xl" shows as "XL".
            binding.productSizeNameTv.text =
                String.format(
                    "${
                        Utils.getString(R.string.size_filter)
                    } %S", item.size
                )
        }
    }


    /**
     * Callbacks the host supplies: the SKU type chooses SKU versus barcode text, the selected tab
     * sets the pack multiplier in bind, productClick fires on unblocked row taps, and swipeShowed
     * fires when the swipe hint starts.
     */
    interface CatalogCardProductsListener {
        fun getSkuType(): String
        fun getSelectedTabId(): FilterType
        fun productClick(product: Product)
        fun swipeShowed()
    }
}
