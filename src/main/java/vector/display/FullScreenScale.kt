/*
 * Scales by the density times the smaller of a width ratio and a height ratio, pairing the
 * ScreenSize sides with the ScreenMetrics sides swapped when width exceeds height.
 */
package vector.display

import vector.refresh.ScreenMetrics
import vector.util2.ScreenSize

class FullScreenScale : BaseScale() {
    override val scale: Float
    init {
        val ratio =
            if (ScreenSize.width > ScreenSize.height) {
                (ScreenSize.width / ScreenMetrics.screenHeight).let { ratio ->
                    val other = ScreenSize.height / ScreenMetrics.screenWidth
                    if (ratio < other) ratio else other
                }
            } else {
                (ScreenSize.width / ScreenMetrics.screenWidth).let { ratio ->
                    val other = ScreenSize.height / ScreenMetrics.screenHeight
                    if (ratio < other) ratio else other
                }
            }

        // Example: ratios 1.2 and 0.9 pick 0.9, and density 3 gives scale 2.7.
        scale = ScreenMetrics.density * ratio
    }
}
