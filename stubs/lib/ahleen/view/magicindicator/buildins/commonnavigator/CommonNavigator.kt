// Stand-in for the tab-strip indicator library (its CommonNavigator); see MagicIndicator.kt.
package lib.ahleen.view.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import lib.ahleen.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A row of titles from the adapter with the adapter's indicator drawn over it. In adjust mode the
 * titles share the width equally.
 */
class CommonNavigator(context: Context) : FrameLayout(context) {

    private val titles = LinearLayout(context)
    private var indicator: View? = null
    private var adjustMode = false
    private var selected = 0

    var adapter: lib.ahleen.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter? = null
        set(value) {
            field?.navigator = null
            field = value
            value?.navigator = this
            notifyDataSetChanged()
        }

    fun setAdjustMode(adjust: Boolean) {
        adjustMode = adjust
    }

    /** Rebuilds the titles and the indicator from the adapter. */
    fun notifyDataSetChanged() {
        removeAllViews()
        titles.removeAllViews()
        val adapter = adapter ?: return
        addView(titles, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(context, i) as View
            val params = if (adjustMode) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            titles.addView(title, params)
        }
        indicator = adapter.getIndicator(context) as View
        addView(indicator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        selected = adapter.getSelectedIndex()
        onPageSelected(selected)
    }

    fun onPageScrollStateChanged(state: Int) {}

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val from = titles.getChildAt(position) ?: return
        val to = titles.getChildAt(position + 1) ?: from
        (indicator as? lib.ahleen.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator)?.onMove(
            from.left + (to.left - from.left) * positionOffset,
            from.right + (to.right - from.right) * positionOffset
        )
    }

    fun onPageSelected(position: Int) {
        selected = position
        for (i in 0 until titles.childCount) {
            (titles.getChildAt(i) as? IPagerTitleView)?.onSelected(i == position)
        }
        titles.post { onPageScrolled(position, 0f, 0) }
    }
}
