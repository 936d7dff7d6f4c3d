/*
 * Derives, caches and applies density values per ScaleMode. init must run first: it captures the
 * application's own metrics as the baseline, builds the DEFAULT scaled resources, and registers
 * configuration and activity callbacks. valuesFor computes a mode's values once until the next
 * configuration change, and the apply methods write them into existing metrics in place.
 */
package vector.display

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.collection.ArrayMap
import vector.refresh.ScreenMetrics
import vector.util2.ScreenSize

object ScaleManager {

    /**
     * Resources for DEFAULT mode, read by BaseScale.resToPixels; reading it before init throws, as
     * for any unset lateinit.
     */
    lateinit var appResources: Resources

    /**
     * Baseline values from the application's metrics at init; zero until then.
     */
    private val defaultValues = ScaleValues()

    private val valueCache = ArrayMap<ScaleMode, ScaleValues>()

    fun applyToContext(context: Context, mode: ScaleMode = ScreenMetrics.sizeUnit) {
        applyToMetrics(context.resources.displayMetrics, mode)
    }

    fun applyToResources(res: Resources, mode: ScaleMode) {
        applyToMetrics(res.displayMetrics, mode)
    }

    fun applyToMetrics(metrics: DisplayMetrics, mode: ScaleMode) {
        val values = valuesFor(mode)
        metrics.density = values.density
        metrics.densityDpi = values.densityDpi
        metrics.scaledDensity = values.scaledDensity
    }

    fun valuesFor(mode: ScaleMode): ScaleValues {
        valueCache[mode]?.let { return it }

        val density = when (mode) {
            ScaleMode.WIDTH -> ScreenSize.width / ScreenMetrics.widthDp
            ScaleMode.HEIGHT -> ScreenSize.height / ScreenMetrics.heightDp
            ScaleMode.FULL_SCREEN -> {
                val horizontal = ScreenSize.width / ScreenMetrics.widthDp
                val vertical = ScreenSize.height / ScreenMetrics.heightDp
                if (horizontal < vertical) {
                    horizontal
                } else {
                    vertical
                }
            }
            // DEFAULT reuses the baseline density, so before init it is 0, and that 0 would be
            // cached.
            ScaleMode.DEFAULT -> defaultValues.density
        }

        // Example: density 2.5 gives densityDpi 400 and, with baseline scaledDensity 3.3 over
        // density 3, scaledDensity 2.75, keeping the font scale ratio.
        val densityDpi = (DisplayMetrics.DENSITY_DEFAULT * density).toInt()
        val scaledDensity = defaultValues.scaledDensity / defaultValues.density * density

        val values = ScaleValues()
        values.density = density
        values.densityDpi = densityDpi
        values.scaledDensity = scaledDensity
        valueCache[mode] = values
        return values
    }

    private lateinit var lifecycleCallbacks: ScaleLifecycleCallbacks

    fun init(application: Application) {
        appResources = ScaledResources.resourcesFor(ScaleMode.DEFAULT, application.resources)

        val metrics = application.resources.displayMetrics
        defaultValues.apply {
            density = metrics.density
            densityDpi = metrics.densityDpi
            scaledDensity = metrics.scaledDensity
        }

        application.registerComponentCallbacks(object : ComponentCallbacks {

            override fun onConfigurationChanged(newConfig: Configuration) {
                // With a positive font scale, the DEFAULT resources are rebuilt and the baseline
                // scaledDensity refreshed, while the baseline density stays as captured at init.
                if (newConfig.fontScale > 0) {
                    ScaledResources.remove(ScaleMode.DEFAULT)
                    appResources = ScaledResources.resourcesFor(ScaleMode.DEFAULT, application.resources)
                    defaultValues.scaledDensity = application.resources.displayMetrics.scaledDensity
                }

                valueCache.clear()
            }

            override fun onLowMemory() {}
        })

        // The guard keeps repeated init calls from registering activity callbacks twice.
        if (!::lifecycleCallbacks.isInitialized) {
            lifecycleCallbacks = ScaleLifecycleCallbacks()
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
    }

    /**
     * Plain mutable holder; a fresh instance reads all zeros until filled.
     */
    class ScaleValues {
        var density = 0f
        var densityDpi = 0
        var scaledDensity = 0f
    }
}
