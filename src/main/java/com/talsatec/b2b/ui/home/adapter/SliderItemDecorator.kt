package com.talsatec.b2b.ui.home.adapter

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the home slider's pages: every page but the first gets 8 dp on its left.
 */
class SliderItemDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, view.resources.displayMetrics
            ).toInt()
        }
    }
}
