/*
 * Configures the app-wide Glide instance. It puts the disk cache in the app's internal cache
 * directory, using the name and size from AppGlobals.appConfig, and sizes the memory cache and
 * bitmap pool by screen count. It also makes ARGB_8888 the default decode format and loads network
 * URLs through OkHttp. Manifest module parsing is turned off, so Glide does not read modules from
 * the manifest.
 */
package vector.network.image.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import vector.AppGlobals
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import java.io.InputStream

@GlideModule
class VectorGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val diskCacheSize = AppGlobals.appConfig.imageDiskCacheSize()
        val diskCacheName = AppGlobals.appConfig.imageDiskCacheName()

        builder.apply {
            setDiskCache(InternalCacheDiskCacheFactory(context, diskCacheName, diskCacheSize))
            // The calculator sizes the caches in units of full-screen bitmaps: the memory cache
            // holds about three screens' worth and the bitmap pool two.
            val calculator = MemorySizeCalculator.Builder(context).setMemoryCacheScreens(3F)
                .setBitmapPoolScreens(2F).build()

            setMemoryCache(LruResourceCache(calculator.memoryCacheSize.toLong()))
            setBitmapPool(LruBitmapPool(calculator.bitmapPoolSize.toLong()))
            setDefaultRequestOptions(
                RequestOptions().apply {
                    format(DecodeFormat.PREFER_ARGB_8888)
                },
            )
        }
    }

    override fun isManifestParsingEnabled() = false

    /**
     * Replaces the default GlideUrl-to-InputStream loader, so network fetches for URL models go
     * through OkHttp using the client that OkHttpUrlLoader.Factory() creates by default.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(),
        )
    }
}
