/*
 * Base view holder whose subclasses display one possibly null item, optionally given its position.
 */
package com.talsatec.b2b.utils.commons

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewViewHolder<T>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T?, position: Int? = null)
}
