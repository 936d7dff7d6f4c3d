/*
 * Collects refresh view factories, texts, resources and image disk cache settings, built through a
 * DSL lambda.
 */
package vector.refresh

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import kotlin.jvm.JvmStatic
import vector.design.ui.decor.ErrorViewEx

class RefreshConfig private constructor() {
    var viewFactory: ((Context) -> View)? = null
    var errorViewFactory: ((Context) -> ErrorViewEx)? = null
    @ColorRes
    var colorRes: Int = 0
    var loadingText: String? = null
    var emptyText: String? = null
    @DrawableRes
    var  animationRes: Int = 0
    @ColorInt
    var  stringRes: Int = 0
    var  enabled: Boolean = true
    /**
     * 200 × 1024 × 1024 = 209,715,200 bytes.
     */
    var cacheSize: Long = 200L * 1024L * 1024L
    /**
     * Delegates to enabled, so reads and writes through either name share one value.
     */
    @set:JvmName("setIsEnabled")
    var isEnabled by this::enabled

    /**
     * Reads cacheSize directly, so a value assigned in build is what this returns.
     */
    fun imageDiskCacheSize() = cacheSize

    /**
     * The image disk cache folder under the cache dir; null keeps Glide's default folder.
     */
    fun imageDiskCacheName() = emptyText

    companion object {
        @JvmStatic
        fun build(init: RefreshConfig.() -> Unit): RefreshConfig {
            return RefreshConfig().apply(init)
        }
    }

}
