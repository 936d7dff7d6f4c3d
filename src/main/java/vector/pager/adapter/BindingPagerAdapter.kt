/*
 * Base ViewPager adapter that inflates a data-binding layout for each page and binds that page's
 * item to it. It keeps each page root in a cache keyed by position. instantiateItem picks the
 * layout through getItemType and getLayoutId, tags the root with a BindingViewHolder and calls
 * bindItem. In infinite-loop mode, positions are folded onto the real item count so that cached
 * roots can be put back on screen. notifyDataSetChanged arms a counter that makes getItemPosition
 * report pages as gone for one round.
 */
package vector.pager.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import vector.background.adapter.BindingViewHolder
import vector.view.pager.indicator.IndicatorAdapter

abstract class BindingPagerAdapter<T> : PagerAdapter(), IndicatorAdapter {

    var items: List<T>? = null

    private var looping = false
    /**
     * needsRefresh and updateCounter together make getItemPosition return POSITION_NONE for the
     * first count calls after notifyDataSetChanged.
     */
    private var needsRefresh = false
    private var updateCounter = 0
    private val viewCache = SparseArray<View>()

    private fun itemAt(position: Int): T? {
        // Folds a looped position onto the list; for example, with 3 items, position 7 maps to
        // index 1.
        val i = if (isInfiniteLoop()) position % getRealCount() else position
        return items?.get(i)
    }

    abstract fun getLayoutId(itemType: Int): Int

    open fun getItemType(position: Int): Int = 0

    override fun isInfiniteLoop(): Boolean = false

    override fun getRealCount(): Int = items?.size ?: 0

    override fun getLoopCount(): Int {
        val size = items?.size ?: 0
        // A single item is never looped, so one item stays one page even when isInfiniteLoop
        // returns true.
        return if (isInfiniteLoop() && size >= 2) Int.MAX_VALUE else size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getItemPosition(obj: Any): Int {
        // Example with count 3: the first three calls after a reset return POSITION_NONE, and the
        // fourth clears the flag, so later calls return POSITION_UNCHANGED.
        if (updateCounter >= this.count)
            needsRefresh = false

        updateCounter++
        return if (needsRefresh) {
            POSITION_NONE
        } else {
            POSITION_UNCHANGED
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var pos = position
        var view: View? = null

        if (isInfiniteLoop()) {
            pos %= getRealCount()
            view = viewCache[pos]
        }

        var isInit = true

        // A cached root with no parent is reused as it is. One still attached to a container is
        // dropped from the cache, and a fresh view is inflated.
        if (view != null) {
            if (view.parent == null) {
                isInit = false
            } else {
                viewCache.remove(pos)
            }
        }

        val itemType = getItemType(pos)

        // isLooping forces inflation even when a detached cached view exists.
        if (isInit || isLooping()) {
            val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(container.context),
                getLayoutId(itemType),
                container,
                false
            )

            view = dataBinding.root
            view.setTag(BindingViewHolder(dataBinding))

            val item = itemAt(pos)
            if (item != null)
                bindItem(itemType, item, dataBinding)
            viewCache.put(pos, view)
        }

        container.addView(view)
        return requireNotNull(view)
    }

    abstract fun bindItem(viewType: Int, item: T, binding: ViewDataBinding)

    fun getLastPosition(): Int {
        val count = count
        // An empty adapter reports 0 rather than -1.
        return if (count == 0) 0 else count - 1
    }

    fun clearViews() {
        viewCache.clear()
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        needsRefresh = true
        updateCounter = 0
    }

    /**
     * @param looping 默认为false
     */
    open fun setLooping(looping: Boolean) {
        this.looping = looping
    }

    open fun isLooping(): Boolean {
        return this.looping
    }
}
