/*
 * Extension functions that report the first or last visible adapter position for any
 * RecyclerView.LayoutManager. LinearLayoutManager and its subclasses answer directly, a
 * StaggeredGridLayoutManager reports the entry for span 0, and any other layout manager yields -1.
 */
package vector.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 *  描述： 拓展LayoutManager的函数，用于获取可见视图的位置
 */

/**
 * 获取第一个可见视图的位置
 */
fun RecyclerView.LayoutManager.findFirstVisibleItemPosition():Int{
    return when (this) {
        is LinearLayoutManager -> {
            // The smart cast makes this call resolve to the LinearLayoutManager member, which
            // takes precedence over this extension, so it does not recurse.
            this.findFirstVisibleItemPosition()
        }
        is StaggeredGridLayoutManager -> {
            // Passing null makes the manager allocate an array with one position per span; only
            // index 0, the first span's value, is used.
            val into = this.findFirstVisibleItemPositions(null)
            if ( into.isNotEmpty()) into[0] else -1
        }
        else -> {
            -1
        }
    }
}


/**
 * 获取最后一个可见视图的位置
 */
fun RecyclerView.LayoutManager.findLastVisibleItemPosition():Int{
    return when (this) {
        is LinearLayoutManager -> {
            this.findLastVisibleItemPosition()
        }
        is StaggeredGridLayoutManager -> {
            val findFirstVisibleItemPositions = this.findLastVisibleItemPositions(null)
            if ( findFirstVisibleItemPositions.isNotEmpty()) findFirstVisibleItemPositions[0] else -1
        }
        else -> {
            -1
        }
    }
}
