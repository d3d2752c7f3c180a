package com.talsatec.b2b.utils.decorations

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts marginDp between neighbouring items of a horizontal list; the first item gets no left
 * margin.
 */
open class HorizontalMarginDecoration(private val marginDp: Float) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, marginDp, view.resources.displayMetrics
            ).toInt()
        }
    }
}
