package vector.view.pager.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.ViewPager
import vector.view.pager.ViewPager2

/**
 * One icon per page of a pager, the current page's icon selected. The icon is a selector drawable
 * ([setResId]); with a looping [IndicatorAdapter] the icons count the real pages.
 */
class IconPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** What the indicator draws: its [type] and the selector [icon] of each page. */
    class Config private constructor(val type: Int, @DrawableRes val icon: Int) {

        class Builder {
            private var type = 0
            private var icon = 0

            fun type(type: Int) = apply { this.type = type }

            fun icon(@DrawableRes icon: Int) = apply { this.icon = icon }

            fun build() = Config(type, icon)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    @DrawableRes
    private var resId = 0
    private var space = 0
    private var count: () -> Int = { 0 }
    private var current: () -> Int = { 0 }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setResId(@DrawableRes resId: Int) {
        this.resId = resId
        notifyChanged()
    }

    fun setIndicatorSpace(space: Int) {
        this.space = space
        notifyChanged()
    }

    fun setConfig(config: Config) = setResId(config.icon)

    fun setViewPager(pager: ViewPager) {
        count = { pager.adapter.let { if (it is IndicatorAdapter) it.getRealCount() else it?.count ?: 0 } }
        current = { pager.currentItem }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        pager.addOnAdapterChangeListener { _, _, _ -> notifyChanged() }
        notifyChanged()
    }

    fun setViewPager2(pager: ViewPager2) {
        count = { pager.adapter.let { if (it is IndicatorAdapter) it.getRealCount() else it?.itemCount ?: 0 } }
        current = { pager.currentItem }
        pager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        })
        notifyChanged()
    }

    /** Rebuilds the icons for the pager's page count and selects its current page. */
    fun notifyChanged() {
        removeAllViews()
        val n = count()
        for (i in 0 until n) {
            val icon = ImageView(context)
            if (resId != 0) icon.setImageResource(resId)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            if (i > 0) params.marginStart = space
            addView(icon, params)
        }
        select(current())
    }

    private fun select(position: Int) {
        if (childCount == 0) return
        val selected = position % childCount
        for (i in 0 until childCount) getChildAt(i).isSelected = i == selected
    }
}
