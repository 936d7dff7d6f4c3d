/*
 * A density of 3 with a 1080 px width gives 360 dp. Set density and sizes before first reading
 * widthDp or heightDp, because both are cached once computed.
 */
package vector.refresh

import vector.display.ScaleMode

internal object ScreenMetrics {
    var density = 3.0f
    var screenWidth: Float = 1080f
    var screenHeight: Float = 1920f
    val widthDp :Float by lazy { screenWidth.div(density) }
    val heightDp :Float by lazy { screenHeight.div(density) }
    var sizeUnit: ScaleMode = ScaleMode.WIDTH
}
