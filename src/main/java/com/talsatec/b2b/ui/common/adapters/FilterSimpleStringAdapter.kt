/*
 * Shows a list of strings as separate rows, adding a trailing comma to every entry but the last so
 * the rows read as one comma-separated list. setItems builds the display list and refreshes the
 * whole view, and each holder only puts its ready-made string into a text view.
 */
package com.talsatec.b2b.ui.common.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.databinding.ItemFilterMainSimpleStringBinding

class FilterSimpleStringAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = listOf<String>()
        private set

    /**
     * Example: ["A", "B", "C"] becomes ["A,", "B,", "C"]; a one-item list gets no comma, and an
     * empty list leaves the adapter with no rows.
     */
    fun setItems(list: List<String>) {
        val mapped = list.mapIndexed { index, item ->
            if (index < list.size - 1) {
                "$item,"
            } else item
        }
        // The whole list is replaced, so earlier items are dropped and every row is redrawn.
        this.items = mapped.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFilterMainSimpleStringBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterSimpleStringHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterSimpleStringHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class FilterSimpleStringHolder(private val binding: ItemFilterMainSimpleStringBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.filterNameStringTv.text = item
        }
    }
}
