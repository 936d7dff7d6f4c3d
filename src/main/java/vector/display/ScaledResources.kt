/*
 * Resources subclass that shares the base's assets and configuration but reports a copied
 * DisplayMetrics scaled for one ScaleMode, leaving the base metrics untouched; instances are
 * cached per mode until remove drops one.
 */
package vector.display

import android.content.res.Resources
import android.util.DisplayMetrics
import java.util.WeakHashMap

class ScaledResources private constructor(
    val mode: ScaleMode,
    res: Resources,
) : Resources(res.assets, res.displayMetrics, res.configuration) {

    override fun getDisplayMetrics(): DisplayMetrics = metrics

    /**
     * Copy of the base metrics with the scale of [mode] applied.
     */
    private val metrics: DisplayMetrics by lazy {
        val metrics = DisplayMetrics()
        metrics.setTo(super.getDisplayMetrics())
        ScaleManager.applyToMetrics(metrics, mode)
        metrics
    }

    companion object {

        private val cache = WeakHashMap<ScaleMode, Resources>()

        fun remove(mode: ScaleMode) {
            cache.remove(mode)
        }

        /**
         * The base argument is used only when no cached instance exists for the mode.
         */
        fun resourcesFor(mode: ScaleMode, base: Resources): Resources {
            return cache.getOrPut(mode) {
                ScaledResources(mode, base)
            }
        }
    }
}
