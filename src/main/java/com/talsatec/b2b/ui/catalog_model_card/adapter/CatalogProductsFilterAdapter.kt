/*
 * Shows filter chips built once from chipListName. Each chip is marked selected when the list
 * returned by data() at construction contains its name. Toggling a chip writes the new state into
 * its ChipState and calls selectedList() with no arguments, so the selection lives only in
 * chipList.
 */
package com.talsatec.b2b.ui.catalog_model_card.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.CatalogProductFilterItemBinding
import com.talsatec.b2b.di.service.data.ChipState
import com.talsatec.b2b.utils.Utils

class CatalogProductsFilterAdapter(
    chipListName: List<String>,
    val listener: CatalogProductFilterItemListener,
    var data:  () -> List<String>,
) : RecyclerView.Adapter<CatalogProductsFilterAdapter.CatalogProductsFilterViewHolder>() {
    /**
     * One ChipState per name, in chipListName order; duplicate names give duplicate chips.
     */
    var chipList = mutableListOf<ChipState>()

    init{
        val selected = data()
        // data() is read only here, so later changes to what it returns do not update the chips.
        chipListName.forEach { if (selected.contains(it)) chipList.add(ChipState(it, true)) else chipList.add(ChipState(it, false)) }
    }

    interface CatalogProductFilterItemListener {
        fun selectedList()
    }

    inner class CatalogProductsFilterViewHolder( private val binding: CatalogProductFilterItemBinding
        ,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChipState, position: Int) {
            // A name equal to the text "null" shows the without_pattern_code_filter label instead.
            binding.chipItem.text = if(item.name != "null")
                item.name
            else
                Utils.getString(R.string.without_pattern_code_filter)
            // Clearing the old listener first keeps isChecked on a recycled chip from writing into
            // the previous item's state or firing selectedList().
            binding.chipItem.setOnCheckedChangeListener{_,_->}
            binding.chipItem.isChecked = item.state
            // The lambda captures this item, so toggles update the ChipState bound now.
            binding.chipItem.setOnCheckedChangeListener { _, checked ->
                item.state = checked
                listener.selectedList()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CatalogProductsFilterViewHolder {
        val binding = CatalogProductFilterItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return CatalogProductsFilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CatalogProductsFilterViewHolder, position: Int) {
        holder.bind(chipList[position], position)
    }

    override fun getItemCount(): Int {
        return chipList.size
    }
}
