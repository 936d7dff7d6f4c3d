/*
 * Scales by the density times ScreenSize.width over a ScreenMetrics side, the side chosen by
 * whether width exceeds height.
 */
package vector.display

import vector.refresh.ScreenMetrics
import vector.util2.ScreenSize

class WidthScale : BaseScale() {
    override val scale: Float

    init {
        val ratio =
            if (ScreenSize.width > ScreenSize.height) {
                ScreenSize.width / ScreenMetrics.screenHeight
            } else {
                ScreenSize.width / ScreenMetrics.screenWidth
            }

        scale = ScreenMetrics.density * ratio
    }
}
