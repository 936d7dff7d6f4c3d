/*
 * Adds two features to a ListView: a two-way attribute that reports whether the last item is
 * visible, and a callback for touches that end close to where they began. For the first, every
 * scroll event fires the binding's onChange, and binding then calls getLastItemVisible to read the
 * answer from the layout manager. For the second, the down and up coordinates are compared against
 * the system touch slop.
 */
package com.pellerix.voice.binding

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.recyclerview.widget.RecyclerView
import vector.listener.ViewClickAction
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellerix.voice.R
import vector.mvvm.view.scroll.ScrollListener
import vector.view.scrollable.ListView
import kotlin.jvm.JvmStatic
import kotlin.math.abs

object ListViewBindingAdapter {

    private const val ATTR_LAST_ITEM_VISIBLE = "android:listView_lastItemVisible"
    private const val ATTR_ON_SHORT_TOUCH = "android:listView_onShortTouch"

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:listView_lastItemVisibleAttrChanged"])
    fun bindLastItemVisibleListener(view: ListView, attrChanged: InverseBindingListener) {
        (view.getTag(R.id.scroll_listener) as? ScrollListener)?.let { view.scrollable.removeOnScrollListener(it) }
        val listener = object : ScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The base ScrollListener runs before the notification. onChange then fires on
                // every scroll step, not only when the last item's visibility changes.
                super.onScrolled(recyclerView, dx, dy)
                attrChanged.onChange()
            }
        }
        // Storing the listener under R.id.scroll_listener lets the next call find it and remove
        // it, so repeated binding keeps a single listener instead of a growing stack.
        view.setTag(R.id.scroll_listener, listener)
        view.addScrollListener(listener)
    }

    @JvmStatic
    @BindingAdapter(ATTR_LAST_ITEM_VISIBLE)
    fun bindLastItemVisible(view: ListView, visible: Boolean?) {
        // Nothing to apply; the value is only read back through the inverse adapter
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = ATTR_LAST_ITEM_VISIBLE)
    fun getLastItemVisible(view: ListView): Boolean {
        // With a LinearLayoutManager, this is true only when the last visible position is
        // itemCount - 1. For example, 20 items with position 19 visible gives true. Any other
        // layout manager gives false. With zero items, itemCount - 1 is -1, which matches
        // NO_POSITION (-1), so an empty list reports true.
        val layoutManager = view.scrollable.layoutManager
        return (layoutManager as? LinearLayoutManager)?.let {
            it.findLastVisibleItemPosition() == it.itemCount - 1
        } ?: false
    }

    @JvmStatic
    @BindingAdapter(ATTR_ON_SHORT_TOUCH)
    @SuppressLint("ClickableViewAccessibility")
    fun bindOnShortTouch(view: ListView, binding: ViewClickAction?) {
        // The slop is read once per bind. Moving more than that many pixels on either axis between
        // down and up counts as a move.
        val configuration = ViewConfiguration.get(view.context)
        val touchSlop = configuration.scaledTouchSlop
        var downX: Float = 0f
        var downY: Float = 0f
        var isMoved: Boolean
        // downX and downY are captured by the listener and persist between events. Only DOWN and
        // UP are handled, so only the net distance counts, not the path taken.
        view.scrollable.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    // Example: with a 16 px slop, down at (100, 200) and up at (110, 205) stays
                    // within 16 on both axes, so the callback runs.
                    isMoved = abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop
                    if (!isMoved) {
                        binding?.block?.invoke(v)
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
            // handles the touch as usual.
            false
        }
    }
}
