/*
 * Backs a full-screen filter list of FilterItem rows with name search and single- or multi-choice
 * checking. itemsList holds the full set and filteredItems holds what is shown. setItems resets
 * both, and filter narrows filteredItems by name. The checked flags live on the FilterItem
 * objects, which both lists share, so a flag changed through itemsList also shows up in filtered
 * rows. A row click only reports the inverted flag to the listener. The listener then decides
 * whether to call setSingleChecked or setMultiChoiceChecked, which update the flags and redraw.
 */
package com.talsatec.b2b.ui.common.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.ItemFilterInFragmentBinding
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.gone
import com.talsatec.b2b.parseToGlideUrlWithHeaders
import com.talsatec.b2b.ui.common.fragment.FullScreenFilterFragment
import com.talsatec.b2b.visible

/**
 * adapterStyle is compared with FullScreenFilterFragment's NameWithIcon value to decide whether
 * rows show an icon.
 */
class FullScreenFilterAdapter(
    private val listener: FullScreenFilterListener,
    val adapterStyle: String = "onlyName"
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemsList: List<FilterItem> = mutableListOf()

    /**
     * The match is case-insensitive and may appear anywhere in the name. Example: "mos" keeps
     * "Moscow". Items with a null name are dropped. A null or blank query restores the full list.
     */
    fun filter(name: String?) {
        filteredItems = if (!name.isNullOrBlank()) {
            itemsList.filter { it.name?.contains(name, true) ?: false }.toMutableList()
        } else {
            itemsList
        }
    }

    /**
     * Every item is reassigned, so only items whose id equals `id` end up checked and all others
     * are cleared.
     */
    fun setSingleChecked(id: String) {
        for (item in itemsList) item.checked = item.id == id
        notifyDataSetChanged()
    }

    /**
     * Only items with a matching id change, so other selections are kept.
     */
    fun setMultiChoiceChecked(id: String, checked: Boolean) {
        for (item in itemsList) if (item.id == id) item.checked = checked
        notifyDataSetChanged()
    }

    /**
     * This only clears the flags and does not notify, so rows on screen show the old state until
     * something else triggers a redraw.
     */
    fun uncheckAll() {
        for (item in itemsList) item.checked = false
    }

    fun setItems(items: List<FilterItem>) {
        itemsList = items
        filteredItems = items
        notifyDataSetChanged()
    }

    /**
     * Every assignment, including those from filter and setItems, redraws all rows through the
     * setter.
     */
    var filteredItems = itemsList
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterItemViewHolder(
            binding = ItemFilterInFragmentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Positions index into filteredItems, not itemsList.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? FilterItemViewHolder)?.bind(filteredItems[position], listener, adapterStyle)
    }

    override fun getItemCount(): Int = filteredItems.size

    class FilterItemViewHolder(private val binding: ItemFilterInFragmentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterItem, listener: FullScreenFilterListener, adapterStyle: String) {
            // Names are parsed as HTML, and a null name clears the text.
            binding.itemName.text = item.name?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

            if (item.checked) {
                binding.itemName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
                binding.ivChecked.visible()
            } else {
                binding.itemName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.textFirstColor31))
                binding.ivChecked.gone()
            }

            // The icon is loaded from item.code. For any other style the icon container is hidden.
            if (adapterStyle == FullScreenFilterFragment.Companion.AdapterViewStyle.NameWithIcon.value()) {
                binding.itemIconContainer.visible()
                Glide
                    .with(binding.root)
                    .load(item.code.parseToGlideUrlWithHeaders())
                    .into(binding.itemIconIv)
            } else {
                binding.itemIconContainer.gone()
            }

            // The adapter's state is not changed here. The click handler captures this item and
            // reports the opposite of its current flag.
            binding.root.setOnClickListener {
                listener.checked(item, !item.checked)
            }
        }
    }

    interface FullScreenFilterListener {
        fun checked(item: FilterItem, checked: Boolean)
    }
}
