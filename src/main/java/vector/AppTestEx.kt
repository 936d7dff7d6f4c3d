/*
 * Test base Application that turns the refresh config off with a gray color, uses an empty swipe
 * config, and fixes the nav bar sizes and a blue text color.
 */
package vector

import vector.refresh.LayoutConfig
import vector.refresh.RefreshConfig
import vector.refresh.SwipeConfig

abstract class AppTestEx : AppEx()  {
    /**
     * Each getter builds a new config on every access.
     */
    override val appConfig: RefreshConfig
        get() = RefreshConfig.build {
            enabled = false
            colorRes = android.R.color.darker_gray
        }

    override val listConfig: SwipeConfig
        get() = SwipeConfig.build {}

    override val navConfig: LayoutConfig
        get() = LayoutConfig.build {
            width = 44
            textColor = android.R.color.holo_blue_light
            marginStart = 16
            paddingStart = 12
            paddingEnd = 12
            marginEnd = 16
        }
}
