/*
 * Displays unsent orders in a RecyclerView as a header, a divider showing the unsent count with a
 * send button, one row per order, and a closing divider. The items setter replaces the list and
 * rebinds everything. getItemCount and getItemViewType map each position to a row kind,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it. Every tap in a
 * row is forwarded to the UnsentAdapterListener given to the constructor, with item.order.id where
 * an order is involved.
 */
package com.talsatec.b2b.ui.orders.adapter

import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.ItemOrdersDividerBinding
import com.talsatec.b2b.databinding.ItemOrdersHeaderBinding
import com.talsatec.b2b.databinding.ItemOrdersOrderBinding
import com.talsatec.b2b.databinding.ItemUnsentOrdersDividerBinding
import com.talsatec.b2b.di.service.api.responses.SingleOrderResponse
import com.talsatec.b2b.throttleClick
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.visible

class OrdersUnsentAdapter(
    private val listener: UnsentAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives every click from the rows; each id passed is the order.id of the row that was
     * tapped.
     */
    interface UnsentAdapterListener {
        fun orderClick(id: Long)
        fun filterButtonClick()
        fun removeOfflineOrder(id: Long)
        fun sentOfflineOrders()
        fun repeatOfflineOrder(id: Long)
    }

    /**
     * Any new list changes the row count and the order offsets, so the setter calls
     * notifyDataSetChanged to rebind all rows.
     */
    var items: List<SingleOrderResponse> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> OrdersHeaderViewHolder(
                ItemOrdersHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            1 -> UnsentDivider(
                ItemUnsentOrdersDividerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            -1 -> OrdersDivider(
                ItemOrdersDividerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> OrdersViewHolder(
                ItemOrdersOrderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    /**
     * The holder type decides what is bound; OrdersDivider matches no branch and keeps its
     * inflated layout as is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrdersHeaderViewHolder) {
            holder.bind(listener)
        }

        if (holder is OrdersViewHolder) {
            // Order rows start after the header and the unsent divider, so position 2 shows
            // items[0].
            holder.bind(items[position - 2], listener)
        }

        if (holder is UnsentDivider) {
            // The divider text receives the whole list size as the unsent count.
            holder.bind(items.size, listener)
        }
    }

    /**
     * With no orders only the header is shown (count 1). Otherwise there is a header, the unsent
     * divider, the orders and the closing divider, so 5 orders give 8 rows.
     */
    override fun getItemCount(): Int = if (items.size == 0) 1 else items.size + 3

    /**
     * Position 0 is tested first, so an empty list still yields the header. With 5 orders,
     * position 7 becomes -1, and positions 2 to 6 each return their own position as their type,
     * which the else branch of onCreateViewHolder inflates as an order row.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> 0
        1 -> 1
        itemCount - 1 -> -1  // divider
        else -> position
    }

    inner class OrdersViewHolder(
        private val binding: ItemOrdersOrderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SingleOrderResponse, listener: UnsentAdapterListener) {
            binding.clientAndCompanyName.text =
                "${item.order.client?.fullName} | ${item.order.company?.companyName}"

            binding.clientsCompanyAddress.text = item.order.address.data

            binding.ordersItemNumber.text = java.lang.String.format("%s%s", "#", item.order.extId)

            // The amount is rounded to 2 decimal places and followed by the currency symbol, or by
            // nothing if the symbol is null.
            binding.ordersItemAmount.text = java.lang.String.format(
                "%s %s",
                Utils.roundToDecimalPlaces(item.order.amount, 2),
                item.order.currency.symbol ?: ""
            )

            binding.itemsSkuCount.text = "${item.getProductsCount()} | ${item.products.size}"
            // The label uses only the part of the string resource before its first "|", followed
            // by a colon.
            binding.textView13.text =
                itemView.context.getString(R.string.order_item_title_change_date).substringBefore(
                    "|"
                ) + ":"
            binding.ordersItemCreatedAndChanged.text =
                Utils.convertTimeToDateString(item.order.creationTime, itemView.context)

            binding.ordersItemBadgeStatus.visible()
            binding.ordersItemBadgeStatus.text = item.order.status.name

            // Color.parseColor throws IllegalArgumentException if the status color is not a color
            // string it recognizes. The badge corners come from a dimension resource.
            val backgroundColor = PaintDrawable(Color.parseColor(item.order.status.color)).apply {
                setCornerRadius(
                    itemView.context.resources.getDimension(R.dimen.orders_list_item_badge_corner_radius))
            }

            binding.ordersItemBadgeStatus.background = backgroundColor

            // A tap on the whole row opens the order, while the repeat and delete icons send their
            // own callbacks through throttleClick.
            binding.root.setOnClickListener {
                listener.orderClick(item.order.id)
            }

            binding.repeatBtn.throttleClick {
                listener.repeatOfflineOrder(item.order.id)
            }

            binding.offlineDeleteOrderIc.throttleClick {
                listener.removeOfflineOrder(item.order.id)
            }

            binding.offlineDeleteOrderIc.visible()
        }
    }

    inner class OrdersHeaderViewHolder(
        private val binding: ItemOrdersHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: UnsentAdapterListener) {
            binding.ordersFilterBtn.setOnClickListener {
                listener.filterButtonClick()
            }
        }
    }

    inner class UnsentDivider(
        private val binding: ItemUnsentOrdersDividerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(unsentCount: Int, listener: UnsentAdapterListener) {
            binding.unsentDividerText.text =
                itemView.context.getString(R.string.orders_unsent_divider_text, unsentCount.toString())

            binding.sentOfflineOrdersBtn.setOnClickListener {
                listener.sentOfflineOrders()
            }
        }
    }

    inner class OrdersDivider(
        private val binding: ItemOrdersDividerBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
