package lib.pellerix.binding

import android.view.View
import lib.ahleen.view.SlideIndicatorViewPager2
import vector.view.pager.ViewPager2

/**
 * Binding adapters of [SlideIndicatorViewPager2]: its tab titles, and its style plus the
 * [ViewPager2] (looked up by id in the same window) that it follows.
 */
object IndicatorBindingAdapter {

    @JvmStatic
    fun bindItems(view: SlideIndicatorViewPager2, items: List<Int>?) {
        view.data = items
    }

    /** A null argument keeps the indicator's default. */
    @JvmStatic
    fun bindIndicator(
        view: SlideIndicatorViewPager2, viewPagerId: Int, isAdjustMode: Boolean?, xOffset: Int?, textSize: Int,
        lineColor: Int?, lineHeight: Float?, lineWidth: Float?, roundRadius: Float?,
        normalTextColor: Int, selectTextColor: Int, isSelectBold: Boolean?, isUnSelectedBold: Boolean?,
        isSlideZoom: Boolean?, yOffset: Float?, badge: List<String>?, badgeImgRes: List<Int>?,
        clickOnRepeat: ((View) -> Unit)?
    ) {
        isAdjustMode?.let { view.isAdjustMode = it }
        xOffset?.let { view.xOffset = it }
        view.textSize = textSize.toFloat()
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
