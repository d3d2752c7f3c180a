/*
 * Shows a list of CategoryFilter entries as rows holding their names and reports a tapped row's
 * category to the listener. onCreateViewHolder inflates the single row layout, onBindViewHolder
 * picks the item by position, and the holder sets the text and click handler.
 */
package com.talsatec.b2b.ui.catalog_nested_categories.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.databinding.ItemNestedCategoryBinding
import com.talsatec.b2b.di.service.data.CategoryFilter

class CatalogNestedCategoriesAdapter(
    val items: List<CategoryFilter>,
    val listener: NestedCategoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface NestedCategoryClickListener {
        fun categoryClick(category: CategoryFilter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNestedCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NestedCategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns NestedCategoryHolder.
        val nestedCategoryHolder = holder as NestedCategoryHolder
        nestedCategoryHolder.bind(items[position], listener)
    }

    override fun getItemCount() = items.size

    class NestedCategoryHolder(private val binding: ItemNestedCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CategoryFilter, listener: NestedCategoryClickListener) {
            with(binding) {
                nestedCategoryNameTv.text = item.name
                // The handler is set again on every bind, so a recycled row reports its current
                // item.
                root.setOnClickListener {
                    listener.categoryClick(item)
                }
            }
        }

    }
}
