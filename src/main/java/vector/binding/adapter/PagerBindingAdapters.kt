package vector.binding.adapter

import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import vector.pager.adapter.BindingPagerAdapter
import vector.view.pager.indicator.IconPageIndicator
import vector.view.pager.ViewPager2

/**
 * Binding adapters of a banner pager: its items through a [BindingPagerAdapter], looping, the first
 * page, turning pages every few seconds and an [IconPageIndicator] that follows it.
 */
object PagerBindingAdapters {

    // Holds its pager and indicator weakly: a strong one would keep the pager's weak key alive.
    private class State(pager: ViewPager) {
        private val pagerRef = WeakReference(pager)
        var loop = false
        var defaultPage = 0
        var interval = 0L
        var indicator: WeakReference<IconPageIndicator>? = null
        val turn = object : Runnable {
            override fun run() {
                val pager = pagerRef.get() ?: return
                val count = pager.adapter?.count ?: 0
                if (count > 1) pager.setCurrentItem((pager.currentItem + 1) % count, true)
                if (interval > 0) pager.postDelayed(this, interval)
            }
        }

        fun restart() {
            val pager = pagerRef.get() ?: return
            pager.removeCallbacks(turn)
            if (interval > 0) pager.postDelayed(turn, interval)
        }
    }

    private val states = WeakHashMap<ViewPager, State>()

    private fun state(pager: ViewPager) = states.getOrPut(pager) { State(pager) }

    @JvmStatic
    fun setLoop(pager: ViewPager, loop: Boolean) {
        state(pager).loop = loop
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun setDefaultPage(pager: ViewPager, page: Int, smooth: Boolean?) {
        state(pager).defaultPage = page
    }

    /** Turns to the next page every [interval] ms (0 stops it). */
    @JvmStatic
    fun setRVOffset(pager: ViewPager, interval: Long) {
        state(pager).apply { this.interval = interval }.restart()
    }

    /** Styles the indicator with the id [indicatorId] in the pager's layout and lets it follow the pager. */
    @JvmStatic
    fun setIndicatorConfig(pager: ViewPager, indicatorId: Int, config: IconPageIndicator.Config?) {
        val indicator = pager.rootView.findViewById<IconPageIndicator>(indicatorId) ?: return
        config?.let { indicator.apply(it) }
        state(pager).indicator = WeakReference(indicator)
        indicator.setViewPager(pager)
    }

    @JvmStatic
    fun <T> setItems(pager: ViewPager, adapter: BindingPagerAdapter<T>?, items: List<T>?) {
        if (adapter == null) return
        val state = state(pager)
        adapter.setLooping(state.loop)
        adapter.items = items
        if (pager.adapter !== adapter) pager.adapter = adapter else adapter.notifyDataSetChanged()
        // A looping pager starts in the middle of its pages, on the default page, so it can turn both ways.
        val real = adapter.getRealCount()
        val first = if (state.loop && real > 1) (adapter.getLoopCount() / 2).let { it - it % real } else 0
        pager.setCurrentItem(first + state.defaultPage, false)
        state.indicator?.get()?.notifyChanged()
        state.restart()
    }

    /** Shows page [index]; null keeps the current page. */
    @JvmStatic
    fun setPageIndex(view: ViewPager2, index: Int?, smoothScroll: Boolean) =
        ViewPager2BindingAdapters.setCurrentItem(view, index, smoothScroll)
}
