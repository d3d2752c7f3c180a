/*
 * Shows FilterItem rows whose background and text color follow each item's checked flag. Unlike
 * BottomSheetFilterAdapter, a click here flips the item's checked flag itself and then tells
 * FilterItemCheckedListener. Colors are applied only in bind, so the row keeps its old look until
 * the adapter rebinds it.
 */
package com.talsatec.b2b.ui.common.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.ItemFilterMainBinding
import com.talsatec.b2b.di.service.data.parcelable.FilterItem

class FilterAdapter(val listener: FilterItemCheckedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemsList: MutableList<FilterItem> = mutableListOf()

    /**
     * Keeps the passed list by reference, so the click toggles in the holder change the caller's
     * own items.
     */
    fun setItems(newItems: MutableList<FilterItem>) {
        itemsList = newItems
        notifyDataSetChanged()
    }

    /**
     * Scans the whole list and returns the index of the last item with this id. A null or unknown
     * id returns 0, the same value as a match at the first position.
     */
    fun findItemPositionById(id: String?): Int {
        var position = 0
        if (id != null) {
            itemsList.forEachIndexed { index, filterItem  ->
                if (filterItem.id == id) position = index
            }
        }
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFilterMainBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemFilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemFilterViewHolder) {
            holder.bind(itemsList[position], listener)
        }
    }

    override fun getItemCount() = itemsList.size

    class ItemFilterViewHolder(private val binding: ItemFilterMainBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Anything that is not a FilterItem is ignored, although onBindViewHolder only passes
         * FilterItem values.
         */
        fun bind(item: Any, listener: FilterItemCheckedListener) {
            (item as? FilterItem)?.let { filterItem ->
                setColorChecked(filterItem.checked)

                binding.itemName.text = filterItem.name

                binding.root.setOnClickListener {
                    filterItem.checked = !filterItem.checked
                    listener.setChecked(filterItem, filterItem.checked)
                }
            }
        }

        /**
         * Checked rows get the red background with white text, and unchecked rows get the gray
         * background with textFirstColor31.
         */
        private fun setColorChecked(checked: Boolean) {
            if (checked) {
                binding.itemName.background = ContextCompat.getDrawable(binding.root.context, R.drawable.item_filter_red_bg)
                binding.itemName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorWhite))
            } else {
                binding.itemName.background = ContextCompat.getDrawable(binding.root.context, R.drawable.item_filter_gray_bg)
                binding.itemName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.textFirstColor31))
            }
        }
    }

    interface FilterItemCheckedListener {
        fun setChecked(item: FilterItem, checked: Boolean)
    }
}
