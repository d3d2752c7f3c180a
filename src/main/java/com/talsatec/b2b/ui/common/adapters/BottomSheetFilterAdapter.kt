/*
 * Shows IFilterItem entries in a RecyclerView and picks one of four row layouts by each item's
 * concrete type. The checked and visible flags live on the item objects themselves.
 * setSingleChecked, setChecked, uncheckAll and filterByName change those flags in place, and each
 * bind reads them back. Clicks on plain, image and subtitle rows go to BottomSheetFilterListener
 * with the inverted checked value, and the listener decides what happens next. Switcher rows call
 * the item's own getSwitcherState and onChecked instead. Hidden rows stay in the list but are
 * collapsed to zero size, so filtering never shifts adapter positions.
 */
package com.talsatec.b2b.ui.common.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.ItemFilterInFragmentBinding
import com.talsatec.b2b.databinding.ItemFilterWithIconInFragmentBinding
import com.talsatec.b2b.databinding.ItemFilterWithSubtitleInFragmentBinding
import com.talsatec.b2b.databinding.ItemFilterWithSwithcerInFragmentBinding
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.di.service.data.parcelable.FilterItemWithImage
import com.talsatec.b2b.di.service.data.parcelable.FilterItemWithSubtitle
import com.talsatec.b2b.di.service.data.parcelable.FilterItemWithSwitcher
import com.talsatec.b2b.di.service.data.parcelable.IFilterItem
import com.talsatec.b2b.gone
import com.talsatec.b2b.visible
import java.util.Locale

class BottomSheetFilterAdapter(private val listener: BottomSheetFilterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setItems replaces this by reference, so the adapter shares the caller's list and item
     * instances, and flag changes made here are seen on those same objects.
     */
    var itemsList: List<IFilterItem> = mutableListOf()
    /**
     * Checks only the item with this id and unchecks every other item. If no id matches, every
     * item ends up unchecked. All rows are then redrawn.
     */
    fun setSingleChecked(id: String) {
        itemsList.forEach { item ->
            item.checked = item.id == id
        }
        notifyDataSetChanged()
    }


    /**
     * Flips checked on each item whose id matches. Unlike setSingleChecked it sends no
     * notification, so rows keep their old look until something rebinds them.
     */
    fun setChecked(id: String) {
        itemsList.forEach { item ->
            if (item.id == id) {
                item.checked = !item.checked
            }
        }
    }


    /**
     * Clears every checked flag without notifying, so the caller must refresh the rows for the
     * change to show.
     */
    fun uncheckAll() {
        itemsList.forEach { item -> item.checked = false }
    }

    /**
     * Keeps the given list itself rather than a copy and rebinds every row.
     */
    fun setItems(items: List<IFilterItem>) {
        itemsList = items
        notifyDataSetChanged()
    }

    // 1 = base, 2 = with image, 3 = with switcher, 4 = with subtitle
    override fun getItemViewType(position: Int) = when {
        // An item of none of the four types yields 0, which falls into the else branch of
        // onCreateViewHolder and gets the switcher layout.
        itemsList[position] is FilterItem -> 1
        itemsList[position] is FilterItemWithImage -> 2
        itemsList[position] is FilterItemWithSwitcher -> 3
        itemsList[position] is FilterItemWithSubtitle -> 4
        else -> 0
    }

    /**
     * Type 3 has no explicit branch and reaches the switcher layout through else.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        1 -> {
            val binding = ItemFilterInFragmentBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            FilterItemViewHolder(binding)
        }

        2 -> {
            val binding = ItemFilterWithIconInFragmentBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            FilterItemWithImageViewHolder(binding)
        }

        4 -> {
            val binding = ItemFilterWithSubtitleInFragmentBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            FilterItemWithSubtitleViewHolder(binding)
        }

        else -> {
            val binding = ItemFilterWithSwithcerInFragmentBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            FilterItemWithSwitcherViewHolder(binding)
        }
    }

    /**
     * Each cast depends on getItemViewType having chosen this holder's class from the same item's
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterItemViewHolder) {
            holder.bind(itemsList[position] as FilterItem, listener)
        }

        if (holder is FilterItemWithImageViewHolder) {
            holder.bind(itemsList[position] as FilterItemWithImage, listener)
        }

        if (holder is FilterItemWithSwitcherViewHolder) {
            holder.bind(itemsList[position] as FilterItemWithSwitcher, listener)
        }

        if (holder is FilterItemWithSubtitleViewHolder) {
            holder.bind(itemsList[position] as FilterItemWithSubtitle, listener)
        }
    }

    /**
     * Shows items whose name, or whose subtitle for subtitle items, contains the query, ignoring
     * case under Locale.ROOT. Only rows whose visible flag actually changes are notified. For
     * example, the query "ab" keeps "CAB" because "cab" contains "ab", and hides "Xyz".
     */
    fun filterByName(name: String) {
        if (name.isNotEmpty()) {
            itemsList.forEachIndexed { index, item ->
                val fullMatches = item.name?.lowercase(Locale.ROOT)?.contains(name.lowercase(Locale.ROOT)) == true || (item as? FilterItemWithSubtitle?)?.subtitle?.lowercase(Locale.ROOT)?.contains(name.lowercase(Locale.ROOT)) == true
                if (fullMatches) {
                    if (!item.visible) {
                        item.visible = true
                        notifyItemChanged(index)
                    }
                } else {
                    if (item.visible) {
                        item.visible = false
                        notifyItemChanged(index)
                    }
                }
            }
        } else {
            // An empty query makes every hidden item visible again and notifies only the rows that
            // were hidden.
            itemsList.forEachIndexed { index, item ->
                if (!item.visible) {
                    item.visible = true
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Hidden items are counted too, because they stay in the list as zero-size rows.
     */
    override fun getItemCount() = itemsList.size

    /**
     * Binds a plain row: the name is parsed as HTML, and a checked item gets colorPrimary text and
     * the check mark.
     */
    inner class FilterItemViewHolder(private val binding: ItemFilterInFragmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterItem, listener: BottomSheetFilterListener) {
            // Full-width params must be set again on every visible bind, because a recycled view
            // may have been collapsed to 0x0 by an earlier hidden item.
            if (item.visible) {
                binding.root.visibility = View.VISIBLE
                binding.root.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                binding.itemName.text = item.name?.let {
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                if (item.checked) {
                    binding.itemName.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.colorPrimary
                        )
                    )
                    binding.ivChecked.visible()
                } else {
                    binding.itemName.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.textFirstColor31
                        )
                    )
                    binding.ivChecked.gone()
                }

                binding.root.setOnClickListener {
                    // The item's flag is left unchanged here. The listener gets the opposite of
                    // the current value and decides whether to apply it.
                    listener.checked(item, !item.checked)
                }
            } else {
                // Zero-size params together with GONE make the hidden row take no space while it
                // keeps its adapter position.
                binding.root.visibility = View.GONE
                binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        }


    }

    /**
     * Works like the plain row but sets the icon as the view background and has no check mark, so
     * checked state shows only through text color.
     */
    inner class FilterItemWithImageViewHolder(private val binding: ItemFilterWithIconInFragmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterItemWithImage, listener: BottomSheetFilterListener) {
            if (item.visible) {
                binding.root.visibility = View.VISIBLE
                binding.root.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                binding.imageItemIconIv.setBackgroundResource(item.imgRes)
                binding.imageItemName.text = item.name?.let {
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                if (item.checked) {
                    binding.imageItemName.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.colorPrimary
                        )
                    )
                } else {
                    binding.imageItemName.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.textFirstColor31
                        )
                    )
                }

                binding.root.setOnClickListener {
                    listener.checked(item, !item.checked)
                }
            } else {
                binding.root.visibility = View.GONE
                binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        }
    }

    inner class FilterItemWithSubtitleViewHolder(private val binding: ItemFilterWithSubtitleInFragmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterItemWithSubtitle, listener: BottomSheetFilterListener) {
            if (item.visible) {
                binding.root.visibility = View.VISIBLE
                binding.root.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                binding.subtitleItemName.text = item.name?.let {
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                // The subtitle is set as plain text, while the name above is parsed as HTML.
                binding.subtitleSubtitle.text = item.subtitle

                if (item.checked) {
                    binding.subtitleItemName.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                    binding.subtitleIvChecked.visible()
                } else {
                    binding.subtitleItemName.setTextColor(ContextCompat.getColor(itemView.context, R.color.textFirstColor31))
                    binding.subtitleIvChecked.gone()
                }

                binding.root.setOnClickListener {
                    listener.checked(item, !item.checked)
                }
            } else {
                binding.root.visibility = View.GONE
                binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        }
    }

    /**
     * Switcher rows take their state from the item's getSwitcherState function, not from its
     * checked flag, and report toggles through item.onChecked rather than the adapter listener.
     */
    inner class FilterItemWithSwitcherViewHolder(private val binding: ItemFilterWithSwithcerInFragmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterItemWithSwitcher, listener: BottomSheetFilterListener) {
            if (item.visible) {
                binding.root.visibility = View.VISIBLE
                binding.root.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                binding.switcherItemName.text = item.name?.let {
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                with(binding.swithcerItem) {
                    // The old listener is removed first so that setting isChecked on a recycled
                    // view does not fire the previous item's onChecked.
                    setOnCheckedChangeListener(null)
                    isChecked = item.getSwitcherState.invoke()

                    // The switch is disabled briefly after each toggle to debounce repeated taps
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        buttonView.isEnabled = false
                        item.onChecked.invoke(isChecked)
                        // The switch is re-enabled by a post on the view 300 ms later. A rebind
                        // within that window does not cancel the pending post.
                        buttonView.postDelayed({ buttonView.isEnabled = true }, 300)
                    }
                }
            } else {
                binding.root.visibility = View.GONE
                binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        }
    }

    /**
     * Receives the clicked item and the value its checked flag should take, which is always the
     * opposite of its current one.
     */
    interface BottomSheetFilterListener {
        fun checked(item: IFilterItem, checked: Boolean)
    }
}
