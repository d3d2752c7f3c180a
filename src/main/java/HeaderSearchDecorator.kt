/*
 * Draws a pinned copy of the catalog header over the top of a RecyclerView. Each draw pass
 * inflates a new header binding and binds it through the adapter's header holder with the
 * adapter's current state. It then sizes the header to the first child and draws it at a computed
 * offset. Layout has to come before drawing because the offset reads the header's laid-out bottom.
 */
import android.content.Context
import android.graphics.Canvas
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talsatec.b2b.databinding.ItemCatalogModelHeaderBinding
import com.talsatec.b2b.ui.catalog_models.adapter.CatalogModelsAdapter

class HeaderSearchDecorator : RecyclerView.ItemDecoration() {

    /**
     * Replaced on every draw pass, and read by the private helpers below, so they only work after
     * onDrawOver has set it.
     */
    lateinit var headerView: ItemCatalogModelHeaderBinding

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0)
        val secondChild = parent.getChildAt(1)
        headerView = ItemCatalogModelHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The cast throws if the RecyclerView's adapter is not a CatalogModelsAdapter.
        val adapter = parent.adapter as CatalogModelsAdapter
        parent.getChildAdapterPosition(topChild)
        val holder = CatalogModelsAdapter.CatalogHeaderHolder(
            headerView
        )
        holder.bind(
            adapter.currentSortingName,
            adapter.isShowHeader,
            CatalogModelsAdapter.recyclerStyle,
            adapter.listener
        )
        headerView = holder.binding
        layoutHeaderView(topChild)
        drawHeaderView(c, topChild, secondChild)
    }

    private fun layoutHeaderView(view: View?) {
        if (view == null) return

        // The width matches the top child exactly, and the height is left unspecified so the
        // header takes its natural height.
        headerView.root.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.UNSPECIFIED)
        )
        headerView.root.layout(view.left, 0, view.right, headerView.root.measuredHeight)

    }

    private fun drawHeaderView(canvas: Canvas, topView: View?, secondView: View?) {
        // save and restore keep the translation from affecting later drawing on the shared canvas.
        canvas.save()
        canvas.translate(
            0f, calculateHeaderTop(
                topView, secondView
            )
        )
        headerView.root.draw(canvas)
        canvas.restore()
    }

    // Pushes the header up while the second child scrolls into the header's area.
    private fun calculateHeaderTop(topView: View?, secondView: View?): Float {
        val top: Int
        if (secondView != null) {
            val context = headerView.root.context
            val headerY = getPixels(8, context) + headerView.root.bottom
            val nextView = secondView.findViewById<View>(headerView.root.id)
            // && binds before ||, so the header stays pinned if the second child holds a GONE view
            // with the header's id, or if the second child's top is still below the header plus
            // the 8 dp gap.
            top = if (nextView != null && nextView.visibility == View.GONE || secondView.top > headerY) {
                maxOf(topView?.top ?: 0, 0)
            } else {
                // Example: a 56 px header and a 16 px gap give headerY 72, and a second child at
                // top 50 yields -22, which lifts the header by 22 px.
                secondView.top - (headerY)
            }
        } else {
            top = maxOf(topView?.top ?: 0, 0)
        }
        return top.toFloat()
    }

    fun getPixels(dipValue: Int, context: Context): Int {
        // toInt truncates the result, so 8 dp at density 2.625 gives 21 px.
        val metrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue.toFloat(), metrics)
            .toInt()
    }

}
