/*
 * Shows a shopping basket as one flat RecyclerView list that mixes cart titles, product headers,
 * product variant rows and cart footers, and picks each row's layout from the element's class.
 * insertList replaces the whole list. Selection, swipe-lock and removal methods change the shared
 * items list, then send the matching change notifications. Header and product rows report taps to
 * BasketAdapterListener, and footer buttons report to BasketFooterAdapterListener. The inner
 * holders read the adapter's items list and the isOfflineEnable callback, so they see the
 * adapter's state at bind time.
 */
package com.talsatec.b2b.ui.basket.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.ItemBasketFooterHolderBinding
import com.talsatec.b2b.databinding.ItemBasketNestedItemBinding
import com.talsatec.b2b.databinding.ItemBasketProductsHolderBinding
import com.talsatec.b2b.databinding.ItemBasketTitleCartHolderBinding
import com.talsatec.b2b.di.service.data.BasketCartInfo
import com.talsatec.b2b.di.service.data.BasketProductHeader
import com.talsatec.b2b.di.service.data.ProductInSingleOrder
import com.talsatec.b2b.di.service.data.ShortCartInfo
import com.talsatec.b2b.parseToGlideUrlWithHeaders
import com.talsatec.b2b.throttleClick
import com.talsatec.b2b.ui.basket.dialog.ClearCartDialog
import com.talsatec.b2b.ui.basket.dialog.IClearCartDialogHandler
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.utils.Utils.getString
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * isOfflineEnable is called on every title bind, so the title always follows the offline state at
 * the moment the row is bound.
 */
class BasketAdapter(
    val listener: BasketAdapterListener,
    val footerListener: BasketFooterAdapterListener,
    val isOfflineEnable: () -> Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType maps ShortCartInfo to 0, BasketProductHeader to 1, ProductInSingleOrder to 2
     * and BasketCartInfo to 3, and onCreateViewHolder builds a footer holder for both 3 and 4.
     */
    val items: MutableList<Any> = mutableListOf()
    /**
     * Only setSelectedProduct writes this value: the index of the last matching product row, or 0
     * when no row matched.
     */
    var lastSelectedItemPosition = 0
    /**
     * Replaces all elements and rebinds every row, so selection flags come from the new objects.
     */
    fun insertList(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * A row matches when its product_id equals productId and its storeType equals storeType, but
     * offline mode ignores the store. For example, id 5 in offline mode selects rows with id 5 in
     * every store. If several rows match, the last index is kept, and every other product row is
     * deselected.
     */
    fun setSelectedProduct(productId: Long, storeType: String, isOfflineMode: Boolean) {
        var currentElementPosition = 0
        items.forEachIndexed { index, item ->
            if (item is ProductInSingleOrder) {
                if (item.product_id == productId && (item.storeType == storeType || isOfflineMode)) {
                    item.isSelected = true
                    currentElementPosition = index
                } else
                    item.isSelected = false
            }
        }
        // Every product row is refreshed so each highlight matches isSelected. If nothing
        // matched, the position stays 0.
        notifyProducts()
        lastSelectedItemPosition = currentElementPosition
    }

    fun unSelectAllProducts() {
        items.forEach { item ->
            if (item is ProductInSingleOrder) {
                item.isSelected = false
            }
        }
        // Every product row is redrawn, and lastSelectedItemPosition keeps its value.
        notifyProducts()
    }

    /**
     * position is an index into items, and only that row is removed, so headers or footers around
     * it are left as they are.
     */
    fun removeElement(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * This adapter does not read the flag itself. lockSwipes and unlockSwipes change it and then
     * redraw only the product rows.
     */
    var swipeAvailable = true

    fun lockSwipes() {
        swipeAvailable = false
        notifyProducts()
    }

    fun unlockSwipes() {
        swipeAvailable = true
        notifyProducts()
    }

    /**
     * Sends one notifyItemChanged per ProductInSingleOrder, so title, header and footer rows are
     * not rebound.
     */
    fun notifyProducts() {
        items.forEachIndexed { index, item ->
            if (item is ProductInSingleOrder)
                notifyItemChanged(index)
        }
    }

    /**
     * The removal notice covers a range that starts at the first entry and has the list's size.
     * That range only matches when the positions are consecutive and the smallest comes first, as
     * in the list built by a header's delete-all. filterIndexed collects the objects at those
     * indexes, and removeAll then drops them.
     */
    fun removeElements(position: List<Int>) {
        notifyItemRangeRemoved(position.first(), position.size)
        items.removeAll(items.filterIndexed { index, _ -> index in position })
    }


    /**
     * The viewType values come from getItemViewType, and header and product holders get the
     * adapter's BasketAdapterListener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> TitleCartInfoViewHolder(
                ItemBasketTitleCartHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            1 -> ProductHeaderCartViewHolder(
                ItemBasketProductsHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )
            2 -> ProductsCartViewHolder(
                ItemBasketNestedItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> BasketFooterHolder(
                ItemBasketFooterHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Each holder casts the element at its position to the class that getItemViewType matched for
     * it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is TitleCartInfoViewHolder) holder.bind(items[position] as ShortCartInfo)
        if (holder is ProductHeaderCartViewHolder) holder.bind(
            items[position] as BasketProductHeader,
            position
        )
        if (holder is BasketFooterHolder) holder.bind(
            items[position] as BasketCartInfo,
            footerListener
        )
        if (holder is ProductsCartViewHolder) holder.bind(
            items[position] as ProductInSingleOrder,
            listener,
            position
        )

    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ShortCartInfo -> 0
            is BasketProductHeader -> 1
            is ProductInSingleOrder -> 2
            is BasketCartInfo -> 3
            else -> 4
        }
    }

    interface BasketAdapterListener {
        fun productSelected(
            productId: Long,
            storeType: String,
            maxCountAvailable: Int,
            isUnavailable: Boolean
        )

        fun deleteAllProductsByModelId(
            modelId: Long,
            storeType: String,
            positions: List<Int>,
            isUnavailable: Boolean
        )

        fun openProductScreen(modelId: Long)

        fun deleteSingleProductByProductId(
            productId: Long,
            storeId: String,
            isUnavailable: Boolean
        )
    }

    interface BasketFooterAdapterListener {
        fun startOrder(storeId: Int, outOfStock: Int)
        fun removeAllCartsFromStore(storeId: Int, outOfStock: Int)
    }

    inner class TitleCartInfoViewHolder(private val binding: ItemBasketTitleCartHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Offline mode overrides everything. Otherwise typeName is used when it is set, and when
         * it is not, outOfStock codes 0, 1 and 2 choose labels while any other code gives an empty
         * title.
         */
        fun bind(item: ShortCartInfo) {
            val title = if (isOfflineEnable.invoke()) {
                getString(R.string.basket_adapter_in_offline)
            } else {
                if (item.typeName == null) {
                    when (item.outOfStock) {
                        0 -> getString(R.string.basket_adapter_in_stock)
                        1 -> getString(R.string.basket_adapter_under_the_order_title)
                        2 -> "Предзаказ"
                        else -> ""
                    }
                } else {
                    item.typeName ?: "hhj"
                }
            }

            // The store line is hidden and its text cleared when there is no store name, so a
            // recycled view shows no stale name.
            if (item.storeName != null) {
                binding.nameOfStore.text =
                    getString(R.string.positions_for_store, item.storeName ?: "")
                binding.nameOfStore.visibility = View.VISIBLE
            } else {
                binding.nameOfStore.visibility = View.GONE
                binding.nameOfStore.text = ""
            }

            binding.titleAvailableTv.text = title
            // Pick the plural form of the item word by the total count
            when {
                // totalCount must not be null. Worked examples: 11 and 112 fall in 10..20 by rem
                // 100 and use basket_items, 21 uses single_item, 23 uses basket_item, and 25 uses
                // basket_items.
                item.totalCount!!.rem(100) in 10..20 -> binding.countTv.text =
                    String.format(
                        "%s " + getString(R.string.basket_items),
                        item.totalCount
                    )
                item.totalCount!!.rem(10) == 1 -> binding.countTv.text =
                    String.format(
                        "%s " + getString(R.string.single_item),
                        item.totalCount
                    )
                item.totalCount!!.rem(10) in 2..4 -> binding.countTv.text =
                    String.format(
                        "%s " + getString(R.string.basket_item),
                        item.totalCount
                    )
                else -> binding.countTv.text =
                    String.format(
                        "%s " + getString(R.string.basket_items),
                        item.totalCount
                    )
            }

        }
    }

    inner class ProductHeaderCartViewHolder(
        private val binding: ItemBasketProductsHolderBinding,
        val listener: BasketAdapterListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BasketProductHeader, position: Int) {
            Glide.with(binding.root).load(item.img.parseToGlideUrlWithHeaders())
                .into(binding.productImageIv)
            binding.basketPatternCode.text = item.patternCode
            // The spacer shows only when the row above is a product row, which separates one
            // product group from the previous one. It is never shown on the first row.
            if (position != 0) {
                if (items[position - 1] is ProductInSingleOrder) {
                    binding.topSpacer.visibility = View.VISIBLE
                } else {
                    binding.topSpacer.visibility = View.GONE
                }
            } else {
                binding.topSpacer.visibility = View.GONE
            }
            binding.productNameTv.text = item.name
            binding.productSkumf.text = item.skuMf
            // The click listeners are set again on every bind and capture the current item, so a
            // recycled view never reports an earlier header.
            binding.productCardCl.setOnClickListener {
                listener.openProductScreen(item.model_id)
            }
            binding.productsDeleteAll.setOnClickListener {
                // The list starts with the header's own adapter position and then adds every
                // product row with the same storeType and model_id, in list order. For example, a
                // header at 3 with products at 4 and 5 gives [3, 4, 5].
                val positions = mutableListOf(adapterPosition)
                items.forEachIndexed { index: Int, any: Any ->
                    if (any is ProductInSingleOrder && any.storeType == item.storeType && any.model_id == item.model_id) {
                        positions.add(index)
                    }
                }
                listener.deleteAllProductsByModelId(
                    item.model_id,
                    item.storeType,
                    positions,
                    item.isUnavailable
                )
            }
        }
    }

    inner class ProductsCartViewHolder(private val binding: ItemBasketNestedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        lateinit var product: ProductInSingleOrder
        /**
         * Stores the item so that setIncrementItemTv, setDecrementItemTv and getProductItem work
         * on the row that was bound last.
         */
        fun bind(item: ProductInSingleOrder, listener: BasketAdapterListener, position: Int) {
            product = item
            // Selected rows get the active background and a red-bordered count box, and unselected
            // rows get the white container and a gray border.
            if (item.isSelected) {
                binding.itemBasketNestedMainContainer.background =
                    ContextCompat.getDrawable(binding.root.context, R.color.multi_select_active)
                binding.productCountContainer.setBackgroundResource(R.drawable.textview_white_with_red_border_bg)
            } else {
                binding.itemBasketNestedMainContainer.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.white_container_with_line_under
                )
                binding.productCountContainer.setBackgroundResource(R.drawable.textview_white_with_gray_border_bg)
            }
            binding.productColorTv.text = item.color
            binding.productSkuTv.text = item.sku
            binding.productSizeTv.text = item.size
            // Shows the price and the currency symbol separated by a space, and the symbol becomes
            // empty when it is null.
            binding.productPriceTv.text = String.format("%s %s", item.price, item.currency.symbol ?: "")
            binding.productCountTv.text = item.count.toString()
            // A tap reports the product to the listener and then rebinds this row, so its
            // highlight shows any isSelected change the listener made, for example through
            // setSelectedProduct.
            binding.itemBasketNestedMainContainer.throttleClick({
                listener.productSelected(
                    item.product_id,
                    item.storeType,
                    item.maxCountAvailable,
                    item.isUnavailable
                )
                notifyItemChanged(adapterPosition)
            }, 300)
        }

        /**
         * The current count is read from the TextView, not from product.count, and
         * maxCountAvailable is the upper limit. For example, with max 5, a text of 4 becomes 5 and
         * count goes up, while a text of 5 stays 5 and count is unchanged.
         */
        fun setIncrementItemTv() {
            val increment = binding.productCountTv.text.toString().toInt() + 1
            if (increment <= product.maxCountAvailable) {
                product.count++
                binding.productCountTv.text = increment.toString()
            } else {
                binding.productCountTv.text = product.maxCountAvailable.toString()
            }
        }

        /**
         * The count cannot go below 0. A text of 1 becomes 0 and count goes down, while a text of
         * 0 stays "0" and count is unchanged.
         */
        fun setDecrementItemTv() {
            val decrement = binding.productCountTv.text.toString().toInt() - 1
            if (decrement >= 0) {
                product.count--
                binding.productCountTv.text = decrement.toString()
            } else {
                binding.productCountTv.text = "0"
            }
        }

        /**
         * product is lateinit, so calling this before any bind throws
         * UninitializedPropertyAccessException.
         */
        fun getProductItem(): ProductInSingleOrder {
            return product
        }

    }

    /**
     * This is a nested class, not an inner one, so it cannot read items and gets its listener
     * through bind instead.
     */
    class BasketFooterHolder(private val binding: ItemBasketFooterHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BasketCartInfo, listener: BasketFooterAdapterListener) {
            // A space is used as the grouping separator, while the decimal separator still comes
            // from the default locale.
            val symbols = DecimalFormatSymbols.getInstance()
            symbols.groupingSeparator = ' '
            // Clearing the cart goes through a confirmation dialog, and removeAllCartsFromStore
            // runs only from the dialog's clearCart. The context cast means the host must be
            // MainActivity.
            binding.removeAllBasketBtn.setOnClickListener {
                val dialog = ClearCartDialog.newInstance("Вы точно хотите удалить товары из корзины?",
                    object : IClearCartDialogHandler {
                        override fun clearCart() {
                            listener.removeAllCartsFromStore(
                                item.storeId,
                                item.outOfStock
                            )
                        }

                    })
                dialog.show((binding.root.context as MainActivity).supportFragmentManager, "clear_cart_dialog")
            }

            binding.checkoutOrderBtn.setOnClickListener {
                listener.startOrder(item.storeId, item.outOfStock)
            }
            // Thousands are grouped with spaces and up to two decimals are shown, so 1234567.5
            // gives "1 234 567.5" followed by the currency symbol.
            binding.totalAmountTv.text = DecimalFormat("###,###,###.##", symbols)
                .format(item.totalAmount).toString() + " " + item.symbol
            // The discount is the base total minus the total, with exactly two decimals, so 1200
            // minus 1000 shows 200.00.
            binding.amountOfDiscountsTv.text =
                DecimalFormat("#0.00").format(item.baseTotalAmount - item.totalAmount)
                    .toString()
            binding.skuSize.text = item.totalSku.toString()
            binding.totalTv.text = item.totalCount.toString()
            // A checkout label longer than 15 characters shrinks the button text to 9, and any
            // shorter label uses 12.
            if (getString(R.string.fragment_basket_offer_button).length > 15) {
                binding.checkoutOrderBtn.textSize = 9f
            } else {
                binding.checkoutOrderBtn.textSize = 12f
            }
        }
    }
}
