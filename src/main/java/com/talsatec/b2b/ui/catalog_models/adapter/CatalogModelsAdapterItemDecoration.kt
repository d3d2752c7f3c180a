/*
 * In grid style, adds a 2dp gap between the two items of a row, based on each item's adapter
 * position. Other styles add nothing beyond the zero offsets from super. setRecyclerStyle changes
 * the style that later layout passes use.
 */
package com.talsatec.b2b.ui.catalog_models.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talsatec.b2b.utils.Utils

class CatalogModelsAdapterItemDecoration : RecyclerView.ItemDecoration() {

    private var recyclerStyle: CatalogModelsAdapter.CatalogModelsAdapterStyle =
        CatalogModelsAdapter.CatalogModelsAdapterStyle.GRID

    fun setRecyclerStyle(style: CatalogModelsAdapter.CatalogModelsAdapterStyle) {
        recyclerStyle = style
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position: Int = parent.getChildViewHolder(view)?.adapterPosition ?: 0

        // Position 0, NO_POSITION (-1) and every non-grid style keep the zero offsets from super.
        // For example, position 3 is odd and gets 2dp on its left, while position 4 gets 2dp on
        // its right.
        if (recyclerStyle == CatalogModelsAdapter.CatalogModelsAdapterStyle.GRID && position > 0 && position != -1) {
            if (position % 2 == 0) {
                outRect.right = Utils.dpToPx(2f)
                outRect.left = Utils.dpToPx(0f)
            } else {
                outRect.right = Utils.dpToPx(0f)
                outRect.left = Utils.dpToPx(2f)
            }
        }
    }
}
