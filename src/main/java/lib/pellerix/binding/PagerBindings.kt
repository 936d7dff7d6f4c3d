package lib.pellerix.binding

import android.view.View
import lib.ahleen.view.SlideIndicatorViewPager2
import vector.view.pager.ViewPager2

/** Binding adapters of [SlideIndicatorViewPager2]: its tab titles and its tie to a pager. */
object PagerBindings {

    @JvmStatic
    fun setTitles(view: SlideIndicatorViewPager2, titles: List<Int>?) {
        view.data = titles
    }

    /**
     * Styles the indicator and then ties it to the pager with viewPagerId in the same window; a
     * null argument keeps the indicator's default. The pager is looked up once the indicator is
     * attached, since both are bound before the screen is laid out.
     */
    @JvmStatic
    fun setIndicator(
        view: SlideIndicatorViewPager2, viewPagerId: Int, isAdjustMode: Boolean?, xOffset: Int, textSize: Float,
        lineColor: Int?, lineHeight: Float?, lineWidth: Float?, roundRadius: Float?,
        normalTextColor: Int, selectTextColor: Int, isSelectBold: Boolean?, isUnSelectedBold: Boolean?,
        isSlideZoom: Boolean?, yOffset: Float?, badge: List<String>?, badgeImgRes: List<Int>?,
        clickOnRepeat: ((View) -> Unit)?
    ) {
        isAdjustMode?.let { view.isAdjustMode = it }
        view.xOffset = xOffset
        view.textSize = textSize
        lineColor?.let { view.lineColor = it }
        lineHeight?.let { view.lineHeight = it }
        lineWidth?.let { view.lineWidth = it }
        roundRadius?.let { view.roundRadius = it }
        view.normalTextColor = normalTextColor
        view.selectTextColor = selectTextColor
        isSelectBold?.let { view.isSelectBold = it }
        isUnSelectedBold?.let { view.isUnSelectedBold = it }
        isSlideZoom?.let { view.isSlideZoom = it }
        yOffset?.let { view.yOffset = it }
        badge?.let { view.badge = it }
        badgeImgRes?.let { view.badgeImgRes = it }
        clickOnRepeat?.let { view.clickOnRepeat = it }
        view.post { view.viewPager = view.rootView.findViewById<ViewPager2>(viewPagerId)?.pager }
    }
}
