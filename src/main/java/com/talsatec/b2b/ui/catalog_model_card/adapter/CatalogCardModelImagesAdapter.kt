/*
 * Shows a catalog card's media in a single list of model photos, product images and looping muted
 * videos, picking each row's layout from the runtime type of its element. insertPhotos replaces
 * the whole list. getItemViewType maps each element to a view type, and onCreateViewHolder and
 * onBindViewHolder build and fill the matching holder. Video playback follows window attachment
 * rather than binding: on attach a holder creates or reuses an ExoPlayer stored in playersMap
 * under its url plus position, and on detach it stops, releases and nulls that entry. clearPlayers
 * releases whatever players remain.
 */
package com.talsatec.b2b.ui.catalog_model_card.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talsatec.b2b.parseToGlideUrlWithHeaders
import com.talsatec.b2b.databinding.ItemCatalogCardImageBinding
import com.talsatec.b2b.databinding.ItemCatalogCardVideoBinding
import com.talsatec.b2b.di.service.data.ModelPhoto
import com.talsatec.b2b.di.service.data.ProductsImage
import com.talsatec.b2b.di.service.data.VideoItem

class CatalogCardModelImagesAdapter(
    val listener: CatalogCardModelImageAdapterListener,
    val isOfflineMode: () -> Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds ModelPhoto, ProductsImage or any other object; every element that is neither of those
     * two is cast to VideoItem in onBindViewHolder.
     */
    private var modelPhotos = mutableListOf<Any>()
    /**
     * Keys join the video url and the adapter position, e.g. url "a.mp4" at position 3 gives
     * "a.mp43", and a null url gives "null3". Entries nulled by detached() stay in the map until
     * clearPlayers.
     */
    val playersMap = mutableMapOf<String, Player?>()

    /**
     * The elements are copied into modelPhotos, so later changes to the caller's list are not seen
     * until the next call, which rebinds every row.
     */
    fun insertPhotos(list: List<Any>) {
        modelPhotos.clear()
        modelPhotos.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Releases each player still held, then empties the map; entries already nulled by detached()
     * are passed over by the safe call.
     */
    fun clearPlayers() {
        playersMap.keys.forEach {
            playersMap[it]?.release()
        }
        playersMap.clear()
    }

    /**
     * Loads the photo's original url with request headers through Glide; a click reports the
     * position captured at bind time.
     */
    class ModelPhotoViewHolder(private val binding: ItemCatalogCardImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ModelPhoto, position: Int, listener: CatalogCardModelImageAdapterListener) {
            Glide
                .with(binding.root)
                .load(item.original.parseToGlideUrlWithHeaders())
                .into(binding.itemPhotoIv)
            binding.itemPhotoIv.setOnClickListener { listener.photoClicked(position) }
        }
    }

    /**
     * Same as ModelPhotoViewHolder, but the image comes from ProductsImage.image.
     */
    class ProductPhotoViewHolder(private val binding: ItemCatalogCardImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: ProductsImage,
            position: Int,
            listener: CatalogCardModelImageAdapterListener,
        ) {
            Glide
                .with(binding.root)
                .load(item.image.parseToGlideUrlWithHeaders())
                .into(binding.itemPhotoIv)
            binding.itemPhotoIv.setOnClickListener { listener.photoClicked(position) }
        }
    }

    /**
     * Inner so it can reach the adapter's playersMap; bind only records the item and position, and
     * the player is set up later in attached().
     */
    inner class ModelVideoViewHolder(private val binding: ItemCatalogCardVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var videoItem: VideoItem? = null
        /**
         * Together with videoItem this forms the playersMap key, so bind must run before
         * attached() or detached().
         */
        private var position: Int = 0

        fun bind(
            item: VideoItem,
            position: Int,
            listener: CatalogCardModelImageAdapterListener,
            isOfflineMode: () -> Boolean,
        ) {
            this.videoItem = item
            this.position = position
            binding.root.setOnClickListener { listener.photoClicked(position) }
            // The placeholder depends on isOfflineMode at bind time only; attached() still builds
            // a player either way.
            if (isOfflineMode()) {
                binding.offlinePlaceholder.visibility = View.VISIBLE
            } else {
                binding.offlinePlaceholder.visibility = View.GONE
            }
        }

        /**
         * A player is built only when the key maps to null or is absent; since detached() nulls
         * the entry, every attach after a detach builds a fresh one.
         */
        fun attached() {
            if (playersMap["${videoItem?.url}${position}"] == null) {
                // The media source is the thumbnail when it is non-empty, otherwise the url; the
                // player loops forever at volume 0.
                playersMap["${videoItem?.url}${position}"] =
                    ExoPlayer.Builder(itemView.context).build().also { exoPlayer ->
                        val mediaItem = MediaItem.fromUri(
                            if (!videoItem?.thumbnail.isNullOrEmpty())
                                videoItem?.thumbnail.orEmpty() else videoItem?.url.orEmpty())
                        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
                        exoPlayer. setMediaItem(mediaItem)
                        exoPlayer. volume = 0f
                        // Hides the loader once the first frame is drawn; detached() shows it
                        // again for the next attach.
                        exoPlayer.addListener(object: Player.Listener {
                            override fun onRenderedFirstFrame() {
                                binding.loader.visibility = View.GONE
                                super.onRenderedFirstFrame()
                            }
                        })
                    }
            }

            // The player is looked up again 200 ms later on the view's queue. If detached() ran
            // meanwhile, the entry is null, the view gets no player and the safe calls do nothing.
            binding.root.postDelayed({
                binding.playerView.player = playersMap["${videoItem?.url}${position}"]
                playersMap["${videoItem?.url}${position}"]?.prepare()
                playersMap["${videoItem?.url}${position}"]?.seekTo(0)
                playersMap["${videoItem?.url}${position}"]?.play()
            }, 200L)

        }

        /**
         * Stops and releases the player, then sets its entry to null so the next attach starts
         * over.
         */
        fun detached() {
            binding.loader.visibility = View.VISIBLE
            playersMap["${videoItem?.url}${position}"]?.stop()
            playersMap["${videoItem?.url}${position}"]?.release()
            playersMap["${videoItem?.url}${position}"] = null
        }
    }

    /**
     * View types come from getItemViewType: 1 for ProductsImage, 2 for ModelPhoto, and any other
     * value a video.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = ItemCatalogCardImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                ProductPhotoViewHolder(binding)
            }
            2 -> {
                val binding = ItemCatalogCardImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                ModelPhotoViewHolder(binding)
            }
            else -> {
                val binding = ItemCatalogCardVideoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                ModelVideoViewHolder(binding)
            }
        }
    }

    /**
     * Each cast relies on the element at position matching the holder type chosen by
     * getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ModelVideoViewHolder) {
            // Every video row is stretched to the full screen width in pixels before binding.
            holder.itemView.layoutParams.width = holder.itemView.resources.displayMetrics.widthPixels
            holder.bind(modelPhotos[position] as VideoItem,
                position,
                listener,
                isOfflineMode)
        }
        if (holder is ModelPhotoViewHolder) {
            holder.bind(
                modelPhotos[position] as ModelPhoto,
                position,
                listener,
            )
        }
        if (holder is ProductPhotoViewHolder) {
            holder.bind(
                modelPhotos[position] as ProductsImage,
                position,
                listener,
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (modelPhotos[position]) {
            is ModelPhoto -> 2
            is ProductsImage -> 1
            else -> 0
        }
    }

    override fun getItemCount(): Int {
        return modelPhotos.size
    }

    /**
     * Leaving the window stops and frees the row's player.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ModelVideoViewHolder)
            holder.detached()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Entering the window starts or resumes playback for video rows.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ModelVideoViewHolder)
            holder.attached()
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Receives the adapter position of a tapped photo or video.
     */
    interface CatalogCardModelImageAdapterListener {
        fun photoClicked(position: Int)
    }
}
