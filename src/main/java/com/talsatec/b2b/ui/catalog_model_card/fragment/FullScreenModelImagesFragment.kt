/*
 * Full-screen gallery of a model's videos and photos, with a ViewPager2 for the large view and a
 * horizontal RecyclerView strip of thumbnails. newInstance packs three lists and a start position
 * into the arguments. onCreate merges the lists into listOfPhoto in a fixed order, so
 * clickedPosition indexes that merged list. Both adapters receive the same list, and imageClicked
 * keeps them in step: a thumbnail tap or a page change marks the thumbnail and moves the pager.
 * Back navigation uses the parent fragment's router, and the toolbar offline icon follows the
 * activity's connection status.
 */
package com.talsatec.b2b.ui.catalog_model_card.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talsatec.b2b.databinding.FragmentFullscreenModelImagesBinding
import com.talsatec.b2b.di.service.data.ProductsImage
import com.talsatec.b2b.di.service.data.VideoItem
import com.talsatec.b2b.gone
import com.talsatec.b2b.visible
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.catalog_model_card.adapter.FullScreenImagesBottomAdapter
import com.talsatec.b2b.ui.catalog_model_card.adapter.PhotoSliderAdapter
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider

@Suppress("DEPRECATION")
class FullScreenModelImagesFragment(

) : BaseFragment(), RouterProvider, BackButtonListener, ConnectionChangeListener {

    private var _binding: FragmentFullscreenModelImagesBinding? = null
    private val binding get() = _binding!!

    /**
     * Holds VideoItem and ProductsImage entries mixed together, hence the element type Any.
     */
    var listOfPhoto = mutableListOf<Any>()
    var clickedPosition = 0

    companion object {
        const val PHOTOS_KEY = "PHOTOS_KEY"
        const val PRODUCTS_VIDEO_KEY = "PRODUCTS_VIDEO_KEY"
        const val VIDEO_KEY = "VIDEO_KEY"
        const val POSITION_KEY = "POSITION_KEY"
        fun newInstance(
            listOfPhotos: List<ProductsImage>,
            listOfVideos: List<VideoItem>,
            productsVideo: List<VideoItem>,
            clickedPosition: Int
        ): FullScreenModelImagesFragment {
            val fullScreenModelImagesFragment = FullScreenModelImagesFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(PHOTOS_KEY, ArrayList(listOfPhotos))
            bundle.putParcelableArrayList(VIDEO_KEY, ArrayList(listOfVideos))
            bundle.putParcelableArrayList(PRODUCTS_VIDEO_KEY, ArrayList(productsVideo))
            bundle.putInt(POSITION_KEY, clickedPosition)
            fullScreenModelImagesFragment.arguments = bundle
            return fullScreenModelImagesFragment
        }
    }

    override fun getRouter(): CustomRouter {
        // The parent fragment must implement RouterProvider, otherwise the cast throws.
        return (parentFragment as RouterProvider).getRouter()
    }

    override fun onBackPressed(): Boolean {
        getRouter().exit()
        // Returning true tells the caller that back was handled here.
        return true
    }

    /**
     * Returning true lets a changed thumbnail, such as a new checked mark, rebind its existing
     * holder instead of animating a swap to a new one.
     */
    private val itemAnimator = object : DefaultItemAnimator() {
        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
            return true
        }
    }

    val adapter = FullScreenImagesBottomAdapter(object :
        FullScreenImagesBottomAdapter.FullScreenImageBottomAdapterListener {
        override fun imageClick(position: Int) {
            imageClicked(position)
        }
    })

    // Reports whether the device is offline
    private val photoAdapter = PhotoSliderAdapter {
        !(activity as MainActivity).getCurrentConnectionStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order is videos, then photos, then product videos. With 2 videos and 3 photos, the
        // first photo sits at position 2.
        listOfPhoto.addAll(arguments?.getParcelableArrayList(VIDEO_KEY) ?: mutableListOf<VideoItem>())
        listOfPhoto.addAll(arguments?.getParcelableArrayList(PHOTOS_KEY) ?: mutableListOf<ProductsImage>())
        listOfPhoto.addAll(arguments?.getParcelableArrayList(PRODUCTS_VIDEO_KEY) ?: mutableListOf<VideoItem>())
        // getInt yields 0 for a missing key, and the elvis covers only missing arguments.
        clickedPosition = arguments?.getInt(POSITION_KEY) ?: 0
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFullscreenModelImagesBinding.inflate(inflater, container, false)
        binding.fragmentFullscreenImagesToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        with(binding.photosRv) {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@FullScreenModelImagesFragment.adapter
            itemAnimator = this@FullScreenModelImagesFragment.itemAnimator
        }
        // The strip receives the start position so it can mark the opening thumbnail.
        adapter.insertItems(listOfPhoto, clickedPosition)
        binding.photoPagerAdapter.apply {
            adapter = photoAdapter
            photoAdapter.insertItem(listOfPhoto)
            // Swiping the pager routes through imageClicked so the strip's mark follows. The pager
            // is already on that page when this fires.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    imageClicked(position)
                    super.onPageSelected(position)
                }
            })
            // No smooth scroll, so the gallery opens directly on the chosen item. The callback is
            // registered first, so this jump can also reach imageClicked.
            setCurrentItem(clickedPosition, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets the initial icon state from the current status, with updateData false because there
        // is nothing to reload.
        connectionStatus((activity as MainActivity).getCurrentConnectionStatus(), false)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        // The status can arrive after the view is destroyed, and then there is nothing to update.
        val currentBinding = _binding ?: return
        if (hasConnection) {
            currentBinding.toolbarOfflineIcon.gone()
        } else {
            currentBinding.toolbarOfflineIcon.visible()
        }
    }

    fun imageClicked(position: Int) {
        // Both a thumbnail tap and a page change come through here, so the strip mark and the
        // pager always move together.
        adapter.checkedPosition = position
        binding.photoPagerAdapter.setCurrentItem(position, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // photoAdapter is a field that outlives the view, so its players are released when the
        // fragment itself is destroyed.
        photoAdapter.clearPlayers()
        super.onDestroy()
        _binding = null
    }
}
