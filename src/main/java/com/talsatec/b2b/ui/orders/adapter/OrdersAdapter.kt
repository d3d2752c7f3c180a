/*
 * Drives a RecyclerView of orders followed by one footer row that shows a progress spinner while
 * more pages are expected. Orders arrive through the items setter, which replaces the list, or
 * through addItems, which appends to it. Both clear isLoading, so a later bind near the end can
 * ask the listener for another page. updateItemStatus swaps one order for a copy that has a new
 * status and update time. Row and repeat-button taps go back to the listener with the order's
 * extId.
 */
package com.talsatec.b2b.ui.orders.adapter

import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.ItemOrdersOrderBinding
import com.talsatec.b2b.databinding.ItemRecyclerLoadingMoreBinding
import com.talsatec.b2b.di.service.data.OrderListItem
import com.talsatec.b2b.di.service.data.OrderStatus
import com.talsatec.b2b.gone
import com.talsatec.b2b.throttleClick
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.visible

class OrdersAdapter(private val listener: OrdersAdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While false, no more loadMore calls are made and the footer collapses to zero size.
     */
    private var needLoadMore: Boolean = true

    /**
     * Starts true, so no page request fires before the first list is set or added.
     */
    private var isLoading: Boolean = true

    /**
     * Controls whether each row hides its client and company line; it has no notify, so it only
     * affects rows bound after the change.
     */
    var isSingleClient = false

    var items = mutableListOf<OrderListItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
            isLoading = false
        }

    /**
     * Appends to the current list, and the whole list is redrawn rather than just the new range.
     */
    fun addItems(list: List<OrderListItem>) {
        items.addAll(list)
        notifyDataSetChanged()
        isLoading = false
    }

    fun setNeedLoad(b: Boolean) {
        needLoadMore = b
    }

    fun updateItemStatus(orderId: Long, orderStatus: OrderStatus, updateTime: Long) {
        // Matches on extId and takes only the first match; an unknown id returns without any
        // change.
        val oldItemPosition = items.indexOfFirst { it.extId == orderId }
        if (oldItemPosition < 0) return
        val oldItem = items[oldItemPosition]
        // Every other field is copied from the old item, so only the status and update time
        // change.
        val item = OrderListItem(
            extId = oldItem.extId,
            creationTime = oldItem.creationTime,
            updateTime = updateTime,
            amount = oldItem.amount,
            currency = oldItem.currency,
            client = oldItem.client,
            status = orderStatus,
            company = oldItem.company,
            address = oldItem.address,
            skuCount = oldItem.skuCount,
            productsCount = oldItem.productsCount
        )
        // The replacement goes in at the same index, so the position stays stable and only that
        // row is rebound.
        items.removeAt(oldItemPosition)
        items.add(oldItemPosition, item)
        notifyItemChanged(oldItemPosition)
    }

    /**
     * View type -1 is the footer; any other value is an order position from getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        -1 -> ItemRecyclerLoadingMoreBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let {
            OrdersLoading(it)
        }
        else -> ItemOrdersOrderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { OrdersViewHolder(it) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With 25 orders, itemCount is 26, so binding position 16 or later calls loadMore(25).
        // Setting isLoading first stops repeat requests until new items arrive.
        if (needLoadMore && !isLoading && position >= itemCount - 10) {
            isLoading = true
            listener.loadMore(items.size)
        }
        (holder as? OrdersViewHolder)?.bind(items[position], listener)
            ?: (holder as? OrdersLoading)?.bind(position)
    }

    // One extra position at the end for the load-more footer.
    override fun getItemCount(): Int = items.size + 1

    /**
     * Each order row uses its own position as its view type, and the last position is the footer.
     * With an empty list, position 0 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        val loadingPosition = itemCount - 1
        return when (position) {
            loadingPosition -> -1
            else -> position
        }
    }

    inner class OrdersLoading(
        private val binding: ItemRecyclerLoadingMoreBinding,
        ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // The footer only takes space when more pages are expected and orders exist. Otherwise
            // it shrinks to 0x0 and the spinner is hidden.
            if (needLoadMore && items.isNotEmpty() && position == itemCount - 1) {
                binding.root.layoutParams =
                    RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, Utils.dpToPx(156f))
                (binding.progress.layoutParams as ViewGroup.MarginLayoutParams).let {
                    it.topMargin = Utils.dpToPx(60f)
                    it.bottomMargin = Utils.dpToPx(60f)
                    it.height = Utils.dpToPx(36f)
                    binding.progress.layoutParams = it
                }
                binding.progress.visible()
            } else {
                binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
                binding.progress.gone()
            }
        }
    }

    inner class OrdersViewHolder(
        private val binding: ItemOrdersOrderBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OrderListItem, listener: OrdersAdapterListener) {
            binding.clientAndCompanyName.text =
                "${item.client?.fullName} | ${item.company?.companyName}"

            if (isSingleClient) {
                binding.clientAndCompanyName.visibility = View.GONE
            } else {
                binding.clientAndCompanyName.visibility = View.VISIBLE
            }

            binding.clientsCompanyAddress.text = item.address?.data

            // For example, extId 1042 shows as "#1042".
            binding.ordersItemNumber.text = String.format("%s%s", "#", item.extId)

            // The amount is followed by the currency symbol, which is blank when the currency or
            // its symbol is null. For example, 120 and "$" give "120 $".
            binding.ordersItemAmount.text =
                String.format(
                    "%s %s",
                    item.amount.toString(),
                    item.currency?.symbol ?: ""
                )

            // Shows the products count first and the SKU count second.
            binding.itemsSkuCount.text = "${item.productsCount} | ${item.skuCount}"

            binding.ordersItemCreatedAndChanged.text =
                "${
                    Utils.convertShortTimeToDateString(
                        item.creationTime,
                        itemView.context
                    )
                } | ${
                    Utils.convertShortTimeToDateString(
                        item.updateTime,
                        itemView.context
                    )
                }"

            val status = item.status
            if (status == null) {
                binding.ordersItemBadgeStatus.gone()
            } else {
                binding.ordersItemBadgeStatus.visible()
                binding.ordersItemBadgeStatus.text = status.name
                // Color.parseColor throws IllegalArgumentException if status.color is not a
                // parseable colour string. A new rounded badge background is built on every bind.
                val shape = PaintDrawable(Color.parseColor(status.color))
                shape.setCornerRadius(itemView.context.resources.getDimension(R.dimen.orders_list_item_badge_corner_radius))
                binding.ordersItemBadgeStatus.background = shape
            }

            // Click handlers are reassigned on each bind, so they always report the order
            // currently shown in this row.
            binding.root.setOnClickListener {
                listener.orderClick(item.extId)
            }

            binding.repeatBtn.throttleClick {
                listener.openRepeatDialog(item.extId)
            }
        }
    }

    interface OrdersAdapterListener {

        /**
         * Receives the number of orders already loaded, which the caller can use as the offset for
         * the next page.
         */
        fun loadMore(count: Int)

        fun openRepeatDialog(id: Long)

        fun orderClick(id: Long)
    }
}
