/*
 * Shows an order's products as a vertical list of cards, one per SingleOrderGroup, each with its
 * own inner list of variant rows. The outer adapter fills each card's name, SKU and Glide-loaded
 * image, and passes card taps to the listener as a model id. Each bind builds a fresh nested
 * adapter over the group's items, which renders colour, SKU, size, price and counts. Whether the
 * counts show reserved or plain quantities depends on the isReserved flag.
 */
package com.talsatec.b2b.ui.orders_single_order.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talsatec.b2b.databinding.ItemSingleOrderListviewBinding
import com.talsatec.b2b.databinding.ItemSingleOrderOrderBinding
import com.talsatec.b2b.parseToGlideUrlWithHeaders

class SingleOrderAdapter(private val listener: SingleOrderAdapterListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list redraws every card at once. Changing the current list in place does not
     * refresh anything.
     */
    var items: List<SingleOrderGroup> = mutableListOf<SingleOrderGroup>()
    @SuppressLint("NotifyDataSetChanged")
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SingleOrderViewHolder(ItemSingleOrderOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The cast always succeeds because onCreateViewHolder only creates SingleOrderViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SingleOrderViewHolder)?.bind(items[position], listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This class is inner so that bind can read the outer adapter's items list.
     */
    inner class SingleOrderViewHolder(private val binding: ItemSingleOrderOrderBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SingleOrderGroup, listener: SingleOrderAdapterListener) {
            binding.apply {
                itemName.text = item.name
                itemSkumf.text = item.skuMf
                Glide.with(root)
                    .load(item.image.parseToGlideUrlWithHeaders())
                    .into(itemImage)
                singleOrderMainContainer.setOnClickListener {
                    listener.openProductScreen(item.modelId)
                }
                // The header layout follows the first item of the first group, not this card's
                // items, so every card uses the same layout. If that list or that group is empty,
                // first() throws NoSuchElementException.
                val isReserved = items.first().items.first().isReserved
                if (!isReserved) {
                    orderCountLabel.visibility = View.GONE
                    orderReservedCountLabel.text = "Количество"
                } else {
                    orderCountLabel.visibility = View.VISIBLE
                }
                // A new nested adapter is made on every bind. Its items are set before it is
                // attached because that field has no notifying setter.
                val nestedAdapter = SingleOrderNestedAdapter().apply {
                    items = item.items.toMutableList()
                }
                orderNestedItemsRv.layoutManager = LinearLayoutManager(binding.root.context)
                orderNestedItemsRv.adapter = nestedAdapter
            }
        }
    }

    inner class SingleOrderNestedAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var items: List<SingleOrderGroupItem> = mutableListOf()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return OrderGroupItemViewHolder(ItemSingleOrderListviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? OrderGroupItemViewHolder)?.bind(items[position])
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class OrderGroupItemViewHolder(private val binding: ItemSingleOrderListviewBinding): RecyclerView.ViewHolder(binding.root) {

            fun bind(item: SingleOrderGroupItem) {
                binding.apply {
                    itemColorTv.text = item.color
                    itemSku.text = item.sku
                    itemSize.text = item.size
                    // Joins price and symbol with a space, so "120.00" and "$" give "120.00 $".
                    itemPrice.text = String.format("%s %s", item.price, item.currencySymbol)
                    if (!item.isReserved) {
                        itemCountTv.text = item.count.toString()
                       itemOldCount.visibility = View.GONE
                    } else {
                        // For reserved items the main column shows oldCount unless it is 0, and
                        // the second column shows count. With oldCount 5 and count 3 the columns
                        // read 5 and 3; with oldCount 0 and count 3 they read 3 and 3.
                        if (item.oldCount == 0) {
                            itemCountTv.text = item.count.toString()
                        } else {
                            itemCountTv.text = item.oldCount.toString()
                        }
                        itemOldCount.text = item.count.toString()
                    }
                }
            }
        }
    }

    /**
     * One card: a product model with its image, the modelId sent on tap, and its variant rows.
     */
    class SingleOrderGroup(
        val name: String,
        val skuMf: String?,
        val image: String?,
        val modelId: Long,
        val items: List<SingleOrderGroupItem>)

    class SingleOrderGroupItem(
        val color: String,
        val sku: String,
        val size: String,
        val price: String,
        val currencySymbol: String,
        val count: Int,
        val oldCount: Int,
        val isReserved: Boolean)

    /**
     * Receives the modelId of a tapped card.
     */
    interface SingleOrderAdapterListener {
        fun openProductScreen(modelId: Long)
    }
}
