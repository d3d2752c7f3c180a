/*
 * Renders a mixed list of model photos, product images and videos, choosing one of three view
 * holders from each entry's runtime type. Photos are loaded with Glide once, at bind time. Video
 * playback follows window attachment instead. Attaching creates a muted, looping ExoPlayer in the
 * adapter-wide playersMap if needed and starts it after a short delay. Detaching stops, releases
 * and clears that entry, and clearPlayers releases whatever players the map still holds.
 */
package com.talsatec.b2b.ui.catalog_model_card.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talsatec.b2b.databinding.PhotoSliderItemBinding
import com.talsatec.b2b.databinding.VideoSliderItemBinding
import com.talsatec.b2b.di.service.data.ModelPhoto
import com.talsatec.b2b.di.service.data.ProductsImage
import com.talsatec.b2b.di.service.data.VideoItem
import com.talsatec.b2b.parseToGlideUrlWithHeaders

class PhotoSliderAdapter(
	val isOfflineMode: () -> Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


	/**
	 * Entries must be VideoItem, ModelPhoto or ProductsImage. Anything else maps to view type 2
	 * and fails the ProductsImage cast in onBindViewHolder.
	 */
	val items = mutableListOf<Any>()
	// Players are keyed by video url plus adapter position
	val playersMap = mutableMapOf<String, Player?>()


	/**
	 * This replaces the list without any notify call, so the caller has to refresh the
	 * RecyclerView afterwards.
	 */
	fun insertItem(items: List<Any>) {
		this.items.clear()
		this.items.addAll(items)
	}

	/**
	 * Releases every non-null player still in the map; the keys and the released instances stay in
	 * it.
	 */
	fun clearPlayers(){
		playersMap.keys.forEach {
			playersMap[it]?.release()
		}
	}


	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// View types come from getItemViewType: 0 is video, 1 is model photo, and anything else is
		// product photo.
		return when (viewType) {
			0 -> VideoSliderViewHolder(
				VideoSliderItemBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				)
			)

			1 -> ModelPhotoViewHolder(
				PhotoSliderItemBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				)
			)

			else -> ProductPhotoViewHolder(
				PhotoSliderItemBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				)
			)
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is VideoSliderViewHolder -> holder.bind(items[position] as VideoItem, position, isOfflineMode)
			is ModelPhotoViewHolder -> holder.bind(items[position] as ModelPhoto)
			is ProductPhotoViewHolder -> holder.bind(items[position] as ProductsImage)
		}
	}


	override fun getItemCount(): Int {
		return items.size
	}


	/**
	 * Leaving the window stops and frees the video player, so only attached video rows hold a live
	 * one.
	 */
	override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
		when (holder) {
			is VideoSliderViewHolder -> holder.detached()
		}
		super.onViewDetachedFromWindow(holder)
	}

	override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
		when (holder) {
			is VideoSliderViewHolder -> holder.attached()
		}
		super.onViewAttachedToWindow(holder)
	}

	override fun getItemViewType(position: Int): Int {
		return when (items[position]) {
			is VideoItem -> 0
			is ModelPhoto -> 1
			else -> 2
		}

	}

	class ModelPhotoViewHolder(private val binding: PhotoSliderItemBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(photo: ModelPhoto) {
			Glide.with(binding.root).load(photo.original.parseToGlideUrlWithHeaders()).into(binding.photoView)
		}
	}

	class ProductPhotoViewHolder(private val binding: PhotoSliderItemBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(photo: ProductsImage) {
			Glide.with(binding.root).load(photo.image.parseToGlideUrlWithHeaders()).into(binding.photoView)
		}
	}

	/**
	 * Declared inner so it can reach the adapter's playersMap.
	 */
	inner class VideoSliderViewHolder(val binding: VideoSliderItemBinding) : RecyclerView.ViewHolder(binding.root) {
		var videoItem: VideoItem? = null
		/**
		 * Kept from bind because the player key is built from it.
		 */
		private var position = 0

		/**
		 * Bind only records the item and toggles the offline placeholder; playback starts in
		 * attached.
		 */
		fun bind(item: VideoItem, position: Int, isOfflineMode: () -> Boolean) {
			videoItem = item
			this.position = position
			if (isOfflineMode.invoke()) {
				binding.offlinePlaceholder.visibility = View.VISIBLE
			} else binding.offlinePlaceholder.visibility = View.GONE
		}

		/**
		 * The key is the url string followed by the position. For example, url a.mp4 at position 3
		 * gives a.mp43, and a null url gives null3. A player is built only when the entry is null,
		 * so reattaching after detached creates a fresh one.
		 */
		fun attached(useThumbnail: Boolean = false) {
			if (playersMap[videoItem?.url + position] == null) {
				playersMap[videoItem?.url + position] = ExoPlayer
					.Builder(binding.root.context).build().apply {
						setMediaItem(if (useThumbnail) MediaItem.fromUri(videoItem?.thumbnail ?: "") else MediaItem.fromUri(videoItem?.url ?: ""))
						repeatMode = Player.REPEAT_MODE_ALL
						volume = 0f

						addListener(object : Player.Listener {
							override fun onPlayerError(error: PlaybackException) {
								// Fall back to the thumbnail source if the video fails
								if (!useThumbnail) {
									// detached releases this failing player and nulls its key, so
									// the nested attached builds a new one on the thumbnail. A
									// failure with useThumbnail true is not retried.
									detached()
									attached(true)
								}
								super.onPlayerError(error)
							}

							override fun onRenderedFirstFrame() {
								// The loader stays visible until a frame actually renders;
								// detached shows it again.
								binding.loader.visibility = View.GONE

								super.onRenderedFirstFrame()
							}
						})
					}
			}

			// The map is read again when this block runs. If the row was detached within those 200
			// ms, the view gets a null player and the safe calls skip playback.
			binding.root.postDelayed({
				binding.playerView.player = playersMap[videoItem?.url + position]
				playersMap[videoItem?.url + position]?.prepare()
				// Every attach restarts the video from the beginning.
				playersMap[videoItem?.url + position]?.seekTo(0L)
				playersMap[videoItem?.url + position]?.play()
			}, 200)

		}


		/**
		 * Nulling the entry makes the next attached build a new player rather than reuse a
		 * released one.
		 */
		fun detached() {
			binding.loader.visibility = View.VISIBLE
			playersMap[videoItem?.url + position]?.stop()
			playersMap[videoItem?.url + position]?.release()
			playersMap[videoItem?.url + position] = null
		}
	}

}
