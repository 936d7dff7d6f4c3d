/*
 * Scales by the density times ScreenSize.height over a ScreenMetrics side, the side chosen by
 * whether width exceeds height.
 */
package vector.display

import vector.refresh.ScreenMetrics
import vector.util2.ScreenSize

class HeightScale : BaseScale() {
    override val scale: Float

    init {
        val ratio =
            if (ScreenSize.width > ScreenSize.height) {
                ScreenSize.height / ScreenMetrics.screenWidth
            } else {
                ScreenSize.height / ScreenMetrics.screenHeight
            }

        scale = ScreenMetrics.density * ratio
    }
}
