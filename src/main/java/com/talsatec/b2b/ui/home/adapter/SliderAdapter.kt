/*
 * Shows slider images in a RecyclerView, loading each one with Glide from a URL built by
 * parseToGlideUrlWithHeaders. Assigning items redraws the whole list. Each bound holder passes
 * clicks on to the listener with the item's link and parsed link. It also reports to the listener
 * whether the image is pressed.
 */
package com.talsatec.b2b.ui.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talsatec.b2b.databinding.ItemCatalogSliderNestedItemBinding
import com.talsatec.b2b.di.service.data.SliderItem
import com.talsatec.b2b.parseToGlideUrlWithHeaders

class SliderAdapter(val listener: SliderAdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment calls notifyDataSetChanged, so all rows rebind even when only one slide
     * changed.
     */
    var items: List<SliderItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var sliderPosition = 0

    fun setSliderPosition(position: Int) {
        sliderPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCatalogSliderNestedItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return SliderItemHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SliderItemHolder) {
            // onCreateViewHolder only creates SliderItemHolder, so every holder bound here passes
            // this check.
            holder.bind(items[position], listener)
        }
    }

    override fun getItemCount() = items.size

    class SliderItemHolder(private val binding: ItemCatalogSliderNestedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set again on each bind, which replaces those of the previous item when a
         * view is recycled.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun bind(item: SliderItem, listener: SliderAdapterListener) = with(binding) {

            Glide.with(binding.root)
                .load(item.image.parseToGlideUrlWithHeaders())
                .into(sliderImage)

            sliderImage.setOnClickListener {
                listener.sliderClicked(item.link, item.parsedLink)
            }

            // Reports whether the slider is being held, so auto-scrolling can pause
            sliderImage.setOnTouchListener { _, event ->
                if (event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL) {
                    // Down, move and any other action except up or cancel count as being held.
                    listener.sliderTouched(true)
                } else {
                    listener.sliderTouched(false)
                }
                // Returning false leaves the event unconsumed, so the click listener still
                // receives it.
                false
            }
        }
    }
}
