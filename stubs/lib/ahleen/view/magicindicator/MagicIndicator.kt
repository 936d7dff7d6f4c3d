// Stand-in for the tab-strip indicator library that SlideIndicatorView and SlideIndicatorViewPager2
// build on; only the members they call.
package lib.ahleen.view.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import lib.ahleen.view.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Hosts one navigator and hands it the pager's events.
 */
open class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var navigator: CommonNavigator? = null

    fun setNavigator(navigator: CommonNavigator?) {
        if (this.navigator === navigator) return
        removeAllViews()
        this.navigator = navigator
        navigator?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }

    fun onPageScrollStateChanged(state: Int) {
        navigator?.onPageScrollStateChanged(state)
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }
}
