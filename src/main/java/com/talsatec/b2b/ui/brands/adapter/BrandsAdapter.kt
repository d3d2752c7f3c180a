/*
 * Shows brands as image-and-name cards and drives endless paging. When a row within the last 10
 * positions is bound, the adapter asks the listener for the next page, passing the current item
 * count as the offset. The isLoading flag blocks repeat requests until new data arrives through
 * the itemList setter or addItems, which both clear it. The owner turns needLoadMore off to stop
 * requesting once everything is loaded.
 */
package com.talsatec.b2b.ui.brands.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talsatec.b2b.databinding.ItemBrandBinding
import com.talsatec.b2b.di.service.api.responses.BrandItem
import com.talsatec.b2b.parseToGlideUrlWithHeaders

class BrandsAdapter(
    val listener: BrandsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning replaces the list object, redraws everything and allows the next page request.
     */
    var itemList: MutableList<BrandItem> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
            isLoading = false
        }

    var isLoading = false

    private var needLoadMore = true

    /**
     * Appends to the current list object, then redraws and allows the next page request.
     */
    fun addItems(list: MutableList<BrandItem>) {
        itemList.addAll(list)
        notifyDataSetChanged()
        isLoading = false
    }

    fun setNeedLoadMore(need: Boolean) {
        needLoadMore = need
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemBrandBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BrandViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Request the next page when the last 10 items come into view
        if (needLoadMore && !isLoading && position >= itemCount - 10) {
            // Example: with 30 items, binding any position from 20 up calls loadMore(30). Further
            // binds are ignored until new items arrive.
            isLoading = true
            listener.loadMore(itemCount)
        }
        (holder as? BrandViewHolder)?.bind(itemList[position], listener)
    }

    override fun getItemCount(): Int = itemList.size

    class BrandViewHolder(private val binding: ItemBrandBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BrandItem, listener: BrandsListener) {
            with(binding) {
                Glide.with(root)
                    .load(item.thumb.parseToGlideUrlWithHeaders())
                    .into(brandIv)
                brandTv.text = item.name
                // Each bind replaces the click handler, so a recycled view reports the item it
                // currently shows.
                root.setOnClickListener { listener.itemClicked(item) }
            }
        }
    }

    interface BrandsListener {
        fun itemClicked(item: BrandItem)
        fun loadMore(count: Int)
    }

}
