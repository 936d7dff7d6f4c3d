package vector.binding.adapter

import androidx.databinding.InverseBindingListener
import vector.pager.adapter.PagerConfig
import vector.pager.adapter.PagerFragmentAdapter
import vector.view.pager.ViewPager2

/**
 * The bindings' name for the [ViewPager2] adapters of [ViewPager2BindingAdapters] in some layouts,
 * with the page count and swipe switch they also set.
 */
object ViewPagerBindings {

    /** Keeps all [count] pages alive once created; 0 (no config yet) changes nothing. */
    @JvmStatic
    fun setItemCount(view: ViewPager2, count: Int) {
        if (count > 0) view.offscreenPageLimit = count
    }

    @JvmStatic
    fun setAdapter(view: ViewPager2, adapter: PagerFragmentAdapter?, config: PagerConfig?) =
        ViewPager2BindingAdapter.setAdapter(view, adapter, config)

    @JvmStatic
    fun setScrollEnabled(view: ViewPager2, enabled: Boolean) = ViewPager2BindingAdapter.setUserInputEnabled(view, enabled)

    @JvmStatic
    fun setPageListeners(view: ViewPager2, scrolled: Any?, selected: Any?, stateChanged: Any?, attrChanged: InverseBindingListener?) =
        ViewPager2BindingAdapters.setPageChangeListeners(view, scrolled, selected, stateChanged, attrChanged)

    @JvmStatic
    fun setCurrentItem(view: ViewPager2, item: Int?, smooth: Boolean?) = ViewPager2BindingAdapters.setCurrentItem(view, item, smooth)

    @JvmStatic
    fun getCurrentItem(view: ViewPager2): Int = ViewPager2BindingAdapters.getCurrentItem(view)
}
