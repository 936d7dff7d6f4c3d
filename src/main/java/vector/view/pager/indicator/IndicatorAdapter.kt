package vector.view.pager.indicator

/**
 * A pager adapter as a page indicator sees it: the real page count and whether the pages wrap
 * round (then the pager shows [getLoopCount] pages).
 */
interface IndicatorAdapter {
    fun isInfiniteLoop(): Boolean

    fun getRealCount(): Int

    fun getLoopCount(): Int
}
