package com.talsatec.b2b.ui.basket.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.talsatec.b2b.di.service.data.ProductInSingleOrder

/**
 * Swiping a product row right adds one to its count, swiping it left takes one away; the row then
 * springs back. Other rows, and all rows while the listener blocks or the adapter locks swipes,
 * do not swipe.
 */
class BasketItemTouchHelperCallBack(private val listener: ChangeCountListener) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    interface ChangeCountListener {
        fun incrementCount(item: ProductInSingleOrder)
        fun decrementCount(item: ProductInSingleOrder)
        fun isBlocked(): Boolean
        fun swipeInProgress(flag: Boolean)
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder !is BasketAdapter.ProductsCartViewHolder || listener.isBlocked()
            || (recyclerView.adapter as? BasketAdapter)?.swipeAvailable == false
        ) return 0
        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val holder = viewHolder as BasketAdapter.ProductsCartViewHolder
        if (direction == ItemTouchHelper.RIGHT) {
            holder.setIncrementItemTv()
            listener.incrementCount(holder.getProductItem())
        } else {
            holder.setDecrementItemTv()
            listener.decrementCount(holder.getProductItem())
        }
        // Rebinding brings the swiped row back into place.
        holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) listener.swipeInProgress(true)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        listener.swipeInProgress(false)
    }
}
