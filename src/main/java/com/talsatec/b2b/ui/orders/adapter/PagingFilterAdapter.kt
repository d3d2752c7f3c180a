/*
 * Shows paged FilterItem rows either as compact chips or as a full-screen checklist, chosen once
 * by CheckType when view holders are created. Both row types follow one tap path: uncheck every
 * other loaded item, flip the tapped item's checked flag, write or clear the selection in the
 * shared ClientInfoRepository, report it through the listener and redraw all rows. The current
 * selection is read back from that repository, not from the items. Rows whose code is "ROLE_USER"
 * are collapsed to zero size rather than removed, and the checklist layout also collapses rows
 * that fail the search text.
 */
package com.talsatec.b2b.ui.orders.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.ItemFilterMainBinding
import com.talsatec.b2b.databinding.ItemPagingFilterMainBinding
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.gone
import com.talsatec.b2b.ui.orders.repository.ClientInfoRepository
import com.talsatec.b2b.utils.commons.BaseRecyclerViewViewHolder
import com.talsatec.b2b.visible

/**
 * search is read only during bind, so after it changes the rows must be rebound before the
 * filtering shows.
 */
class PagingFilterAdapter(
    diffCallback: DiffUtil.ItemCallback<FilterItem>,
    private var clientInfo: ClientInfoRepository,
    private val adapterType: CheckType,
    val listener: PagingFilterItemCheckedListener,
    var search: String? = null
    ) : PagingDataAdapter<FilterItem, BaseRecyclerViewViewHolder<FilterItem>>(diffCallback) {

    /**
     * Both getters query the repository on each access; they are null after a tapped item is
     * unchecked.
     */
    val nowCheckedId: Int?
        get() = clientInfo.activeClientId
    val nowCheckedPos: Int?
        get() = clientInfo.clientPosition

    override fun onBindViewHolder(holder: BaseRecyclerViewViewHolder<FilterItem>, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun getItemCount() = super.getItemCount()

    /**
     * Placeholders make getItem return null, so they are skipped. Only rows that were checked are
     * redrawn, and that redraw runs after their flag has been cleared.
     */
    fun refreshActiveItem(){
        for (i in 0 until itemCount){
            if (getItem(i)?.checked == true) notifyItemChanged(i)
            getItem(i)?.checked = false
        }
    }

    // Unchecks every item except the one whose id equals withoutId
    fun refreshActiveItem(withoutId: Int){
        // The tapped item is skipped so its own state survives to be toggled. Without this,
        // tapping an already checked item would clear it and then flip it back to checked.
        for (i in 0 until itemCount){
            val id = getItem(i)?.id
            if(id != null && id.toInt() == withoutId){
                continue
            }
            if (getItem(i)?.checked == true) notifyItemChanged(i)
            getItem(i)?.checked = false
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewViewHolder<FilterItem> {
        // viewType is ignored; SimpleFilter (-1) gets the chip layout and every other CheckType
        // gets the checklist layout.
        return if(adapterType.value() == -1){
            ItemFilterViewHolder(ItemFilterMainBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ))
        } else {
            ItemFullFilterViewHolder(ItemPagingFilterMainBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ))
        }
    }

    inner class ItemFilterViewHolder(private val binding: ItemFilterMainBinding) :
        BaseRecyclerViewViewHolder<FilterItem>(binding.root) {

        override fun bind(item: FilterItem?, position: Int?) {
            // Width and margins are zeroed so the hidden chip leaves no gap. The else branch
            // restores them because a recycled holder may still carry the zeroed values. The
            // margins 5 and 15 are raw pixels.
            if (item?.code == "ROLE_USER") {
                binding.root.visibility = View.GONE
                val params = binding.root.layoutParams
                params.width = 0
                (params as ViewGroup.MarginLayoutParams).setMargins(0,0, 0, 0)
                binding.root.layoutParams = params
            } else {
                binding.root.visibility = View.VISIBLE
                val params = binding.root.layoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                (params as ViewGroup.MarginLayoutParams).apply {
                    marginEnd = 5
                    bottomMargin = 15
                }
                binding.root.layoutParams = params
            }

            item?.let {
                setColorChecked(it.checked)
                // A checked item is reported to the listener again on every bind, including the
                // full rebind that follows each tap.
                position?.let { pos ->
                    if(it.checked)
                        listener.setChecked(it, it.checked, pos)
                }
                binding.itemName.text = it.name
                binding.root.setOnClickListener { v ->
                    position?.let { pos ->
                        refreshActiveItem(it.id.toInt())
                        it.checked = !it.checked

                        if(it.checked) {
                            clientInfo.apply {
                                clientPosition = it.position
                                activeClientId = it.id.toInt()
                            }
                        }
                        else{
                            clientInfo.apply {
                                clientPosition = null
                                activeClientId = null
                            }
                        }

                        listener.setChecked(it, it.checked, pos)
                        // A full rebind repaints the tapped row and any row that refreshActiveItem
                        // cleared. Here the listener is called before the redraw; the checklist
                        // holder calls them in the opposite order.
                        notifyDataSetChanged()
                    }
                }
            }
        }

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

    inner class ItemFullFilterViewHolder(private var binding: ItemPagingFilterMainBinding): BaseRecyclerViewViewHolder<FilterItem>(binding.root){

        override fun bind(item: FilterItem?, position: Int?) {
            // Hide the ROLE_USER entry and items not matching the current search
            val matchesSearch = search?.let { query ->
                item?.name?.uppercase()?.contains(query.uppercase()) == true
            } ?: true
            // With a null search every row passes. With a search set, a null item has no name, so
            // it fails and is collapsed.
            if (item?.code != "ROLE_USER" && matchesSearch) {
                binding.root.visibility = View.VISIBLE
                val params = binding.root.layoutParams
                // The height is restored to WRAP_CONTENT because this holder may earlier have been
                // collapsed to 0 for another item.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.root.layoutParams = params
            } else {
                binding.root.visibility = View.GONE
                val params = binding.root.layoutParams
                params.height = 0
                binding.root.layoutParams = params
            }
            item?.let {
                binding.itemName.text = it.name
                setChecked(it.checked)
                // The click listener is attached only when both item and position are present.
                position?.let { pos ->
                    binding.root.setOnClickListener { v ->
                        refreshActiveItem(it.id.toInt())
                        it.checked = !(it.checked)

                        if(it.checked) {
                            clientInfo.apply {
                                clientPosition = it.position
                                activeClientId = it.id.toInt()
                            }
                        }
                        else{
                            clientInfo.apply {
                                clientPosition = null
                                activeClientId = null
                            }
                        }

                        notifyDataSetChanged()
                        listener.setChecked(it, it.checked, pos)
                    }
                }
            }
        }

        /**
         * Changes only colors and the check icon; unlike the listener's setChecked, it does not
         * touch the item or the repository.
         */
        private fun setChecked(checked: Boolean) {
            if (checked) {
                binding.itemName.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                binding.ivChecked.visible()
            } else {
                binding.itemName.setTextColor(ContextCompat.getColor(itemView.context, R.color.textFirstColor31))
                binding.ivChecked.gone()
            }
        }
    }

    /**
     * value() is consulted only when view holders are created.
     */
    enum class CheckType {
        FullScreenFilter {
            override fun value() = 0
        },
        SimpleFilter {
            override fun value() = -1
        };

        abstract fun value(): Int
    }

    interface PagingFilterItemCheckedListener {
        /**
         * Receives the item, its new checked state and the adapter position from the bind or click
         * that triggered it.
         */
        fun setChecked(item: FilterItem, checked:Boolean, position: Int)
    }
}
