package vector.display

import vector.refresh.ScreenMetrics

/**
 * Default scale, uses original default [density]. Doesn't change screen scale settings.
 */
class DefaultScale : BaseScale() {
    /**
     * Read once when constructed; ConverterFactory keeps this instance, so later density changes
     * are not seen.
     */
    override val scale: Float = ScreenMetrics.density
}
