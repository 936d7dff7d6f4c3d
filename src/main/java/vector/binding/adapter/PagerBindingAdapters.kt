package vector.binding.adapter

import vector.view.pager.ViewPager2

/**
 * Binding adapters of [ViewPager2] pages.
 */
object PagerBindingAdapters {

    /** Shows page [index]; null keeps the current page. */
    @JvmStatic
    fun setPageIndex(view: ViewPager2, index: Int?, smoothScroll: Boolean) {
        if (index != null && view.currentItem != index) view.setCurrentItem(index, smoothScroll)
    }
}
