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
        val count = (adapter as? IndicatorAdapter)?.getRealCount() ?: adapter?.itemCount ?: 0
        for (i in 0 until count) {
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            if (i > 0) params.marginStart = space
            addView(ImageView(context).apply { setImageResource(resId) }, params)
        }
        select(pager?.currentItem ?: 0)
    }

    private fun select(position: Int) {
        val count = childCount
        if (count == 0) return
        for (i in 0 until count) getChildAt(i).isSelected = i == position % count
    }
}
