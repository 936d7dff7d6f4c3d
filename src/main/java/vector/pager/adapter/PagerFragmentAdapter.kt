/*
 * Feeds fragments to a ViewPager2 from a PagerConfig, which supplies the page count, fragments,
 * titles and an optional starting page. Item ids are issued from a counter and cached per
 * position. bind swaps in a new config, refreshes the adapter, restores a page and then empties
 * the id cache, so later lookups issue fresh ids for every position.
 */
package vector.pager.adapter

import android.util.SparseLongArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import vector.ext.checkNotNull
import vector.view.pager.ViewPager2

open class PagerFragmentAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var model: PagerConfig? = null

    private fun getModelCount(): Int {
        return model?.getItemCount() ?: 0
    }

    /* create fragment and title */

    override fun createFragment(position: Int): Fragment {
        return checkNotNull(
            model?.createFragment(position),
            { "Can not new a Fragment." })
    }

    override fun getItemCount(): Int {
        return getModelCount()
    }

    fun getPageTitle(position: Int): CharSequence? {
        return model?.titles?.get(position)
    }

    /* refresh */

    fun bind(model: PagerConfig, v: ViewPager2) {
        this.model = model
        val currentItem = v.currentItem
        // The current page's id must be read before notifyDataSetChanged, because the refresh
        // calls getItemId again.
        val oldId = getItemId(currentItem)
        notifyDataSetChanged()
        val currentPos = model.currentItem
        // An explicit page in the config wins; otherwise the pager moves to the position that
        // still holds the old page's cached id.
        if (currentPos != null) {
            v.setCurrentItem(currentPos, false)
        } else if (containsItem(oldId)) {
            val newPos = (0 until getModelCount()).indexOfFirst { getItemId(it) == oldId }
            v.setCurrentItem(newPos, false)
        }
        // Once cleared, every position gets a new id on its next lookup, so no page keeps the id
        // of a fragment created under the old config.
        itemIds.clear()
    }

    private var nextItemId: Long = 1L
    private val itemIds = SparseLongArray()

    override fun getItemId(position: Int): Long {
        // -1 marks a position with no cached id.
        var id = itemIds[position, -1L]
        if (id == -1L) {
            // Pre-increment means the first id handed out is 2.
            id = ++nextItemId
            itemIds.put(position, id)
        }
        return id
    }

    override fun containsItem(itemId: Long): Boolean {
        // Only ids still cached count as present, so containsItem is false for every id once bind
        // has cleared the cache.
        return itemIds.indexOfValue(itemId) >= 0
    }

    /* constructor */

    constructor(fragmentActivity: FragmentActivity) : this(
        fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle
    )

    constructor(fragment: Fragment) : this(
        fragment.childFragmentManager, fragment.lifecycle
    )

}
