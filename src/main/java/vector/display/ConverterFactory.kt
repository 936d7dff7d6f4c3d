/*
 * Hands out DimensionConverter instances: forContext builds a new context-based converter on each
 * call, while forMode and its many no-argument aliases return one scaled converter per ScaleMode,
 * defaulting to ScreenMetrics.sizeUnit. Converters are cached in a map that is emptied whenever
 * the app's orientation differs from the last one seen, so the next request rebuilds them with
 * fresh screen values.
 */
package vector.display

import android.content.Context
import android.content.res.Configuration
import androidx.collection.ArrayMap
import kotlin.jvm.JvmStatic
import vector.AppGlobals
import vector.refresh.ScreenMetrics

class ConverterFactory {

    companion object {

        /**
         * With no context, or null, falls back to the application context.
         */
        @JvmStatic
        fun forContext(context: Context? = null): DimensionConverter =
            ContextDpConverter(context ?: AppGlobals.appContext)

        @JvmStatic
        fun modeConverter(): DimensionConverter = forMode()

        @JvmStatic
        fun create(): DimensionConverter = forMode()

        @JvmStatic
        fun obtain(): DimensionConverter = forMode()

        @JvmStatic
        fun defaultConverter(): DimensionConverter = forMode()

        @JvmStatic
        fun converter(mode: ScaleMode): DimensionConverter = forMode(mode)

        @JvmStatic
        fun forMode(mode: ScaleMode = ScreenMetrics.sizeUnit): DimensionConverter {
            val converters = converters
            val orientation = AppGlobals.appContext.resources.configuration.orientation
            // The first call also lands here, since the stored orientation starts as undefined.
            if (orientation != cachedOrientation) {
                converters.clear()
                cachedOrientation = orientation
            }

            val converter = converters[mode]
            return if (converter != null) {
                converter
            } else {
                // Each new converter computes its scale once, in its initializer, from the screen
                // values at this moment.
                val calc: DimensionConverter = when (mode) {
                    ScaleMode.DEFAULT -> DefaultScale()
                    ScaleMode.WIDTH -> WidthScale()
                    ScaleMode.HEIGHT -> HeightScale()
                    ScaleMode.FULL_SCREEN -> FullScreenScale()
                }

                converters[mode] = calc
                calc
            }
        }

        /** The converter of the screen's size unit, under the names its callers use. */
        @JvmStatic
        fun forDisplay(): DimensionConverter = forMode()

        @JvmStatic
        fun get(): DimensionConverter = forMode()

        @JvmStatic
        fun getInstance(): DimensionConverter = forMode()

        @JvmStatic
        fun valueOfContext(): DimensionConverter = forContext()

        /**
         * Entries are dropped when the orientation changes; otherwise a cached converter keeps the
         * scale it had when it was created.
         */
        private val converters = ArrayMap<ScaleMode, DimensionConverter>()

        /**
         * Orientation seen by the previous forMode call.
         */
        private var cachedOrientation = Configuration.ORIENTATION_UNDEFINED
    }
}
