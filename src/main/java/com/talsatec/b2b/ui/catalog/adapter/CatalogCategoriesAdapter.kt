/*
 * Shows a catalog level as a list whose first row is a search entry and whose other rows are
 * categories, each reporting taps to the listener. setCategoriesItems replaces the whole list and
 * parent name, redraws everything and then asks the listener to scroll to the top. Rows are offset
 * by one for the search row. A category's picture comes from a bundled drawable for six fixed
 * pairs of parent and item name, and otherwise from the item's original image loaded through Glide
 * with headers.
 */
package com.talsatec.b2b.ui.catalog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.ItemCatalogCategoryBinding
import com.talsatec.b2b.databinding.ItemCatalogSearchBinding
import com.talsatec.b2b.di.service.data.CategoryFilter
import com.talsatec.b2b.parseToGlideUrlWithHeaders

class CatalogCategoriesAdapter(val listener: CatalogAdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: MutableList<CategoryFilter> = mutableListOf()
    /**
     * Compared by exact string in CategoryItemHolder to pick bundled pictures; it stays empty
     * until setCategoriesItems runs.
     */
    var parentCategoryName = ""

    interface CatalogAdapterListener {
        fun categoryClicked(selectedCategory: CategoryFilter)
        fun searchClicked()
        fun scrollToTop()
    }

    /**
     * The entries are copied into items, so later changes to the caller's list do not show here.
     */
    fun setCategoriesItems(list: List<CategoryFilter>, parentCategoryName: String) {
        items.clear()
        items.addAll(list)
        this.parentCategoryName = parentCategoryName
        notifyDataSetChanged()
        // The scroll is requested after notifyDataSetChanged so the new content starts from the
        // search row.
        listener.scrollToTop()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only viewType 0 is the search row; every other value, which equals the position, gets a
        // category holder.
        return if (viewType == 0) {
            SearchHolder(
                ItemCatalogSearchBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            CategoryItemHolder(
                ItemCatalogCategoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    /**
     * Position 0 is the search row, so category rows read items[position - 1]; with 3 items there
     * are 4 rows and position 2 shows items[1].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SearchHolder)?.bind(listener)
        (holder as? CategoryItemHolder)?.bind(items[position - 1], parentCategoryName, listener)
    }

    override fun getItemCount(): Int {
        return items.size + 1
    }

    /**
     * Returning the position gives every row its own view type, so holders are never reused across
     * positions, and 0 still marks the search row for onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class SearchHolder(private val binding: ItemCatalogSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The text field is made unfocusable and disabled so it takes no input, and taps are
         * handled by searchClickPerformer instead.
         */
        fun bind(listener: CatalogAdapterListener) {
            binding.catalogSearchEt.isFocusable = false
            binding.catalogSearchEt.isFocusableInTouchMode = false
            binding.catalogSearchEt.isEnabled = false
            binding.searchClickPerformer.setOnClickListener {
                listener.searchClicked()
            }
        }
    }

    class CategoryItemHolder(private val binding: ItemCatalogCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CategoryFilter, parentCategoryName: String, listener: CatalogAdapterListener) {
            binding.categoryNameTv.text = item.name
            // Six exact pairs of parent name and item name use bundled drawables; any other pair,
            // including a category whose name differs by a single character, falls back to the
            // remote original image.
            when {
                parentCategoryName == "Мужчинам" && item.name == "Все товары" -> {
                    Glide.with(binding.root)
                        .load(R.drawable.category_man_all)
                        .into(binding.categoryImageIv)
                }
                parentCategoryName == "Мужчинам" && item.name == "Новинки" -> {
                    Glide.with(binding.root)
                        .load(R.drawable.category_man_new)
                        .into(binding.categoryImageIv)
                }
                parentCategoryName == "Детям" && item.name == "Все товары" -> {
                    Glide.with(binding.root)
                        .load(R.drawable.category_child_all)
                        .into(binding.categoryImageIv)
                }
                parentCategoryName == "Детям" && item.name == "Новинки" -> {
                    Glide.with(binding.root)
                        .load(R.drawable.category_child_new)
                        .into(binding.categoryImageIv)
                }
                parentCategoryName == "Женщинам" && item.name == "Все товары" -> {
                    Glide.with(binding.root)
                        .load(R.drawable.category_woman_all)
                        .into(binding.categoryImageIv)
                }
                parentCategoryName == "Женщинам" && item.name == "Новинки" -> {
                    Glide.with(binding.root)
                        .load(R.drawable.category_woman_new)
                        .into(binding.categoryImageIv)
                }
                else -> Glide.with(binding.root)
                    .load(item.images.original.parseToGlideUrlWithHeaders())
                    .into(binding.categoryImageIv)
            }

            // The listener gets the bound item, so a click reports whatever item this holder last
            // showed.
            binding.root.setOnClickListener {
                listener.categoryClicked(item)
            }
        }
    }

}
