package lib.pellerix.view.list

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import vector.AppGlobals

/**
 * A line of [size] pixels under every row but the last, inset by the start and end margins.
 */
class ListDivider private constructor() : RecyclerView.ItemDecoration() {

    private val paint = Paint()
    private var size = 1
    private var startMargin = 0
    private var endMargin = 0

    fun setColorRes(@ColorRes id: Int) {
        paint.color = ContextCompat.getColor(AppGlobals.appContext, id)
    }

    fun setStartMargin(margin: Int) {
        startMargin = margin
    }

    fun setEndMargin(margin: Int) {
        endMargin = margin
    }

    fun setSize(size: Int) {
        this.size = size
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, 0, if (parent.getChildAdapterPosition(view) < last) size else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) >= last) continue
            val top = child.bottom.toFloat()
            c.drawRect(
                (parent.paddingLeft + startMargin).toFloat(), top,
                (parent.width - parent.paddingRight - endMargin).toFloat(), top + size, paint
            )
        }
    }

    companion object {
        fun build(block: ListDivider.() -> Unit): ListDivider = ListDivider().apply(block)
    }
}
