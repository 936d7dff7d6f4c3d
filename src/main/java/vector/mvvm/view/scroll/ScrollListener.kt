/*
 * Gives empty default bodies for both the RecyclerView and AbsListView scroll callbacks, so a
 * single subclass can be attached to either widget and override only what it needs.
 */
package vector.mvvm.view.scroll

import android.widget.AbsListView
import androidx.recyclerview.widget.RecyclerView

abstract class ScrollListener :
        RecyclerView.OnScrollListener(),
        AbsListView.OnScrollListener {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

    }

    override fun onScroll(
            view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {

    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

    }
}
