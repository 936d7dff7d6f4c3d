package vector.view.pager

import android.content.Context
import android.util.AttributeSet

/**
 * The app's ViewPager for layouts; it adds nothing to the platform pager.
 */
open class ViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : androidx.viewpager.widget.ViewPager(context, attrs) {

    /** When false, the user cannot swipe between pages; code still can. */
    var scrollEnabled = true

    override fun onTouchEvent(ev: android.view.MotionEvent): Boolean = scrollEnabled && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: android.view.MotionEvent): Boolean =
        scrollEnabled && super.onInterceptTouchEvent(ev)

    /** Adds a page listener made of the callbacks that init sets. */
    fun addPageChangeListener(init: PageChangeCallbacks.() -> Unit) {
        addOnPageChangeListener(PageChangeCallbacks().apply(init))
    }

    class PageChangeCallbacks : OnPageChangeListener {
        private var stateChanged: ((Int) -> Unit)? = null
        private var scrolled: ((Int, Float, Int) -> Unit)? = null
        private var selected: ((Int) -> Unit)? = null

        fun onPageScrollStateChanged(block: (Int) -> Unit) { stateChanged = block }
        fun onPageScrolled(block: (Int, Float, Int) -> Unit) { scrolled = block }
        fun onPageSelected(block: (Int) -> Unit) { selected = block }

        override fun onPageScrollStateChanged(state: Int) { stateChanged?.invoke(state) }
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            scrolled?.invoke(position, positionOffset, positionOffsetPixels)
        }
        override fun onPageSelected(position: Int) { selected?.invoke(position) }
    }
}
