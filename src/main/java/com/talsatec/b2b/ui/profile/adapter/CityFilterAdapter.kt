/*
 * Shows cities as tappable rows and reports the tapped row's City to a CityItemCheckListener. A
 * checked city is drawn in the primary colour with a check icon. The rows come from filteredItems,
 * which starts as the constructor list. insertAutocompleteAsCity replaces it wholesale: it keeps
 * only CityAutocompleteItem entries, converts each to a City, and redraws every row.
 */
package com.talsatec.b2b.ui.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.ItemFilterInFragmentBinding
import com.talsatec.b2b.di.service.data.City
import com.talsatec.b2b.di.service.data.CityAutocompleteItem
import com.talsatec.b2b.gone
import com.talsatec.b2b.visible

class CityFilterAdapter(
    val list: MutableList<City>,
    private val listener: CityItemCheckListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as the same list object as list, so after a replacement list still holds the original
     * cities.
     */
    var filteredItems = list
        set(value) {
            field = value
            // A full refresh is used because the new list can differ from the old one in size and
            // in every entry.
            notifyDataSetChanged()
        }

    class CityItemViewHolder(private val binding: ItemFilterInFragmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: City, listener: CityItemCheckListener, position: Int) {
            // The name is parsed as HTML so markup in it shows as styled text, and a null name
            // leaves the row's text empty.
            binding.itemName.text = item.name?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            // Both branches set the colour and the icon because rows are recycled, and a row that
            // was once checked would otherwise keep its highlight.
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
            // The click handler captures the item bound now, and each rebind replaces it with the
            // new row's item.
            binding.root.setOnClickListener {
                listener.checked(item)
            }
        }
    }

    interface CityItemCheckListener {
        fun checked(item: City)
    }

    /**
     * For example, [CityAutocompleteItem with id 5, a String] gives one City whose id is "5" and
     * whose name is that item's label. An empty input clears all rows.
     */
    fun insertAutocompleteAsCity(list: List<Any>) {
        val result = arrayListOf<City>()
        for (i in list) {
            if (i is CityAutocompleteItem) {
                result.add(City(i.id.toString(), i.label))
            }
        }
        filteredItems = result
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CityItemViewHolder(
            ItemFilterInFragmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CityItemViewHolder) {
            holder.bind(filteredItems[position], listener, position)
        }
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }
}
