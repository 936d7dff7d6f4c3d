// Stand-in for the tab-strip indicator library (the indicator type); see MagicIndicator.kt.
package lib.ahleen.view.magicindicator.h.b

/** An indicator that follows the span of the selected title. */
interface c {
    fun onMove(left: Float, right: Float)
}
