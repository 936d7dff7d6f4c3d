package vector.view.pager.indicator

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import vector.view.pager.ViewPager2

/**
 * A row of icons, one for each page of a pager; the icon of the current page is selected, so a
 * selector drawable tells it apart.
 */
open class IconPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var space = 0
    private var resId = 0
    private var pager: ViewPager2? = null
    private var pager1: androidx.viewpager.widget.ViewPager? = null

    /** How the icons look: [icon] is the (selector) drawable of each page's icon. */
    class Config private constructor(val type: Int, val icon: Int) {
        class Builder {
            private var type = 0
            private var icon = 0
            fun type(type: Int) = apply { this.type = type }
            fun icon(icon: Int) = apply { this.icon = icon }
            fun build() = Config(type, icon)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    fun apply(config: Config) = setResId(config.icon)

    /** Follows a (looping) [androidx.viewpager.widget.ViewPager] whose adapter is an [IndicatorAdapter]. */
    fun setViewPager(pager: androidx.viewpager.widget.ViewPager) {
        this.pager1 = pager
        pager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        notifyChanged()
    }

    fun setIndicatorSpace(space: Int) {
        this.space = space
    }

    fun setResId(resId: Int) {
        this.resId = resId
    }

    fun setViewPager2(pager: ViewPager2) {
        this.pager = pager
        pager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        })
        notifyChanged()
    }

    /** Rebuilds the icons from the pager's page count (the real count of a looping adapter). */
    fun notifyChanged() {
        removeAllViews()
        val adapter = pager?.adapter
        val count = (adapter as? IndicatorAdapter)?.getRealCount() ?: adapter?.itemCount
            ?: (pager1?.adapter as? IndicatorAdapter)?.getRealCount() ?: pager1?.adapter?.count ?: 0
        for (i in 0 until count) {
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            if (i > 0) params.marginStart = space
            addView(ImageView(context).apply { setImageResource(resId) }, params)
        }
        select(pager?.currentItem ?: pager1?.currentItem ?: 0)
    }

    private fun select(position: Int) {
        val count = childCount
        if (count == 0) return
        for (i in 0 until count) getChildAt(i).isSelected = i == position % count
    }
}
