// Stand-in for the tab-strip indicator library (its IPagerIndicator); see MagicIndicator.kt.
package lib.ahleen.view.magicindicator.buildins.commonnavigator.abs

/** An indicator that follows the span of the selected title. */
interface IPagerIndicator {
    fun onMove(left: Float, right: Float)
}
