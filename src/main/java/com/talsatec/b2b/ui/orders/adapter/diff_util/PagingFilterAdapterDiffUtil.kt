package com.talsatec.b2b.ui.orders.adapter.diff_util

import androidx.recyclerview.widget.DiffUtil
import com.talsatec.b2b.di.service.data.parcelable.FilterItem

/**
 * Items are the same entry when their ids match, and unchanged while name, code and checked stay
 * equal.
 */
class PagingFilterAdapterDiffUtil : DiffUtil.ItemCallback<FilterItem>() {

    override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        return oldItem.name == newItem.name &&
                oldItem.code == newItem.code &&
                oldItem.checked == newItem.checked
    }
}
