/*
 * Binds model photos, product images and video items as clickable thumbnails and outlines the
 * entry at checkedPosition in red. insertItems replaces the list and the selection together. After
 * that, assigning checkedPosition refreshes only the old and new rows with an Int payload. The
 * payload overload of onBindViewHolder handles that by repainting just the background. Clicks
 * report the bound adapter position back through the listener.
 */
package com.talsatec.b2b.ui.catalog_model_card.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.ItemFullscreenModelPhotoBinding
import com.talsatec.b2b.di.service.data.ModelPhoto
import com.talsatec.b2b.di.service.data.ProductsImage
import com.talsatec.b2b.di.service.data.VideoItem
import com.talsatec.b2b.gone
import com.talsatec.b2b.parseToGlideUrlWithHeaders
import com.talsatec.b2b.visible

class FullScreenImagesBottomAdapter(
	val listener: FullScreenImageBottomAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	interface FullScreenImageBottomAdapterListener {
		fun imageClick(position: Int)
	}

	/**
	 * Entries are mixed; the view holder picks the image source from each entry's runtime type.
	 */
	val items = mutableListOf<Any>()

	/**
	 * An equal value does nothing. Otherwise both rows are notified with a non-null payload, so
	 * they take the partial-bind path. For example, moving from 2 to 5 calls notifyItemChanged(2,
	 * 5) and then notifyItemChanged(5, 5).
	 */
	var checkedPosition: Int = 0
		set(value) {
			val oldValue = field
			if (oldValue != value) {
				field = value
				notifyItemChanged(oldValue, value)
				notifyItemChanged(field, field)
			}
		}

	fun insertItems(list: List<Any>, checkedPosition: Int) {
		this.items.clear()
		this.items.addAll(list)
		// This goes through the setter, so a changed selection also sends the two row updates
		// before the full refresh below.
		this.checkedPosition = checkedPosition
		notifyDataSetChanged()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return ModelPhotoItemViewHolder(
			ItemFullscreenModelPhotoBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			)
		)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as? ModelPhotoItemViewHolder)?.bind(
			items[position],
			position,
			position == checkedPosition,
			listener
		)
	}

	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int,
		payloads: MutableList<Any>
	) {
		// An empty payload list means a full rebind, as on first binding or after
		// notifyDataSetChanged.
		if (payloads.isEmpty()) {
			(holder as? ModelPhotoItemViewHolder)?.bind(
				items[position],
				position,
				position == checkedPosition,
				listener
			)
		} else {
			// Partial update: only the selection highlight changes
			with(holder as ModelPhotoItemViewHolder) {
				if (checkedPosition == position) {
					binding.fullscreenModelPhotoContainer.setBackgroundResource(R.drawable.btn_outline_red)
				} else {
					binding.fullscreenModelPhotoContainer.setBackgroundColor(
						ContextCompat.getColor(
							itemView.context,
							R.color.colorWhite
						)
					)
				}
			}
		}

	}

	override fun getItemCount(): Int = items.size

	class ModelPhotoItemViewHolder(
		val binding: ItemFullscreenModelPhotoBinding
	) : RecyclerView.ViewHolder(binding.root) {

		fun bind(
			item: Any,
			position: Int,
			checked: Boolean,
			listener: FullScreenImageBottomAdapterListener
		) {

			// Photos and product images go through parseToGlideUrlWithHeaders, while videos hand
			// Glide a plain string: the thumbnail when present, otherwise the video url itself.
			val url = when (item) {
				is ModelPhoto -> {
					item.original.parseToGlideUrlWithHeaders()
				}
				is ProductsImage->{
					item.image.parseToGlideUrlWithHeaders()
				}
				is VideoItem -> {
					if (item.thumbnail.isNullOrEmpty()) item.url else item.thumbnail
				}
				else -> ""
			}


			Glide.with(binding.itemImageIv)
				.load(url)
				.dontAnimate()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(binding.itemImageIv)

			// Holders are recycled, so the video icon has to be reset explicitly for every
			// non-video item.
			if(item is VideoItem) binding.videoIcon.visible() else binding.videoIcon.gone()

			if (checked) {
				binding.fullscreenModelPhotoContainer.setBackgroundResource(R.drawable.btn_outline_red)
			} else {
				binding.fullscreenModelPhotoContainer.setBackgroundColor(
					ContextCompat.getColor(
						itemView.context,
						R.color.colorWhite
					)
				)
			}

			// The position is captured at bind time; a payload-only update keeps this same
			// listener.
			binding.itemImageIv.setOnClickListener { listener.imageClick(position) }
		}
	}

}
