/*
 * Fades a NavBar's background in as a list scrolls. bindFadeByScroll works out the fade distance
 * from the bar's height, waiting one pre-draw if the bar isn't measured yet. bindScroll then
 * registers a listener on the ScrollDelegate that turns the first item's scroll position into an
 * alpha from 0 to 255, sets it on the bar and passes it on.
 */
package vector.ext.view

import android.view.View
import android.view.ViewTreeObserver
import android.widget.AbsListView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import vector.design.ui.nav.NavBar
import vector.mvvm.view.scroll.ScrollDelegate
import vector.mvvm.view.scroll.ScrollListener

fun NavBar.bindFadeByScroll(
    delegate: ScrollDelegate,
    fadeYDistance: Int,
    listener: ((alpha: Int) -> Unit)? = null
) {
    // The bar has not been measured yet: wait for the next pre-draw to know its height
    if (height == 0 && visibility != View.GONE && viewTreeObserver.isAlive) {
        val vto = viewTreeObserver
        if (!vto.isAlive) return
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val barHeight = this@bindFadeByScroll.height
                if (barHeight != 0) {
                    // The fade distance excludes the bar's own height: with fadeYDistance 500 and
                    // a 120 px bar, the bar is fully opaque after 380 px of scrolling.
                    bindScroll(delegate, this@bindFadeByScroll, fadeYDistance - barHeight, listener)
                }
                // The listener is removed after its first pre-draw even if the height is still 0,
                // and then no scroll binding is made; if the captured observer has died, the
                // view's current one is used.
                if (vto.isAlive) {
                    vto.removeOnPreDrawListener(this)
                } else {
                    this@bindFadeByScroll.viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }
        })
        return
    }
    // Reached when the bar is already measured, or when it is GONE or has no live observer, in
    // which case its height is subtracted as it stands.
    bindScroll(delegate, this, fadeYDistance - height, listener)
}

private fun bindScroll(
    delegate: ScrollDelegate,
    navBar: NavBar,
    offset: Int,
    listener: ((alpha: Int) -> Unit)? = null
) {
    delegate.setLoadStateListener(object : ScrollListener() {
        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            var destAlpha = 0
            when {
                // Only item 0 fades gradually: with offset 380 and its top at -190, scrolledY is
                // 190, 190 / 380 = 0.5 and alpha is 127; the ratio is capped at 1, so alpha stays
                // at most 255.
                firstVisibleItem == 0 -> {
                    val firstVisibleItemView = view.getChildAt(firstVisibleItem)
                    val scrolledY = -(firstVisibleItemView?.top?.toFloat() ?: 0f)
                    destAlpha = scrolledY.div(offset).coerceAtMost(1f).times(255).toInt()
                }
                firstVisibleItem > 0 ->  {
                    destAlpha = 255.toInt()
                }
            }
            navBar.setBackgroundAlpha(destAlpha)
            listener?.invoke(destAlpha)
        }
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            var firstVisibleItem =0
            // A RecyclerView without a layout manager fails here with IllegalArgumentException.
            val layoutManager = recyclerView.layoutManager ?: throw IllegalArgumentException("Required value was null.")
            firstVisibleItem = when {
                // GridLayoutManager extends LinearLayoutManager, so this branch and the next make
                // the same call; any other layout manager counts as position 0.
                layoutManager is GridLayoutManager -> {
                    layoutManager.findFirstVisibleItemPosition()
                }
                layoutManager is LinearLayoutManager -> {
                    layoutManager.findFirstVisibleItemPosition()
                }
                layoutManager is StaggeredGridLayoutManager -> {
                    // Staggered grids report one position per span; only the first span's is used.
                    layoutManager.findFirstVisibleItemPositions(null)[0]
                } else -> 0
            }

            var destAlpha = 0
            when {
                firstVisibleItem == 0 -> {
                    val firstVisibleItemView = recyclerView.getChildAt(firstVisibleItem)
                    val scrolledY = -(firstVisibleItemView?.top?.toFloat() ?: 0f)
                    destAlpha = scrolledY.div(offset).coerceAtMost(1f).times(255).toInt()
                }
                // A negative position, such as RecyclerView.NO_POSITION on an empty list, matches
                // neither branch and leaves alpha at 0.
                firstVisibleItem > 0 ->  {
                    destAlpha = 255.toInt()
                }
            }
            navBar.setBackgroundAlpha(destAlpha)
            listener?.invoke(destAlpha)
        }
    })
}
