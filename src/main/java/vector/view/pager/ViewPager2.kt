package vector.view.pager

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import vector.view.pager.indicator.IconPageIndicator

/**
 * A layout-inflatable holder of an androidx ViewPager2, which cannot be subclassed.
 */
open class ViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val pager = androidx.viewpager2.widget.ViewPager2(context)

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The indicator of these pages; told by the page owner when the pages change. */
    var indicator: IconPageIndicator? = null

    var adapter: RecyclerView.Adapter<*>?
        get() = pager.adapter
        set(value) {
            pager.adapter = value
        }

    var currentItem: Int
        get() = pager.currentItem
        set(value) {
            pager.currentItem = value
        }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) = pager.setCurrentItem(item, smoothScroll)

    var offscreenPageLimit: Int
        get() = pager.offscreenPageLimit
        set(value) {
            pager.offscreenPageLimit = value
        }

    var isUserInputEnabled: Boolean
        get() = pager.isUserInputEnabled
        set(value) {
            pager.isUserInputEnabled = value
        }

    fun registerOnPageChangeCallback(callback: androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback) =
        pager.registerOnPageChangeCallback(callback)
}
