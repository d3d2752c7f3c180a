/*
 * Turns a horizontal drag on a product row into a single count change without ever dismissing the
 * row. getMovementFlags allows left and right drags only for product item holders, and only while
 * the block-swipe listener reports no block. onChildDraw clamps the drag offset and calls the
 * listener when the row passes the colour image edge. The swipe threshold of 1 and an infinite
 * escape velocity keep ItemTouchHelper from treating a fling as a finished swipe. colorImageOffset
 * and isSwipeable live on the callback and are shared by every row it serves.
 */
package com.talsatec.b2b.ui.catalog_model_card.adapter

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.di.service.data.Product
import com.talsatec.b2b.ui.catalog_model_card.fragment.CatalogModelCardFragment
import com.talsatec.b2b.utils.Utils

class ProductItemTouchHelperCallBack(
    var listener: ChangeCountListener,
    var blockSwipeListener: IBlockSwipe
) :
    ItemTouchHelper.SimpleCallback(
        0,
        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    ) {

    /**
     * Recomputed on each draw as the holder's colour image width minus 6 dp. For example, a 120 px
     * image at a density where 6 dp is 18 px gives a 102 px limit.
     */
    var colorImageOffset: Float = 0F
    /**
     * A single flag for all rows, not one per row. It re-arms only when a draw reports dX of
     * exactly 0.
     */
    var isSwipeable: Boolean = true

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Drag flags are 0, so reordering never starts and this is never asked to move anything.
        return false
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        // No fling speed can reach this value, so a fast flick cannot count as a swipe by velocity
        // alone.
        return Float.MAX_VALUE
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // A fraction of 1 requires the drag to cover the whole row width before a release counts
        // as a swipe.
        return 1f
    }


    /**
     * Counts change in onChildDraw instead, so nothing happens here.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    /**
     * blockState is read each time ItemTouchHelper asks for flags, so a change affects the next
     * gesture. Other holder types get no flags and cannot be swiped.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) = if (viewHolder is CatalogCardProductsAdapter.ProductItemViewHolder && !blockSwipeListener.blockState) {
        (makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT))
    } else {
        ((makeMovementFlags(0, 0)))
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        var newDX = dX

        if (viewHolder is CatalogCardProductsAdapter.ProductItemViewHolder) {
            val holder: CatalogCardProductsAdapter.ProductItemViewHolder = viewHolder
            colorImageOffset = holder.binding.productColorIv.width.toFloat() - Utils.dpToPx(6f)
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // A dX of 0 means the row is back at rest, so the next pass over the limit may
                // change the count again.
                if (dX == 0F) {
                    isSwipeable = true
                }
                // The swipe is clamped to the color image width; one count change per gesture
                if (newDX > 0F && newDX > colorImageOffset) {
                    newDX = colorImageOffset
                    if (isSwipeable) {
                        isSwipeable = false
                        listener.incrementCount(holder.getProductItem())
                        holder.setIncrementItemTv(listener.getMultiplayer())
                    }
                }
                if (newDX < 0F && newDX < -colorImageOffset) {
                    newDX = -colorImageOffset
                    if (isSwipeable) {
                        isSwipeable = false
                        listener.decrementCount(holder.getProductItem())
                        holder.setDecrementItemTv(listener.getMultiplayer())
                    }
                }
            }
            // Only product holders reach super, so other holder types are never translated here.
            super.onChildDraw(c, recyclerView, viewHolder, newDX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * Implemented by the screen that owns the counts. getMultiplayer supplies the filter type the
     * holder uses to label the change.
     */
    interface ChangeCountListener {
        fun incrementCount(item: Product)
        fun decrementCount(item: Product)
        fun getMultiplayer(): CatalogModelCardFragment.FilterType
    }
}
